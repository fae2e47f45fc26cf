/*
 * Pairs a cache file with a Long size as one value.
 */
package com.selrano.descarga.di

import java.io.File

data class ApolloCacheSettings(
    val cacheFile: File,
    val size: Long,
)
