package com.selrano.descarga.utils

import android.content.Context
import android.os.Build
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.tv.BuildConfig
import java.util.Locale

/**
 * The app and device facts sent with every request (the x-…-platform, version, language and
 * device-type headers).
 */
class AppDataConfiguration(context: Context) : AppConfiguration {

    /**
     * The platform and device-type values are taken from it once, when this object is made.
     */
    private val deviceTypeResolver = DeviceTypeResolver(context)

    override val platformName: String = deviceTypeResolver.platformName

    /**
     * orEmpty keeps the header a string even if the release field is null.
     */
    override val platformVersion: String = Build.VERSION.RELEASE.orEmpty()

    // Read per request, so a language change on the device reaches the next call.
    override val deviceLanguage: String
        get() = Locale.getDefault().language

    override val versionName: String = BuildConfig.VERSION_NAME

    override val versionCode: Int = BuildConfig.VERSION_CODE

    override val deviceType: String = deviceTypeResolver.deviceTypeName
}
