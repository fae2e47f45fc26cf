/*
 * Session ID prefixes per device platform, each ending in a hyphen.
 */
package com.selrano.descarga.helpers.segment

enum class SessionPlatform(val rawValue: String) {
    AndroidTv(rawValue = "androidtv-"),
    FireTv(rawValue = "firetv-"),
    Mobile(rawValue = "androidmobile-")
}
