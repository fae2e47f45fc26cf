/*
 * A suspend callable that requests the DASH manifest URL with a new OkHttp client and stores the
 * first set-cookie response header on the player. When the URL is null, no request is made and it
 * returns null.
 */
package com.selrano.descarga.videoplayer.player

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

internal class VideoExoPlayerSetDashCookieClosure2(
    private val dashVideoManifestUri: String?,
    private val player: VideoExoPlayer
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val client = OkHttpClient()
        val request = dashVideoManifestUri?.let {
            Request.Builder()
                .url(it)
                .build()
        }
        return request?.let {
            // execute() blocks the calling thread and throws on network failure. A response
            // without the header stores an empty string.
            val setCookie = client.newCall(it)
                .execute()
                .headers("set-cookie")
                .firstOrNull() ?: ""

            if (player.dashCookie != setCookie) {
                player.dashCookie = setCookie
            }
        }
    }
}
