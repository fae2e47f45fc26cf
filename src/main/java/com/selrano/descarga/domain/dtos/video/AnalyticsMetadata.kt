/*
 * Holds analytics data as a list of KeyValue entries only.
 */
package com.selrano.descarga.domain.dtos.video

data class AnalyticsMetadata(val keyValues: List<KeyValue>)
