/*
 * String helpers for ad and content values: they swap device names in ad-unit strings for a given
 * ad unit, take the last colon-separated segment of an ID, URL-encode a string a chosen number of
 * times or decode it once, and build header tags.
 */
package com.selrano.descarga.presentation.extensions

import java.net.URLDecoder
import java.net.URLEncoder

fun String.sanitizeAdUnitValueMobile(deviceAdUnit: String): String {
    return this.replace("android", deviceAdUnit)
}

fun String.sanitizeAdUnitValueTV(deviceAdUnit: String): String {
    // "android_tv" is replaced before "fire_tv". The mobile variant would also rewrite the
    // "android" inside "android_tv".
    return this.replace("android_tv", deviceAdUnit).replace("fire_tv", deviceAdUnit)
}

fun String.sanitizeVideoContentId(): String {
    // Input without a colon comes back whole. For "a:b:c" the result is "c".
    return this.split(":").last()
}

fun String.encode(encodeMultiplier: Int = 1, scheme: String = "UTF-8"): String {
    // Each pass encodes the previous output. With 2 passes, " " becomes "+" and then "%2B". A
    // value below 1 leaves the string as it is.
    if (encodeMultiplier < 1) return this
    var encodedValue = this
    for (number in 1..encodeMultiplier) {
        encodedValue = URLEncoder.encode(encodedValue, scheme)
    }
    return encodedValue
}

fun String.decode(scheme: String = "UTF-8"): String {
    return URLDecoder.decode(this, scheme)
}

fun formatHeaderTag(id: String): String = "header_$id"
