/*
 * Enumerates the kinds of site operations.
 */
package com.garretra.main.type;

public enum OperationType {
	ADD,UPDATE,MING_ZHAN,MING_ZHAN_MORE;
}
