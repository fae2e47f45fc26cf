/*
 * Process-wide mutable switch that AppGraphQLClient reads whenever it builds a call.
 */
package com.selrano.descarga.data.remote.services

object GraphQLClientConstants {
    var enableAutoPersistedQueries = false
}
