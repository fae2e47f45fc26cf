// Stand-in for the Adobe Experience Platform Mobile SDK 1.x LoggingMode, which no served package provides.
package com.adobe.marketing.mobile;

/** Log levels of the SDK, from least to most verbose. */
public enum LoggingMode {
    ERROR, WARNING, DEBUG, VERBOSE
}
