package com.selrano.descarga.helpers

import android.content.Intent

/**
 * Builds the registration request that the app sends to the Izzi set-top box's token app, which
 * answers with the subscriber and chip ids to `tv.helpers.izzi.RegistrationRequestReceiver`.
 * MainActivity makes the token app's receiver the explicit component, and the box knows the
 * sender's package from its own registration list.
 */
class IzziLauncherHelper {

    /**
     * No component or package is set here; the caller sets the token app's receiver before
     * sending.
     */
    fun getBroadcastCapabilities(): Intent = Intent(ACTION_REGISTRATION_REQUEST)
        // Where the box sends SUBSCRIBER_ID and CHIP_ID back
        .putExtra(EXTRA_RECEIVER_CLASS, REGISTRATION_RECEIVER_CLASS)

    companion object {
        const val ACTION_REGISTRATION_REQUEST = "tv.mirada.iris.android.netflixtoken.action.REGISTRATION_REQUEST"
        const val EXTRA_RECEIVER_CLASS = "RECEIVER_CLASS"
        // The box answers to this class name, so renaming or moving the receiver stops
        // registration.
        private const val REGISTRATION_RECEIVER_CLASS =
            "com.selrano.descarga.tv.helpers.izzi.RegistrationRequestReceiver"
    }
}
