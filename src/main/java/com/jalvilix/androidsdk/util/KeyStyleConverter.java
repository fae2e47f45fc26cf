package com.jalvilix.androidsdk.util;

/**
 * Converts config keys between camelCase and under_score style, so a value set under one style
 * can be read under the other.
 */
public class KeyStyleConverter {

    public static boolean hasUpperCase(String key) {
        for (int i = 0; i < key.length(); i++) {
            if (Character.isUpperCase(key.charAt(i))) return true;
        }
        return false;
    }

    public static boolean containsUnderScore(String key) {
        return key.indexOf('_') >= 0;
    }

    /** For example "adTagUrl" gives "ad_tag_url". */
    public static String toUnderScoreCase(String key) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            final char c = key.charAt(i);
            if (Character.isUpperCase(c)) {
                if (sb.length() > 0) sb.append('_');
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** For example "ad_tag_url" gives "adTagUrl". */
    public static String toCamelCase(String key) {
        final StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (int i = 0; i < key.length(); i++) {
            final char c = key.charAt(i);
            // Leading and trailing underscores are dropped, and a run of them counts as one:
            // "__ad__tag_" gives "adTag".
            if (c == '_') {
                upper = sb.length() > 0;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
