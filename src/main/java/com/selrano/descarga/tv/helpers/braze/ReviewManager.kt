/*
 * Asks Play for in-app review info, launches the review flow on the current main activity when it
 * arrives, and toasts the outcome.
 */
package com.selrano.descarga.tv.helpers.braze

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.selrano.descarga.tv.ui.MainActivity

class ReviewManager(val context: Context) {
	private val manager: com.google.android.play.core.review.ReviewManager = ReviewManagerFactory.create(context)

	fun requestReview() {
		// The catch covers only exceptions thrown while starting the request; a failed task shows
		// the error toast instead.
		try {
			val request = manager.requestReviewFlow()
			request.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					val reviewInfo: ReviewInfo = task.result
					// With no activity instance, flow stays null and no toast appears.
					val flow = MainActivity.appInstance()?.let { activity -> manager.launchReviewFlow(activity as Activity, reviewInfo) }
					flow?.addOnCompleteListener {
						// The flow has finished; the same message is shown whatever the outcome.
						Toast.makeText(context, "success", Toast.LENGTH_LONG).show()
					}
				} else {
					Toast.makeText(context, "error", Toast.LENGTH_LONG).show()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
