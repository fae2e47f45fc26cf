/*
 * Suspend contract that writes VideoDto items into watch-next channels: clear them all, add single
 * items or lists, and delete by id with an optional programId that defaults to null.
 */
package com.selrano.descarga.domain.delegates

import com.selrano.descarga.domain.dtos.uipage.VideoDto

interface WatchNextChannelDelegate {
    suspend fun clearWatchNextChannels()
    suspend fun addWatchNextProgramList(items: List<VideoDto>)
    suspend fun addWatchNextProgram(dto: VideoDto)
    suspend fun addWatchNextRecommendedList(dtoList: List<VideoDto>)
    suspend fun addToWatchNextWatchlist(dto: VideoDto)
    suspend fun addToWatchNextNext(dto: VideoDto)
    suspend fun deleteFromWatchNext(id: String, programId: Long? = null)
}
