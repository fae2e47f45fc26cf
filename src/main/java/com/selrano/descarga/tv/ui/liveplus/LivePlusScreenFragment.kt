/*
 * Shows a landscape screen offering up to two live sports events from the view model's control
 * data, letting the user open one in the player or skip to the splash screen. On each resume the
 * screen asks the view model for control data when a takeover filename is set, and collectors on
 * the view model's state flows react to the results. loadData fills the header, the match cards
 * and the background from liveControlDto, or leaves for the end screen when there is nothing to
 * show. Picking a match stores it on the view model, then either opens the email dialog, whose
 * result comes back through the "ENTER_EMAIL" listener, or builds a player config and navigates.
 * Playback state is set to Playing before navigating and reset to Idle in onDestroy.
 */
package com.selrano.descarga.tv.ui.liveplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.domain.dtos.live.LiveSportsEventDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentLiveplusScreenBinding
import com.selrano.descarga.ui.views.base.BaseLivePlusInitialScreenFragment
import kotlinx.coroutines.flow.StateFlow

class LivePlusScreenFragment :
    BaseLivePlusInitialScreenFragment<FragmentLiveplusScreenBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveplusScreenBinding
        get() = LivePlusScreenFragmentBindLayoutClosure
    override fun getLockType(): OrientationConfig =
        OrientationConfig.LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on parentFragmentManager, the same manager the email dialog
        // is shown on, so the dialog's "ENTER_EMAIL" result reaches it. It lives from onCreate to
        // onDestroy, not with the view, so it outlives view recreation.
        parentFragmentManager.setFragmentResultListener(
            "ENTER_EMAIL",
            this
        ) { requestKey, bundle ->
            when (requestKey) {
                "ENTER_EMAIL" -> {
                    // A result bundle without a string under "entered_key" is ignored.
                    bundle.getString("entered_key")?.let { entry ->
                        userViewModel.validateEmail(entry, true)
                    }
                }
            }
        }
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        binding.continueButton.setOnClickListener {
            onSkipClicked()
        }

        initObservers()
    }

    override fun onDestroyView() {
        resetValues()
        super.onDestroyView()
    }

    /**
     * The reset to Idle happens when the fragment itself is destroyed, not in onDestroyView. So
     * the Playing state set in showLiveContent lasts while this screen only loses its view.
     */
    override fun onDestroy() {
        resetPlaybackState()
        parentFragmentManager.clearFragmentResultListener("ENTER_EMAIL")
        super.onDestroy()
    }

    /**
     * Control data is requested again on every resume, including a return from the player or the
     * dialog. With no takeover filename, no request is made and the progress shown in
     * initObservers stays visible.
     */
    override fun onResume() {
        super.onResume()

        livePlusViewModel.takeoverFilename?.let {
            livePlusViewModel.setEvent(LivePlusContract.Event.LoadLivePlusControlData(it))
        }
    }

    private fun initObservers() {
        binding.progressBar.tvProgressContainer.showView()

        // Each block collects the first state flow currently holding the given state type
        launchAtStart {
            (livePlusViewModel.stateFlows
                .firstOrNull { it.value is LivePlusContract.LivePlusTakeOverState }
                as StateFlow<LivePlusContract.LivePlusTakeOverState>?)
                ?.collect(LivePlusScreenFragmentInitObserversClosure1x1(this@LivePlusScreenFragment))
        }

        // If no flow currently holds the wanted state type, the cast yields null and the block
        // ends without collecting. The match is made once, on the values at launch, so a flow that
        // takes that type later is never picked up.
        launchAtStart {
            (livePlusViewModel.stateFlows
                .firstOrNull { it.value is LivePlusContract.LivePlusControlState }
                as StateFlow<LivePlusContract.LivePlusControlState>?)
                ?.collect(LivePlusScreenFragmentInitObserversClosure2x1(this@LivePlusScreenFragment))
        }

        launchAtStart {
            (livePlusViewModel.stateFlows
                .firstOrNull { it.value is LivePlusContract.LivePlusPlaybackState }
                as StateFlow<LivePlusContract.LivePlusPlaybackState>?)
                ?.collect(LivePlusScreenFragmentInitObserversClosure3x1(this@LivePlusScreenFragment))
        }
    }

    /**
     * The selection is stored before branching, because both the email path and showLiveContent
     * read selectedLiveSportsEvent rather than taking the match as an argument. The analytics
     * value may be null and is passed on as it is.
     */
    fun onMatchClicked(match: LiveSportsEventDto) {
        val analytics = match.playbackData?.trackingMetadata?.analyticsMetadata

        segmentHelper.userClickedLivePlusVideo(analytics)
        livePlusViewModel.selectedLiveSportsEvent = match

        if (userViewModel.shouldCollectEmail()) {
            showEnterEmailDialog()
        } else {
            showLiveContent()
        }
    }

    fun onSkipClicked() {
        segmentHelper.userSkippedLivePlus()
        navigateToSplash(LivePlusScreenFragmentDirections.actionLiveplusToSplash())
    }

    /**
     * The progress container is hidden first, so it is also gone when the method leaves early for
     * the end screen. The landing event is recorded only when control data exists and sportsEvents
     * has at least one entry.
     */
    internal fun loadData() {
        binding.progressBar.tvProgressContainer.hideView()

        val data = livePlusViewModel.liveControlDto ?: run {
            navigateToEndScreen()
            return
        }

        if (data.sportsEvents.isNullOrEmpty()) {
            navigateToEndScreen()
            return
        }

        segmentHelper.userLandedOnLivePlusLanding()

        // The title uses the first two takeoverHeader entries, with the first part bold. A header
        // with one entry gives an empty second part, and a missing copy gives two empty parts.
        val copy = data.copy

        // Header and description
        binding.textviewTitle.setupColoredText(
            copy?.takeoverHeader?.firstOrNull()?.text ?: "",
            copy?.takeoverHeader?.getOrNull(1)?.text ?: "",
            isFirstPartBold = true
        )
        // Lead segments are joined with no separator. A null copy or lead sets the text to null.
        binding.textviewDescription.text =
            copy?.takeoverLead?.joinToString("", transform = LivePlusScreenFragmentLoadDataClosure)
        binding.continueButton.text = copy?.takeoverExitCta

        // Match 1 clickable layout
        val match1 = data.sportsEvents?.firstOrNull()
        // Only the first two events are ever shown. With one event, match 2's layout is gone, and
        // a third event is never displayed.
        binding.layoutMatch1.goneViewWhen(match1 == null)
        match1?.let {
            binding.textviewMatch1.text = it.name
            // Only each team's first image asset is used. The same loader call with a LANDSCAPE
            // error placeholder is applied to both teams and the background.
            val localTeamImage = it.localTeam?.imageAssets?.firstOrNull()?.link
            val awayTeamImage = it.awayTeam?.imageAssets?.firstOrNull()?.link

            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                url = localTeamImage,
                imageView = binding.imageviewTeamLocal1,
                imageKitConfig = ImageKitConfig(
                    errorPlaceholderType = ErrorPlaceholderType.LANDSCAPE
                )
            )
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                url = awayTeamImage,
                imageView = binding.imageviewTeamVisit1,
                imageKitConfig = ImageKitConfig(
                    errorPlaceholderType = ErrorPlaceholderType.LANDSCAPE
                )
            )
            // The listener captures this event, so a click on the card always opens the match it
            // was bound with.
            binding.layoutMatch1.setOnClickListener { _ -> onMatchClicked(it) }
        }

        // Match 2 clickable layout
        val match2 = data.sportsEvents?.getOrNull(1)
        binding.layoutMatch2.goneViewWhen(match2 == null)
        match2?.let {
            binding.textviewMatch2.text = it.name
            val localTeamImage = it.localTeam?.imageAssets?.firstOrNull()?.link
            val awayTeamImage = it.awayTeam?.imageAssets?.firstOrNull()?.link

            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                url = localTeamImage,
                imageView = binding.imageviewTeamLocal2,
                imageKitConfig = ImageKitConfig(
                    errorPlaceholderType = ErrorPlaceholderType.LANDSCAPE
                )
            )
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                url = awayTeamImage,
                imageView = binding.imageviewTeamVisit2,
                imageKitConfig = ImageKitConfig(
                    errorPlaceholderType = ErrorPlaceholderType.LANDSCAPE
                )
            )
            binding.layoutMatch2.setOnClickListener { _ -> onMatchClicked(it) }
        }

        // Background Image
        val backgroundImage = copy?.landscapeTakeoverImage?.link
        binding.backgroundImageview.apply {
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                url = backgroundImage,
                imageView = this,
                imageKitConfig = ImageKitConfig(
                    errorPlaceholderType = ErrorPlaceholderType.LANDSCAPE
                )
            )
        }

        // Focus scaling is attached to both cards even when match 2's card is gone.
        setFocusScaleListener(binding.layoutMatch1)
        setFocusScaleListener(binding.layoutMatch2)

        binding.layoutMatch1.requestFocus()

        // While holdApiCalls is true the continue button is hidden, so the user can only leave by
        // picking a match.
        binding.continueButton.goneViewWhen(livePlusViewModel.holdApiCalls)
    }

    /**
     * Each focus change loads a fresh animation: scaling up on gaining focus and back down on
     * losing it. The animation is started on the same card that holds the listener.
     */
    private fun setFocusScaleListener(view: ConstraintLayout) {
        view.setOnFocusChangeListener { v, hasFocus ->
            val context = v.context
            val anim = if (hasFocus) {
                AnimationUtils.loadAnimation(context, R.anim.scale_from_1_11)
            } else {
                AnimationUtils.loadAnimation(context, R.anim.scale_down_11_1)
            }
            view.startAnimation(anim)
        }
    }

    private fun showEnterEmailDialog() {
        val dialog = EnterEmailLivePlusDialog()
        dialog.show(parentFragmentManager, "ENTER_EMAIL_LIVE_PLUS_DIALOG")
    }

    /**
     * The state is set to Playing before the config is built and the navigation runs. The config
     * comes from the stored selection and the full control data. lockFullscreen is only set when
     * the config has features, and each call attaches a new Remote.
     */
    internal fun showLiveContent() {
        updatePlaybackState()

        VideoMappingHelper.createConfigObjLivePlusSports(
            videoSelected = livePlusViewModel.selectedLiveSportsEvent,
            livePlusData = livePlusViewModel.liveControlDto
        ).let { player ->
            player.features?.lockFullscreen = true
            player.remote = Remote()
            // The player loads the match only once the ad bids it waits for are in; the screen asks
            // for them before opening it, as search does.
            requestAdsBids(player.playlist.firstOrNull())

            findNavController().navigate(
                R.id.action_liveplus_to_player,
                Bundle().apply {
                    // The whole player config is handed over as a Parcelable under "video_data".
                    putParcelable("video_data", player)
                }
            )
        }
    }

    /**
     * This is reached both when control data is missing and when it lists no sports events.
     */
    private fun navigateToEndScreen() {
        findNavController().safeNavigate(LivePlusScreenFragmentDirections.actionLiveEndScreen())
    }

    private fun resetPlaybackState() {
        livePlusViewModel.setState(LivePlusContract.LivePlusPlaybackState.Idle)
    }

    private fun updatePlaybackState() {
        livePlusViewModel.setState(LivePlusContract.LivePlusPlaybackState.Playing)
    }
}
