/*
 * Analytics data kept as string pairs, which callers read by key through the indexing operator.
 */
package com.selrano.descarga.domain.dtos.video

data class AnalyticsMetadataDto(
    val keyValues: List<Pair<String, String>> = emptyList(),
) {
    /**
     * Returns the second part of the first pair whose key matches; later duplicates are ignored,
     * and null comes back when nothing matches.
     */
    operator fun get(key: String) = keyValues.firstOrNull { it.first == key }?.second
}
