// Stand-in for the streaming backend's servers: the small HTTP plumbing its APIs share (JSON bodies,
// status answers, query strings).
package com.selrano.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * JSON in and out of an [HttpExchange], and the error answers the stand-in's APIs give.
 */
internal object Http {
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** An answer other than success, carried up to the server's dispatcher. */
    class Failure(val status: Int, message: String) : RuntimeException(message)

    fun body(exchange: HttpExchange): String =
        exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8)

    /** The request body as a JSON object; an empty or non-object body reads as an empty object. */
    fun json(exchange: HttpExchange): JsonObject {
        val text = body(exchange)
        if (text.isBlank()) return JsonObject()
        return try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            throw Failure(400, "Malformed JSON body")
        }
    }

    fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val name = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(name, StandardCharsets.UTF_8) to URLDecoder.decode(value, StandardCharsets.UTF_8)
        }

    /** The error body of the identity API: error code, status and message. */
    fun error(message: String, status: Int): Map<String, Any> =
        mapOf("error" to message, "statusCode" to status, "message" to message, "validationErrors" to emptyList<String>())

    fun send(exchange: HttpExchange, status: Int, body: Any?) {
        if (body == null) {
            // 204 and friends carry no body at all.
            exchange.sendResponseHeaders(status, -1)
            return
        }
        val bytes = (body as? String ?: gson.toJson(body)).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * An app header by the part after its prefix (`x-<app>-user-token` is asked as "user-token"), so the
     * stand-in needs no knowledge of the app's prefix.
     */
    fun appHeader(exchange: HttpExchange, name: String): String? {
        val pattern = Regex("x-[a-z0-9]+-$name", RegexOption.IGNORE_CASE)
        return exchange.requestHeaders.entries.firstOrNull { pattern.matches(it.key) }?.value?.firstOrNull()
    }

    fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
}
