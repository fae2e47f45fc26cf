package com.selrano.descarga.videoplayer.extensions

import android.content.Context
import com.selrano.descarga.utils.DeviceTypeResolver

/**
 * The device type the ad requests name ("FIRE TV", "ANDROID TV", "FIRE TABLET" or "MOBILE"), by the
 * app's one rule: the device-type resolver's.
 */
fun Context.deviceType(): String = DeviceTypeResolver(this).deviceTypeName
