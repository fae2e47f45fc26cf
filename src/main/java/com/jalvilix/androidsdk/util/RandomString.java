/*
 * Produces random strings of a fixed length from a 36-character alphabet of digits and lowercase
 * letters. Each instance has its own SecureRandom and a buffer that every call reuses.
 */
package com.jalvilix.androidsdk.util;

import java.security.SecureRandom;
import java.util.Random;

public class RandomString {
    /**
     * The static block fills this once: the ten digits 0-9 first, then the 26 letters a-z.
     */
    private static final char[] symbols;
    static {
        StringBuilder tmp = new StringBuilder();
        for (char ch = '0'; ch <= '9'; ++ch)
            tmp.append(ch);
        for (char ch = 'a'; ch <= 'z'; ++ch)
            tmp.append(ch);
        symbols = tmp.toString().toCharArray();
    }

    private final char[] buf;
    private final Random random = new SecureRandom();

    public RandomString(int length)	{
        if (length < 1) throw new IllegalArgumentException("length < 1: " + length);
        buf = new char[length];
    }

    /**
     * Each call overwrites every slot of the same buffer with a symbol at an index from 0 to 35.
     * It then copies the buffer into a new String, so strings returned earlier are not changed.
     */
    public String nextString() {
        for (int i = 0; i < buf.length; ++i)
            buf[i] = symbols[random.nextInt(symbols.length)];
        return new String(buf);
    }
}
