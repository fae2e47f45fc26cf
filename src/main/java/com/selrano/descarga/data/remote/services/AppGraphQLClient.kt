/*
 * Implements GraphQLClient over one ApolloClient: each query, flow query and mutation builds an
 * Apollo call and passes it through modifyApolloCall, which sets the HTTP fetch policy, cache
 * expiry and automatic persisted queries. The call is then either executed or returned as a Flow.
 * The persisted-query switch is read from GraphQLClientConstants each time a call is built, so
 * changing it affects only calls built afterwards.
 */
package com.selrano.descarga.data.remote.services

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpExpireTimeout
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import kotlinx.coroutines.flow.Flow

class AppGraphQLClient constructor(
    private val apolloClient: ApolloClient
) : GraphQLClient {

    /**
     * A null httpFetchPolicy becomes NetworkOnly, so an answer is never served from the HTTP cache
     * unless a policy is given. A null expiry leaves the call's timeout untouched.
     */
    private fun <D : Operation.Data> modifyApolloCall(
        apolloCall: ApolloCall<D>,
        httpFetchPolicy: HttpFetchPolicy? = null,
        cacheExpirationTimeInMs: Long? = null
    ): ApolloCall<D> {

        return apolloCall
            .let { call ->
                if (httpFetchPolicy == null) {
                    call.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                } else {
                    call.httpFetchPolicy(httpFetchPolicy)
                }
            }.let { call ->
                if (cacheExpirationTimeInMs == null) {
                    call
                } else {
                    call.httpExpireTimeout(cacheExpirationTimeInMs)
                }
            }
            .enableAutoPersistedQueries(GraphQLClientConstants.enableAutoPersistedQueries)
    }

    /**
     * The override declares no defaults, so any argument left out comes from GraphQLClient as
     * null. A null expiry becomes DEFAULT_CACHE_TIME_MS, which is 10 minutes or 600,000 ms, so
     * every query carries a timeout.
     */
    override suspend fun <D : Query.Data> query(
        query: Query<D>,
        httpFetchPolicy: HttpFetchPolicy?,
        cacheExpirationTimeInMs: Long?,
    ): ApolloResponse<D> =
        apolloClient
            .query(query)
            .let { apolloCall ->
                modifyApolloCall(
                    apolloCall = apolloCall,
                    httpFetchPolicy = httpFetchPolicy,
                    cacheExpirationTimeInMs = cacheExpirationTimeInMs ?: DEFAULT_CACHE_TIME_MS,
                )
            }.execute()

    /**
     * Set up the same way as query, but the call is returned as a Flow instead of being executed
     * here.
     */
    override suspend fun <D : Query.Data> asFlow(
        query: Query<D>,
        httpFetchPolicy: HttpFetchPolicy?,
        cacheExpirationTimeInMs: Long?,
    ): Flow<ApolloResponse<D>> =
        apolloClient
            .query(query)
            .let { apolloCall ->
                modifyApolloCall(
                    apolloCall = apolloCall,
                    httpFetchPolicy = httpFetchPolicy,
                    cacheExpirationTimeInMs = cacheExpirationTimeInMs ?: DEFAULT_CACHE_TIME_MS,
                )
            }.toFlow()

    /**
     * Mutations take no cache options, so they always use NetworkOnly and set no expiry timeout.
     */
    override suspend fun <D : Mutation.Data> mutation(
        mutation: Mutation<D>
    ): ApolloResponse<D> =
        apolloClient
            .mutation(mutation)
            .let { modifyApolloCall(it) }
            .execute()

    /**
     * true gives NetworkFirst and false gives CacheFirst; the result fits the policy argument of
     * query and asFlow.
     */
    override fun getCachePolicy(bustLocalCache: Boolean) =
        if (bustLocalCache) HttpFetchPolicy.NetworkFirst else HttpFetchPolicy.CacheFirst

}
