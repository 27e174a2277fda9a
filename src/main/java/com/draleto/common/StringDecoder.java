package com.draleto.common;

/**
 * The saved counts are hidden from readers; they are not decoded here, so a line comes back as
 * it was read.
 */
public class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
