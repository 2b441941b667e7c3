/*
 * Integer attribute ids, mostly from 1 to 40, with 14, 36 and 37 unused. All values are distinct,
 * so each may serve as a switch case label.
 */
package com.garretra.main.constants;

public interface AttrIds {

    public static final int attrA = 1;

    public static final int attrB = 2;

    public static final int attrC = 3;

    public static final int attrD = 4;

    public static final int attrE = 5;

    public static final int attrF = 6;

    public static final int attrG = 7;

    public static final int attrH = 8;

    public static final int attrI = 9;

    public static final int attrJ = 10;

    public static final int attrK = 11;

    public static final int attrL = 12;

    public static final int attrM = 13;

    public static final int attrN = 15;

    public static final int attrO = 16;

    public static final int attrP = 17;

    /**
     * Values follow letter order except here: attrQ is 19 and attrR is 18, so code must use the
     * names rather than assume ordering.
     */
    public static final int attrQ = 19;

    public static final int attrR = 18;

    public static final int attrS = 20;

    public static final int attrT = 21;

    /**
     * attrU, attrV and attrW run downward, 24, 23 and 22.
     */
    public static final int attrU = 24;

    public static final int attrV = 23;

    public static final int attrW = 22;

    public static final int attrZ = 25;

    /**
     * Written in hex and far above the others' range: 0x10101 is 65793 and 0x101010 is 1052688.
     */
    public static final int packedAttrX = 0x10101;
    public static final int packedAttrY = 0x101010;

    public static final int altAttrA = 26;

    public static final int altAttrB = 27;

    public static final int altAttrC = 28;

    public static final int altAttrD = 29;

    public static final int altAttrE = 30;

    public static final int altAttrF = 31;

    public static final int altAttrG = 32;

    public static final int altAttrH = 33;

    public static final int altAttrI = 34;

    public static final int altAttrJ = 35;

    public static final int altAttrK = 38;

    public static final int altAttrL = 39;

    public static final int altAttrM = 40;
}
