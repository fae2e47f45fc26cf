/*
 * Turns incoming deep links into screen states for the UI to follow. A NewDeeplink event hands the
 * raw link to the Kochava Tracker, which reports back through onProcessedDeeplink. That callback
 * strips leading locale segments from the destination, parses it into a DeepLink and stores it in
 * the deepLink flow. A HandleDeeplink event starts a collector that maps each stored link's
 * destination to a DeepLinkState, or saves Galaxy subscription data to preferences. Destinations
 * are only routed once HandleDeeplink has been sent, each send launches one more collector, and
 * DeeplinkConsumed clears the pending link and resets the state to None.
 */
package com.selrano.descarga.presentation.viewmodels.deeplink

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.kochava.tracker.Tracker
import com.kochava.tracker.deeplinks.DeeplinkApi
import com.kochava.tracker.deeplinks.ProcessedDeeplinkListener
import com.kochava.tracker.events.EventType
import com.selrano.descarga.domain.dtos.subscription.GalaxySubscriptionCompletedDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.deeplink.model.DeepLink
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.DeepLinkState
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Effect
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Acts as the listener for its own processDeeplink requests, so the Tracker's result comes back
 * into this same instance.
 */
class DeepLinkViewModel(
    private val preferencesRepository: PreferencesRepository
) : BaseViewModelNew<Event, DeepLinkState, Effect>(), ProcessedDeeplinkListener {

    /**
     * Holds the latest parsed link, with null meaning nothing is pending; as a StateFlow it keeps
     * only the newest value, so a collector that falls behind sees the last link rather than every
     * one.
     */
    val deepLink = MutableStateFlow<DeepLink?>(null)

    override fun getInitialStates(): List<DeepLinkState> {
        return listOf(DeepLinkState.None)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.HandleDeeplink -> {
                observeDeeplink()
            }

            // Nulling the flow makes the collector skip it, and resetting to None keeps the UI
            // from acting on the same destination again.
            Event.DeeplinkConsumed -> {
                deepLink.value = null
                setState(DeepLinkState.None)
            }
            is Event.NewDeeplink -> {
                Timber.i("Handling Deeplink Event")
                val timeout: Double
                // A non-empty link gets a 10.0 timeout and an empty one 60.0; the value goes
                // straight to processDeeplink.
                if (event.deepLink.isNotEmpty()) {
                    timeout = 10.0
                } else {
                    timeout = 60.0
                }
                // Returns before the result is known; the outcome arrives later in
                // onProcessedDeeplink.
                Tracker.getInstance()
                    .processDeeplink(event.deepLink, timeout, this);
            }
        }
    }

    private fun newDeepLink(uriString: String?) {
        // A null string leaves the current link untouched.
        uriString ?: let { return }

        val identifierPattern = Regex("vixapp://[a-zA-Z][a-zA-Z]-[a-zA-Z][a-zA-Z]/")
        val identifierUrlString = identifierPattern.replace(uriString, "vixapp://")
        val languagePattern = Regex("vixapp://[a-zA-Z][a-zA-Z]/")
        val languageUrlString = languagePattern.replace(identifierUrlString, "vixapp://")
        // Uri.parse does not validate, so a malformed string still yields a Uri and DeepLink
        // decides the destination.
        val uri = Uri.parse(languageUrlString)

        this.deepLink.value = DeepLink(uri)
    }

    /**
     * The collector lives until viewModelScope is cancelled and ignores null values, so links only
     * turn into states while it is running.
     */
    private fun observeDeeplink() {
        viewModelScope.launch {
            deepLink.collect { deepLink ->
                deepLink ?: return@collect
                when (deepLink.destination) {
                    DeepLink.Companion.Destination.ON_DEMAND -> {
                        setState(DeepLinkState.OnDemandState(deepLink))
                    }

                    DeepLink.Companion.Destination.ON_DEMAND_SUBSECTION -> {
                        setState(DeepLinkState.OnDemandSubSectionState(deepLink))
                    }

                    DeepLink.Companion.Destination.ON_DEMAND_PLUS_SUBSECTION -> {
                        setState(DeepLinkState.OnDemandPlusSubSectionState(deepLink))
                    }

                    // ON_DEMAND_PLUS leads to the same OnDemandState as ON_DEMAND.
                    DeepLink.Companion.Destination.ON_DEMAND_PLUS -> {
                        setState(DeepLinkState.OnDemandState(deepLink))
                    }

                    DeepLink.Companion.Destination.EPG -> {
                        setState(DeepLinkState.EPGState(deepLink))
                    }

                    DeepLink.Companion.Destination.LIVE -> {
                        setState(DeepLinkState.LiveState(deepLink))
                    }

                    DeepLink.Companion.Destination.VIDEO -> {
                        setState(DeepLinkState.VideoState(deepLink))
                    }

                    DeepLink.Companion.Destination.SPORTS -> {
                        setState(DeepLinkState.SportsState(deepLink))
                    }

                    DeepLink.Companion.Destination.MATCH_DETAILS -> {
                        setState(DeepLinkState.MatchDetailsState(deepLink))
                    }

                    DeepLink.Companion.Destination.NEWS -> {
                        setState(DeepLinkState.NewsState(deepLink))
                    }

                    DeepLink.Companion.Destination.DETAIL -> {
                        setState(DeepLinkState.DetailState(deepLink))
                    }

                    DeepLink.Companion.Destination.CHANNELS_SUBSECTION -> {
                        setState(DeepLinkState.ChannelsSubSectionState(deepLink))
                    }

                    DeepLink.Companion.Destination.LOG_IN -> {
                        setState(DeepLinkState.LoginState(deepLink))
                    }

                    DeepLink.Companion.Destination.REGISTER -> {
                        setState(DeepLinkState.RegisterState(deepLink))
                    }

                    DeepLink.Companion.Destination.REQUEST_PUSH_AUTHORIZATION -> {
                        setState(DeepLinkState.RequestPushAuthorization(deepLink))
                    }

                    DeepLink.Companion.Destination.PAYWALL -> {
                        setState(DeepLinkState.PaywallState(deepLink))
                    }

                    DeepLink.Companion.Destination.PLAN_PICKER -> {
                        setState(DeepLinkState.PlanPickerState(deepLink))
                    }

                    DeepLink.Companion.Destination.SEARCH -> {
                        setState(DeepLinkState.SearchState(deepLink))
                    }

                    DeepLink.Companion.Destination.MY_ACCOUNT -> {
                        setState(DeepLinkState.MyAccountState(deepLink))
                    }

                    DeepLink.Companion.Destination.PREMIUM_PREVIEW_PAGE -> {
                        setState(DeepLinkState.PremiumPreviewPageState(deepLink))
                    }

                    DeepLink.Companion.Destination.MY_SUBSCRIPTION -> {
                        setState(DeepLinkState.MySubscriptionState(deepLink))
                    }

                    DeepLink.Companion.Destination.MY_DATA -> {
                        setState(DeepLinkState.MyDataState(deepLink))
                    }

                    DeepLink.Companion.Destination.TCL -> {
                        setState(DeepLinkState.TclState(deepLink))
                    }

                    DeepLink.Companion.Destination.VIX_PLUS -> {
                        setState(DeepLinkState.VixPlusState(deepLink))
                    }

                    // An unrecognized link resets the UI to None rather than keeping the previous
                    // destination.
                    DeepLink.Companion.Destination.NONE -> {
                        setState(DeepLinkState.None)
                    }

                    // Sets no state and only stores the purchase details; a null value count or
                    // price is saved as an empty string, while coupon, coupon type and discount
                    // are passed on unchanged.
                    DeepLink.Companion.Destination.GALAXY_SUBSCRIPTION_COMPLETED -> {
                        val coupon = deepLink.galaxySubscriptionCouponParam
                        val couponType = deepLink.galaxySubscriptionCouponTypeParam
                        val discount = deepLink.galaxySubscriptionDiscountParam
                        val valueCount = deepLink.galaxySubscriptionValueCountParam ?:""
                        val price = deepLink.galaxySubscriptionPriceParam ?: ""

                        preferencesRepository.updateGalaxySubscriptionData(GalaxySubscriptionCompletedDto(valueCount, coupon, couponType, discount, price))
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Parses the raw string directly, without the locale stripping in newDeepLink, and accepts any
     * link whose destination is not NONE.
     */
    fun validateLink(link: String): Boolean {
        return DeepLink(link).destination != DeepLink.Companion.Destination.NONE
    }

    override fun onProcessedDeeplink(deeplink: DeeplinkApi) {
        // An empty destination from the Tracker is dropped, so the flow and state stay as they
        // were.
        if (deeplink.destination.isNotEmpty()) {
            Timber.i("Processing Deeplink: " + deeplink.destination)
            val deeplinkEvent = com.kochava.tracker.events.Event.buildWithEventType(EventType.DEEPLINK)
            deeplinkEvent.setUri(deeplink.destination)

            // Feeds the Tracker's resolved destination into the normalize-and-store path that the
            // collector watches.
            newDeepLink(deeplink.destination)
        }
    }

    /**
     * Saves on the IO dispatcher and returns at once, so a read made right afterwards may not see
     * the path yet.
     */
    fun savePostAuthenticationDeepLinkPath(path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesRepository.savePostAuthenticationDeepLinkPath(path)
        }
    }

    /**
     * Blocks the calling thread until the path is written, for callers that need it stored before
     * they continue.
     */
    fun syncSavePostAuthenticationDeepLinkPath(path: String) {
        runBlocking(Dispatchers.IO) {
            preferencesRepository.savePostAuthenticationDeepLinkPath(path)
        }
    }

    fun buildChannelDeepLink(id: String) = "vixapp://vix.com/canales/channel-callsign-$id"

    fun buildLiveEventDeepLink(id: String) = "vixapp://live/transmission-matchid-$id"

}
