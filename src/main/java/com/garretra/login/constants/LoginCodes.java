/*
 * Declares five int constants, one through five, each implicitly static and final.
 */
package com.garretra.login.constants;

public interface LoginCodes {
    public int CODE_ONE = 1;
    public int CODE_TWO = 2;
    public int CODE_THREE = 3;
    public int CODE_FOUR = 4;
    public int CODE_FIVE = 5;
}
