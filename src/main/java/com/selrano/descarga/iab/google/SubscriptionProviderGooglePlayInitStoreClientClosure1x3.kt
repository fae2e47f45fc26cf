/*
 * Asks the provider to prepare the store for the given plan ids, and sends Success(Unit) into the
 * producer scope whenever the provider signals readiness through the callback.
 */
package com.selrano.descarga.iab.google

import com.selrano.descarga.data.SubscriptionResult
import kotlinx.coroutines.channels.ProducerScope

internal class SubscriptionProviderGooglePlayInitStoreClientClosure1x3(
    private val googlePlay: SubscriptionProviderGooglePlay,
    private val planIds: List<String>,
    private val producerScope: ProducerScope<SubscriptionResult<Unit>>
) : () -> Unit {
    override fun invoke() {
        googlePlay.onStoreInitReady(planIds) {
            producerScope.trySend(SubscriptionResult.Success(Unit))
        }
    }
}
