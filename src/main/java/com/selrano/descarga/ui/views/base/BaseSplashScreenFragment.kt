/*
 * Runs a splash screen's startup sequence. On creation it clears the Apollo HTTP cache, and once
 * the view exists it registers collectors on the config, experimental-gates, VOD preload, tools
 * and navigation view models. Loading proceeds as a chain: loadExperiments requests the gates and
 * the experiments config, a config success calls loadNavigation, and a navigation success starts
 * preloading page content. Gate, navigation and intro state changes rerun handleConfigStates, and
 * handleVodStatesValue applies the same readiness test to a given home state. Both call
 * updateInitAction only when navigation, gates, the home preload and the video intro are all
 * ready. Subclasses supply the error ids, casting setup, navigation observation and the init
 * action.
 */
package com.selrano.descarga.ui.views.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.httpCache
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.helpers.DeviceIdHelper
import com.selrano.descarga.helpers.NavigationHelpers
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract
import com.selrano.descarga.presentation.viewmodels.experimental_gates.ExperimentalGatesViewModel
import com.selrano.descarga.presentation.viewmodels.experimental_gates.states.ExperimentalGatesContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.tools.ToolsViewModel
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
abstract class BaseSplashScreenFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * When true, introCompletedOrSkippable passes without the intro state being Complete; it
     * starts false.
     */
    private var nonBlockingVideoIntro: Boolean = false

    internal var requireUpdate: Boolean? = null

    /**
     * Destination id sent with NavigateToErrorScreen when the anonymous credential check reports
     * an error in validateAnonymousToken.
     */
    abstract val errorScreenId: Int

    abstract val errorFragmentNavigationId: Int

    abstract fun hideSplashLoadingVisibility()

    /**
     * Called from handleExperimentalGatesState when the gates succeed with a non-empty key set.
     */
    abstract fun setUpCasting()

    /**
     * Invoked from initObservers after the config collector and before the gate and intro
     * collectors are registered.
     */
    abstract fun observeNavigationVM()

    /**
     * Last step of the startup chain. It can run more than once, because handleConfigStates and
     * handleVodStatesValue each call it whenever their readiness checks pass.
     */
    abstract fun updateInitAction()

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity; the
     * VOD, navigation and EPG view models below are scoped the same way.
     */
    private val toolsViewModel: ToolsViewModel by activityViewModel()

    private val preloadVodViewModel: VodViewModel by activityViewModel()

    /**
     * Fragment-scoped, unlike the other view models here, so gate state lives only as long as this
     * fragment.
     */
    private val experimentalGatesViewModel: ExperimentalGatesViewModel by viewModel()

    private val dispatcher: CoroutineDispatcher by inject()

    private val prefs: UserPreferencesRepository by inject()

    protected val instrumentationService: IInstrumentationService by inject()

    internal val navigationViewModel: NavigationViewModel by activityViewModel()

    private val epgViewModel: EpgViewModel by activityViewModel()

    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint("BaseSplashScreenFragment")

    internal val userPreferences: UserPreferences by inject()

    internal val preferencesRepo: PreferencesRepository by inject()

    /**
     * Clears the injected Apollo client's HTTP cache every time the fragment is created, so the
     * startup queries that follow find no cached responses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected lazily in a local delegate, so the client is only resolved here.
        val client: ApolloClient by inject()
        client.httpCache.clearAll()
    }

    /**
     * Observers are registered once per view creation, after the base class has set up the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    /**
     * Open, so an override that skips super loses the whole startup chain. Registration order
     * matters only for which collector sees a state first; every readiness check rereads all
     * states.
     */
    protected open fun initObservers() {
        // Copies device facts from envConfig into the tools view model; a missing ad identifier
        // becomes an empty string.
        launchAtStart {
            toolsViewModel.apply {
                adId = envConfig.adIdentifier.orEmpty()
                isFireTV = envConfig.deviceResolver.isFireTV
                isFireTablet = envConfig.deviceResolver.isFireTablet
            }
        }

        // A client config success goes on to the experiments; its state is also read later
        // through findState in preloadPageContent.
        collectAtStart(
            configViewModel,
            BaseSplashScreenFragmentInitObserversClosure2(this@BaseSplashScreenFragment)
        )

        observeNavigationVM()

        // A gate success installs the gates first, and then every gate state, success or not,
        // reruns the readiness check.
        collectAtStart<ExperimentalGatesContract.ExperimentalGatesResultState>(experimentalGatesViewModel) {
            (it as? ExperimentalGatesContract.ExperimentalGatesResultState.Success)?.let {
                handleExperimentalGatesState(it)
            }
            handleConfigStates()
        }
        // Navigation and intro changes only rerun the readiness check, which also starts
        // preloading whenever navigation is Success.
        collectAtStart<ConfigContract.MainNavigationScreenState>(configViewModel) {
            handleConfigStates()
        }

        collectAtStart<ConfigContract.VideoIntroState>(configViewModel) {
            handleConfigStates()
        }

        launchAtStart {
            // getStateFlow may return null, and then nothing is collected and this path never
            // triggers the init action.
            preloadVodViewModel.getStateFlow<HomeContract.InitialScreenState>()
                ?.collect(BaseSplashScreenFragmentInitObserversClosure6x1(this@BaseSplashScreenFragment))
        }

        launchAtStart {
            toolsViewModel.effect.collect(
                BaseSplashScreenFragmentInitObserversClosure7x1(this@BaseSplashScreenFragment)
            )
        }

        launchAtStart {
            configViewModel.effect.collect(
                BaseSplashScreenFragmentInitObserversClosure8x1(this@BaseSplashScreenFragment)
            )
        }
    }

    /**
     * Returns true when the intro does not block, or when the config's VideoIntroState is
     * Complete. Any other state, including an absent one, returns false.
     */
    private fun introCompletedOrSkippable(): Boolean {
        return nonBlockingVideoIntro ||
            configViewModel.getState<ConfigContract.VideoIntroState>() is ConfigContract.VideoIntroState.Complete
    }

    @Suppress("UnusedPrivateMember", "TooGenericExceptionCaught")
    internal fun handleVodStatesValue(
        homeState: HomeContract.InitialScreenState
    ) {
        // Tests the home state it is given rather than the one stored in the VOD view model; the
        // navigation, gate and intro conditions are read at call time. All four must hold, so a
        // Success home state with gates still pending does nothing.
        if (configViewModel.navigationLoaded() &&
            homeState is HomeContract.InitialScreenState.Success &&
            experimentalGatesViewModel.isExperimentalGatesCompleted() &&
            introCompletedOrSkippable()
        ) {
            updateInitAction()
        }
    }

    /**
     * Sends the credential request first and then registers the collectors that react to it.
     * onError is passed only to the launched closure, and a TokenUserUpdated success calls
     * loadProfile, which checks the credentials and the profile state again.
     */
    private fun initTokenObserver(
        userViewModel: UserViewModel,
        onError: () -> Unit,
        onValid: () -> Unit,
        onCreateSuccess: () -> Unit
    ) {
        userViewModel.setEvent(UserContract.Event.GetAnonUserCredentials(false))
        // Stored credentials that are valid go on to the profile; invalid ones create an
        // anonymous user, whose creation then goes on to the profile too.
        collectAtStart(
            userViewModel,
            BaseSplashScreenFragmentInitTokenObserverClosure(
                userViewModel,
                this@BaseSplashScreenFragment,
                onValid
            )
        )
        collectAtStart(
            userViewModel,
            BaseSplashScreenFragmentInitTokenObserverClosure2(
                onCreateSuccess,
                this@BaseSplashScreenFragment
            )
        )
        launchAtStart(BaseSplashScreenFragmentInitTokenObserverClosure3(userViewModel, onError))
        collectAtStart<UserContract.TokenUserUpdated>(userViewModel) {
            if (it is UserContract.TokenUserUpdated.Success) {
                loadProfile()
            }
        }
    }

    /**
     * Reuses the stored segmentHelper anonymous id when there is one. Otherwise it derives an id
     * from device information and stores it back, so later calls reuse it.
     */
    internal fun createAnonymousUser(userViewModel: UserViewModel) {
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            var anonymousId = segmentHelper.segmentHelperInner.fetchAnonymousId()
            if (anonymousId.isEmpty()) {
                anonymousId = DeviceIdHelper.getGenerateDeviceInformation(requireContext())
                segmentHelper.segmentHelperInner.setSegmentAnonymousId(anonymousId)
            }

            // Checked again because the device-derived id can also be empty; with no id,
            // CreateAnonUser is not sent.
            if (anonymousId.isNotEmpty()) {
                userViewModel.setEvent(UserContract.Event.CreateAnonUser(anonymousId))
            }
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun handleConfigStates() {
        val preloadVodState =
            preloadVodViewModel.getState<HomeContract.InitialScreenState>()
        val mainNavigationState =
            configViewModel.getState<ConfigContract.MainNavigationScreenState>()
        val experimentalGatesState =
            experimentalGatesViewModel.getState<ExperimentalGatesContract.ExperimentalGatesResultState>()

        if (mainNavigationState is ConfigContract.MainNavigationScreenState.Success) {
            startPreloading(mainNavigationState)
        }

        // Example: navigation and gates are Success, the intro is Complete, but the home preload
        // is still loading. This call only starts preloading; the init action follows once the
        // home state becomes Success and a readiness check runs again.
        if (experimentalGatesState is ExperimentalGatesContract.ExperimentalGatesResultState.Success &&
            mainNavigationState is ConfigContract.MainNavigationScreenState.Success &&
            introCompletedOrSkippable() &&
            preloadVodState is HomeContract.InitialScreenState.Success &&
            configViewModel.navigationLoaded()
        ) {
            updateInitAction()
        }
    }

    /**
     * Passes the gate data to featureGateHelper. Casting is set up only when the data has at least
     * one key; a null or empty key set skips it.
     */
    private fun handleExperimentalGatesState(
        experimentalGatesSuccess: ExperimentalGatesContract.ExperimentalGatesResultState.Success
    ) {
        featureGateHelper.setupFeatureGates(experimentalGatesSuccess.data)
        if (experimentalGatesSuccess.data.keys.isNullOrEmpty().not()) {
            setUpCasting()
        }
    }

    /**
     * On a credential error, shows a network error whose navigation sends errorScreenId with the
     * error model. Valid credentials and newly created ones both load the profile. Navigation
     * effects are collected alongside.
     */
    protected fun validateAnonymousToken() {
        initTokenObserver(
            userViewModel,
            {
                showNetworkError(
                    message = "UE002",
                    navControllerDelegate = { errorModel ->
                        navigationViewModel.setEvent(
                            NavContract.Event.NavigateToErrorScreen(
                                errorScreenId,
                                errorModel
                            )
                        )
                    }
                )
            },
            { loadProfile() },
            { loadProfile() }
        )
        launchAtStart {
            navigationViewModel.effect.collect(
                BaseSplashScreenFragmentValidateAnonymousTokenClosure4x1(this@BaseSplashScreenFragment)
            )
        }
    }

    @Suppress("UnusedPrivateMember")
    internal fun loadProfile() {
        if (userPreferences.credential.isValid()) {
            val profileState = configViewModel.getState<ConfigContract.ProfileState>()
            if (profileState is ConfigContract.ProfileState.Idle)
                configViewModel.setEvent(
                    ConfigContract.Event.GetProfile(
                        true
                    )
                )
        }
    }

    @Suppress("UnusedPrivateMember")
    internal fun loadExperiments() {
        val experimentalGatesState =
            experimentalGatesViewModel.getState<ExperimentalGatesContract.ExperimentalGatesResultState>()

        if (experimentalGatesState is ExperimentalGatesContract.ExperimentalGatesResultState.Idle) {
            experimentalGatesViewModel.setEvent(
                ExperimentalGatesContract.Event.GetExperimentalGates(
                    featureGateHelper.keys
                )
            )
        }
        loadExperimentsConfig()
    }

    /**
     * Missing flags default to false, so an absent map entry disables both the preview feature and
     * its learnability UI.
     */
    private fun configurePreviewFeature() {
        val previewConfigMap = experimentsGateHelper.findValueForPreviewFlags()
        previewTimeTracker.setFeatureEnabled(previewConfigMap["enablePreview"] ?: false)
        previewTimeTracker.setLearnabilityUiEnabled(previewConfigMap["showLearnability"] ?: false)
    }

    /**
     * Sends the request before collecting its result. On success it sets up experiment gates (null
     * keys become an empty set), configures preview and then calls loadNavigation. Each call
     * registers another pair of collectors.
     */
    private fun loadExperimentsConfig() {
        experimentalGatesViewModel.setEvent(
            ExperimentalGatesContract.Event.GetExperimentsConfig(
                experimentsGateHelper.getExperiments()
            )
        )
        collectAtStart<ExperimentalGatesContract.ExperimentsConfigResultState>(experimentalGatesViewModel) {
            if (it is ExperimentalGatesContract.ExperimentsConfigResultState.Success) {
                experimentsGateHelper.setupExperimentsGate(it.data.keys.orEmpty())
                configurePreviewFeature()
                loadNavigation()
            }
        }
        launchAtStart {
            experimentalGatesViewModel.effect.collect(
                BaseSplashScreenFragmentLoadExperimentsConfigClosure2x1(this@BaseSplashScreenFragment)
            )
        }
    }

    /**
     * Requests navigation only from Idle or Error. A retry after a failure goes through, while a
     * load in progress or an earlier success is left alone.
     */
    internal fun loadNavigation() {
        if (configViewModel.getState<ConfigContract.MainNavigationScreenState>() is ConfigContract.MainNavigationScreenState.Idle ||
            configViewModel.getState<ConfigContract.MainNavigationScreenState>() is ConfigContract.MainNavigationScreenState.Error
        ) {
            configViewModel.setEvent(ConfigContract.Event.GetMainNavigation)
        }
    }

    /**
     * The as? cast repeats the caller's check; any state other than Success does nothing.
     */
    private fun startPreloading(mainNavigationState: ConfigContract.MainNavigationScreenState) {
        (mainNavigationState as? ConfigContract.MainNavigationScreenState.Success)?.let {
            preloadPageContent(navMenuList = it.data)
        }
    }

    /**
     * Collects paths to preload: the client config's default path when that config succeeded, the
     * fixed promo path, and each preloadable item path. Example: default '/home' with items
     * '/canales' and '/promo/success' sends PreloadEpgChannels for '/canales' and a two-entry
     * list, because the set drops the repeated path.
     */
    private fun preloadPageContent(navMenuList: UINavigationDto?) {
        val urls = mutableSetOf<String>()
        val configState =
            configViewModel.getState<ConfigContract.ClientConfigScreenState>()
        (configState as? ConfigContract.ClientConfigScreenState.Success)?.data?.defaultUrlPath?.let {
            urls.add(it)
        }
        urls.add("/promo/success")
        navMenuList?.list?.forEach { navigationMenuDto ->
            val navigationDtoList = navigationMenuDto.sections
            // Only the first section of each menu entry is scanned, so items in later sections are
            // never preloaded.
            navigationDtoList?.firstOrNull()?.items?.forEach { navigationItemDto ->
                val url = navigationItemDto.urlPath
                // Whether a path is preloaded depends on NavigationHelpers and on the user's
                // subscriber status at this moment.
                if (url != null && NavigationHelpers.shouldPreload(url, userViewModel.isUserSubscriber())) {
                    when (url) {
                        // EPG needs preload data
                        "/canales" -> {
                            epgViewModel.setEvent(
                                EpgScreenContract.Event.PreloadEpgChannels(
                                    url
                                )
                            )
                        }
                        else -> {
                            if (!urls.contains(url)) {
                                urls.add(url)
                            }
                        }
                    }
                }
            }
        }
        // mutableSetOf keeps insertion order, so the list starts with the default path, then the
        // promo path, then menu paths in menu order.
        val preLoadList = ArrayList<TrackingSectionInput>()
        urls.forEach {
            preLoadList.add(TrackingSectionInput(it))
        }
        // Sent even when only the promo path is present, for example when navigation has no list.
        preloadVodViewModel.setEvent(HomeContract.Event.PreLoadPageScreens(preLoadList))
    }
}
