/*
 * Routes each deep-link state it receives onto the main TV screen, acting only through the
 * MainScreenFragment it wraps. For every value it first drops links on kid profiles, then raises
 * WhosWatchingHelper's pending flag and waits for the tab navigation graph. It also rewrites links
 * whose text contains "-from-android-tv" and remembers that for the player. The when block then
 * picks a route by state type: a tab switch with menu selection, the detail, match or player
 * screens, login, register, paywall, plan picker, search, or a profile menu entry. Most branches
 * end by sending DeeplinkConsumed to the deep-link view model; the None, channels and
 * MySubscription/MyData branches and the early profile-creation returns do not.
 */
package com.selrano.descarga.tv.ui

import android.net.Uri
import androidx.navigation.createGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.fragment
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.isGraphCreated
import com.selrano.descarga.extensions.isPathAvailableOnGraph
import com.selrano.descarga.extensions.normalizeAssetId
import com.selrano.descarga.extensions.normalizeSportsEventId
import com.selrano.descarga.helpers.NavigationHelpers
import com.selrano.descarga.helpers.WhosWatchingHelper
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.DeepLinkState
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.details.MatchDetailsScreenFragment
import com.selrano.descarga.tv.ui.ui_page.UiPageScreenFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Holds no state of its own, so every decision is read from the fragment at the moment a value
 * arrives.
 */
class DeepLinkCollector(private val fragment: MainScreenFragment) :
    FlowCollector<DeepLinkState> {
    override suspend fun emit(value: DeepLinkState) {
        // Kid profiles skip all routing. The link is marked consumed before the pending flag or
        // the graph wait are touched.
        val isKid = fragment.isKidProfile()

        if (isKid) {
            fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            return
        }
        // The flag is sticky: a None value never clears it, and any other state sets it to true
        // before the wait below starts.
        WhosWatchingHelper.deeplinkPending = WhosWatchingHelper.deeplinkPending || value != DeepLinkState.None
        /*
         * Wait until the tab navigation graph is created.
         */
        fragment.waitForCondition(1000, 50) { fragment.tabNavController.isGraphCreated() }
        // Both safe calls end in toString(), so a missing deep link or URI gives the text "null".
        // That text is not empty but lacks the marker, so the flag comes out false.
        val uriString = value._deepLink?.uri.toString()
        val fromGooglePlayNext = if (uriString.isNotEmpty() && uriString.contains("-from-android-tv")) {
            // The rewritten URI replaces the stored one, so every branch below reads it. The flag
            // only reaches the player call in the VideoState branch.
            value._deepLink?.uri = fragment.removeLastPathSegment(uriString)
            true
        } else {
            false
        }
        // Each branch decides for itself whether to send DeeplinkConsumed; a `return` inside the
        // inline let blocks leaves emit without sending it.
        when (value) {
            is DeepLinkState.VixPlusState,
            is DeepLinkState.EPGState,
            is DeepLinkState.NewsState,
            is DeepLinkState.OnDemandState,
            is DeepLinkState.SportsState -> {
                value._deepLink?.uri?.let { uri ->
                    val urlPath = "/" + if (uri.scheme == "vixapp") uri.host else uri.lastPathSegment

                    // The menu item is selected and its index remembered before the container
                    // switches, so the menu and the shown tab agree.
                    if (fragment.tabNavController.isPathAvailableOnGraph(urlPath)) {
                        fragment.menuFragment?.let {
                            val menuIndex = it.getMenuIndexByPath(urlPath)
                            fragment.menuFragment?.selectMenuItem(menuIndex)
                            fragment.previousSelectedMenuIndex = menuIndex
                        }
                        fragment.switchFragmentInContainer(urlPath)
                        fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
                    } else {
                        // A path missing from the graph still opens the plan picker for a
                        // non-subscriber VixPlus link or when the paywall is forced.
                        val forcePaywall = fragment.preferences.isForcePaywall.firstOrNull() ?: false
                        // Without a graph match, a link only moves the screen when the plan picker
                        // opens. Either way the link is consumed next.
                        if ((value is DeepLinkState.VixPlusState && !fragment.isUserSubscriber()) || forcePaywall) {
                            fragment.navigateToPlanPicker(comesFromDeepLink = true)
                        }
                        fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
                    }
                } ?: run {
                    fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
                }
            }

            is DeepLinkState.OnDemandPlusSubSectionState,
            is DeepLinkState.OnDemandSubSectionState -> {
                value._deepLink?.uri?.let { uri ->
                    val urlPath = "/" + (if (fragment.userViewModel.isUserSubscriber()) {
                        Uri.parse("vixapp://ondemandplus").host
                    } else {
                        Uri.parse("vixapp://ondemand").host
                    }) + "/" + uri.pathSegments[0]

                    if (fragment.tabNavController.isPathAvailableOnGraph(urlPath)) {
                        fragment.menuFragment?.let {
                            val menuIndex = it.getMenuIndexByPath(urlPath)
                            fragment.menuFragment?.selectMenuItem(menuIndex)
                            fragment.previousSelectedMenuIndex = menuIndex
                        }
                        fragment.switchFragmentInContainer(urlPath)
                    } else {
                        // Only a path containing "la-casa-de-los-famosos" gets a destination added
                        // at run time; any other missing path leaves the screen unchanged but is
                        // still consumed below.
                        when {
                            urlPath.contains("la-casa-de-los-famosos") -> {
                                val navController = fragment.tabNavController
                                // Adds a one-destination graph to the tab graph, with a
                                // UiPageScreenFragment route named by the path and carrying
                                // url_path and is_hero_target arguments. This must happen before
                                // navigateToUrlPath, or the route would not exist.
                                navController.graph.addAll(navController.createGraph(startDestination = urlPath) {
                                    fragment<UiPageScreenFragment>(urlPath) {
                                        argument("url_path", MainScreenFragmentObserveDeepLinkClosure1x1x2x2x1x1x1(urlPath))
                                        argument("is_hero_target", MainScreenFragmentObserveDeepLinkClosure1x1x2x2x1x1x2)
                                    }
                                })
                                fragment.navigateToUrlPath(urlPath)
                            }
                        }
                    }
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.DetailState -> {
                Timber.d("DeeplinkState.DetailState...")
                value._deepLink?.uri?.let { uri ->
                    if (fragment.isMultipleProfilesEnabled() &&
                        fragment.isFromSignup
                    ) {
                        // With multiple profiles enabled and the user arriving from signup, the
                        // detail screen waits until the create-profile screen has been shown.
                        val wasShownCreateProfileScreenAfterSignup =
                            fragment.multipleProfilesViewModel
                                .wasShownCreateProfileScreenAfterSignup()
                        if (!wasShownCreateProfileScreenAfterSignup) {
                            // Leaves emit entirely, skipping the DeeplinkConsumed event further
                            // down.
                            return
                        }
                    }

                    Timber.d("...deeplink=$uri")
                    // Android's Uri keeps the "#VSK" fragment out of lastPathSegment, so the id
                    // passed below is unaffected by the suffix.
                    val isFromVSK = uri.toString().endsWith("#VSK")
                    Timber.d("...isFromVSK=$isFromVSK")

                    with(fragment) {
                        // Details open on the activity's nav host, not on the tab controller used
                        // by the tab branches.
                        val navController =
                            requireActivity().findNavController(R.id.nav_host_fragment)
                        // Only the last path segment identifies the item. The video type is
                        // UNKNOWN and both remaining string arguments are empty.
                        DetailsScreenFragment.navigateToDetails(
                            navController,
                            uri.lastPathSegment.toString(),
                            VideoType.UNKNOWN,
                            "",
                            "",
                            isFromDeeplink = true,
                            isFromVSK = isFromVSK
                        )
                    }
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.VideoState -> {
                value._deepLink?.uri?.let { uri ->
                    if (fragment.isMultipleProfilesEnabled() &&
                        fragment.isFromSignup
                    ) {
                        val wasShownCreateProfileScreenAfterSignup =
                            fragment.multipleProfilesViewModel
                                .wasShownCreateProfileScreenAfterSignup()
                        // Same profile-creation check as the detail branch; returning here skips
                        // the consumed event.
                        if (!wasShownCreateProfileScreenAfterSignup) {
                            return
                        }
                    }
                    val videoId = uri.lastPathSegment.toString().normalizeAssetId()
                    Timber.d("...videoId=$videoId")
                    // The player call is the only place the "-from-android-tv" flag computed at
                    // the top is used.
                    fragment.navigateToFullScreenPlayer(videoId, deepLink = uri.toString(), isFromDeeplink = true, isFromGooglePlayNext = fromGooglePlayNext)
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.LiveState -> {
                value._deepLink?.uri?.let { uri ->
                    val videoId = uri.lastPathSegment.toString().normalizeSportsEventId()
                    // Live events take the sports-event normaliser and the live flag instead of
                    // the asset id path.
                    fragment.navigateToFullScreenPlayer(videoId, isLiveSportsEvent = true, deepLink = uri.toString())
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.None -> {

            }

            is DeepLinkState.MatchDetailsState -> {
                // The last segment is split on "__" and read at indexes 0 to 3. "__vid__a__b"
                // gives ["", "vid", "a", "b"] and opens the video form with vid, a and b.
                // "evt__x__a__b" opens the event form with evt, a and b, so part 1 is ignored
                // there.
                value._deepLink?.uri?.let { uri ->
                    uri.lastPathSegment?.split("__")?.let { matchDataList ->
                        with(fragment) {
                            val navController =
                                requireActivity().findNavController(R.id.nav_host_fragment)
                            if (matchDataList[0].isEmpty())
                                MatchDetailsScreenFragment.navigateToMatchDetailsWithVideo(
                                    navController
                                    , matchDataList[1]
                                    , matchDataList[2]
                                    , matchDataList[3]
                                )
                            else {
                                MatchDetailsScreenFragment.navigateToMatchDetailsWithEvent(
                                    navController
                                    , matchDataList[0]
                                    , matchDataList[2]
                                    , matchDataList[3]
                                )
                            }
                        }
                    }
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.ChannelsSubSectionState -> {
                // The URI content is ignored and the path is always "/canales". No graph check is
                // made and no consumed event is sent.
                value._deepLink?.uri?.let { _ ->
                    val urlPath = "/${Uri.parse("vixapp://canales").host}"

                    fragment.menuFragment?.let {
                        val menuIndex = it.getMenuIndexByPath(urlPath)
                        fragment.menuFragment?.selectMenuItem(menuIndex)
                        fragment.previousSelectedMenuIndex = menuIndex
                    }
                    fragment.switchFragmentInContainer(urlPath)

                }
            }

            is DeepLinkState.LoginState -> {
                // A signed-in user gets no navigation, yet the link is still consumed.
                if (fragment.isUserAnonymous())
                    fragment.navigateToLogin()
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.RegisterState -> {
                if (fragment.isUserAnonymous())
                    fragment.navigateToRegister()
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.PaywallState -> {
                // Shown regardless of subscription, with "/ondemand" as the path used on back.
                fragment.navigateToPaywall(
                    comesFromDeepLink = true,
                    closeOnBackPath = "/ondemand"
                )
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.PlanPickerState -> {
                fragment.navigateToPlanPicker(
                    comesFromDeepLink = true,
                    closeOnBackPath = "/suscripcion"
                )
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.PremiumPreviewPageState -> {
                // Applies queued child-fragment transactions immediately, so the container switch
                // below acts on the committed fragment state.
                fragment.childFragmentManager.executePendingTransactions()
                val urlPath = "/vixplus"
                fragment.menuFragment?.let {
                    val menuIndex = it.getMenuIndexByPath(urlPath)
                    fragment.menuFragment?.selectMenuItem(menuIndex)
                    fragment.previousSelectedMenuIndex = menuIndex
                }
                fragment.switchFragmentInContainer(urlPath)
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            is DeepLinkState.SearchState -> {
                value._deepLink?.uri?.let { uri ->
                    val searchText = uri.lastPathSegment.toString()
                    fragment.navigateToSearch(searchText)
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }
            is DeepLinkState.MySubscriptionState, is DeepLinkState.MyDataState -> {
                // An anonymous user only gets the login screen. Neither path here sends
                // DeeplinkConsumed.
                if (fragment.isUserAnonymous()) fragment.navigateToLogin()
                else {
                    value._deepLink?.uri?.let { uri ->
                        val urlPath = fragment.getUrlPathToKebabMenuDeepLink(uri) ?: ""
                        val isUserSubscriber = fragment.isUserSubscriber()
                        val profileScreenText = NavigationHelpers.screenTitleByPath("/perfil", isUserSubscriber)
                        fragment.menuFragment?.let {
                            // The profile entry is found by its title text, which depends on
                            // subscription status, and it is entered before the kebab-menu path is
                            // handled.
                            val menuIndex = it.getMenuIndexByText(text = profileScreenText)
                            fragment.menuFragment?.selectMenuItem(menuIndex)
                            fragment.menuFragment?.onMenuEnterClicked()
                        }
                        fragment.menuFragment?.handleDeepLinkToKebabMenu(urlPath)
                    }
                }
            }

            is DeepLinkState.TclState -> {
                // Records the full link as campaign content without navigating anywhere.
                value._deepLink?.uri?.let { uri ->
                    fragment.segmentHelper.setCampaignContent(uri.toString())
                }
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }

            else -> {
                // Links this screen does not route (account, push authorisation, galaxy) are
                // dropped, so they are not offered again.
                fragment.deepLinkViewModel.setEvent(com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract.Event.DeeplinkConsumed)
            }
        }
    }
}
