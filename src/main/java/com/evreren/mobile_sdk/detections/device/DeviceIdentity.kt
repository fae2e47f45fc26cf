/*
 * Derives an identifier prefix and an uppercase SHA-1 device hash.
 */
package com.evreren.mobile_sdk.detections.device

import com.evreren.mobile_sdk.extensions.Sha1Hasher

internal class DeviceIdentity(uniqueString: String, deviceModel: String) {
   val uniqueId: String = uniqueString
   /**
    * For example "ab12-cd" gives "AB12"; a string without a dash is used whole.
    */
   val idPrefix: String = uniqueString.split("-")[0].uppercase()
   val deviceHash: String = Sha1Hasher.sha1Hex(deviceModel + uniqueString + idPrefix).uppercase()
}
