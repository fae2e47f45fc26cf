/*
 * Hosts the TV home screen: a side menu fragment plus a nested tab navigation host, whose graph is
 * built at runtime once the menu reports its navigation items. prepareView wires the menu
 * callbacks and sends initial load events to activity-scoped view models only when their states
 * are still Idle. It also starts the collectors for profile, config, subscription,
 * multiple-profile and navigation events. Menu selections, kebab entries and navigation events all
 * end in switchFragmentInContainer, which swaps tab destinations on the tab controller.
 * Full-screen flows such as the player, welcome, search, who's-watching and profile creation go
 * through the activity-level nav host instead. Key presses handed to onKeyDown are routed between
 * the menu, its kebab submenu and the current tab screen, so the tab controller captured in
 * prepareView must exist before any of this runs.
 */
package com.selrano.descarga.tv.ui

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.navigation.get
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.VersionStatusType
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.isPathAvailableOnGraph
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.setUpWithNavController
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.WhosWatchingHelper
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.BuildConfig
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentMainScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.ui.auth.LoginOptionsScreenFragment
import com.selrano.descarga.tv.ui.auth.LogoutScreenFragment
import com.selrano.descarga.tv.ui.channels.ChannelsScreenFragment
import com.selrano.descarga.tv.ui.menu.MenuFragment
import com.selrano.descarga.tv.ui.multiple_profiles.ProfilesScreenFragment
import com.selrano.descarga.tv.ui.profile.AccountOverrideTvFragment
import com.selrano.descarga.tv.ui.profile.MyDataFragment
import com.selrano.descarga.tv.ui.profile.MySubscriptionFragment
import com.selrano.descarga.tv.ui.profile.ProfileScreenFragment
import com.selrano.descarga.tv.ui.profile.UiProfileFragment
import com.selrano.descarga.tv.ui.search.SearchScreenFragment
import com.selrano.descarga.tv.ui.subscription.PaywallFullscreenFragment
import com.selrano.descarga.tv.ui.ui_page.UiPageScreenFragment
import com.selrano.descarga.tv.ui.update.AppUpdateDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The binding comes from bindLayout. The view models below are activity-scoped, so their state is
 * shared with other fragments of the same activity and outlives this fragment's view.
 */
class MainScreenFragment : TvBaseFragment<FragmentMainScreenBinding>() {

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("MainScreenFragment")

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainScreenBinding
        get() = FragmentMainScreenBinding::inflate

    private val izziViewModel by activityViewModel<IzziViewModel>()

    private val navigationViewModel by activityViewModel<NavigationViewModel>()
    internal val subscriptionViewModel by activityViewModel<SubscriptionViewModel>()

    /**
     * Set once in prepareView from the binding's menu container and reused afterwards; all menu
     * callbacks are wired in that single pass.
     */
    var menuFragment: MenuFragment? = null

    /**
     * Kept on the fragment instance rather than the view, so the email snackbar is shown at most
     * once even when prepareView runs again for a recreated view.
     */
    private var snackbarShown: Boolean = false

    /**
     * Reused across required-upgrade results while the view lives, and dropped in onDestroyView.
     */
    private var appUpdateDialog: AppUpdateDialog? = null
    /**
     * Set immediately by onToggle, before the delayed open or close runs; onKeyDown reads it to
     * send focus back to the menu.
     */
    private var isMenuOpen = false
    internal val multipleProfilesViewModel by activityViewModel<MultipleProfilesViewModel>()

    /**
     * Stays null until the profiles result is known. onResume waits for a non-null value before
     * deciding on the who's-watching screen, and treats a value still null as false.
     */
    internal var multipleProfilesCreated: Boolean? = null

    internal val preferences: PreferencesRepository by inject()
    internal val userPreferences by inject<UserPreferencesRepository>()

    /**
     * Assigned from the nested tab host in prepareView. initNavGraph, switchFragmentInContainer,
     * navigateToUrlPath and the Back handling all need it assigned first.
     */
    internal lateinit var tabNavController: NavController

    /**
     * Index of the menu item whose tab is showing. It defaults to 2, or 1 for a kid profile with
     * search disabled. onMenuItemSelected compares against it to ignore reselection, and restores
     * it in the menu after every selection.
     */
    internal var previousSelectedMenuIndex = 2
    internal var alreadyTriedIzziSubscription = false
    /**
     * Set in prepareView from the hosting activity's intent.
     */
    internal var isFromSignup = false
    internal var alreadyWentToPaywall = false

    /**
     * Lazy, like isKidProfile below, so each is read once on first use and keeps that value for
     * the life of this fragment instance.
     */
    private val searchDisabled by lazy { experimentsGateHelper.findValueForIsSearchForKidsDisabled() }
    // Named apart on the JVM from BaseFragment.isKidProfile(), whose getter signature it shares.
    @get:JvmName("isKidProfileAtStart")
    private val isKidProfile by lazy { configViewModel.getCurrentProfile()?.isKidProfile == true }

    /**
     * Runs the setup in this order: fix the default menu index, trigger the plan, profile-list and
     * subscription loads, handle the signup-only snackbar and profile creation, and wire the menu
     * and tab host once. It then starts every collector and finally asks for the pending deep link
     * to be handled.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        // Same rule as initNavGraph uses for the initial tab, so the remembered index matches the
        // tab opened first.
        if (searchDisabled && isKidProfile) {
            previousSelectedMenuIndex = 1
        }

        if (subscriptionViewModel.shouldLoadSubscriptionPlans()) {
            subscriptionViewModel.setEvent(SubscriptionContract.Event.LoadSubscriptionPlan)
        }

        // Only signed-in users with multiple profiles enabled request the profile list, here with
        // an argument of 100.
        if (isMultipleProfilesEnabled() && !isUserAnonymous()) {
            multipleProfilesViewModel.setEvent(
                MultipleProfilesContract.Event.GetAvailableProfiles(100),
            )
        }

        if (isUserSubscriber()) {
            // stateFlows is searched for the flow whose current value is a UserSubscriptionState,
            // and that value is read once. The fetch is sent only while it is Idle and the app is
            // not restarting, so a state already loading or loaded is not requested again.
            val state = configViewModel.stateFlows
                .firstOrNull { it.value is ConfigContract.UserSubscriptionState }
                ?.let { it.value } as? ConfigContract.UserSubscriptionState
            if (state is ConfigContract.UserSubscriptionState.Idle && !isRestartingApp()) {
                configViewModel.setEvent(ConfigContract.Event.GetUserSubscription)
            }
        }

        // Missing arguments or a missing key both count as false.
        val showEmailValidationSnackbar = arguments?.getBoolean("show_check_email_snackbar", false) == true
        if (showEmailValidationSnackbar && featureGateHelper.isEmailValidationSnackbarEnabled && !snackbarShown) {
            showSnackbar(getString(R.string.email_validation_snackbar), false)
            snackbarShown = true
        }

        // A missing activity or a missing extra both give false.
        isFromSignup = activity?.intent?.getBooleanExtra("is_from_signup", false) == true
        if (isMultipleProfilesEnabled() && isFromSignup &&
            !multipleProfilesViewModel.wasShownCreateProfileScreenAfterSignup()
        ) {
            // The who's-watching helper is marked shown before the check, and the persisted seen
            // flag is written before navigating. So the create-profile screen opens at most once,
            // even if this block runs again.
            lifecycleScope.launch {
                WhosWatchingHelper.setScreenShown()
                val shown = preferences.isCreateProfileScreenSeen.firstOrNull()
                if (shown == true) return@launch
                preferences.updateCreateProfileScreenSeen()
                showProfileCreationScreen()
            }
        }

        // Wiring runs only while menuFragment is null; on a later pass the existing listeners and
        // tab controller are kept as they are.
        if (menuFragment == null) {
            binding.menuFragment.getFragment<MenuFragment>().also { fragment ->
                menuFragment = fragment
                // A null index from the menu is dropped without calling onMenuItemSelected.
                fragment.menuItemSelectedListener = { menuIndex, keyEvent ->
                    menuIndex?.let { onMenuItemSelected(index = it, keyEvent = keyEvent) }
                }
                fragment.kebabMenuItemFocusedListener = { onKebabMenuItemFocused() }
                fragment.kebabMenuItemSelectedListener = { kebabUrlPath ->
                    onKebabMenuItemSelected(kebabUrlPath)
                }

                // The tab graph is built only when the menu reports its items here, not during
                // prepareView itself.
                fragment.menuLoadedListener = { stickyNavItems, settingNavItem, startDestinationId ->
                    initNavGraph(stickyNavItems, settingNavItem, startDestinationId)
                }
            }

            // The cast assumes tab_nav_host_fragment is a NavHostFragment and throws otherwise.
            childFragmentManager
                .findFragmentById(R.id.tab_nav_host_fragment)
                .let { it as NavHostFragment }
                .also { navHostFragment -> tabNavController = navHostFragment.navController }
        }

        launchAtStart {
            // Finds the flow whose current value is a NavigateEvent and collects it. Each UrlPath
            // event is navigated and then acknowledged with OnNavigationComplete; other event
            // types and null paths are ignored.
            val state = navigationViewModel.stateFlows
                .firstOrNull { it.value is NavContract.NavigateEvent }
                ?.let { it as StateFlow<NavContract.NavigateEvent> }
            state?.collect { navigateEvent ->
                (navigateEvent as? NavContract.NavigateEvent.UrlPath)?.urlPath?.let { navigated ->
                    navigateToUrlPath(navigated)
                    navigationViewModel.setEvent(NavContract.Event.OnNavigationComplete)
                }
            }
        }

        // The profile is fetched only while its state is still Idle and the app is not restarting;
        // handleProfileState reacts to the Success that follows.
        val state = configViewModel.stateFlows
            .firstOrNull { it.value is ConfigContract.ProfileState }
            ?.let { it.value } as? ConfigContract.ProfileState
        if (state is ConfigContract.ProfileState.Idle && !isRestartingApp()) {
            configViewModel.setEvent(ConfigContract.Event.GetProfile())
        }

        // The collectors are registered before HandleDeeplink is sent. Deep-link states themselves
        // are collected only once the profile has loaded, in handleProfileState.
        observeIzzi()
        observeConfig()
        initObservers()
        observeSubscriptionChanges()
        observeProfileVM()

        deepLinkViewModel.setEvent(DeepLinkContract.Event.HandleDeeplink)

        // Account info is loaded only for non-subscribers on a device the resolver flags as that
        // set-top box, with automatic registration gated on, and only while that view model's
        // state is still Idle.
        if (!userViewModel.isUserSubscriber() && envConfig.deviceResolver.isIzziSTB && featureGateHelper.isIzziAutomaticRegistrationEnabled) {
            val izziState = izziViewModel.stateFlows
                .firstOrNull { it.value is IzziContract.IzziState }
                ?.let { it.value as? IzziContract.IzziState }
            if (izziState is IzziContract.IzziState.Idle) {
                izziViewModel.setEvent(IzziContract.Event.LoadAccountInfo)
            }
        }
    }

    /**
     * Requests the dynamic UI only when its state is Idle; a state that is missing, loading or
     * already loaded sends nothing.
     */
    private fun preLoadUiProfile() {
        val state = configViewModel.stateFlows
            .firstOrNull { it.value is ConfigContract.UiProfileState }
            ?.let { it.value as? ConfigContract.UiProfileState }
        val isInIdleState = state is ConfigContract.UiProfileState.Idle
        if (isInIdleState) {
            configViewModel.setEvent(ConfigContract.Event.GetDynamicUi)
        }
    }

    /**
     * Navigates on the activity-level nav host, so who's-watching is a destination outside the tab
     * graph.
     */
    private fun showWhosWatchingScreen() {
        activity?.let {
            val navController = it.findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.tv_nav_whos_watching)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an explicit false runs this; both true and a null experiment value skip it.
        if (experimentsGateHelper.findValueForProfileSuppressWhoIsWatching() == false) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Waits up to 1000 ms, polling every 50 ms, re-reading the deep-link state and
                // the profiles at each poll.
                waitForCondition(1000L, 50L) {
                    deepLinkViewModel.stateFlows
                        .firstOrNull { it.value is DeepLinkContract.DeepLinkState }
                        ?.let { it.value as? DeepLinkContract.DeepLinkState }
                        ?.let { it == DeepLinkContract.DeepLinkState.None && multipleProfilesCreated != null }
                        ?: false
                }

                // The final lambda opens the who's-watching screen. The other arguments, including
                // the profile inactivity timeout and a null profiles flag taken as false, are
                // passed to the helper as gathered here.
                val inactivityTimeout = experimentsGateHelper.findValueForProfileInactivity()
                WhosWatchingHelper.showWhosWatchingOnTimeout(
                    0,
                    2,
                    inactivityTimeout,
                    isMultipleProfilesEnabled(),
                    userViewModel.isUserAnonymous(),
                    multipleProfilesCreated ?: false,
                ) {
                    showWhosWatchingScreen()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so observeConfig creates a fresh dialog for the next view.
        appUpdateDialog = null
        super.onDestroyView()
    }

    /**
     * Adds a fragment destination whose route and label are the URL path,
     * passing the path to the fragment as the "url_path" argument.
     */
    private inline fun <reified F : Fragment>
        NavGraphBuilder.fragmentWithUrlPath(urlPath: String) {

        // The fragment navigator comes from the graph builder's provider. Because url_path
        // defaults to the path, navigating by route alone still delivers it to the fragment.
        // Example: "/canales" yields url_path "/canales" with no extra arguments needed.
        val navigator = provider[FragmentNavigator::class]
        val fragmentDestination = FragmentNavigatorDestinationBuilder(
            navigator,
            urlPath,
            F::class,
        ).apply {
            label = urlPath
            argument("url_path") {
                type = NavType.StringType
                nullable = false
                defaultValue = urlPath
            }
        }
        // Adds the destination to the graph being built. A destination with the same route added
        // later replaces this one when the graph is built, since route ids come from the route
        // string.
        destination(fragmentDestination)
    }

    /**
     * Builds the whole tab graph at once, installs it, binds the navigation view model to the
     * controller, then opens the initial tab. startDestinationId must match one of the routes
     * added here.
     */
    private fun initNavGraph(
        stickyNavItems: List<NavigationItemDto>,
        settingNavItem: NavigationItemDto?,
        startDestinationId: String,
    ) {
        val mainGraph = tabNavController.createGraph(
            startDestination = startDestinationId,
        ) {
            // Settings entries all open ProfileScreenFragment. One sits under the empty_perfil
            // route that onMenuItemSelected uses for the profile menu item, plus one per sub-item
            // path.
            settingNavItem?.let {
                fragmentWithUrlPath<ProfileScreenFragment>(urlPath = "empty_perfil")
                it.subItems.forEach { subItems ->
                    fragmentWithUrlPath<ProfileScreenFragment>(urlPath = subItems.urlPath ?: "")
                }
            }
            // Known paths get their dedicated screen; any other path becomes a generic
            // UiPageScreenFragment page.
            for (stickyNavItem in stickyNavItems) {
                // A sticky item with a null urlPath is skipped; later sticky items and the fixed
                // destinations below are still added.
                val urlPath = stickyNavItem.urlPath ?: continue
                // The paywall route is the only one built by hand: besides url_path it passes
                // comes_from_menu, defaulting to true.
                when (stickyNavItem.urlPath) {
                    "/search" -> fragmentWithUrlPath<SearchScreenFragment>(urlPath = "/search")
                    "/profiles" ->
                        fragmentWithUrlPath<ProfileScreenFragment>(urlPath = "/profiles")
                    "/auth" -> fragmentWithUrlPath<UiProfileFragment>(urlPath = "/auth")
                    "/vixplus" -> fragment<PaywallFullscreenFragment>(urlPath) {
                        argument("url_path") {
                            type = NavType.StringType
                            nullable = false
                            defaultValue = urlPath
                        }
                        argument("comes_from_menu") {
                            type = NavType.BoolType
                            defaultValue = true
                        }
                    }
                    "/canales" -> fragmentWithUrlPath<ChannelsScreenFragment>(urlPath = urlPath)
                    "/login" ->
                        fragmentWithUrlPath<LoginOptionsScreenFragment>(urlPath = "/login")
                    "/logout" ->
                        fragmentWithUrlPath<LogoutScreenFragment>(urlPath = "/logout")
                    else ->
                        fragmentWithUrlPath<UiPageScreenFragment>(urlPath = urlPath)
                }
            }

            // Destinations added regardless of the navigation items:

            // Profiles Screen
            fragmentWithUrlPath<ProfilesScreenFragment>(urlPath = "/profiles")

            // My Subscription screen
            fragmentWithUrlPath<MySubscriptionFragment>(urlPath = "/my-subscription")

            // My Data Screen
            fragmentWithUrlPath<MyDataFragment>(urlPath = "/my-data")

            // Account override Screen
            fragmentWithUrlPath<AccountOverrideTvFragment>(urlPath = "/account-override")

            // UiProfile Screen
            fragmentWithUrlPath<UiProfileFragment>(urlPath = "/auth")

            // Logout Screen
            fragmentWithUrlPath<LogoutScreenFragment>(urlPath = "/logout")
        }
        // By now the fixed /profiles, /auth and /logout destinations, added last, have replaced
        // sticky ones with the same routes. Each inflated graph's destinations are then moved into
        // this graph, so their ids are reachable from the tab controller.
        mainGraph.addAll(
            tabNavController.navInflater.inflate(R.navigation.tv_nav_error_graph),
        )
        mainGraph.addAll(
            tabNavController.navInflater.inflate(R.navigation.tv_nav_registration_wall),
        )
        mainGraph.addAll(
            tabNavController.navInflater.inflate(R.navigation.tv_nav_paywall),
        )
        mainGraph.addAll(
            tabNavController.navInflater.inflate(R.navigation.tv_nav_carrier_welcome_subscription),
        )
        // Setting the graph opens its start destination. Only after that are the navigation view
        // model bound and the initial tab switched.
        tabNavController.setGraph(mainGraph, null)
        navigationViewModel.setUpWithNavController(tabNavController)

        // Example: a kid profile with search disabled opens menu index 1 and anyone else index 2.
        // If the menu has no path for that index, no switch happens and the start destination
        // stays.
        menuFragment?.let { menuFragment ->
            val menuIndex = if (searchDisabled && isKidProfile) {
                1
            } else {
                2
            }

            menuFragment.getMenuPathByIndex(menuIndex)?.let { urlPath ->
                switchFragmentInContainer(urlPath)
            }
        }
    }

    /**
     * Paths not in the tab graph are ignored entirely. For a known path the menu highlights the
     * matching index, previousSelectedMenuIndex follows it and the tab is switched; without a menu
     * only the switch happens.
     */
    internal fun navigateToUrlPath(urlPath: String?) {
        urlPath?.let {
            if (tabNavController.isPathAvailableOnGraph(it)) {
                menuFragment?.let { menuFragment ->
                    val menuIndex = menuFragment.getMenuIndexByPath(it)

                    menuFragment.selectMenuItem(menuIndex)
                    previousSelectedMenuIndex = menuIndex
                }

                switchFragmentInContainer(it)
            }
        }
    }

    /**
     * Opens profile creation on the activity-level host, flagged as coming from signup.
     */
    private fun showProfileCreationScreen() {
        activity?.let {
            val navController = it.findNavController(R.id.nav_host_fragment)

            val bundle = Bundle().apply {
                putBoolean("is_from_signup", true)
            }
            navController.navigate(R.id.tv_nav_add_new_profile, bundle)
        }
    }

    /**
     * Called from handleProfileState on each profile Success.
     */
    private fun observeDeepLink() {
        // DeepLinkCollector routes each link state once the tab graph exists.
        collectAtStart(deepLinkViewModel, DeepLinkCollector(this))
    }

    /**
     * Opens the player on the activity-level host. A non-null deepLink must pass validateLink or
     * nothing happens. Null Boolean flags are sent as false, and the deep link itself travels
     * under the is_from_google_play_next_link key.
     */
    internal fun navigateToFullScreenPlayer(
        videoId: String,
        isLiveSportsEvent: Boolean? = false,
        deepLink: String? = null,
        isFromDeeplink: Boolean? = false,
        isFromGooglePlayNext: Boolean? = false,
    ) {
        if (deepLink != null && !deepLinkViewModel.validateLink(deepLink)) {
            Timber.e("deeplink not validated")
            return
        }
        activity?.let {
            val navController = it.findNavController(R.id.nav_host_fragment)
            val bundle = Bundle().apply {
                putString("video_id", videoId)
                putBoolean("is_live", isLiveSportsEvent == true)
                putBoolean("is_from_google_play_next", isFromGooglePlayNext ?: false)
                putString("is_from_google_play_next_link", deepLink)
                putBoolean("is_from_deeplink", isFromDeeplink ?: false)
            }
            // Uses safeNavigate with an action id, so this call is made from the main screen's
            // destination on the activity host.
            navController.safeNavigate(R.id.action_mainScreen_to_playerScreen, bundle)
        }
    }

    internal fun removeLastPathSegment(uriString: String): Uri {
        val uri = uriString.toUri()
        val pathSegments = uri.pathSegments
        if (pathSegments.isEmpty()) {
            return uri // No path segments to remove
        }

        // Build a new Uri without the last path segment
        val newUriBuilder = Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.authority)

        // Append query parameters
        for (paramName in uri.queryParameterNames) {
            // getQueryParameter gives only the first value, so a repeated parameter keeps one
            // value in the result.
            val values = uri.getQueryParameter(paramName)
            values?.let {
                newUriBuilder.appendQueryParameter(paramName, it)
            }
        }
        uri.fragment?.let { newUriBuilder.fragment(it) } // Preserve fragment

        // Append path segments except the last one
        for (i in 0 until pathSegments.size - 1) {
            newUriBuilder.appendPath(pathSegments[i])
        }
        return newUriBuilder.build()
    }

    /**
     * Matches the whole URI string exactly, so any extra path, query or trailing character yields
     * null.
     */
    internal fun getUrlPathToKebabMenuDeepLink(uri: Uri): String? {
        return when (uri.toString()) {
            "vixapp://mi-suscripcion" -> "/my-subscription"
            "vixapp://mis-datos" -> "/my-data"
            else -> null
        }
    }

    /**
     * Returns true when the key is consumed here and false to leave it to the caller. The current
     * tab screen is the tab host's first child; screens not implementing
     * MainScreenFragmentContract get no handling, and only ACTION_DOWN events reach the per-key
     * logic.
     */
    fun onKeyDown(event: KeyEvent?): Boolean {
        // While the leave-app prompt shows, Back dismisses it and returns focus to the menu; every
        // key then returns false.
        if (binding.viewLeaveApp.visibility == View.VISIBLE) {
            if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
                binding.viewLeaveApp.hideView()
                binding.viewBackgroundGradient.hideView()
                binding.menuFragment.requestFocus()
            }
            return false
        }
        // Focus goes back to the menu whenever it is open, before the current screen is examined.
        if (isMenuOpen) binding.menuFragment.requestFocus()

        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.tab_nav_host_fragment) as NavHostFragment

        val fragment = navHostFragment.childFragmentManager.fragments[0]
        if (fragment !is MainScreenFragmentContract) return false

        if (event == null || event.action != KeyEvent.ACTION_DOWN) return false

        (fragment as? UiPageScreenFragment)?.onKeyDown(event)

        // The guide counts as open when the menu container is not visible. A channels screen then
        // gets every key itself, and the event is not consumed here.
        val isGuideOpen = menuFragment?.menuContainer?.let { it.visibility != View.VISIBLE } == true
        if (isGuideOpen && fragment is ChannelsScreenFragment) {
            fragment.onKeyDown(event)
            return false
        }

        when (event.keyCode) {
            // Up: with the menu closed, a screen already at its top row swallows the key; with the
            // menu open, the menu moves up.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is ChannelsScreenFragment && fragment.shouldRestoreFocusToTabs()) {
                    fragment.restoreFocusToTabs()
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment.isInTopRow()) return true
                if (menuFragment?.menuState == MenuFragment.MenuState.OPEN) {
                    menuFragment?.onMenuUpClicked()
                    return true
                }
                return false
            }
            // Down: the four screens checked below regain focus first when they lack it and the
            // menu is not open. Otherwise a closed menu over a screen's bottom row swallows the
            // key, and an open menu moves down.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is ChannelsScreenFragment && fragment.isUserInTabs()) {
                    fragment.restoreFocusToEpg()
                    return true
                }

                if (fragment is UiProfileFragment) {
                    if (!fragment.hasFocus() && menuFragment?.menuState != MenuFragment.MenuState.OPEN) {
                        fragment.restoreFocus()
                        return true
                    }
                }
                if (fragment is LogoutScreenFragment) {
                    if (!fragment.hasFocus() && menuFragment?.menuState != MenuFragment.MenuState.OPEN) {
                        fragment.restoreFocus()
                        return true
                    }
                }
                if (fragment is MySubscriptionFragment) {
                    if (!fragment.hasFocus() && menuFragment?.menuState != MenuFragment.MenuState.OPEN) {
                        fragment.restoreFocus()
                        return true
                    }
                }
                if (fragment is ProfilesScreenFragment) {
                    if (!fragment.hasFocus() && menuFragment?.menuState != MenuFragment.MenuState.OPEN) {
                        fragment.restoreFocus()
                        return true
                    }
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment.isInBottomRow()) {
                    return true
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.OPEN) {
                    menuFragment?.onMenuDownClicked()
                    return true
                }
                return false
            }
            // Left decides whether to open the side menu; the current screen can refuse through
            // isSafeToOpenMenu.
            KeyEvent.KEYCODE_DPAD_LEFT -> {

                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is UiPageScreenFragment) {
                    fragment.onDpadSideNavigation()
                }

                // With the kebab menu closed, or focused on its first item, Left opens the side menu.
                if (menuFragment?.isKebabMenuOpen() == false ||
                    (menuFragment?.isKebabMenuFocused() == true && menuFragment?.isUserOnFirstItem() == true)
                ) {
                    if (fragment.isSafeToOpenMenu(MainScreenFragmentContract.ActionToOpenMenu.LEFT)) {
                        onToggle(true)
                        return true
                    }
                    return false
                }
                // With the kebab submenu open but unfocused, Left moves focus back into it instead
                // of opening the menu.
                if (menuFragment?.isKebabMenuOpen() == true && menuFragment?.isKebabMenuFocused() == false) {
                    menuFragment?.onRestoreKebabMenu()
                    return true
                }
                if (menuFragment?.isUserOnFirstItem() == true) {
                    if (fragment.isSafeToOpenMenu(MainScreenFragmentContract.ActionToOpenMenu.LEFT)) {
                        onToggle(true)
                        return true
                    }
                    return false
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is UiProfileFragment) {
                    if (fragment.hasFocus()) {
                        onToggle(true)
                        return true
                    }
                    return false
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is LogoutScreenFragment) {
                    if (fragment.hasFocus()) {
                        onToggle(false)
                        return true
                    }
                    return false
                }

                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is MySubscriptionFragment) {
                    if (fragment.hasFocus()) {
                        onToggle(true)
                        return true
                    }
                    return false
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is ProfilesScreenFragment) {
                    if (fragment.hasFocus() && fragment.isSafeToOpenMenu(MainScreenFragmentContract.ActionToOpenMenu.LEFT)) {
                        onToggle(true)
                        return true
                    }
                    return false
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is MyDataFragment) {
                    if (fragment.hasFocus()) {
                        onToggle(true)
                        return true
                    }
                }
                return false
            }
            // Right on an open menu confirms the item; with the menu closed it falls through to
            // false.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (menuFragment?.menuState == MenuFragment.MenuState.OPEN) {
                    menuFragment?.onMenuEnterClicked(KeyEvent.KEYCODE_DPAD_RIGHT)
                    return true
                }
            }
            // Center or Enter on an open menu confirms the item. With the menu closed, a channels
            // screen has the key swallowed when it cannot move to the next category, or when it is
            // outside both the active program and the tabs.
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (menuFragment?.menuState == MenuFragment.MenuState.OPEN) {
                    menuFragment?.onMenuEnterClicked(KeyEvent.KEYCODE_DPAD_CENTER)
                    return true
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is UiPageScreenFragment) {
                    fragment.onDpadSideNavigation()
                }
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED && fragment is ChannelsScreenFragment) {
                    if (!fragment.canFocusNextCategory() ||
                        (!fragment.isInActiveProgram() && !fragment.isUserInTabs())
                    ) {
                        return true
                    }
                }
            }

            // Back with the menu closed is always consumed. A hero-target page pops one tab entry
            // and acknowledges navigation. Otherwise a visible menu container lets the screen
            // allow opening the menu, or the screen runs its own back action. With the menu open,
            // the leave-app prompt shows and false is returned.
            KeyEvent.KEYCODE_BACK -> {
                if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED) {

                    if (fragment is UiPageScreenFragment && fragment.isHeroTarget()) {
                        tabNavController.popBackStack()
                        navigationViewModel.setEvent(NavContract.Event.OnNavigationComplete)
                    } else {
                        if (menuFragment?.menuContainer?.visibility == View.VISIBLE && fragment.isSafeToOpenMenu(MainScreenFragmentContract.ActionToOpenMenu.BACK)) {
                            onToggle(true)
                        } else {
                            fragment.performActionAfterBack()
                        }
                    }
                    return true
                } else {
                    showLeaveAppDialog()
                }
            }
        }
        return false
    }

    /**
     * Listeners are set again on every show: Exit finishes the activity, and Keep watching hides
     * the prompt and its gradient and returns focus to the menu. Focus starts on Keep watching.
     */
    private fun showLeaveAppDialog() {
        binding.viewLeaveApp.showView()
        binding.viewBackgroundGradient.showView()
        binding.exitButton.setOnClickListener {
            activity?.finish()
        }
        binding.keepWatchingButton.setOnClickListener {
            binding.viewLeaveApp.hideView()
            binding.viewBackgroundGradient.hideView()
            binding.menuFragment.requestFocus()
        }
        binding.keepWatchingButton.requestFocus()
    }

    /**
     * A path equal to the current route does nothing. Otherwise the stack is popped to the start
     * destination with state saved, then urlPath is pushed single-top with its saved state
     * restored, so each tab keeps its own history. Example: on /search, switching to /canales
     * saves /search and shows /canales. Going to /auth first clears the stored post-authentication
     * deep-link path.
     */
    fun switchFragmentInContainer(urlPath: String) {
        if (urlPath == "/auth") clearPostAuthenticationDeepLinkPath()
        val lastDestination = tabNavController.currentDestination
        if (urlPath != lastDestination?.route) {
            val builder = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
            builder.setPopUpTo(tabNavController.graph.startDestinationId, false, true)
            tabNavController.navigate(urlPath, builder.build(), null)
        }
    }

    /**
     * isMenuOpen changes at once, but the open or close runs 250 ms later on the main looper.
     * Opening happens only while the menu is closed; closing always runs and hands focus back to
     * the current screen. A NullPointerException in the delayed block is logged, not rethrown.
     */
    private fun onToggle(visible: Boolean) {
        isMenuOpen = visible
        if (visible) {
            if (menuFragment?.menuState == MenuFragment.MenuState.CLOSED) {
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        binding.menuFragment.requestFocus()
                        menuFragment?.openMenu()
                        val navHostFragment =
                            childFragmentManager.findFragmentById(R.id.tab_nav_host_fragment) as NavHostFragment
                        val fragment = navHostFragment.childFragmentManager.fragments[0]

                        if (fragment is MainScreenFragmentContract) {
                            fragment.menuToggleChanged(true)
                        }
                    } catch (e: NullPointerException) {
                        Timber.e("ToggleMenu error", e)
                    }
                }, 250)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    menuFragment?.closeMenu()

                    val navHostFragment =
                        childFragmentManager.findFragmentById(R.id.tab_nav_host_fragment) as NavHostFragment
                    val fragment = navHostFragment.childFragmentManager.fragments[0]
                    if (fragment is MainScreenFragmentContract) {
                        fragment.restoreFocus()
                        fragment.menuToggleChanged(false)
                    }
                } catch (e: NullPointerException) {
                    Timber.e("ToggleMenu error", e)
                }
            }, 250)
        }
    }

    /**
     * Reselecting the current index, or confirming with Right, changes no tab. A null path returns
     * before the menu is reset or closed; otherwise the menu re-highlights
     * previousSelectedMenuIndex and closes. Example: index 3 with path /canales stores 3, switches
     * and logs the interaction, while /perfil switches nothing and leaves the previous index
     * highlighted.
     */
    fun onMenuItemSelected(index: Int, keyEvent: Int? = null) {
        if (index != previousSelectedMenuIndex) {
            if (keyEvent == null || keyEvent != KeyEvent.KEYCODE_DPAD_RIGHT) {
                // The profile menu index maps to empty_perfil, the route initNavGraph registers
                // for settings.
                val urlPath = if (index != menuFragment?.profileMenuIndex) {
                    menuFragment?.getMenuPathByIndex(index) ?: return
                } else {
                    "empty_perfil"
                }

                if (urlPath.isEmpty()) return

                // The profile item sends the icon-click event, with the /profile path only for
                // signed-in users; other paths just log a warning here, and their interaction
                // event is sent below.
                if (urlPath == "empty_perfil") {
                    val tabName = menuFragment?.getMenuNameByIndex(index) ?: ""
                    if (isUserAnonymous()) {
                        segmentHelper.userClickedProfileIcon(tabName)
                    } else {
                        segmentHelper.userClickedProfileIcon(tabName, "/profile")
                    }
                } else {
                    Timber.w("DROID-4114: analytics: selected item urlPath [$urlPath] is not yet defined")
                }

                if (urlPath != "/perfil") {
                    previousSelectedMenuIndex = index
                    switchFragmentInContainer(urlPath)
                }
                if (urlPath != "empty_perfil") {
                    val tabName = menuFragment?.getMenuNameByIndex(index) ?: ""
                    segmentHelper.dynamicUserScreenInteracted(tabName, urlPath)
                }
            }
        }
        menuFragment?.selectMenuItem(previousSelectedMenuIndex)
        onToggle(false)
    }

    /**
     * Kebab entries switch tabs directly, without touching the menu index.
     */
    private fun onKebabMenuItemSelected(kebabUrlPath: String) {
        switchFragmentInContainer(kebabUrlPath)
    }

    private fun onKebabMenuItemFocused() {
        /*NO-OP*/
    }

    /**
     * Every ProfileState emitted by the config view model goes to handleProfileState.
     */
    private fun initObservers() {
        collectAtStart(
            configViewModel,
            object : FlowCollector<ConfigContract.ProfileState> {
                override suspend fun emit(value: ConfigContract.ProfileState) {
                    handleProfileState(profileState = value)
                }
            },
        )
    }

    /**
     * Only a successful client config whose status requires an upgrade shows the dialog; other
     * statuses and states are ignored.
     */
    private fun observeConfig() {
        collectAtStart(
            configViewModel,
            object : FlowCollector<ConfigContract.ClientConfigScreenState> {
                override suspend fun emit(value: ConfigContract.ClientConfigScreenState) {
                    when (value) {
                        is ConfigContract.ClientConfigScreenState.Success -> {
                            Timber.d("ClientConfig", "Success: ${value.data.versionRequirement?.versionStatus}")
                            if (value.data.versionRequirement?.versionStatus == VersionStatusType.REQUIRE_UPGRADE) {
                                // The dialog is created once and reused while the view lives; each
                                // required-upgrade result shows it again unless it is already added.
                                if (appUpdateDialog == null) appUpdateDialog = AppUpdateDialog()
                                if (appUpdateDialog?.isAdded != true) appUpdateDialog?.show(childFragmentManager, "")
                            }
                        }
                        else -> {}
                    }
                }
            },
        )
    }

    /**
     * Only Success acts: it stores the request country, or an empty one when absent, and starts
     * deep-link collection.
     */
    private fun handleProfileState(profileState: ConfigContract.ProfileState) {
        when (profileState) {
            is ConfigContract.ProfileState.Idle -> {
                // No-op
            }
            is ConfigContract.ProfileState.Loading -> {
                // No-op
            }
            is ConfigContract.ProfileState.Success -> {
                Timber.d("Success", profileState.data.toString())
                envConfig.requestCountry = profileState.data.requestCountry.orEmpty()
                // Deep links are observed only once the profile has loaded.
                observeDeepLink()
            }
            else -> {
                // No-op
            }
        }
    }

    /**
     * On each subscription request Success, pushes the loaded profile's analytics key values as
     * the subscription plan and initialises the store with its user id. Without a loaded profile
     * no plan is set and the store gets an empty id.
     */
    private fun observeSubscriptions() {
        collectAtStart(
            subscriptionViewModel,
            object : FlowCollector<SubscriptionContract.SubscriptionRequestState> {
                override suspend fun emit(value: SubscriptionContract.SubscriptionRequestState) {
                    if (value is SubscriptionContract.SubscriptionRequestState.Success) {
                        val profile = configViewModel.stateFlows
                            .firstOrNull { it.value is ConfigContract.ProfileState }
                            ?.let { it.value as? ConfigContract.ProfileState }
                            ?.let { it as? ConfigContract.ProfileState.Success }
                            ?.data
                        var userID = ""
                        if (profile != null) {
                            profile.analyticsMetadata?.let { analyticsMetadataDto ->
                                envConfig.setSubscriptionPlan(analyticsMetadataDto.keyValues)
                            }

                            userID = profile.userId ?: ""
                        }

                        subscriptionViewModel.initSubscriptionStore(userId = userID)
                    }
                }
            },
        )

        // Subscription effects are handled by a separate collector from the request state above.
        launchAtStart {
            subscriptionViewModel.effect.collect(MainScreenFragmentObserveSubscriptionsClosure2x1(this@MainScreenFragment))
        }

    }

    private fun observeProfileVM() {
        collectAtStart(multipleProfilesViewModel, MainScreenFragmentObserveProfileVMClosure1x1(this))
    }

    /**
     * Runs only with subscriptions enabled. It skips both the dynamic-UI preload and subscription
     * observation when the deep-link state, read once at this moment, is one of the three
     * paywall-type states listed.
     */
    private fun observeSubscriptionChanges() {
        if (!featureGateHelper.isSubscriptionEnabled) return
        val deepLinkState = deepLinkViewModel.stateFlows
            .firstOrNull { it.value is DeepLinkContract.DeepLinkState }
            ?.let { it.value as? DeepLinkContract.DeepLinkState }
        if (deepLinkState !is DeepLinkContract.DeepLinkState.VixPlusState &&
            deepLinkState !is DeepLinkContract.DeepLinkState.PaywallState &&
            deepLinkState !is DeepLinkContract.DeepLinkState.PlanPickerState
        ) {
            preLoadUiProfile()
            observeSubscriptions()
        }
    }

    /**
     * Account states from that view model are handled by a dedicated collector.
     */
    private fun observeIzzi() {
        collectAtStart(izziViewModel, MainScreenFragmentObserveIzziClosure(this))
    }

    /**
     * Opens search on the activity-level host, passing the text as search_text.
     */
    internal fun navigateToSearch(searchText: String) {
        activity?.let {
            val navController = it.findNavController(R.id.nav_host_fragment)
            val bundle = Bundle().apply {
                putString("search_text", searchText)
            }
            navController.safeNavigate(
                R.id.action_mainScreenFragment_to_searchScreenFragment,
                bundle,
            )
        }
    }

    /**
     * Registers two collectors on the subscription view model, one for its effects and one for its
     * state. Both are told whether the user was anonymous.
     */
    internal fun observeCarrierSubscription(userWasAnon: Boolean) {
        launchAtStart {
            subscriptionViewModel.effect.collect(MainScreenFragmentObserveCarrierSubscriptionClosure1x1(this@MainScreenFragment, userWasAnon))
        }
        collectAtStart(subscriptionViewModel, MainScreenFragmentObserveCarrierSubscriptionClosure2(this, userWasAnon))
    }

    /**
     * Loading shows the spinner, and Success starts carrier billing without hiding it. An error
     * resets the registration state to Idle, hides the spinner and opens the carrier subscription
     * screen. Any other state hides the spinner.
     */
    internal fun observeUserRegistrationAndSubscribe(bangoEntitlement: String) {
        collectAtStart(
            userViewModel,
            object : FlowCollector<UserContract.RegisterAnonUserState> {
                override suspend fun emit(value: UserContract.RegisterAnonUserState) {
                    when (value) {
                        is UserContract.RegisterAnonUserState.Loading -> {
                            showLoadingState(true)
                        }
                        is UserContract.RegisterAnonUserState.Success -> {
                            createCarrierSubscription(bangoEntitlement)
                        }
                        is UserContract.RegisterAnonUserState.RegisterUserError -> {
                            userViewModel.setState(UserContract.RegisterAnonUserState.Idle)
                            showLoadingState(false)
                            navigateToCarrierSubscription()
                        }
                        else -> {
                            showLoadingState(false)
                        }
                    }
                }
            },
        )
    }

    internal fun createCarrierSubscription(bangoEntitlement: String) {
        // A build type containing "release" uses the live partner id; every other build uses the
        // test id.
        val addition = mapOf("partner" to if (BuildConfig.BUILD_TYPE.contains("release")) "MEX_IZZI" else "MEX_IZZI_TEST")
        // Sends one billing event with a fixed plan id, the entitlement passed in, the billing
        // source and the partner map.
        subscriptionViewModel.setEvent(
            SubscriptionContract.Event.ProcessCarrierBilling(
                "izzi-mx-web-1mo-video",
                bangoEntitlement,
                IAPSources.BANGO,
                addition,
            ),
        )
    }

    /**
     * Opens the welcome screen with a fade on the activity-level host, always asking for the
     * marketing checkbox.
     */
    internal fun navigateToWelcome(comesFromCarrier: Boolean) {
        activity?.let {
            val navController = it.findNavController(R.id.nav_host_fragment)
            val args = Bundle().apply {
                putBoolean("comes_from_carrier_sub", comesFromCarrier)
                putBoolean("show_marketing_checkbox", true)
            }
            navController.navigateFading(R.id.tv_nav_welcome, args)
        }
    }

    /**
     * runOnUiThread applies the change on the main thread, immediately if already there; nothing
     * happens once the fragment has no activity.
     */
    internal fun showLoadingState(loading: Boolean) {
        activity?.runOnUiThread {
            runProtected {
                binding.progressBar.root.isVisible = loading
            }
        }
    }
}
