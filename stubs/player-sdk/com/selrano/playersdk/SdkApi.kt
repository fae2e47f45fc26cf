// Stand-in for the player SDK's access service (the player-config host): the SDK's configuration
// document, its clock and its video lookup by MCP id, answered from the backend stand-in's catalogue.
package com.selrano.playersdk

import com.selrano.backend.Catalogue
import com.sun.net.httpserver.HttpExchange
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONObject

/**
 * Answers the SDK's three calls: the configuration (GET /), which names the lookup and clock URLs the SDK
 * then calls; the server clock; and the lookup of a video by its MCP id (POST), which gives the item's
 * title, whether it is on demand or live, and its stream on the stream host.
 */
internal class SdkApi(private val catalogue: Catalogue) {

    fun handle(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':')
        val path = exchange.requestURI.path.trimEnd('/')
        when {
            exchange.requestMethod == "GET" && path.isEmpty() -> send(exchange, 200, configuration(host).toString())
            exchange.requestMethod == "GET" && path == TIME -> send(exchange, 200,
                JSONObject().put("server_time", (System.currentTimeMillis() / 1000).toString()).toString())
            exchange.requestMethod == "POST" && path.startsWith("$VIDEO/") -> {
                val anvack = query(exchange)["anvack"].orEmpty()
                send(exchange, 200, lookup(path.substringAfterLast('/'), anvack).toString())
            }
            else -> send(exchange, 404, "No route for ${exchange.requestMethod} $path")
        }
    }

    /** The SDK lays the app's own entries over this document; its api section names the SDK's URLs. */
    private fun configuration(host: String?) = JSONObject().put("api", JSONObject()
        .put("video", "https://$host$VIDEO/{{VIDEO_ID}}?anvack={{ANVACK}}")
        .put("time", "https://$host$TIME?anvack={{ANVACK}}"))

    /**
     * The lookup's answer for [mcpId]: a catalogue video, or a channel's or a sports event's live stream. A
     * missing key or an unknown id gets the exception object the SDK reports as a load failure.
     */
    private fun lookup(mcpId: String, anvack: String): JSONObject {
        if (anvack.isEmpty()) return failure(ERROR_NO_KEY, "Missing access key")
        val live = Streams.channel(catalogue, mcpId)?.get("title") ?: Streams.event(catalogue, mcpId)?.let(::eventTitle)
        val title = Streams.video(catalogue, mcpId)?.get("title") ?: live ?: return failure(ERROR_NOT_FOUND, "No video $mcpId")
        val stream = Streams.url(catalogue, mcpId)
        return JSONObject()
            .put("upload_id", mcpId)
            .put("def_title", title.toString())
            .put("video_type", if (live != null) VIDEO_TYPE_LIVE else VIDEO_TYPE_VOD)
            .put("published_urls", JSONArray().put(JSONObject().put("format", Streams.FORMAT).put("embed_url", stream)))
    }

    /** An event's title as the backend names it: its teams. */
    private fun eventTitle(event: Map<String, Any?>) =
        listOf("localTeam", "awayTeam").joinToString(" vs. ") { catalogue.teams[event[it]]?.get("name").toString() }

    private fun failure(code: Int, message: String) =
        JSONObject().put("exception", JSONObject().put("code", code).put("desc", message))

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.query.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    companion object {
        private const val VIDEO = "/video"
        private const val TIME = "/time"
        private const val VIDEO_TYPE_VOD = 1
        private const val VIDEO_TYPE_LIVE = 2
        private const val ERROR_NO_KEY = 401
        private const val ERROR_NOT_FOUND = 404

        fun send(exchange: HttpExchange, status: Int, body: String, type: String = "application/json; charset=utf-8") {
            val bytes = body.toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }
}
