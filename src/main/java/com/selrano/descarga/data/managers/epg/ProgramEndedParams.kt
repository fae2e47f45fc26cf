/*
 * Value holder for a channel id, with generated equality and copy.
 */
package com.selrano.descarga.data.managers.epg

data class ProgramEndedParams(
    val channelId: String
)
