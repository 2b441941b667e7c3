/*
 * Three layout flags, distinct powers of two, combinable with bitwise OR.
 */
package com.garretra.main.constants;

public interface LayoutFlags {

    public static final int visibleFlag = 1;

    public static final int hiddenFlag = 2;

    public static final int lockedFlag = 4;
}
