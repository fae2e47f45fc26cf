/*
 * Wraps one remote subscription fetch in a cold Flow that emits exactly one Resource: Success
 * carrying a mapped UserSubscriptionDto, or Error. Each collection runs the fetch again.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.UserSubscriptionRemoteDataSource
import com.selrano.descarga.domain.dtos.subscription.ActiveSubscriptionState
import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber

import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserSubscriptionDataRepository(
    private val apiDataSource: UserSubscriptionRemoteDataSource,
) : UserSubscriptionRepository {

    override fun getUserSubscription(): Flow<Resource<UserSubscriptionDto>> {
        return flow {
            val userSubscriptionDto = try {
                val data = apiDataSource.getUserSubscription()
                // A null response or null state is mapped through valueOf("UNKNOWN"). A state
                // string matching no enum constant makes valueOf throw inside the try, so it ends
                // as an Error.
                UserSubscriptionDto(
                    state = ActiveSubscriptionState.valueOf(data?.state ?: "UNKNOWN"),
                    source = data?.source,
                    planId = data?.planId,
                    name = data?.name,
                    currency = data?.currency,
                    uuid = data?.uuid
                )
            } catch (e: Exception) {
                // Rethrowing keeps coroutine cancellation working instead of turning it into an
                // Error emission.
                if (e is CancellationException) throw e
                // Only the direct cause is checked, so a bare or more deeply nested
                // UnknownHostException takes the else branch.
                if(e.cause is UnknownHostException) {
                    Timber.e(e, "Get UserSubscription offline")
                    // The offline Error carries a new generic Throwable, not the caught exception.
                    emit(
                        Resource.Error(
                            exception = Throwable(
                                message = "Failed to execute",
                            )
                        )
                    )
                } else {
                    Timber.e(e, "Get UserSubscription failed with exception")
                    emit(
                        Resource.Error(
                            exception = e
                        )
                    )
                }
                // Ends the flow so no Success follows the Error.
                return@flow
            }
            emit(Resource.Success(userSubscriptionDto))
        }
    }
}
