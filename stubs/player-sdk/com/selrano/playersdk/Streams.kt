// Stand-in for the stream host of the catalogue's streams (its streamBase): each catalogue item's stream,
// an MP4 file as long as the item, made when it is asked for.
package com.selrano.playersdk

import com.selrano.backend.Catalogue
import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Serves `<streamBase>/<mcp id>/stream.mp4`: one video track of one sample a second for the item's
 * duration (a channel's stream runs a day). The samples carry no picture: drawing frames is the
 * device's part, and a host without a decoder for the track plays its timeline alone. Byte ranges are
 * honoured, as a player seeking in the file asks for them.
 */
internal class Streams(private val catalogue: Catalogue) {

    fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val mcpId = parts.firstOrNull().orEmpty()
        val seconds = duration(mcpId)
        if (parts.size != 2 || parts[1] != FILE || seconds == null) {
            SdkApi.send(exchange, 404, "No stream ${exchange.requestURI.path}", "text/plain")
            return
        }
        val file = mp4(seconds)
        val range = Regex("bytes=(\\d+)-(\\d*)").find(exchange.requestHeaders.getFirst("Range").orEmpty())
        val first = range?.groupValues?.get(1)?.toInt() ?: 0
        val last = range?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }?.toInt()?.coerceAtMost(file.size - 1) ?: (file.size - 1)
        exchange.responseHeaders.set("Content-Type", "video/mp4")
        exchange.responseHeaders.set("Accept-Ranges", "bytes")
        if (first > last) {
            exchange.responseHeaders.set("Content-Range", "bytes */${file.size}")
            exchange.sendResponseHeaders(416, -1)
            return
        }
        if (range != null) exchange.responseHeaders.set("Content-Range", "bytes $first-$last/${file.size}")
        val length = last - first + 1
        exchange.sendResponseHeaders(if (range != null) 206 else 200, if (exchange.requestMethod == "HEAD") -1 else length.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.use { it.write(file, first, length) }
    }

    /**
     * The stream's length in seconds: the video's duration, a day for a channel, the event's minutes for a
     * sports event, null for no such item.
     */
    private fun duration(mcpId: String): Int? {
        video(catalogue, mcpId)?.let { return (it["duration"] as? Number)?.toInt()?.takeIf { s -> s > 0 } ?: 1 }
        event(catalogue, mcpId)?.let { return ((it["minutes"] as? Number)?.toInt() ?: 0) * 60 }
        return if (channel(catalogue, mcpId) != null) DAY else null
    }

    /**
     * An MP4 file (ftyp, moov, mdat) holding one MPEG-4 visual track of [seconds] samples, one a second,
     * each a few empty bytes.
     */
    private fun mp4(seconds: Int): ByteArray {
        val durationMs = seconds * 1000
        val ftyp = boxBytes("ftyp") { ascii("isom"); writeInt(0x200); ascii("isom"); ascii("iso2"); ascii("mp41") }
        // The chunk offset points past ftyp, moov and mdat's header; moov's size doesn't depend on it.
        fun moov(mdatData: Int) = boxBytes("moov") {
            full("mvhd") { writeInt(0); writeInt(0); writeInt(TIMESCALE); writeInt(durationMs); writeInt(0x10000); writeShort(0x100)
                write(ByteArray(10)); matrix(); write(ByteArray(24)); writeInt(2) }
            box("trak") {
                full("tkhd", flags = 3) { writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(durationMs); write(ByteArray(8))
                    writeShort(0); writeShort(0); writeShort(0); writeShort(0); matrix(); writeInt(WIDTH shl 16); writeInt(HEIGHT shl 16) }
                box("mdia") {
                    full("mdhd") { writeInt(0); writeInt(0); writeInt(TIMESCALE); writeInt(durationMs); writeShort(LANGUAGE_UND); writeShort(0) }
                    full("hdlr") { writeInt(0); ascii("vide"); write(ByteArray(12)); write("Video\u0000".toByteArray()) }
                    box("minf") {
                        full("vmhd", flags = 1) { write(ByteArray(8)) }
                        box("dinf") { full("dref") { writeInt(1); full("url ", flags = 1) {} } }
                        box("stbl") {
                            full("stsd") { writeInt(1); sampleEntry() }
                            full("stts") { writeInt(1); writeInt(seconds); writeInt(TIMESCALE) }
                            full("stsc") { writeInt(1); writeInt(1); writeInt(seconds); writeInt(1) }
                            full("stsz") { writeInt(SAMPLE_BYTES); writeInt(seconds) }
                            full("stco") { writeInt(1); writeInt(mdatData) }
                        }
                    }
                }
            }
        }
        val mdatData = ftyp.size + moov(0).size + 8
        val mdat = boxBytes("mdat") { write(ByteArray(seconds * SAMPLE_BYTES)) }
        return ftyp + moov(mdatData) + mdat
    }

    /** An `mp4v` visual sample entry with its elementary stream descriptor (MPEG-4 visual). */
    private fun DataOutputStream.sampleEntry() = box("mp4v") {
        write(ByteArray(6)); writeShort(1); write(ByteArray(16)); writeShort(WIDTH); writeShort(HEIGHT)
        writeInt(0x480000); writeInt(0x480000); writeInt(0); writeShort(1); write(ByteArray(32)); writeShort(0x18); writeShort(-1)
        full("esds") {
            val specific = byteArrayOf(0x05, 2, 0, 0)
            val decoderConfig = byteArrayOf(0x04, (13 + specific.size).toByte(), MPEG4_VISUAL, VISUAL_STREAM) + ByteArray(11) + specific
            val syncLayer = byteArrayOf(0x06, 1, 2)
            write(byteArrayOf(0x03, (3 + decoderConfig.size + syncLayer.size).toByte(), 0, 1, 0) + decoderConfig + syncLayer)
        }
    }

    private fun DataOutputStream.matrix() = listOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) }

    private fun DataOutputStream.ascii(text: String) = write(text.toByteArray(Charsets.US_ASCII))

    private fun DataOutputStream.box(type: String, body: DataOutputStream.() -> Unit) = write(boxBytes(type, body))

    private fun DataOutputStream.full(type: String, flags: Int = 0, body: DataOutputStream.() -> Unit) =
        box(type) { writeInt(flags); body() }

    private fun boxBytes(type: String, body: DataOutputStream.() -> Unit): ByteArray {
        val content = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
        return ByteArrayOutputStream().also {
            DataOutputStream(it).apply { writeInt(content.size + 8); ascii(type); write(content) }
        }.toByteArray()
    }

    companion object {
        const val FILE = "stream.mp4"

        /** The format name the SDK's lookup gives with the stream's URL. */
        const val FORMAT = "mp4"

        private const val TIMESCALE = 1000
        private const val SAMPLE_BYTES = 4
        private const val WIDTH = 1280
        private const val HEIGHT = 720
        private const val DAY = 24 * 60 * 60
        private const val LANGUAGE_UND = 0x55C4
        private const val MPEG4_VISUAL: Byte = 0x20
        private const val VISUAL_STREAM: Byte = 0x11

        /**
         * The catalogue video an MCP id names: by its id, or by the number of a `<type>:mcp:<number>` id
         * (the player asks with the number alone).
         */
        fun video(catalogue: Catalogue, mcpId: String): Map<String, Any?>? =
            catalogue.videos[mcpId] ?: catalogue.videos.entries.firstOrNull { it.key.endsWith(":mcp:$mcpId") }?.value

        /** The channel whose live stream an MCP id names ("live-" and the channel's id, as the backend gives it). */
        fun channel(catalogue: Catalogue, mcpId: String): Map<String, Any?>? =
            if (mcpId.startsWith("live-")) catalogue.channels[mcpId.removePrefix("live-")] else null

        /** The sports event an MCP id names (the backend gives an event's own id as its stream's). */
        fun event(catalogue: Catalogue, mcpId: String): Map<String, Any?>? = catalogue.sportsEvents[mcpId]

        /** The stream of [mcpId] on the catalogue's stream host. */
        fun url(catalogue: Catalogue, mcpId: String) = "${catalogue.data["streamBase"]}/$mcpId/$FILE"
    }
}
