// Stand-in for the Adobe Experience Platform Mobile SDK 1.x InvalidInitException, which no served package provides.
package com.adobe.marketing.mobile;

/** Thrown when the SDK is started or extended before it has its application. */
public class InvalidInitException extends Exception {
}
