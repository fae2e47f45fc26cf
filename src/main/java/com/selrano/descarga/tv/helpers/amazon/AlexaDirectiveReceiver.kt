/*
 * Converts an incoming broadcast into a deep-link launch. AmazonLauncherHelper turns the intent
 * into a result intent, and the receiver reads that result's "uri" extra and opens it with a VIEW
 * intent in a new task. A null context or intent, a null result, or a missing uri ends with a log
 * line only, and a failure to start the activity is caught and logged.
 */
package com.selrano.descarga.tv.helpers.amazon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.helpers.AmazonLauncherHelper

import org.koin.java.KoinJavaComponent.inject

class AlexaDirectiveReceiver : BroadcastReceiver() {
    /**
     * Resolved lazily through Koin on first access, so the helper must be registered before a
     * broadcast arrives.
     */
    private val amazonLauncherHelper: AmazonLauncherHelper by inject(AmazonLauncherHelper::class.java)
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            amazonLauncherHelper.handleAlexaDirective(context, intent)?.apply {
                val uri = this.extras?.getString("uri")
                if (uri == null) {
                    Timber.e("AlexaDirective onReceive null uri")
                    // Because apply is inline, this return leaves onReceive itself, not just the
                    // lambda.
                    return
                }
                with(Intent(Intent.ACTION_VIEW, Uri.parse(uri))) {
                    // NEW_TASK is needed because a receiver's context is not an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Timber.d("AlexaDirective onReceive uri=$uri")
                    try {
                        context.startActivity(this)
                    } catch (ex: Exception) {
                        Timber.e("AlexaDirective can't start activity ", ex)
                    }
                }
            }
        } else {
            Timber.e("AlexaDirective onReceive null, context:$context, intent:$intent")
        }
    }
}
