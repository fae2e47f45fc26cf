package com.selrano.descarga.app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.selrano.descarga.Constants
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.helpers.segment.SegmentHelperInner
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.tools.ToolsViewModel
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.tv.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity the app's screens live in: binds its layout, holds the view models the screens
 * share, takes deep links in (launch intent, new intents, silent pushes), answers the profile
 * load with the client configuration, keeps the Braze id and restarts the app after a sign-in,
 * purchase or logout.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    companion object {
        const val USER_PROFILE = "user_profile"
        const val BRAZE_ID = "braze_id"

        // Extra a silent push or notification carries its deep link in.
        private const val EXTRA_DEEP_LINK_URI = "uri"
    }

    /**
     * Called once in onCreate, and its result becomes [binding].
     */
    protected abstract val bindLayout: (LayoutInflater) -> VB

    /**
     * The intent that starts this activity afresh; [restartApp] launches it in a new task.
     */
    protected abstract val mainActivityIntent: Intent

    /**
     * Set in onCreate before prepareView, so it can be read from prepareView onwards but not
     * earlier.
     */
    lateinit var binding: VB
        private set

    protected val envConfig: EnvironmentConfiguration by inject()
    protected val prefs: UserPreferencesRepository by inject()

    // Shared with the screens, which reach them as activity view models.
    protected val configViewModel: ConfigViewModel by lazy {
        // These view models are created on first read, which must come after the activity is
        // attached to its Application.
        BaseActivitySpecialInlinedViewModelDefaultClosure3(this, null, null, null).invoke()
    }
    protected val userViewModel: UserViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure4(this, null, null, null).invoke()
    }
    protected val toolsViewModel: ToolsViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure5(this, null, null, null).invoke()
    }
    protected val multipleProfilesViewModel: MultipleProfilesViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure6(this, null, null, null).invoke()
    }
    protected val subscriptionViewModel: SubscriptionViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure7(this, null, null, null).invoke()
    }
    protected val navigationViewModel: NavigationViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure8(this, null, null, null).invoke()
    }
    protected val playerViewModel: VideoPlayerViewModel by lazy {
        BaseActivitySpecialInlinedViewModelDefaultClosure9(this, null, null, null).invoke()
    }
    protected val deepLinkViewModel: DeepLinkViewModel by viewModel()
    protected val preloadViewModel: VodViewModel by viewModel()

    /**
     * Keeps observeBrazeStateChanges to one collector per activity; a second call would otherwise
     * launch another collector.
     */
    private var isBrazeStateObserved = false

    abstract fun getIdLiveData(): LiveData<SegmentHelperInner.AnonIdAndInstallId>
    abstract fun brazeChangeUser(profileId: String?, customAttributes: JsonObject? = null)
    abstract fun processProfileState(
        profileState: ConfigContract.ProfileState.Success,
        isUserAnonymous: Boolean,
        fromAppLaunch: Boolean
    )
    abstract fun fetchBrazeIdFromApi()
    abstract fun isBrazeEnabled(): Boolean
    abstract fun assignBrazeIdForSegment(brazeId: String)
    abstract fun prepareView(savedInstanceState: Bundle?)

    /**
     * Brings the main screen back to the top before a deep link from a push is shown.
     */
    abstract fun clearStack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new activity after a restart: its screens may load again.
        BaseFragment.setRestartingApp(false)
        // Must be set before prepareView, which may read binding.
        binding = bindLayout(layoutInflater)
        prepareView(savedInstanceState)
        // Starts only after prepareView, so the screens exist before the first profile state is
        // handled.
        observeProfile()
        // Only phones and tablets send their calls through the bot-defence interceptor.
        if (envConfig.isMobile) {
            userViewModel.setEvent(UserContract.Event.InitEvreRen(getString(R.string.evreren_app_id)))
        }
        // A launch from a link (not a restore) carries the link to open once home is shown.
        if (savedInstanceState == null) {
            // Skipping a restore keeps a link from the same launch intent from being taken a
            // second time.
            takeDeepLink(intent)
        }
    }

    /**
     * Each time the app comes to the front, the device's advertising id is synced with the
     * ad-audience service.
     */
    override fun onStart() {
        super.onStart()
        toolsViewModel.setEvent(ToolsContract.Event.OnStart)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first, so later reads of intent see the new link and not the launch one.
        setIntent(intent)
        // This only queues the link; unlike a silent push, no HandleDeeplink is sent here.
        takeDeepLink(intent)
    }

    /**
     * A silent push with a link: the link replaces any pending one and is handled at once, on top
     * of the main screen when [clearStack] is asked for.
     */
    fun newIntentFromSilentPush(intent: Intent, clearStack: Boolean = false) {
        // clearStack runs even when the intent turns out to carry no link.
        if (clearStack) {
            clearStack()
        }
        // HandleDeeplink is sent only after a NewDeeplink; when there is no link, nothing is sent.
        if (takeDeepLink(intent)) {
            deepLinkViewModel.setEvent(DeepLinkContract.Event.HandleDeeplink)
        }
    }

    fun loadClientConfiguration() {
        configViewModel.setEvent(ConfigContract.Event.GetClientConfig)
    }

    /**
     * Starts the app again from its launch screen in a fresh task, so every screen and view model
     * reloads for the new account state; the flags tell the splash and main screens why.
     */
    fun restartApp(
        isFromSuccessLogin: Boolean = false,
        showCheckEmailSnackbar: Boolean = false,
        isSubscribed: Boolean = false,
        navToForcedLogout: Boolean = false
    ) {
        // apply writes into the intent that mainActivityIntent gives. All four extras are set on
        // every call, so no value is left over from an earlier restart.
        val restartIntent = mainActivityIntent.apply {
            // CLEAR_TASK only works together with NEW_TASK; together they remove every activity of
            // the task before the launch screen starts.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra(Constants.IS_FROM_AUTH, isFromSuccessLogin)
            putExtra(Constants.SHOW_CHECK_EMAIL_SNACKBAR, showCheckEmailSnackbar)
            putExtra(Constants.IS_VIX_PLUS, isSubscribed)
            putExtra(Constants.IS_FROM_LOG_OUT, navToForcedLogout)
        }
        startActivity(restartIntent)
        finish()
    }

    /**
     * The Braze user's custom attributes: the profile's analytics key values, and whether it is a
     * kid profile.
     */
    fun buildCustomAttributes(profile: ProfileDto): JsonObject = JsonObject().apply {
        // Keys are added in the metadata's order, and a repeated key keeps its last value. Without
        // metadata, only is_kid_profile is added. Because it is added last, it replaces any
        // metadata key of that name.
        profile.analyticsMetadata?.keyValues?.forEach { (key, value) -> addProperty(key, value) }
        // A null isKidProfile counts as false.
        addProperty("is_kid_profile", profile.isKidProfile == true)
    }

    /**
     * The Braze id found through the Braze REST lookup is kept and handed to Segment.
     */
    fun observeBrazeStateChanges() {
        if (isBrazeStateObserved) return
        isBrazeStateObserved = true
        lifecycleScope.launch {
            // When getStateFlow gives null, nothing is collected, yet the flag stays set, so later
            // calls will not try again.
            toolsViewModel.getStateFlow<ToolsContract.BrazeState>()?.collect { state ->
                if (state is ToolsContract.BrazeState.Success) {
                    // Only the first user's id is taken, and an empty id is ignored.
                    state.data?.users?.firstOrNull()?.braze_id?.takeIf { it.isNotEmpty() }?.let { brazeId ->
                        prefs.updateUserBrazeId(brazeId)
                        assignBrazeIdForSegment(brazeId)
                    }
                }
            }
        }
    }

    /**
     * A stored Braze id is used as it is; only without one is the Braze REST lookup made.
     */
    fun loadOrFetchBrazeId() {
        lifecycleScope.launch {
            // first() reads the current stored value and stops; an empty value means no id is
            // stored.
            val storedBrazeId = prefs.userBrazeId.first()
            if (storedBrazeId.isNotEmpty()) {
                assignBrazeIdForSegment(storedBrazeId)
            } else {
                fetchBrazeIdFromApi()
            }
        }
    }

    private fun observeProfile() {
        lifecycleScope.launch {
            configViewModel.getStateFlow<ConfigContract.ProfileState>()?.collect { state ->
                if (state is ConfigContract.ProfileState.Success) {
                    // The anonymous flag is read again for each Success, so every state is paired
                    // with the stored value at that moment.
                    processProfileState(state, prefs.isUserAnonymous.first(), state.fromAppLaunch)
                }
            }
        }
    }

    /**
     * Hands the intent's link (its data, or a push's "uri" extra) to the deep link view model;
     * false when the intent has none.
     */
    private fun takeDeepLink(intent: Intent?): Boolean {
        // The intent's data takes precedence over the extra, and a null intent gives no link.
        val link = intent?.data?.toString() ?: intent?.getStringExtra(EXTRA_DEEP_LINK_URI)
        // An empty link counts as none, so no event is sent for it.
        if (link.isNullOrEmpty()) return false
        Timber.d("Deep link received: $link")
        deepLinkViewModel.setEvent(DeepLinkContract.Event.NewDeeplink(link))
        return true
    }
}
