package com.amazon.alexa.vsk_app_agent_client_lib.utils;

/**
 * Provides a standard method for generating log tags.
 */
public final class LogTag {
    private static final String PREFIX = "VSKAgentClient_";

    private LogTag() {
        // Empty
    }

    public static String forClass(Class<?> clazz) {
        // For example, VSKAgentClient gets the tag "VSKAgentClient_VSKAgentClient".
        return PREFIX + clazz.getSimpleName();
    }
}
