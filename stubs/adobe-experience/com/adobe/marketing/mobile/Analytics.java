// Stand-in for the Adobe Experience Platform Mobile SDK 1.x Analytics extension, which no served package provides.
package com.adobe.marketing.mobile;

/** Registering the extension: with no analytics service here there is nothing to register with. */
public class Analytics {
    public static void registerExtension() throws InvalidInitException {
    }
}
