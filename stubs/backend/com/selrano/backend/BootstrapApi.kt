// Stand-in for the streaming backend's bootstrap file host (capi-bootstrap host): the per-platform
// live takeover switch and the live control files it links.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange

/**
 * Serves `{platform}/es.json` and `{platform}/es/{file}` from the catalogue's bootstrap section; a
 * platform may override the shared files.
 */
internal class BootstrapApi(private val state: BackendState) {

    fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") throw Http.Failure(405, "Only GET")
        val parts = exchange.requestURI.path.trim('/').split('/')
        val bootstrap = state.catalogue.section("bootstrap")
        val platform = bootstrap.map("platforms").map(parts.first())
        val body: Any? = when {
            parts.size == 2 && parts[1] == "es.json" -> platform["takeover"] ?: bootstrap["takeover"]
            parts.size == 3 && parts[1] == "es" -> platform.map("files")[parts[2]] ?: bootstrap.map("files")[parts[2]]
            else -> null
        }
        Http.send(exchange, 200, body ?: throw Http.Failure(404, "No such file"))
    }
}
