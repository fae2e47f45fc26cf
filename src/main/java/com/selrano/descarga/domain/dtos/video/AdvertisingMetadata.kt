/*
 * Holds a video's ad unit, an untyped ad configuration and KeyValue entries.
 */
package com.selrano.descarga.domain.dtos.video

data class AdvertisingMetadata(val adConfiguration: Any?, val adUnit: String?, val keyValues: List<KeyValue>)
