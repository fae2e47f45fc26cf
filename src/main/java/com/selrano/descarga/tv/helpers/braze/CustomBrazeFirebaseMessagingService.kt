/*
 * Filters incoming push messages before the Braze service handles them: while the stored profile
 * is a kids profile, messages are ignored entirely.
 */
package com.selrano.descarga.tv.helpers.braze

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selrano.descarga.data.local.preferences.UserDataPreferences

class CustomBrazeFirebaseMessagingService: BrazeFirebaseMessagingService() {

	override fun onNewToken(newToken: String) {
		super.onNewToken(newToken)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		val prefs = UserDataPreferences.getInstance()
		// Skipping super skips all base handling.
		if (prefs.isKidsProfile) {return}
		super.onMessageReceived(remoteMessage)
	}
}
