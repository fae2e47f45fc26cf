/*
 * Declares the profile operations: create, update and delete, listing profiles, reading the
 * current profile, icon colours and UI profile entries. Each returns a Flow of Resource that the
 * caller collects, and the write calls yield a Boolean. getUiProfile takes its destinations as a
 * ProfilePaths, and the companion supplies the standard set.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * kidCategory is nullable and separate from isKidProfile; the signature does not tie the two
     * together.
     */
    fun createProfile(
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Flow<Resource<Boolean>>
    fun deleteProfile(profileId: String): Flow<Resource<Boolean>>
    fun updateProfile(
        profileId: String,
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Flow<Resource<Boolean>>
    fun getProfilesList(
        width: GetProfilesListUseCase.Params
    ): Flow<Resource<List<ProfileDto>>>
    fun getCurrentProfile(): Flow<Resource<ProfileDto>>
    fun getAvailableProfileIconColors(
        iconWidth: Int,
        pickerWidth: Int
    ): Flow<Resource<List<AvailableProfileIconColorDto>>>
    /**
     * Callers without custom destinations pass getDefaultProfilePaths().
     */
    fun getUiProfile(
        profilePaths: ProfilePaths
    ): Flow<Resource<List<UiProfileDto>>>

    companion object {
        // Builds a new ProfilePaths on each call, setting each field to the AccountScreen constant
        // of the same name; because ProfilePaths is a data class, any two results compare equal.
        fun getDefaultProfilePaths() = ProfilePaths(
            profile = AccountScreen.PROFILE,
            account = AccountScreen.ACCOUNT,
            info = AccountScreen.INFO,
            subscription = AccountScreen.SUBSCRIPTION
        )
    }
}
