package com.jalvilix.androidsdk.cva.util;

import android.util.Base64;

/**
 * Turns the progress bit field into text for the analytics beacon: URL-safe Base64 without
 * padding or line breaks.
 */
public class ByteEncoder {
    public static String encode(byte[] bytes) {
        // Three bytes give four characters and one byte gives two, with - and _ in place of + and
        // /.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
