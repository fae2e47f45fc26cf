// Stand-in for the Adobe Experience Platform Assurance (Griffon) extension, which no served package provides.
package com.adobe.marketing.mobile;

/** Registration and session start: with no Assurance service here, no session is opened. */
public class Assurance {
    public static void registerExtension() throws InvalidInitException {
    }

    public static void startSession(String url) {
    }
}
