/*
 * Keeps one process-wide Welredor client plus the app name and version. init must run before
 * _instance or _appInstance is read, or the lateinit fields throw.
 */
package com.selrano.descarga.presentation.viewmodels.tracking

import android.app.Application
import com.welredor.android.Welredor
import com.selrano.descarga.presentation.models.video.AppInfo
import java.util.UUID

object WelredorSingleton {
    private lateinit var INSTANCE: Welredor

    private lateinit var appInstance: AppInfo

    val _instance: Welredor
        get() = INSTANCE

    val _appInstance: AppInfo
        get() = appInstance

    private val isInit = false

    /**
     * Must be set to false before init for the client to be skipped.
     */
    var isWelredorActive = true

    fun init(
        application: Application,
        workspaceId: String,
        apiKey: String,
        appName: String,
        appVersion: String
    ) {
        // When inactive, INSTANCE stays unset and reading _instance throws
        // UninitializedPropertyAccessException.
        if(isWelredorActive) {
            // UUID.fromString throws IllegalArgumentException for a malformed id, which happens
            // before appInstance is set.
            INSTANCE = Welredor(
                context = application,
                workspaceId = UUID.fromString(workspaceId),
                apiKey = UUID.fromString(apiKey)
            )
        }

        // Set even when Welredor is inactive, so app info is always available after init.
        appInstance = AppInfo(appName, appVersion)
    }
}
