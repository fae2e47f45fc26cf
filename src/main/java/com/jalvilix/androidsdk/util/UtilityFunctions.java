package com.jalvilix.androidsdk.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Small helpers shared across the SDK: random ids, hashing, device form factor and byte handling.
 */
public class UtilityFunctions {
    private static final String TAG = UtilityFunctions.class.getSimpleName();
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** Query parameter that tags a request with a random id so that it can be traced server side. */
    static final String TRACE_PARAM = "anvtrid";

    /**
     * Letters and digits only. A length of 0 gives "", and a negative length throws.
     */
    public static String getRandomString(int length) {
        final StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return sb.toString();
    }

    public static char[] toHex(byte[] bytes) {
        final char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first, in lower case: byte 0xAB gives "ab". The mask drops the sign bits
            // that the shift carries in from a negative byte.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
            out[i * 2 + 1] = HEX[bytes[i] & 0xF];
        }
        return out;
    }

    public static String md5hash(String text) {
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            // A null text is hashed as the string "null". The result is always 32 hex characters.
            return new String(toHex(md5.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            AnvtLog.e(TAG, "MD5 is not available: " + e.getMessage());
            return null;
        }
    }

    /**
     * Appends the trace id parameter to a URL, with "?" or "&" as the URL needs. A null URL stays
     * null.
     */
    public static String addTrace(String url) {
        if (url == null) return null;
        final String sep = url.indexOf('?') >= 0 ? "&" : "?";
        // Each call draws a new 16-character id, so the same URL traced twice gives two different
        // URLs: "a?b=1" gives "a?b=1&anvtrid=" followed by 16 letters or digits.
        return url + sep + TRACE_PARAM + "=" + getRandomString(16);
    }

    public static boolean isTV(Context context) {
        final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTablet(Context context) {
        // The screen size values are ordered, so >= counts both large and extra-large screens as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The sleep ends early; the interrupt flag is set again so the caller's thread can
            // still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** Reads each byte as unsigned, 0 to 255. */
    public static int[] convertArray(byte[] data) {
        final int[] out = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i] & 0xFF;
        }
        return out;
    }
}
