/*
 * Adds test-only behaviour to the video player fragment. When a TestMode is set, it adjusts the
 * controller timeout, the live, replay and caption views, the first playlist item and the
 * fullscreen icon as the view is created. Once the fragment is visible, if the config's debugMode
 * feature is on, it shows a switch-controlled list of player info built from the controller's
 * playerInfo.
 */
package com.selrano.descarga.videoplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.selrano.descarga.videoplayer.adapters.DebugViewAdapter
import com.selrano.descarga.videoplayer.extensions.getDrawableById
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show

class VideoPlayerFragmentTest : VideoPlayerFragment() {

    data class TestMode(
        val controllerTimeoutMs: Int,
        val hasCaptions: Boolean,
        val isLive: Boolean,
        val isReplay: Boolean
    )

    /**
     * Must be assigned before onCreateView runs; while it is null, initTestingSettings does
     * nothing.
     */
    var testMode: TestMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before super.onCreateView, so it acts on playerView, playerUI and videoConfig as
        // they are at that moment.
        initTestingSettings()
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // The debug panel is set up once per start: at onStart on API levels above 23, and at
        // onResume (below) on 23 and lower.
        if (Util.SDK_INT > 23) {
            showPlayerDebugInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            showPlayerDebugInfo()
        }
    }

    private fun initTestingSettings() {
        testMode?.let { testMode ->

            (playerView as? PlayerView)?.setControllerShowTimeoutMs(testMode.controllerTimeoutMs)

            // The indicator label is shown for either mode. It is never hidden here, so the
            // layout's default applies when neither flag is set.
            if (testMode.isLive || testMode.isReplay) {
                playerView?.findViewById<View>(R.id.indicator_label)?.show()
            }

            // If both isLive and isReplay are true, this branch wins and only the live tag is
            // shown.
            if (testMode.isLive) {
                playerView?.findViewById<View>(R.id.live_tag)?.show()
                playerView?.findViewById<View>(R.id.replay_tag)?.hide()
            } else if (testMode.isReplay) {
                playerView?.findViewById<View>(R.id.live_tag)?.hide()
                playerView?.findViewById<View>(R.id.replay_tag)?.show()
            }

            if (testMode.hasCaptions) {
                playerView?.findViewById<ImageView>(R.id.captions)?.show()
            }

            // first() needs a non-empty playlist, because an empty list throws
            // NoSuchElementException. A null config or playlist skips the update.
            videoConfig?.playlist?.run {
                val firstTestVideo = this.first()
                videoPlayerViewModel.updateVideoItem(firstTestVideo)
            }

            // Picks the fullscreen icon to match the lock: locked starts in landscape with the
            // exit icon, and unlocked starts in portrait with the enter icon.
            if (lockFullscreen) {
                playerUI?.rotateToLandscape(
                    drawable = resources.getDrawableById(R.drawable.ic_exit_fullscreen)
                )
            } else {
                playerUI?.rotateToPortrait(resources.getDrawableById(R.drawable.ic_fullscreen))
            }
        }
    }

    private fun showPlayerDebugInfo() {
        videoConfig?.features?.let { features ->
            if (features.debugMode) {
                val debugInfo = playerView?.findViewById<RecyclerView>(R.id.video_debug_info)
                val toggle = playerView?.findViewById<SwitchCompat>(R.id.player_debug_toggle)
                // Binds the adapter before the views are made visible, so the list has data when
                // it first appears.
                setupDebugView()
                toggle?.show()
                debugInfo?.show()
                // The list starts visible, so the switch only controls later visibility; turning
                // it off hides the list and turning it on shows it again.
                toggle?.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        debugInfo?.show()
                    } else {
                        debugInfo?.hide()
                    }
                }
            }
        }
    }

    private fun setupDebugView() {

        // Appends the controller's current info to the inherited playerInfo list, which
        // DebugViewAdapter renders. It is skipped when the controller or its info is null.
        this.controller?.playerInfo?.let {
            playerInfo.add(it)
        }

        val debugViewAdapter = DebugViewAdapter(playerInfo)
        val debugInfo = playerView?.findViewById<RecyclerView>(R.id.video_debug_info)
        debugInfo?.layoutManager = LinearLayoutManager(requireContext())
        debugInfo?.adapter = debugViewAdapter
    }
}
