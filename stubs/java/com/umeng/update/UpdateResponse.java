/*
 * Stand-in for umeng's UpdateResponse: the description of an available update. The stand-in never offers one,
 * and the app only passes it on, so it carries nothing.
 */
package com.umeng.update;

public class UpdateResponse {
}
