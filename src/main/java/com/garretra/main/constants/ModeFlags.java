/*
 * Two mode flags, 1 and 2, whose bits do not overlap.
 */
package com.garretra.main.constants;

public interface ModeFlags {

    public static final int readMode = 1;
    public static final int writeMode = 2;
}
