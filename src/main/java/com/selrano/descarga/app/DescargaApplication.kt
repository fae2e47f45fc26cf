package com.selrano.descarga.app

import android.app.Application
import android.view.View
import android.view.animation.Animation
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import com.google.firebase.FirebaseApp
import com.kochava.tracker.Tracker
import com.newrelic.agent.android.NewRelic
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.selrano.descarga.braze.CustomBrazeInAppMessageManagerListener
import com.selrano.descarga.braze.CustomBrazeMobileInAppMessageManagerListener
import com.selrano.descarga.braze.CustomIAMViewFactory
import com.selrano.descarga.braze.CustomInAppMessageViewWrapper
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.di.amazonModule
import com.selrano.descarga.di.analyticsModule
import com.selrano.descarga.di.castModule
import com.selrano.descarga.di.databaseModule
import com.selrano.descarga.di.dispatcherModule
import com.selrano.descarga.di.envConfigModule
import com.selrano.descarga.di.errorHelperModule
import com.selrano.descarga.di.experimentsGateModule
import com.selrano.descarga.di.featureGateModule
import com.selrano.descarga.di.glideModule
import com.selrano.descarga.di.googleTvModule
import com.selrano.descarga.di.izziModule
import com.selrano.descarga.di.mappersModule
import com.selrano.descarga.di.networkClientsModule
import com.selrano.descarga.di.previewModule
import com.selrano.descarga.di.repositoryModule
import com.selrano.descarga.di.segmentModule
import com.selrano.descarga.di.testConfigModule
import com.selrano.descarga.di.userModule
import com.selrano.descarga.di.utilsModule
import com.selrano.descarga.di.viewModelsModule
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.helpers.ads.AdvertisingIdHelper
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorSingleton
import com.selrano.descarga.tv.BuildConfig
import com.selrano.descarga.tv.R
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application named in the manifest: starts Koin with the modules of `di/`, then readies what
 * the screens read before any of them runs (the preference singletons, Braze's in-app messages,
 * the audience-segment SDK, the crash agent, attribution, consent and the advertising id).
 */
class DescargaApplication : Application() {

    // Looked up on first use, once Koin has started, through the app's inject closures.
    private val userPreferencesRepository: UserPreferencesRepository by lazy(
        DescargaApplicationSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    private val dispatcher: CoroutineDispatcher by lazy(
        DescargaApplicationSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    private val envConfig: EnvironmentConfiguration by lazy(
        DescargaApplicationSpecialInlinedInjectDefaultClosure4(this, null, null)
    )
    private val segmentHelper: SegmentHelper by lazy(
        DescargaApplicationSpecialInlinedInjectDefaultClosure5(this, null, null)
    )

    /**
     * The order matters. Koin must be started before any lazy field or get() is read, and the
     * preference singletons must exist before Braze, the segment SDK and the trackers can start
     * requests.
     */
    override fun onCreate() {
        super.onCreate()
        // Crash and performance reports, Segment's Firebase destination and the push service all
        // use the default Firebase app.
        FirebaseApp.initializeApp(this)
        // Must come before the steps below, whose lazy fields and get() calls all resolve through
        // Koin.
        startDependencyInjection()
        initPreferences()
        initBraze()
        initWelredor()
        initTrackers()
    }

    private fun startDependencyInjection() {
        startKoin {
            androidContext(this@DescargaApplication)
            modules(
                dispatcherModule,
                envConfigModule,
                utilsModule,
                userModule,
                testConfigModule,
                featureGateModule,
                experimentsGateModule,
                errorHelperModule,
                analyticsModule,
                segmentModule,
                amazonModule,
                izziModule,
                castModule,
                glideModule,
                googleTvModule,
                previewModule,
                networkClientsModule,
                databaseModule,
                mappersModule,
                repositoryModule,
                viewModelsModule,
            )
        }
    }

    /**
     * The request interceptors and the helpers read [UserDataPreferences] and [MenuPreferences]
     * through getInstance(), so both are created before the first request can be made.
     */
    private fun initPreferences() {
        // This is the first read of dispatcher and userPreferencesRepository, so both are looked
        // up through Koin here.
        UserDataPreferences.initialize(dispatcher, userPreferencesRepository)
        MenuPreferences.initialize(dispatcher, get<PreferencesRepository>())
        // The install id is kept across launches; the header interceptors send it from the start.
        Timber.d("App start, install id ${envConfig.installId.orEmpty()}")
    }

    /**
     * In-app messages use the app's own views and pass through the listener that reports them to
     * Segment; the TV listener defers a message's first display request, the mobile one does not.
     */
    private fun initBraze() {
        // Configured before any other Braze call below, so the API key and endpoint from resources
        // are in place when the SDK starts.
        Braze.configure(
            this,
            BrazeConfig.Builder()
                .setApiKey(getString(R.string.braze_api_key))
                .setCustomEndpoint(getString(R.string.braze_endpoint))
                .build()
        )
        // The listener opens and closes Braze sessions and registers each activity with the in-app
        // message manager.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        BrazeInAppMessageManager.getInstance().apply {
            // Subscribes the manager to Braze's in-app message events for this app.
            ensureSubscribedToInAppMessageEvents(this@DescargaApplication)
            setCustomInAppMessageViewFactory(CustomIAMViewFactory())
            // FULL and MODAL messages are hosted in the app's own dialog.
            setCustomInAppMessageViewWrapperFactory(object : IInAppMessageViewWrapperFactory {
                // The short form has no buttons and no close button. It passes null for both to
                // the full form, so one wrapper class serves both calls.
                override fun createInAppMessageViewWrapper(
                    inAppMessageView: View, inAppMessage: IInAppMessage, inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
                    configurationProvider: BrazeConfigurationProvider, openingAnimation: Animation?, closingAnimation: Animation?,
                    clickableInAppMessageView: View?
                ) = createInAppMessageViewWrapper(
                    inAppMessageView, inAppMessage, inAppMessageViewLifecycleListener, configurationProvider,
                    openingAnimation, closingAnimation, clickableInAppMessageView, null, null
                )

                override fun createInAppMessageViewWrapper(
                    inAppMessageView: View, inAppMessage: IInAppMessage, inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
                    configurationProvider: BrazeConfigurationProvider, openingAnimation: Animation?, closingAnimation: Animation?,
                    clickableInAppMessageView: View?, buttons: List<View>?, closeButton: View?
                ) = CustomInAppMessageViewWrapper(
                    inAppMessageView, inAppMessage, inAppMessageViewLifecycleListener, configurationProvider,
                    openingAnimation, closingAnimation, clickableInAppMessageView, buttons, closeButton
                )
            })
            // The device type is read once, here at start; the listener chosen stays for the life
            // of the process.
            setCustomInAppMessageManagerListener(
                if (envConfig.isMobile) {
                    CustomBrazeMobileInAppMessageManagerListener(segmentHelper)
                } else {
                    CustomBrazeInAppMessageManagerListener(segmentHelper)
                }
            )
        }
    }

    /**
     * The segment view model reads the SDK instance from [WelredorSingleton]; it is created here,
     * once, with this build's workspace.
     */
    private fun initWelredor() {
        // Application.onCreate runs once per process, so the singleton is initialised only once.
        WelredorSingleton.init(
            application = this,
            workspaceId = getString(R.string.welredor_workspace_id),
            apiKey = getString(R.string.welredor_api_key),
            appName = getString(R.string.main_app_name),
            appVersion = BuildConfig.VERSION_NAME
        )
    }

    /**
     * What the app's calls into outside services rely on: the crash and performance agent
     * (instrumentation's events), the attribution tracker (deep links, Segment's Kochava
     * destination), the consent SDK (the menu's preference centre and its consent broadcasts) and
     * the advertising id that the ad requests and the ad-id sync send.
     */
    private fun initTrackers() {
        NewRelic.withApplicationToken(getString(R.string.new_relic_app_token)).start(this)
        Tracker.getInstance().startWithAppGuid(this, envConfig.kochavaGuid)
        envConfig.oneTrustConfig.let {
            // The consent SDK is started with the device language from AppConfiguration.
            OTPublishersHeadlessSDK(this).startSDK(
                it.domainUrl, it.domainId, get<AppConfiguration>().deviceLanguage, null, false, null
            )
        }
        AdvertisingIdHelper(dispatcher).fetchAndStoreAdId(this)
    }
}
