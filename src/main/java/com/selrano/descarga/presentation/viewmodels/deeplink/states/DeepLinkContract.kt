/*
 * Describes the deep-link screen contract. Events either deliver a raw link string, ask for the
 * pending link to be handled, or mark it consumed. Each state names one destination screen and
 * wraps the parsed DeepLink for it.
 */
package com.selrano.descarga.presentation.viewmodels.deeplink.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.deeplink.model.DeepLink

class DeepLinkContract {
    sealed class Event : UiEvent {
        /**
         * The link arrives here as an unparsed string, while every state below holds a parsed
         * DeepLink.
         */
        data class NewDeeplink(val deepLink: String) : Event()
        object HandleDeeplink : Event()
        object DeeplinkConsumed : Event()
    }

    /**
     * _deepLink is null only for None. Every other state passes its own link up, so callers can
     * read _deepLink from any state without matching the subtype, and null means no pending
     * destination.
     */
    sealed class DeepLinkState(val _deepLink: DeepLink? = null) : UiState {
        /**
         * As an object, None is a single shared instance with no link.
         */
        object None: DeepLinkState()
        /**
         * Data-class equality compares the wrapped link, and two different subtypes never compare
         * equal even when they hold the same link.
         */
        data class EPGState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class VixPlusState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class OnDemandState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class OnDemandSubSectionState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class OnDemandPlusSubSectionState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class SportsState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class MatchDetailsState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class NewsState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class DetailState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class VideoState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class LiveState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class ChannelsSubSectionState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class LoginState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class RegisterState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class RequestPushAuthorization(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class PaywallState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class PlanPickerState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class PremiumPreviewPageState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class SearchState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        /**
         * The property here is spelled deeplink, so code shared across states should read
         * _deepLink instead.
         */
        data class MyAccountState(val deeplink: DeepLink) : DeepLinkState(deeplink)
        data class MySubscriptionState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class MyDataState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class TclState(val deepLink: DeepLink) : DeepLinkState(deepLink)
        data class GalaxySubscriptionState(val deepLink: DeepLink) : DeepLinkState(deepLink)
    }
    sealed class Effect : UiEffect

}
