/*
 * A suspending conversion from F to T that also receives an integer index along with each input.
 */
package com.selrano.descarga.domain.mapper

interface IndexedMapper<F, T> {
    suspend fun map(index: Int, from: F): T
}
