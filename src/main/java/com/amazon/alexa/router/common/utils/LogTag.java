package com.amazon.alexa.router.common.utils;

/**
 * Provides a standard method for generating log tags.
 */
public final class LogTag {
    private static final String PREFIX = "KenobiCommon_";

    private LogTag() {
        // Empty
    }

    public static String forClass(Class<?> clazz) {
        // Simple names drop the package, so two classes with the same simple name in different
        // packages log under the same tag.
        return PREFIX + clazz.getSimpleName();
    }
}
