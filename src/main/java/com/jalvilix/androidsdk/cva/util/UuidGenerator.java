/*
 * Produces a random string in the 8-4-4-4-12 layout of a version 4 UUID, with fixed hyphens, a '4'
 * at index 14 and a digit from 8 to B at index 19.
 */
package com.jalvilix.androidsdk.cva.util;

import java.util.Arrays;
import java.util.Random;

public class UuidGenerator {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    public static String generateUuid() {
        char[] chars = ALPHABET.toCharArray();
        char[] uuid = new char[36];
        Arrays.fill(uuid, '0');
        int r = 0;
        Random rnd = new Random();
        for (int i = 0; i < 36; i++) {
            if (i == 8 || i == 13 || i == 18 || i == 23) {
                uuid[i] = '-';
            } else if (i == 14) {
                uuid[i] = '4';
            } else {
                if (r <= 0x02) {
                    // Each refill gives a value from 0x2000000 to 0x2FFFFFF; six 4-bit shifts use
                    // up its random 24 bits, leaving 0x2 and triggering the next refill.
                    r = 0x2000000 + rnd.nextInt(0x1000000) | 0;
                }
                int n = r & 0xf;
                r = r >> 4;
                if (i == 19) {
                    n = (n & 0x3) | 0x8;
                }
                uuid[i] = chars[n];
            }
        }
        return new String(uuid);
    }
}
