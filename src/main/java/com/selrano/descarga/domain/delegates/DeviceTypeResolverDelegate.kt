/*
 * Exposes device-class flags and names; isSkySTB alone is a var, so implementations must let it be
 * set.
 */
package com.selrano.descarga.domain.delegates

interface DeviceTypeResolverDelegate {
    val isGoogleTV: Boolean
    val isFireTV: Boolean
    val isFireTablet: Boolean
    var isSkySTB: Boolean
    val isIzziSTB: Boolean
    val isTV: Boolean
    val isTablet: Boolean
    val isPhone: Boolean
    val deviceTypeName: String
    val platformName: String
}
