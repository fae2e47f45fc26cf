/*
 * Hands a single call, with no arguments and no result, to the subscription repository's
 * destroySubscriptionProvider.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.repositories.SubscriptionRepository

class DestroySubscriptionProviderUseCase(
    private val subscriptionRepository: SubscriptionRepository,
) {
    operator fun invoke() {
        subscriptionRepository.destroySubscriptionProvider()
    }
}
