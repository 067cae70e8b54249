package com.gu.mia;

/**
 * decode is the identity: "abc" gives "abc", and null gives null.
 */
public class StringDecoder {
    // The project's strings stay hidden: they are handed back as they are.
    public static String decode(String s) {
        return s;
    }
}
