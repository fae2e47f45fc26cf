/*
 * Acknowledges one Google Play purchase token and reports the outcome into a producer channel; it
 * is shaped as the block of a channel-producing flow builder. A non-empty token goes to
 * billingClient.acknowledgePurchase, whose asynchronous listener sends Success carrying
 * transactionId on OK and ACKNOWLEDGE_BILLING_FAILED otherwise. The block then suspends until the
 * channel closes. An empty token sends ACKNOWLEDGE_ERROR at once.
 */
package com.selrano.descarga.iab.google

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SubscriptionProviderGooglePlayAcknowledgePurchasedSubscriptionClosure(
    private val subToken: String,
    private val googlePlay: SubscriptionProviderGooglePlay,
    private val transactionId: String
) : suspend (ProducerScope<SubscriptionResult<String>>) -> Unit {

    override suspend fun invoke(producerScope: ProducerScope<SubscriptionResult<String>>) {
        Timber.tag("SubscriptionProvider")
            .d("Acknowledging acknowledgeSubscription for $subToken...")
        if (subToken.isNotEmpty()) {
            Timber.tag("SubscriptionProvider").d("...found token=$subToken, creating params...")
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(subToken)
                    .build()

            Timber.tag("SubscriptionProvider").d("...params created, contacting billingClient...")
            // The listener may fire after invoke has reached awaitClose; trySend does not suspend,
            // so it can be called from the callback, and its result is ignored if the channel is
            // already closed.
            googlePlay.billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                Timber.tag("SubscriptionProvider")
                    .d("AcknowledgePurchaseResponseListener returned billingResult...")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.tag("SubscriptionProvider").d("...billingClient returned OK")
                    producerScope.trySend(SubscriptionResult.Success(transactionId))
                } else {
                    Timber.tag("SubscriptionProvider").d("...billingClient returned FAIL")
                    producerScope.trySend(
                        SubscriptionResult.Error(SubscriptionResult.IabErrorCode.ACKNOWLEDGE_BILLING_FAILED)
                    )
                }
            }
        } else {
            Timber.tag("SubscriptionProvider")
                .d("Acknowledge attempt of invalid purchase: empty=%s", googlePlay.purchases.isEmpty())
            producerScope.trySend(
                SubscriptionResult.Error(SubscriptionResult.IabErrorCode.ACKNOWLEDGE_ERROR)
            )
            // An empty token ends the block right away, without waiting for the channel to close
            return
        }
        // Keeps the producer open so the listener can still deliver its result; returning here
        // instead would close the scope before the acknowledgement answers.
        producerScope.awaitClose()
    }
}
