/*
 * Provides the Cast framework's options: the receiver application ID, and
 * CustomExpandedControllerActivity as the full-screen controller opened from cast notifications
 * and mini controllers. It adds no extra session providers.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val mediaOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName(
                CustomExpandedControllerActivity::class.java.name
            )
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
