/*
 * Cast overlay that shows the target device name and a media route button and reacts to cast
 * session state. The binding is stored and initialize() runs from init, so the buttons are wired
 * at construction, and later controller or videoItem changes re-run it. startListener collects the
 * cast helper's state flow in the owner's lifecycle scope: start or resume shows the overlay,
 * ending hands the playback position to the controller, and any other state hides it. The helper
 * must be passed to startListener before showCastLayout can read a device name.
 */
package com.selrano.descarga.videoplayer.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cast.framework.CastButtonFactory
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.cast.states.CastContract
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.CastLayoutBinding
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.ui.PlayerUI
import com.selrano.descarga.videoplayer.utilities.chromecast.CastHelper
import kotlinx.coroutines.launch

/**
 * A null binding makes every view operation here a no-op.
 */
abstract class CastUI(castUI: CastLayoutBinding?) : PlayerUI<CastLayoutBinding>() {

    override val context: Context?
        get() = view?.root?.context

    private var castDevice: String? = null
    private var castHelper: CastHelper? = null
    override val isVisible: Boolean
        get() = view?.root?.visibility == View.VISIBLE

    init {
        view = castUI
        initialize()
    }

    override fun hideView() {
        view?.root?.hide()
    }

    override fun showView() {
        view?.root?.show()
    }

    /**
     * The back and route buttons appear only in landscape. The drawable is ignored in both
     * orientations.
     */
    override fun portrait(drawable: Drawable?) {
        view?.apply {
            backButtonCast.hide()
            mediaRouteButtonActive.hide()
        }
    }

    override fun landscape(drawable: Drawable?)  {
        view?.apply {
            backButtonCast.show()
            mediaRouteButtonActive.show()
        }
    }

    /**
     * Final so the wiring cannot be overridden. The back-button listener reads controller at click
     * time, so clicks before a controller is set send nothing. castDevice is null until
     * showCastLayout has run.
     */
    final override fun initialize() {
        view?.apply {
            backButtonCast.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.CLOSE_PLAYER))
            }
            castText.text = context?.getString(R.string.casting_device, castDevice)
            context?.let {
                CastButtonFactory.setUpMediaRouteButton(
                    it,
                    mediaRouteButtonActive
                )
            }
        }
    }

    fun startListener(castHelper: CastHelper, lifecycle: LifecycleOwner) {
        this.castHelper = castHelper
        // The collector lives until the owner's scope is cancelled, and each call starts another
        // one.
        lifecycle.lifecycleScope.launch {
            castHelper.manager.castFlow.collect { state ->
                when (state) {
                    is CastContract.CastState.Start -> showCastLayout()
                    is CastContract.CastState.Resumed -> showCastLayout()
                    is CastContract.CastState.Ending -> controller?.castPosition(state.position)
                    else -> hideView()
                }
            }
        }
    }

    fun showCastLayout() {
        // Only VOD items show the overlay. The hide-controller event is sent in every case.
        if (videoItem?.isAnyVOD == true) {
            view?.apply {
                showView()
                // If any link in this chain is null, toString() yields the text "null", which is
                // then shown.
                castDevice = castHelper?.sessionManager?.currentCastSession?.castDevice?.friendlyName.toString()
                castText.text = context?.getString(R.string.casting_device, castDevice)
            }
        }
        sendEvent(VideoPlayerEventModel(VideoEvents.HIDE_CONTROLLER_INSTANT_EXTERNAL))
    }
}
