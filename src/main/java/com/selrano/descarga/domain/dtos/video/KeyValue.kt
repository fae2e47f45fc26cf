/*
 * Pairs a non-null string key with a string value that may be null.
 */
package com.selrano.descarga.domain.dtos.video

data class KeyValue(
    val key: String,
    val value: String?
)
