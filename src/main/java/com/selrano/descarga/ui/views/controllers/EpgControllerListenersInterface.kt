/*
 * Receives program events from guide rows: clicks, with the owning node and channel; focus
 * changes; and program endings, identified by channel id and key. It also answers whether the user
 * is subscribed.
 */
package com.selrano.descarga.ui.views.controllers

import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelNodeDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel

interface EpgControllerListenersInterface {
    /**
     * closeOnBackPath and channelDto have defaults; the controller passes only channelDto.
     */
    fun onProgramClicked(
        index: Int,
        programType: ChannelsViewModel.EpgProgramType,
        program: ScheduleDto?,
        nodeDto: EpgCategoryChannelNodeDto?,
        closeOnBackPath: String = "",
        channelDto: EpgChannelDto? = null
    )
    fun onProgramFocused(index: Int, programType: ChannelsViewModel.EpgProgramType, program: ScheduleDto?)
    fun onProgramEnded(channelId: String, key: String, categoryId: String?)
    fun isUserSubscribed(): Boolean
}
