/*
 * Copies each media status entry from the query, with its video id, playback position, completed
 * flag and percentage, into a ProfileMediaStatusByIdItemDto and wraps the list in a
 * ProfileMediaStatusByIdDto. No value is converted, and an empty response gives a wrapper around
 * an empty list.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdItemDto
import com.selrano.descarga.domain.mapper.Mapper

class ProfileMediaStatusByIdResponseMapper : Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto> {
    override fun map(value : ProfileMediaStatusByIdsQuery.Data): ProfileMediaStatusByIdDto {
        // Maps one to one, keeping order.
        val profileMediaStatusByIdItems = value.profileMediaStatusByIds.map {
            ProfileMediaStatusByIdItemDto(
                videoId = it.videoId,
                position = it.position,
                completed = it.completed,
                percentComplete = it.percentComplete
            )
        }
        return ProfileMediaStatusByIdDto(
            profileMediaStatusByIdItems
        )
    }
}
