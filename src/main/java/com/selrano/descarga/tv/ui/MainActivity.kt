/*
 * MainActivity hosts the TV app's navigation graph and is the single activity that the shared view
 * models, analytics and Braze hooks run through. At creation it announces its capabilities by
 * broadcast, and on set-top boxes it sends a second broadcast to a fixed receiver. When a profile
 * loads, processProfileState feeds the profile into the Segment traits, Braze, the client
 * configuration and the stored install date. The Segment traits and the Braze id are kept in the
 * saved instance state so they survive recreation. Key presses and lifecycle callbacks are
 * forwarded to the current fragment and to the player view model.
 */
package com.selrano.descarga.tv.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.gson.JsonObject
import com.selrano.descarga.app.base.BaseActivity
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.isOnBackStack
import com.selrano.descarga.extensions.parseISO8601Extended
import com.selrano.descarga.extensions.setUpWithNavController
import com.selrano.descarga.helpers.AmazonLauncherHelper
import com.selrano.descarga.helpers.IzziLauncherHelper
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.helpers.segment.SegmentHelperInner
import com.selrano.descarga.helpers.segment.SegmentUserMetadata
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel
import com.selrano.descarga.presentation.viewmodels.mainscreen.MainScreenViewModel
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ActivityMainBinding
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.details.MatchDetailsScreenFragment
import com.selrano.descarga.tv.ui.errors.GenericErrorFragment
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.tv.ui.profile.DevToolsScreenFragment
import java.io.Serializable
import java.text.ParseException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Stays null until prepareView runs, then holds that activity.
         */
        private var instance: MainActivity? = null

        fun appInstance(): MainActivity? {
            return instance
        }

        /**
         * Looks the controller up by view id on every call, so it only works once the content view
         * holding nav_host_fragment has been set.
         */
        fun rootNavController(activity: FragmentActivity): NavController =
            activity.findNavController(R.id.nav_host_fragment)
    }

    /**
     * Assigned in prepareView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private val izziViewModel: IzziViewModel by viewModel()
    private val amazonLauncherHelper: AmazonLauncherHelper by inject()
    private val izziLauncherHelper: IzziLauncherHelper by inject()
    private val segmentHelper: SegmentHelper by inject()
    private val mainScreenViewModel: MainScreenViewModel by viewModel()

    override val bindLayout: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override val mainActivityIntent: Intent
        get() = Intent(applicationContext, MainActivity::class.java)

    /**
     * The theme is set before super.onCreate so it is in place before any view is inflated. The
     * capability broadcast is always sent, and the set-top box broadcast only when the device
     * resolver reports one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_DescargaTV)
        super.onCreate(savedInstanceState)
        manageAmazonCapabilities()
        if (envConfig.deviceResolver.isIzziSTB) {
            manageIzziCapabilities()
        }
    }

    override fun getIdLiveData(): LiveData<SegmentHelperInner.AnonIdAndInstallId> {
        return segmentHelper.idLiveData
    }

    /**
     * The intent carries the app name, a fixed package string and whether the user is a
     * subscriber. On Fire TV the store client is started on the calling thread before the
     * broadcast goes out.
     */
    private fun manageAmazonCapabilities() {
        val appName = getString(R.string.main_app_name)
        val capabilities = amazonLauncherHelper.getBroadcastCapabilities(
            appName,
            "com.selrano.prendetv.stg",
            userViewModel.isUserSubscriber()
        )
        if (envConfig.deviceResolver.isFireTV) {
            subscriptionViewModel.initStoreClientInCurrentThread()
        }
        sendBroadcast(capabilities)
    }

    private fun manageIzziCapabilities() {
        val capabilities = izziLauncherHelper.getBroadcastCapabilities()
        val cn = ComponentName(
            "tv.mirada.iris.android.netflixtoken",
            "tv.mirada.iris.android.netflixtoken.receiver.RegistrationReceiver"
        )
        // Setting an explicit component means only that receiver class gets the broadcast.
        capabilities.component = cn
        sendBroadcast(capabilities)
    }

    /**
     * changeUser runs first so the attributes that follow attach to the new user. Each value is
     * read with JsonElement.asString, which throws for arrays and objects. The catch logs that key
     * and moves on to the next one. With null attributes only the user switch and the ad id step
     * run. A blank ad id is skipped.
     */
    override fun brazeChangeUser(profileId: String?, customAttributes: JsonObject?) {
        applicationContext?.let {
            val braze = Braze.getInstance(it)
            braze.changeUser(profileId)
            customAttributes?.let { safeCustomAttributes ->
                for ((key, value) in safeCustomAttributes.entrySet()) {
                    try {
                        braze.currentUser?.setCustomAttribute(key, value.asString)
                    } catch (e: Exception) {
                        Timber.e("Error parsing custom attribute asString: $key with value: $value")
                    }
                }
            }
            envConfig.adIdentifier?.let { googleAdId ->
                if (googleAdId.isNotBlank()) {
                    braze.setGoogleAdvertisingId(googleAdId, false)
                }
            }
        }
    }

    /**
     * The Segment traits are set before and apart from the Braze check, so analytics gets the
     * profile even when Braze is off.
     */
    override fun processProfileState(
        profileState: ConfigContract.ProfileState.Success,
        isUserAnonymous: Boolean,
        fromAppLaunch: Boolean
    ) {
        val profile = profileState.data
        segmentHelper.segmentHelperInner.setTraits(
            segmentHelper.segmentHelperInner.deriveSegmentUserMetadata(profile)
        )

        this@MainActivity.applicationContext?.let { applicationContext ->
            if (isBrazeEnabled()) {
                val braze = Braze.getInstance(applicationContext)
                observeBrazeStateChanges()
                loadOrFetchBrazeId()

                // The changing-profile flag is read once with first() inside a coroutine. When it
                // is true the full attributes are sent and the flag is reset, so later launches
                // only switch the user.
                if (fromAppLaunch && !isUserAnonymous) {
                    lifecycleScope.launch {
                        val isChangingProfile = prefs.getIsChangingProfile().first()
                        if (isChangingProfile) {
                            brazeChangeUser(profile.profileId, buildCustomAttributes(profile))
                            prefs.updateIsChangingProfile(false)
                        } else {
                            brazeChangeUser(profile.profileId)
                        }
                    }
                }

                // This subscription is added on each call of processProfileState. Only payloads
                // that carry the IS_SERVER_EVENT key are logged, as "IAM Trigger" with their
                // campaign name.
                braze.subscribeToPushNotificationEvents { event ->
                    val brazeExtras = event.notificationPayload.brazeExtras
                    if (brazeExtras.containsKey("IS_SERVER_EVENT")) {
                        val brazeProperties = BrazeProperties()
                        val campaignName = brazeExtras.getString("CAMPAIGN_NAME")
                        brazeProperties.addProperty("campaign_name", campaignName)
                        braze.logCustomEvent(
                            "IAM Trigger",
                            brazeProperties
                        )
                    }
                }
            }
        }

        // A null request country becomes an empty string before the client configuration loads.
        envConfig.requestCountry = profileState.data.requestCountry ?: ""
        loadClientConfiguration()

        val installDateString = profile.installDate ?: ""
        // Both an empty value and the literal text "null" are skipped. For example, a null
        // installDate becomes "" and never reaches the parser.
        if (installDateString.isNotEmpty() && installDateString != "null") {
            var installDateMillis: Long? = null
            try {
                installDateMillis = installDateString.parseISO8601Extended()?.time
            } catch (e: ParseException) {
                // A parse failure is only logged and leaves installDateMillis null, so the stored
                // install date is not changed.
                Timber.e(e)
            }
            installDateMillis?.let {
                userViewModel.updateInstallDate(it)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        try {
            // If USER_PROFILE is missing, the cast to the non-null type throws before anything is
            // assigned. The catch below then logs the failure and recreation goes on.
            val profile = savedInstanceState.getSerializable(USER_PROFILE) as SegmentUserMetadata
            val brazeId = savedInstanceState.getString(BRAZE_ID)
            segmentHelper.segmentHelperInner.assignBrazeId(brazeId)
            segmentHelper.segmentHelperInner.setTraits(profile, true)
        } catch (e: Exception) {
            Timber.e("failed to restore user profile")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            USER_PROFILE,
            segmentHelper.segmentHelperInner.traits as Serializable
        )
        // The Braze id is written only when it is non-null, so getString on restore returns null
        // in that case.
        segmentHelper.segmentHelperInner.brazeId?.let {
            outState.putString(BRAZE_ID, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun fetchBrazeIdFromApi() {
        applicationContext?.let {
            // Asks the tools view model to fetch the braze_id field for this device's Braze id.
            // The result comes back through the view model, not through this method.
            toolsViewModel.setEvent(
                ToolsContract.Event.GetBrazeId(
                    Braze.getInstance(it).deviceId,
                    listOf("braze_id"),
                    "Bearer YOUR_API_KEY"
                )
            )
        }
    }

    override fun isBrazeEnabled(): Boolean {
        return segmentHelper.segmentHelperInner.isBrazeEnabled()
    }

    override fun assignBrazeIdForSegment(brazeId: String) {
        segmentHelper.segmentHelperInner.assignBrazeId(brazeId)
    }

    /**
     * The order matters here. The content view must exist before the NavHostFragment can be found,
     * and the shared view models are started before navigation is wired. instance is published
     * last.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initializeSharedVM()
        navController =
            (supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
        navigationViewModel.setUpWithNavController(navController)
        instance = this
    }

    /**
     * Pops back to the main screen and keeps it (inclusive is false). This only happens when the
     * main screen is not already current and is on the back stack; otherwise nothing changes.
     */
    override fun clearStack() {
        if (rootNavController(this).currentDestination?.id != R.id.mainScreenFragment &&
            rootNavController(this).isOnBackStack(R.id.mainScreenFragment)
        ) {
            rootNavController(this).popBackStack(R.id.mainScreenFragment, false)
        }
    }

    private fun initializeSharedVM() {
        configViewModel.setEvent(ConfigContract.Event.InitializeVM)
        preloadViewModel.setEvent(HomeContract.Event.InitializeVM)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // While a Braze message is showing, the key is reported as unhandled and is not passed to
        // any fragment.
        if (mainScreenViewModel.isBrazeMessageDisplayed()) {
            return false
        }
        // Takes the first child of the nav host as the visible screen. This relies on the host
        // holding at least one child fragment.
        val fragment = navHostFragment.childFragmentManager.fragments[0]
        return when (fragment) {
            is MainScreenFragment -> fragment.onKeyDown(event)
            is DetailsScreenFragment -> fragment.onKeyDown(event)
            is MatchDetailsScreenFragment -> fragment.onKeyDown(event)
            is PlayerFragment -> fragment.onKeyDown(event)
            is DevToolsScreenFragment -> fragment.onKeyDown(event)
            is GenericErrorFragment -> fragment.onKeyDown(event)
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // The subscription provider is torn down only when the activity is finishing, not when it
        // is merely backgrounded.
        if (isFinishing) subscriptionViewModel.destroySubscriptionProvider()
        playerViewModel.setEvent(VideoPlayerContract.Event.OnAppBackgrounded)
        lifecycleScope.launch { }
        super.onPause()
    }

    override fun onResume() {
        // The player gets the foreground event before super.onResume, matching onPause, where the
        // background event is sent before super.onPause.
        playerViewModel.setEvent(VideoPlayerContract.Event.OnAppForegrounded)
        super.onResume()
    }

    private fun sendVideoExited() {
        // Sends the player's current config, heartbeat count, analytics node and video item as
        // they are at the time of the call.
        segmentHelper.sendVideoEvent(
            eventName = "Video Player Exited",
            newPlayerConfig = playerViewModel.getPlayerConfig(),
            newHeartbeatCounter = playerViewModel.heartbeatCounter,
            newAnalyticsNode = playerViewModel.currentAnalyticsNode,
            currentVideoItem = playerViewModel.getCurrentVideoItem(),
        )
    }

    override fun onDestroy() {
        // onDestroy also runs on configuration changes, so this event is sent then as well, not
        // only when the app closes.
        sendVideoExited()
        super.onDestroy()
    }

    /**
     * clearStack defaults to false. The intent is passed on unchanged to newIntentFromSilentPush.
     */
    fun silentPushDeepLinkHandling(intent: Intent, clearStack: Boolean = false) {
        Timber.d("silentPushDeepLinkHandling")
        newIntentFromSilentPush(intent, clearStack)
    }
}
