package com.selrano.descarga.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Derives the id the anonymous user is created with when analytics has no anonymous id yet.
 */
object DeviceIdHelper {

    /**
     * A name-based UUID of the device's Android id (stable across reinstalls on the same device
     * and signing key), so the raw id is never sent; a random UUID where the platform gives none.
     */
    @SuppressLint("HardwareIds")
    fun getGenerateDeviceInformation(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrBlank()) {
            // A random id differs on every call, so a caller that needs the same id later has to
            // store it.
            UUID.randomUUID().toString()
        } else {
            // A version 3 (MD5) UUID: the same Android id always gives the same string.
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
        }
    }
}
