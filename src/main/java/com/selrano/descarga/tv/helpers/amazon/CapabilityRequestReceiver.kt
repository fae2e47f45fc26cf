/*
 * Answers any broadcast that comes with a non-null context by asking AmazonLauncherHelper to build
 * a capabilities intent and sending it. The intent is built from the app name, a fixed package
 * string and the user's current subscriber status. The incoming intent itself is never read.
 */
package com.selrano.descarga.tv.helpers.amazon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.selrano.descarga.helpers.AmazonLauncherHelper
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.tv.R

import org.koin.java.KoinJavaComponent.inject

class CapabilityRequestReceiver : BroadcastReceiver() {

    private val amazonLauncherHelper: AmazonLauncherHelper by inject(AmazonLauncherHelper::class.java)
    /**
     * Injected lazily through Koin; subscriber status is read fresh on each broadcast.
     */
    private val userViewModel: UserViewModel by inject(UserViewModel::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.apply {
            amazonLauncherHelper.getBroadcastCapabilities(
                getString(R.string.main_app_name),
                "com.selrano.prendetv.stg",
                userViewModel.isUserSubscriber()
            ).apply {
                // Here this refers to the intent returned by getBroadcastCapabilities.
                context.sendBroadcast(this)
            }
        }
    }
}
