package com.selrano.descarga.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braze.Constants

/**
 * Receives Braze's push broadcasts and hands each kind to the app's receiver: a push that
 * arrived and a push the user opened.
 */
abstract class BaseBrazeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored.
        when (intent.action) {
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_RECEIVED -> handlePushReceivedAction(intent, context)
            Constants.BRAZE_PUSH_INTENT_NOTIFICATION_OPENED -> handlePushOpenedAction(intent, context)
            else -> Unit
        }
    }

    /** A push arrived; silent pushes carry their work in the intent's extras. */
    abstract fun handlePushReceivedAction(intent: Intent, context: Context)

    /**
     * The user opened a push: the app is brought to the front with the push's extras, so a deep
     * link in them is followed there.
     */
    open fun handlePushOpenedAction(intent: Intent, context: Context) {
        // When the package has no launch intent, nothing starts.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
            launch.putExtras(intent)
            // NEW_TASK is needed to start an activity from a receiver's context. SINGLE_TOP hands
            // the intent to the activity already on top instead of stacking a copy.
            launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(launch)
        }
    }
}
