/*
 * A generic suspending store of T objects, keyed by string or integer ids. It supports lookup,
 * listing, prefix search, update, deletion and bulk replacement.
 */
package com.selrano.descarga.domain.repositories

interface DatabaseRepository<T> {

    /**
     * Both lookups return null when nothing matches.
     */
    suspend fun fetch(id: String): T?
    suspend fun fetch(id: Int): T?
    suspend fun fetchAll(): List<T>
    suspend fun update(obj: T)
    suspend fun delete(id: String)
    suspend fun delete(id: Int)
    suspend fun deleteAll()
    suspend fun replaceAll(obj: T)
    /**
     * Matches the id against the field named by keyName instead of the default key.
     */
    suspend fun fetchByIdName(id: String, keyName: String): T?
    suspend fun fetchAllWithPrefix(prefix: String): List<T>
}
