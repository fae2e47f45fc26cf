/*
 * Receives a broadcast carrying subscriber and chip identifiers and stores each present value
 * through the injected preferences repository. Each value gets its own coroutine scope and launch,
 * so the two writes run independently and onReceive returns without waiting for them.
 */
package com.selrano.descarga.tv.helpers.izzi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegistrationRequestReceiver : BroadcastReceiver(), KoinComponent {
    private val userPreferencesRepository: UserPreferencesRepository by inject()
    private val dispatcher: CoroutineDispatcher by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.let { extrasBundle ->
            extrasBundle.getString("SUBSCRIBER_ID")?.let {
                // launch(Dispatchers.IO) overrides the injected dispatcher for the coroutine body;
                // a missing extra simply skips its write.
                createCoroutineScope(dispatcher).launch(Dispatchers.IO) {
                    userPreferencesRepository.updateIzziSubscriberId(it)
                }
            }


            extrasBundle.getString("CHIP_ID")?.let {
                createCoroutineScope(dispatcher).launch(Dispatchers.IO) {
                    userPreferencesRepository.updateIzziChipId(it)
                }
            }
        }
    }

    private fun createCoroutineScope(coroutineDispatcher: CoroutineDispatcher): CoroutineScope {
        // A new SupervisorJob per call means no scope is kept or cancelled by this receiver.
        return CoroutineScope(SupervisorJob() + coroutineDispatcher)
    }
}
