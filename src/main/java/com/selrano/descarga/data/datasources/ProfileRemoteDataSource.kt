/*
 * Remote profile operations, all suspending and returning plain values rather than ApiResponse
 * wrappers. Reads return a nullable current profile or lists. The create, delete and update calls
 * report their outcome only as a Boolean.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.ProfilePaths

interface ProfileRemoteDataSource {
    suspend fun getCurrentProfile(): ProfileDto?

    suspend fun getUiProfile(
        profilePaths: ProfilePaths
    ): List<UiProfileEntity>

    suspend fun getProfilesList(
        width: Int
    ): List<ProfileDto>

    suspend fun createProfile(
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Boolean
    suspend fun deleteProfile(profileId: String): Boolean

    /**
     * Takes the same fields as createProfile plus the profileId; kidCategory is nullable in both.
     */
    suspend fun updateProfile(
        profileId: String,
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Boolean

    suspend fun getAvailableProfileIconColors(
        iconWidth: Int,
        pickerWidth: Int
    ): List<AvailableProfileIconColorDto>
}
