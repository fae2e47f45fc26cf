// Stand-in for the streaming backend's images host (the catalogue's imageBase): a plain one-colour
// placeholder picture for each title, channel, page, team and tournament the catalogue names.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange

/**
 * Answers `/{id}/{role}.jpg` (any size the app asks for in the query) with the PNG file
 * `images/{id}.png` of the stand-in's data: one colour per id, the same for all its roles.
 */
internal class ImagesApi {

    fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") throw Http.Failure(405, "Only GET")
        val id = exchange.requestURI.path.trim('/').substringBeforeLast('/', "")
        val bytes = ImagesApi::class.java.getResourceAsStream("$FOLDER/$id.png")?.use { it.readBytes() }
            ?: throw Http.Failure(404, "No picture for '$id'")
        exchange.responseHeaders.set("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private companion object {
        const val FOLDER = "/com/selrano/backend/images"
    }
}
