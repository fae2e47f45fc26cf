package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Developer tool on the GraphQL client: while the dev menu's token-error switch is on, each
 * operation first publishes the test token error (403) to the refresh flow, so the forced-logout
 * path can be tried without a failing server. With the switch off the chain is untouched.
 */
class ApolloInterceptorErrorGenerator(
    private val authenticationRepository: AuthenticationRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : ApolloInterceptor {

    // Its own scope, so the published error does not wait on or cancel the GraphQL call.
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcher)

    /**
     * onStart runs each time the response flow is collected, before the request proceeds. The
     * responses themselves pass through unchanged.
     */
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> =
        chain.proceed(request).onStart {
            // isInitialized is checked first, so a call made before the preferences are set up
            // skips the tool and never reaches getInstance.
            if (MenuPreferences.isInitialized() && MenuPreferences.getInstance().isTokenErrorInterceptorEnabled) {
                Timber.d("Token error generated for ${request.operation.name()}")
                // This is launched, not awaited, so the request goes on at once. Under the
                // SupervisorJob, a failing test flow does not cancel later launches.
                scope.launch { authenticationRepository.sendErrorForTest().collect() }
            }
        }
}
