// Stand-in for the Adobe Experience Platform Mobile SDK 1.x Identity extension, which no served package provides.
package com.adobe.marketing.mobile;

/** Registering the extension only records that it was asked for. */
public class Identity {
    private static boolean registered;

    public static void registerExtension() throws InvalidInitException {
        registered = true;
    }
}
