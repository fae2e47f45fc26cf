/*
 * Provides the user's current subscription as a single Flow of Resource.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface UserSubscriptionRepository {
    fun getUserSubscription(): Flow<Resource<UserSubscriptionDto>>
}
