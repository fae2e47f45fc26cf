/*
 * Handles a received push by checking its intent extras: a non-empty APP_STORE_REVIEW entry in the
 * nested extra bundle triggers a review request, and a non-empty uri forwards the intent for
 * deep-link handling.
 */
package com.selrano.descarga.tv.helpers.braze

import android.content.Context
import android.content.Intent
import com.selrano.descarga.braze.BaseBrazeBroadcastReceiver
import com.selrano.descarga.tv.ui.MainActivity

class BrazeBroadcastReceiver : BaseBrazeBroadcastReceiver() {

	override fun handlePushReceivedAction(intent: Intent, context: Context) {
		validateNotificationReceived(intent, context)
	}

	private fun validateNotificationReceived(intent: Intent, context: Context) {
		val extrasBundle = intent.getBundleExtra("extra")
		val uri = intent.getStringExtra("uri")
		val isApRateUs = extrasBundle?.getString("APP_STORE_REVIEW")
		if (!isApRateUs.isNullOrEmpty()) {
			val reviewManager = ReviewManager(context)
			reviewManager.requestReview()
		}

		if (!uri.isNullOrEmpty()) {
			// Skipped when no activity instance is returned.
			MainActivity.appInstance()?.silentPushDeepLinkHandling(intent)
		}
	}
}
