/*
 * Sums up a channel node as its id, its channel id and the end time of the channel's first
 * upcoming schedule entry. hash() joins these into one string key.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelNodeEntity

data class ChannelBinding(val nodeId: String, val channelId: String?, val nextEndTime: Long?) {

    constructor(node: EpgCategoryChannelNodeEntity) : this(
        node.id,
        node.channel?.id,
        node.channel?.upcomingSchedule?.firstOrNull()?.endDate?.time
    )

    /**
     * Null parts print as "null", so a node without a channel gives "n1-null-null".
     */
    fun hash(): String {
        return "$nodeId-$channelId-$nextEndTime"
    }
}
