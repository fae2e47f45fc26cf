// Stand-in for the streaming backend's bootstrap file host (capi-bootstrap host): the per-platform
// live takeover switch and the live control files it links.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange

/**
 * Serves `{platform}/es.json` and `{platform}/es/{file}` from the catalogue's bootstrap section; a
 * platform may override the shared files.
 */
internal class BootstrapApi(private val state: BackendState) {

    private val model = GraphModel(state)

    fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET") throw Http.Failure(405, "Only GET")
        val parts = exchange.requestURI.path.trim('/').split('/')
        val bootstrap = state.catalogue.section("bootstrap")
        val platform = bootstrap.map("platforms").map(parts.first())
        val body: Any? = when {
            parts.size == 2 && parts[1] == "es.json" -> platform["takeover"] ?: bootstrap["takeover"]
            parts.size == 3 && parts[1] == "es" -> (platform.map("files")[parts[2]] ?: bootstrap.map("files")[parts[2]])?.let(::withEventTimes)
            else -> null
        }
        Http.send(exchange, 200, body ?: throw Http.Failure(404, "No such file"))
    }

    /**
     * A control file's events get the times of the catalogue's event of the same id, which follow the
     * stand-in's start (the app parses them and ends the takeover's play after the scheduled end).
     */
    @Suppress("UNCHECKED_CAST")
    private fun withEventTimes(file: Any): Any {
        val control = file as? Map<String, Any?> ?: return file
        return control + ("sportsEvents" to control.maps("sportsEvents").map { event ->
            val times = state.catalogue.sportsEvents[event.string("id")]?.let(model::eventTimes) ?: return@map event
            event + ("playbackData" to event.map("playbackData") + mapOf(
                "kickoffDate" to model.iso(times.first),
                "scheduledStartTime" to model.iso(times.first),
                "scheduledEndTime" to model.iso(times.last + 1),
            ))
        })
    }
}
