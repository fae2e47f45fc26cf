/*
 * A single suspending conversion from F to T, so it can only be called from a coroutine.
 */
package com.selrano.descarga.domain.mapper

interface DataMapper<F, T> {
    suspend fun map(from: F): T
}
