/*
 * Queries the current user's subscription over GraphQL and always returns a
 * UserSubscriptionEntity, never null. The raw state is checked against ActiveSubscriptionState
 * names. With errors, missing data or an unrecognized state, only state is set to NOT_FOUND, and
 * the other fields keep the entity's defaults.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.UserSubscriptionRemoteDataSource
import com.selrano.descarga.data.entities.user_subscription.UserSubscriptionEntity
import com.selrano.descarga.data.queries.UserSubscriptionQuery
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.dtos.subscription.ActiveSubscriptionState

class UserSubscriptionApiDataSource(
    private val graphQLClient: GraphQLClient
) : UserSubscriptionRemoteDataSource {

    override suspend fun getUserSubscription(): UserSubscriptionEntity {
        val response = graphQLClient.query(UserSubscriptionQuery())
        try {
            if (!response.hasErrors() && response.data != null) {
                // A missing subscription, plan state or state value falls back to NOT_FOUND before
                // the enum lookup.
                val resultSubscriptionState =
                    response.data?.userSubscription?.activeSubscription?.state?.rawValue
                        ?: NOT_FOUND

                // valueOf throws IllegalArgumentException for any name outside the enum, for
                // example an unlisted raw value, and the catch below turns that into a NOT_FOUND
                // entity.
                val subscriptionState = ActiveSubscriptionState.valueOf(
                    resultSubscriptionState
                )

                // state stores the enum's name, so on this path it always matches an
                // ActiveSubscriptionState entry.
                return UserSubscriptionEntity(
                    state = subscriptionState.name,
                    source = response.data?.userSubscription?.activeSubscription?.source,
                    planId = response.data?.userSubscription?.activeSubscription?.plan?.paymentOptions?.firstOrNull()?.planId,
                    name = response.data?.userSubscription?.activeSubscription?.plan?.name,
                    currency = response.data?.userSubscription?.activeSubscription?.plan?.currency,
                    uuid = response.data?.userSubscription?.activeSubscription?.uuid
                )
            }
        } catch (exception: IllegalArgumentException) {
            return UserSubscriptionEntity(
                state = NOT_FOUND
            )
        }
        // Reached when the response had errors or no data.
        return UserSubscriptionEntity(
            state = NOT_FOUND
        )
    }

    companion object {
        /**
         * valueOf also receives this value when no state is present, so that lookup succeeds only
         * if the enum has an UNKNOWN entry.
         */
        private const val NOT_FOUND = "UNKNOWN"
    }
}
