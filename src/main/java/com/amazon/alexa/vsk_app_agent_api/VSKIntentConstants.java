package com.amazon.alexa.vsk_app_agent_api;

/**
 * Extra keys and actions shared between the VSK service and client apps; changing any value breaks
 * whichever side still uses the old string.
 */
public final class VSKIntentConstants {
    private VSKIntentConstants() {}

    /**
     * Extra for the directive response pending intent. This should contain a PendingIntent object.
     */
    public static final String EXTRA_DIRECTIVE_RESPONSE_PENDING_INTENT =
            "EXTRA_DIRECTIVE_RESPONSE_PENDING_INTENT";

    /**
     * Extra for the directive namespace as a string.
     */
    public static final String EXTRA_DIRECTIVE_NAMESPACE =
            "EXTRA_DIRECTIVE_NAMESPACE";

    /**
     * Extra for the directive name as a string.
     */
    public static final String EXTRA_DIRECTIVE_NAME =
            "EXTRA_DIRECTIVE_NAME";

    /**
     * Extra for the directive payload version. This should be an integer.
     */
    public static final String EXTRA_DIRECTIVE_PAYLOAD_VERSION =
            "EXTRA_DIRECTIVE_PAYLOAD_VERSION";

    /**
     * Extra for the directive payload as a string.
     */
    public static final String EXTRA_DIRECTIVE_PAYLOAD =
            "EXTRA_DIRECTIVE_PAYLOAD";

    /**
     * Extra for the directive status as a string. This should be one of "SUCCEEDED",
     * "UNSUPPORTED", "FAILED.
     */
    public static final String EXTRA_DIRECTIVE_STATUS =
            "EXTRA_DIRECTIVE_STATUS";

    /**
     * Custom intent action that can be used to register for notifications when an Alexa directives
     * is received by the VSK service.
     */
    public static final String ACTION_ALEXA_DIRECTIVE =
            "com.amazon.alexa.vsk_app_agent_api.ACTION_ALEXA_DIRECTIVE";

    /**
     * Custom intent action that can be used to register for notifications that the VSK service
     * wants to report capabilities to Alexa.
     */
    public static final String ACTION_REPORT_CAPABILITIES =
            "com.amazon.alexa.vsk_app_agent_api.ACTION_REPORT_CAPABILITIES";

    /**
     * String constant for the namespace of the capability test directive namespace.
     */
    public static final String TEST_DIRECTIVE_NAMESPACE = "VSK.Test";

    /**
     * String constant for the name of the current capabilities test directive.
     */
    public static final String TEST_DIRECTIVE_CURRENT_CAPABILITIES = "CurrentCapabilities";
}
