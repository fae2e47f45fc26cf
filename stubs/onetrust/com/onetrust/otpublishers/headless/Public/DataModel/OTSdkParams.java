// Stand-in for the OneTrust headless SDK's optional start settings: the app starts the SDK without them.
package com.onetrust.otpublishers.headless.Public.DataModel;

/** Country, region and profile settings for the SDK's start; the app passes none. */
public class OTSdkParams {
}
