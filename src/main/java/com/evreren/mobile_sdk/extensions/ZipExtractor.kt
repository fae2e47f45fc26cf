package com.evreren.mobile_sdk.extensions

import java.io.File
import java.util.zip.ZipInputStream

/**
 * Unpacks a zip archive into a folder, creating the folders it names. A missing or unreadable
 * archive throws, which the doctor app reads as "assets not installed".
 */
internal object ZipExtractor {
    fun unzip(archive: File, destination: String) {
        val root = File(destination).apply { mkdirs() }
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                // A file may come before its folder's entry, so each file creates its parent
                // folders itself; existing files are overwritten.
                val target = File(root, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
