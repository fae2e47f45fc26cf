/*
 * One suspending call that returns the user's subscription as a non-null entity.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.user_subscription.UserSubscriptionEntity

interface UserSubscriptionRemoteDataSource {
    suspend fun getUserSubscription(): UserSubscriptionEntity
}
