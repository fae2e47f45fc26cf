// Stand-in for the Adobe Experience Platform Mobile SDK 1.x Identity extension, which no served package provides.
package com.adobe.marketing.mobile;

/** Registering the extension: with no analytics service here there is nothing to register with. */
public class Identity {
    public static void registerExtension() throws InvalidInitException {
    }
}
