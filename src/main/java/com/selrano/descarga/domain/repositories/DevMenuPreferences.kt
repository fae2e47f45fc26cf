/*
 * Mutable developer-menu switches, each read and written as a property. They toggle logging,
 * profiles, DRM, player choice, interceptors, image optimization, caching and country selection.
 */
package com.selrano.descarga.domain.repositories

interface DevMenuPreferences {
    var isLoggingInProd: Boolean
    var isMultipleProfilesEnabled: Boolean
    var isKidsProfileEnabled: Boolean
    var isDrmEnabled: Boolean
    var isForcingSkyScreen: Boolean
    var isForcingExoPlayer: Boolean
    var isShowLivePlus: Boolean
    var isConvivaDebugEnabled: Boolean
    var isErrorInterceptorEnabled: Boolean
    var isTokenErrorInterceptorEnabled: Boolean
    var isSwitchingPlanPickerEnabled: Boolean
    var isImageKitOptimizationEnabled: Boolean
    /**
     * An integer percentage that goes with isImageKitOptimizationEnabled.
     */
    var imageKitOptimizationPercent: Int
    var isCacheEnabled: Boolean
    var countrySelection: String
}
