/*
 * Defines the contract between a multiple-profiles screen and its view model: the events the UI
 * sends, one state hierarchy per operation, and one-shot error effects. Listing profiles, icon
 * colors, kid ages, creating, updating and deleting each have their own sealed state class with an
 * Idle start, so one operation can progress without overwriting another's result. Failures are
 * reported through Effect subclasses carrying a nullable message, except kid ages, which has its
 * own Error state.
 */
package com.selrano.descarga.presentation.viewmodels.multiple_profiles.states

import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.KidAgeDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class MultipleProfilesContract {
    sealed class Event : UiEvent {
        /**
         * forceCall defaults to false, so a caller has to opt in explicitly by passing true.
         */
        data class GetAvailableProfiles(val profileImageWidth: Int, val forceCall: Boolean = false) : Event()
        data class GetAvailableProfileIconColors(val iconWidth: Int, val pickerWidth: Int) : Event()
        object GetKidAges : Event()
        /**
         * Carries the same fields as UpdateProfile except profileId; kidCategory is nullable, so a
         * profile can be sent without a category.
         */
        data class CreateProfile(val name: String, val color: ProfileIconType, val isKidProfile: Boolean, val kidCategory: String?) : Event()
        data class UpdateProfile(val profileId: String, val name: String, val color: ProfileIconType, val isKidProfile: Boolean, val kidCategory: String?) : Event()
        data class DeleteProfile(val profileId: String) : Event()
    }

    sealed class AvailableProfilesState : UiState {
        object Idle : AvailableProfilesState()
        /**
         * The data defaults to null, so Loading() can be emitted without a list, or it can carry a
         * list while a refresh runs.
         */
        data class Loading(val data: List<ProfileDto>? = null) : AvailableProfilesState()
        data class Success(val data: List<ProfileDto>) : AvailableProfilesState()
    }

    /**
     * Has no Loading variant and stays Idle until a Boolean result is set.
     */
    sealed class IsKidProfileEnabledState : UiState {
        object Idle : IsKidProfileEnabledState()
        data class Success(val data: Boolean) : IsKidProfileEnabledState()
    }

    sealed class AvailableProfileColorsState : UiState {
        object Idle : AvailableProfileColorsState()
        data class Loading(val data: List<AvailableProfileIconColorDto>? = null) : AvailableProfileColorsState()
        data class Success(val data: List<AvailableProfileIconColorDto>) : AvailableProfileColorsState()
    }

    sealed class KidAgesState : UiState {
        object Idle : KidAgesState()
        data class Success(val data: List<KidAgeDto>) : KidAgesState()
        /**
         * A plain object with no message, unlike the other failures, which travel as Effect
         * instances.
         */
        object Error : KidAgesState()
    }

    sealed class CreateProfileState : UiState {
        object Idle : CreateProfileState()
        data class Loading(val success: Boolean? = null) : CreateProfileState()
        data class Success(val success: Boolean) : CreateProfileState()
    }

    sealed class UpdateProfileState : UiState {
        object Idle : UpdateProfileState()
        data class Loading(val success: Boolean? = null) : UpdateProfileState()
        /**
         * Besides the flag, Success returns the profileId and isKidsProfile, so an observer can
         * tell which profile changed and its kid setting.
         */
        data class Success(val success: Boolean, val profileId: String, val isKidsProfile: Boolean) : UpdateProfileState()
    }

    sealed class DeleteProfileState : UiState {
        object Idle : DeleteProfileState()
        data class Loading(val success: Boolean? = null) : DeleteProfileState()
        data class Success(val success: Boolean) : DeleteProfileState()
    }

    /**
     * Each subclass overrides message in its constructor, so the message takes part in that data
     * class's equals and toString.
     */
    sealed class Effect(open val message: String?) : UiEffect {
        data class GetAvailableProfilesError(override val message: String?) : Effect(message)
        data class GetAvailableProfileColorsError(override val message: String?) : Effect(message)
        data class CreateProfileError(override val message: String?) : Effect(message)
        data class UpdateProfileError(override val message: String?) : Effect(message)
        data class DeleteProfileError(override val message: String?) : Effect(message)
    }
}
