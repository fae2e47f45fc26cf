/*
 * Declares the messages exchanged with the configuration view model: Event values go in, and
 * per-feature UiState hierarchies plus one-shot Effect values come out. Each state family follows
 * the same Idle, Loading, Success pattern for one piece of data, such as navigation, client
 * config, profile, subscription or the profile-based UI pages. Failures are reported as Effect
 * subclasses that carry an optional message. Only the main-navigation state also has its own Error
 * case.
 */
package com.selrano.descarga.presentation.viewmodels.config.states

import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

/**
 * Used only as a namespace for the nested types and holds no state of its own.
 */
class ConfigContract {
    sealed class Event : UiEvent {
        object GetMainNavigation : Event()
        object GetClientConfig : Event()
        object VideoIntroPrepared : Event()
        object VideoIntroCompleted : Event()
        /**
         * Defaults to false. ProfileState.Success has a field with the same name, so the launch
         * origin can be kept with the loaded profile.
         */
        data class GetProfile(val fromAppLaunch: Boolean = false) : Event()
        object ResetProfile : Event()
        object InitializeVM : Event()
        object GetDynamicUi : Event()
        object GetUiMyAccount : Event()
        object GetUiMySubscription : Event()
        object GetUserSubscription : Event()
        /** Sent by the dev-tools menu with the passcode the user typed (empty when none is asked). */
        data class ValidateDevSettingsPasscode(val passcode: String) : Event()
    }

    /**
     * Unlike the other state families, this one has an Error object, so a navigation failure can
     * stay visible as state and not only as an effect.
     */
    sealed class MainNavigationScreenState : UiState {
        object Idle : MainNavigationScreenState()
        object Error : MainNavigationScreenState()
        /**
         * The data is nullable and defaults to null, so a reload can keep the previously loaded
         * UINavigationDto while still signalling loading.
         */
        data class Loading(val data: UINavigationDto? = null) : MainNavigationScreenState()
        data class Success(val data: UINavigationDto) : MainNavigationScreenState()
    }

    /**
     * Has no error case, so client-config failures appear only through
     * Effect.GetClientConfigError.
     */
    sealed class ClientConfigScreenState : UiState {
        object Idle : ClientConfigScreenState()
        data class Loading(val data: ClientConfigDto? = null) : ClientConfigScreenState()
        data class Success(val data: ClientConfigDto) : ClientConfigScreenState()
    }

    sealed class VideoIntroState : UiState {
        object Idle : VideoIntroState()
        object Playing : VideoIntroState()
        object Complete : VideoIntroState()
    }

    sealed class ProfileState : UiState {
        object Idle : ProfileState()
        object Loading : ProfileState()
        data class Success(val data: ProfileDto, val fromAppLaunch: Boolean) : ProfileState()
    }

    /**
     * This family and the account, subscription and my-data families below all wrap a UiProfileDto
     * on success. Keeping them as separate types lets each page's state be tracked and matched
     * independently.
     */
    sealed class UiProfileState : UiState {
        object Idle : UiProfileState()
        object Loading : UiProfileState()
        data class Success(val data: UiProfileDto) : UiProfileState()
    }

    sealed class UiMyAccountState : UiState {
        object Idle : UiMyAccountState()
        object Loading : UiMyAccountState()
        data class Success(val data: UiProfileDto) : UiMyAccountState()
    }

    sealed class UserSubscriptionState : UiState {
        object Idle : UserSubscriptionState()
        object Loading : UserSubscriptionState()
        data class Success(val data: UserSubscriptionDto) : UserSubscriptionState()
    }

    sealed class UiMySubscriptionState : UiState {
        object Idle : UiMySubscriptionState()
        object Loading : UiMySubscriptionState()
        data class Success(val data: UiProfileDto) : UiMySubscriptionState()
    }

    sealed class UiMyDataState : UiState {
        object Idle : UiMyDataState()
        object Loading : UiMyDataState()
        data class Success(val data: UiProfileDto) : UiMyDataState()
    }

    /**
     * Each subclass overrides message in its own constructor, so the message is part of that data
     * class's equals, hashCode and copy. A null message is allowed everywhere.
     */
    sealed class Effect(open val message: String?) : UiEffect {
        data class GetMainNavigationError(override val message: String?) : Effect(message)
        data class GetClientConfigError(override val message: String?) : Effect(message)
        /**
         * Unlike the other effects, this one also carries the loaded ProfileDto.
         */
        data class GetProfileSuccess(override val message: String?, val data: ProfileDto) : Effect(message)
        data class GetProfileEmpty(override val message: String?) : Effect(message)
        data class GetProfileError(override val message: String?) : Effect(message)
        data class GetUiProfileError(override val message: String?) : Effect(message)
        data class GetUiMyAccountError(override val message: String?) : Effect(message)
        data class GetUserSubscriptionError(override val message: String?) : Effect(message)
        data class GetUiMySubscriptionError(override val message: String?) : Effect(message)
        data class GetUiMyDataError(override val message: String?) : Effect(message)
        /** The dev passcode matched, or dev settings were already on: the dev tools may open. */
        object DevSettingsPasscodeValid : Effect(null)
    }
}
