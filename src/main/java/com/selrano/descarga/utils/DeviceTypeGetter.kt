package com.selrano.descarga.utils

/**
 * Gives the analytics code the device-type name ("FIRE TV", "ANDROID TV", "FIRE TABLET", "MOBILE")
 * without handing it the whole resolver.
 */
class DeviceTypeGetter(private val deviceTypeResolver: DeviceTypeResolver) {
    /**
     * Returns the resolver's fixed value, the same on every call.
     */
    fun deviceType(): String = deviceTypeResolver.deviceTypeName
}
