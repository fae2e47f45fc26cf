/*
 * Holds the labels and start time of one timed operation, created by trackStart and read by
 * trackEnd.
 */
package com.selrano.descarga.domain.utils

data class TimeTracker(
    val className: String,
    val function: String,
    val extraMsg: String,
    val startTime: Long
)
