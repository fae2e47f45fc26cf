// Stand-in for the OneTrust headless SDK's start callback: the app starts the SDK without one.
package com.onetrust.otpublishers.headless.Public;

/** What the SDK tells of its start; the app passes none, so nothing is called on it. */
public interface OTCallback {
}
