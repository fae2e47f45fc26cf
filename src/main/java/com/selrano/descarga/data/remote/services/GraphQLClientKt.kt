/*
 * Holds the default query cache expiry of ten minutes and buildNullQueryResponse, which wraps any
 * operation in a response with null data and a fresh random request id.
 */
@file:JvmName("GraphQLClientKt")

package com.selrano.descarga.data.remote.services

import android.text.format.DateUtils
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import java.util.UUID

const val DEFAULT_CACHE_TIME_MS = 10 * DateUtils.MINUTE_IN_MILLIS

fun <D : Operation.Data> Operation<D>.buildNullQueryResponse(): ApolloResponse<D> {
    return ApolloResponse.Builder(
        operation = this,
        requestUuid = UUID.randomUUID(),
        data = null,
    ).build()
}
