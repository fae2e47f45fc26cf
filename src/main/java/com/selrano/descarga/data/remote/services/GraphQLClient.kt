/*
 * Contract for GraphQL access: queries, flow queries and mutations return Apollo responses, and
 * getCachePolicy maps a refresh flag to a fetch policy.
 */
package com.selrano.descarga.data.remote.services

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import kotlinx.coroutines.flow.Flow

interface GraphQLClient {

    /**
     * These null defaults also apply to overrides, because Kotlin does not let an override
     * redeclare them; each implementation decides what null means.
     */
    suspend fun <D : Query.Data> query(
        query: Query<D>,
        cachePolicy: HttpFetchPolicy? = null,
        cacheExpirationTimeInMs: Long? = null
    ): ApolloResponse<D>

    suspend fun <D : Query.Data> asFlow(
        query: Query<D>,
        cachePolicy: HttpFetchPolicy? = null,
        cacheExpirationTimeInMs: Long? = null,
    ): Flow<ApolloResponse<D>>

    suspend fun <D : Mutation.Data> mutation(
        mutation: Mutation<D>
    ): ApolloResponse<D>

    fun getCachePolicy(bustLocalCache: Boolean): HttpFetchPolicy
}
