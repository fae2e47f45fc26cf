/*
 * Stand-in for Apollo Kotlin's HTTP cache module (apollo-http-cache): the on-disk store of whole
 * HTTP responses, keyed by request.
 */
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.api.http.HttpHeader
import okio.ByteString
import okio.buffer
import okio.sink
import okio.source
import java.io.File

/**
 * The HTTP response cache an [com.apollographql.apollo3.ApolloClient] was built with.
 */
interface ApolloHttpCache {
    /** Removes every stored response. */
    fun clearAll()
}

/**
 * One stored response: status, headers, body and when it was written.
 */
internal class CachedHttpResponse(
    val statusCode: Int,
    val headers: List<HttpHeader>,
    val body: ByteString,
    val storedAtMillis: Long,
)

/**
 * Keeps responses as two files per key in [directory] (a small text head and the raw body) and
 * drops the oldest entries once the bodies together exceed [maxSize] bytes.
 */
internal class DiskHttpCache(
    private val directory: File,
    private val maxSize: Long,
) : ApolloHttpCache {

    @Synchronized
    fun read(key: String): CachedHttpResponse? {
        val head = headFile(key)
        val body = bodyFile(key)
        if (!head.exists() || !body.exists()) return null
        return try {
            val lines = head.readLines()
            val statusCode = lines[0].toInt()
            val storedAt = lines[1].toLong()
            // Header lines are "name<TAB>value"; a value may itself hold no tab.
            val headers = lines.drop(2).filter { it.isNotEmpty() }.map {
                val tab = it.indexOf('\t')
                HttpHeader(it.substring(0, tab), it.substring(tab + 1))
            }
            val bytes = body.source().buffer().use { it.readByteString() }
            CachedHttpResponse(statusCode, headers, bytes, storedAt)
        } catch (e: Exception) {
            // A half-written or foreign entry is treated as a miss and removed.
            remove(key)
            null
        }
    }

    @Synchronized
    fun write(key: String, statusCode: Int, headers: List<HttpHeader>, body: ByteString, now: Long) {
        directory.mkdirs()
        // The body goes first and the head last, so a reader never sees a head without its body.
        bodyFile(key).sink().buffer().use { it.write(body) }
        val text = StringBuilder()
            .append(statusCode).append('\n')
            .append(now).append('\n')
        headers.forEach { text.append(it.name).append('\t').append(it.value).append('\n') }
        headFile(key).writeText(text.toString())
        trimToSize()
    }

    @Synchronized
    fun remove(key: String) {
        headFile(key).delete()
        bodyFile(key).delete()
    }

    @Synchronized
    override fun clearAll() {
        directory.listFiles()?.forEach { it.delete() }
    }

    private fun trimToSize() {
        val bodies = directory.listFiles { f -> f.name.endsWith(BODY) }?.sortedBy { it.lastModified() }
            ?: return
        var total = bodies.sumOf { it.length() }
        for (file in bodies) {
            if (total <= maxSize) break
            total -= file.length()
            remove(file.name.removeSuffix(BODY))
        }
    }

    private fun headFile(key: String) = File(directory, key + HEAD)

    private fun bodyFile(key: String) = File(directory, key + BODY)

    private companion object {
        const val HEAD = ".head"
        const val BODY = ".body"
    }
}
