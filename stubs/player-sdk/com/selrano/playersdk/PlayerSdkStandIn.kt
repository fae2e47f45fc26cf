// Stand-in for the player SDK's servers (the player-config hosts of presentation/models/video/Constants.kt,
// the video lookup the SDK's configuration names, and the stream host of the catalogue's streams): one
// HTTPS server on this machine that answers them from the backend stand-in's catalogue.
package com.selrano.playersdk

import com.selrano.backend.BackendStandIn
import com.selrano.backend.Catalogue
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * Starts the player SDK's stand-in beside the backend one: its host names go into the hosts file the
 * backend stand-in set up, and its certificate into the trust store that stand-in gave this JVM, so the
 * SDK's URLs stay as written.
 */
class PlayerSdkStandIn private constructor(
    private val server: HttpsServer,
    /** The loopback address the host names resolve to. */
    val address: String,
) : AutoCloseable {

    override fun close() {
        server.stop(0)
        (server.executor as? ExecutorService)?.shutdownNow()
        if (running === this) running = null
    }

    companion object {
        /** The player-config hosts the app names (the second one for the static override mode). */
        const val CONFIG_HOST = "access.mp.lura.live"
        const val CONFIG_HOST_STATIC = "access-s.mp.lura.live"

        @Volatile
        private var running: PlayerSdkStandIn? = null

        /**
         * Starts the stand-in once per JVM (later calls return the running one), answering from [catalogue]:
         * call it after `BackendStandIn.start()`, whose hosts file and trust store it joins, and before the
         * player's first request.
         */
        @JvmStatic
        @Synchronized
        fun start(catalogue: Catalogue): PlayerSdkStandIn {
            running?.let { return it }
            val hosts = System.getProperty("jdk.net.hosts.file")?.let(::File)
            val trustStore = System.getProperty("javax.net.ssl.trustStore")?.let(::File)
            check(hosts != null && trustStore != null) { "start the backend stand-in first" }
            val streamHost = URI(catalogue.data["streamBase"].toString()).host
            val names = listOf(CONFIG_HOST, CONFIG_HOST_STATIC, streamHost)

            val workDir = Files.createTempDirectory("player-sdk-stand-in").toFile().apply { deleteOnExit() }
            val address = BackendStandIn.loopbackAddress()
            BackendStandIn.pointHosts(hosts, names, address)

            val keyStore = BackendStandIn.makeCertificate(workDir, names, trustStore)
            // HttpsURLConnection keeps the socket factory it made at its first use in this JVM, which may
            // predate this trust store; the player's requests (the SDK's and ExoPlayer's) go through it.
            HttpsURLConnection.setDefaultSSLSocketFactory(BackendStandIn.trustingContext(trustStore).socketFactory)
            val server = BackendStandIn.httpsServer(address, keyStore)
            val sdk = SdkApi(catalogue)
            val streams = Streams(catalogue)
            server.createContext("/") { exchange ->
                exchange.use {
                    try {
                        when (exchange.requestHeaders.getFirst("Host")?.substringBefore(':')) {
                            CONFIG_HOST, CONFIG_HOST_STATIC -> sdk.handle(exchange)
                            streamHost -> streams.handle(exchange)
                            else -> SdkApi.send(exchange, 421, "Misdirected request")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SdkApi.send(exchange, 500, e.toString())
                    }
                }
            }
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "player-sdk-stand-in").apply { isDaemon = true } }
            server.start()
            return PlayerSdkStandIn(server, address).also { running = it }
        }

        private inline fun HttpExchange.use(block: () -> Unit) = try { block() } finally { close() }
    }
}
