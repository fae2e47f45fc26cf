// Stand-in for the streaming backend's heartbeat API (heartbeat-api host): play sessions that expire
// unless the player keeps them alive.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange
import java.time.Instant

/**
 * Starts play sessions and extends them on each heartbeat, keeping the reported position.
 */
internal class HeartbeatApi(private val state: BackendState) {

    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        when {
            exchange.requestMethod == "POST" && path == "/v1/play-session" -> start(exchange)
            exchange.requestMethod == "PUT" && path.startsWith("/v1/play-session/") -> beat(exchange, path.substringAfterLast('/'))
            else -> throw Http.Failure(404, "No route for ${exchange.requestMethod} $path")
        }
    }

    private val sessionSeconds: Int get() = state.catalogue.section("heartbeat").int("sessionSeconds", 60)

    private fun start(exchange: HttpExchange) {
        val type = Http.query(exchange)["type"].orEmpty()
        if (type.isEmpty()) throw Http.Failure(400, "type is required")
        val session = BackendState.PlaySession(state.newId(), type, state.now() + sessionSeconds * 1000L)
        state.playSessions[session.id] = session
        Http.send(exchange, 200, answer(session))
    }

    private fun beat(exchange: HttpExchange, id: String) {
        val session = state.playSessions[id] ?: throw Http.Failure(404, "Unknown play session")
        if (session.expiresAt <= state.now()) {
            state.playSessions.remove(id)
            throw Http.Failure(410, "Play session expired")
        }
        val video = Http.json(exchange).getAsJsonObject("video")
        if (video != null && video.text("mediaId").isNotEmpty()) {
            val position = BackendState.WatchPosition(video.text("mediaId"), video.text("seriesMediaId").ifEmpty { null },
                video.number("currentPosition"), video.number("duration"), state.now())
            session.position = position
            // A signed-in viewer's heartbeat carries the account's token: the title joins their continue watching.
            state.userForAccessToken(Http.bearer(exchange))?.watched?.put(position.mediaId, position)
        }
        session.expiresAt = state.now() + sessionSeconds * 1000L
        Http.send(exchange, 200, answer(session))
    }

    private fun answer(session: BackendState.PlaySession) = mapOf(
        "sessionId" to session.id,
        "expiry" to Instant.ofEpochMilli(session.expiresAt).toString(),
        "expiresIn" to ((session.expiresAt - state.now()) / 1000f),
    )
}
