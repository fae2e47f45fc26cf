// Stand-in for the streaming backend's servers (GraphQL client API, identity API, heartbeat API and the
// bootstrap file host named in di/NetworkModule.kt, the ad-audience service's id-sync host named
// there, and the images host the catalogue names): one HTTPS server on this machine that answers them
// from its own state.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.file.Files
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Starts the backend stand-in and points this JVM at it: a hosts file maps the app's host names to the
 * stand-in's loopback address and a trust store trusts its certificate, so the app's URLs stay as written.
 */
class BackendStandIn private constructor(
    val state: BackendState,
    private val server: HttpsServer,
    /** The loopback address the host names resolve to. */
    val address: String,
) : AutoCloseable {

    override fun close() {
        server.stop(0)
        (server.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        if (running === this) running = null
    }

    companion object {
        /** The host names of di/NetworkModule.kt that the stand-in serves. */
        const val CLIENT_API = "client-api.stg.streaming.example"
        const val IDENTITY_API = "identity-api.stg.streaming.example"
        const val HEARTBEAT_API = "heartbeat-api.stg.streaming.example"
        const val BOOTSTRAP = "capi-bootstrap.stg.streaming.example"
        const val AD_SYNC = "dmp.truoptik.com"
        val HOSTS = listOf(CLIENT_API, IDENTITY_API, HEARTBEAT_API, BOOTSTRAP, AD_SYNC)

        /** The app's URLs carry no port, so the stand-in takes the HTTPS port. */
        const val PORT = 443

        private const val STORE_PASSWORD = "stand-in"

        @Volatile
        private var running: BackendStandIn? = null

        /**
         * Starts the stand-in once per JVM (later calls return the running one) and sets
         * `jdk.net.hosts.file`, `javax.net.ssl.trustStore`, `javax.net.ssl.trustStorePassword` and
         * `javax.net.ssl.trustStoreType`. Call it before the JVM's first host name lookup: the JDK reads
         * the hosts file setting once, when name resolution starts.
         */
        @JvmStatic
        @Synchronized
        fun start(): BackendStandIn {
            running?.let { return it }
            val catalogue = Catalogue.load()
            // The images host is the one the catalogue's image links name.
            val imagesHost = URI(catalogue.data.string("imageBase")).host
            val served = HOSTS + imagesHost
            val workDir = Files.createTempDirectory("backend-stand-in").toFile().apply { deleteOnExit() }
            val address = loopbackAddress()

            // The JDK reads the hosts file setting when it first resolves a name, so it is set before
            // anything here touches InetAddress. A hosts file given on the command line is used as it is
            // (the JDK rereads the file on each lookup), keeping its other lines.
            val hosts = System.getProperty("jdk.net.hosts.file")?.let(::File)
                ?: File(workDir, "hosts").apply { deleteOnExit() }
            pointHosts(hosts, served, address)
            System.setProperty("jdk.net.hosts.file", hosts.absolutePath)
            System.setProperty("javax.net.ssl.trustStore", File(workDir, "truststore.p12").absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")

            val keyStore = makeCertificate(workDir, served)
            // A client that takes HttpsURLConnection's default socket factory (Glide, for the images) gets it
            // from the host's Conscrypt provider, which does not read javax.net.ssl.trustStore: that factory
            // is set to one trusting the same store.
            HttpsURLConnection.setDefaultSSLSocketFactory(trustingContext(File(workDir, "truststore.p12")).socketFactory)
            val state = BackendState(catalogue)
            val server = httpsServer(address, keyStore)
            val identity = IdentityApi(state)
            val graphQl = GraphQlApi(state)
            val heartbeat = HeartbeatApi(state)
            val bootstrap = BootstrapApi(state)
            val adSync = AdSyncApi()
            val images = ImagesApi()
            server.createContext("/") { exchange ->
                exchange.use {
                    try {
                        // One server holds every host; the Host header says which API is asked.
                        when (exchange.requestHeaders.getFirst("Host")?.substringBefore(':')) {
                            CLIENT_API -> graphQl.handle(exchange)
                            IDENTITY_API -> identity.handle(exchange)
                            HEARTBEAT_API -> heartbeat.handle(exchange)
                            BOOTSTRAP -> bootstrap.handle(exchange)
                            AD_SYNC -> adSync.handle(exchange)
                            imagesHost -> images.handle(exchange)
                            else -> Http.send(exchange, 421, Http.error("Misdirected request", 421))
                        }
                    } catch (e: Http.Failure) {
                        Http.send(exchange, e.status, Http.error(e.message ?: "", e.status))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Http.send(exchange, 500, Http.error(e.toString(), 500))
                    }
                }
            }
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.start()
            val resolved = try {
                InetAddress.getByName(CLIENT_API).hostAddress
            } catch (e: java.net.UnknownHostException) {
                null
            }
            if (resolved != address) {
                server.stop(0)
                error("This JVM resolved names before the stand-in started; start it with -Djdk.net.hosts.file=<file> " +
                    "(the stand-in writes its entries there)")
            }

            return BackendStandIn(state, server, address).also { running = it }
        }

        /** Runs the stand-in until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start()
            println("backend stand-in on ${standIn.address}:$PORT for ${HOSTS.joinToString()} and the catalogue's images host")
            println("-Djdk.net.hosts.file=${System.getProperty("jdk.net.hosts.file")}")
            println("-Djavax.net.ssl.trustStore=${System.getProperty("javax.net.ssl.trustStore")}" +
                " -Djavax.net.ssl.trustStorePassword=$STORE_PASSWORD -Djavax.net.ssl.trustStoreType=PKCS12")
            Thread.currentThread().join()
        }

        /** A random 127/8 address, so two builds (or two stand-ins) on one machine can each hold port 443. */
        internal fun loopbackAddress(): String {
            val random = SecureRandom()
            return "127.${1 + random.nextInt(254)}.${random.nextInt(256)}.${1 + random.nextInt(254)}"
        }

        /** Points [names] at [address] in the [hosts] file, keeping its other lines. */
        internal fun pointHosts(hosts: File, names: List<String>, address: String) {
            val kept = if (hosts.exists()) hosts.readLines().filter { line -> names.none { line.trim().endsWith(" $it") } } else emptyList()
            hosts.writeText((kept + names.map { "$address $it" }).joinToString("\n", postfix = "\n"))
        }

        /** An HTTPS server on [address]:443 that presents [keyStore]'s certificate. */
        internal fun httpsServer(address: String, keyStore: KeyStore): HttpsServer =
            HttpsServer.create(InetSocketAddress(InetAddress.getByAddress(address.toOctets()), PORT), 0).apply {
                httpsConfigurator = HttpsConfigurator(sslContext(keyStore))
            }

        private fun String.toOctets(): ByteArray = split('.').map { it.toInt().toByte() }.toByteArray()

        /**
         * Makes this run's key pair and self-signed certificate with the JDK's keytool (SANs for every
         * served host name) and adds that certificate to a trust store (this run's own, unless another
         * stand-in joins an existing one).
         */
        internal fun makeCertificate(dir: File, served: List<String>, trustFile: File = File(dir, "truststore.p12")): KeyStore {
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val keyFile = File(dir, "server.p12")
            val certFile = File(dir, "server.crt")
            val san = "SAN=" + served.joinToString(",") { "dns:$it" }
            keytool(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=${served.first()}", "-ext", san,
                "-keystore", keyFile.path, "-storetype", "PKCS12", "-storepass", STORE_PASSWORD)
            keytool(keytool, "-exportcert", "-alias", "server", "-keystore", keyFile.path,
                "-storepass", STORE_PASSWORD, "-file", certFile.path)
            keytool(keytool, "-importcert", "-noprompt", "-alias", dir.name, "-file", certFile.path,
                "-keystore", trustFile.path, "-storetype", "PKCS12", "-storepass", STORE_PASSWORD)
            listOf(keyFile, certFile, trustFile).forEach { it.deleteOnExit() }
            return KeyStore.getInstance("PKCS12").apply {
                keyFile.inputStream().use { load(it, STORE_PASSWORD.toCharArray()) }
            }
        }

        private fun keytool(vararg command: String) {
            val process = ProcessBuilder(*command).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "keytool failed: $output" }
        }

        /** A TLS context that trusts the certificates of [trustFile] (a trust store of the stand-ins). */
        internal fun trustingContext(trustFile: File): SSLContext {
            val trustStore = KeyStore.getInstance("PKCS12").apply {
                trustFile.inputStream().use { load(it, STORE_PASSWORD.toCharArray()) }
            }
            val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(trustStore) }.trustManagers
            return SSLContext.getInstance("TLS").apply { init(null, trustManagers, null) }
        }

        private fun sslContext(keyStore: KeyStore): SSLContext {
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, STORE_PASSWORD.toCharArray()) }.keyManagers
            return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        }

        private inline fun HttpExchange.use(block: () -> Unit) = try { block() } finally { close() }
    }
}
