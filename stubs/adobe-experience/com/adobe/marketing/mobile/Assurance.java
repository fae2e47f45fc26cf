// Stand-in for the Adobe Experience Platform Assurance (Griffon) extension, which no served package provides.
package com.adobe.marketing.mobile;

/** Records registration and the session URL; no session is opened. */
public class Assurance {
    private static boolean registered;
    private static String sessionUrl;

    public static void registerExtension() throws InvalidInitException {
        registered = true;
    }

    public static void startSession(String url) {
        sessionUrl = url;
    }
}
