/*
 * A full-screen dialog for picking an audio track and a caption track from lists supplied by the
 * activity-scoped VideoPlayerViewModel. onCreateDialog builds the view, hides any empty section
 * and gives each non-empty list its own RecyclerView and TracksAdapter. Tapping a row hands the
 * chosen index and track type back through clickFn to the view model, then closes the dialog.
 * Every dismissal clears isCCFragmentActive and emits PLAY_VIDEO_EXTERNAL. Showing and removal are
 * committed with state loss allowed, so they do not throw after the host has saved its state.
 */
package com.selrano.descarga.videoplayer.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrano.descarga.presentation.models.video.LanguageAvailable
import com.selrano.descarga.presentation.models.video.TracksPlayerOptions
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.videoplayer.adapters.TracksAdapter
import com.selrano.descarga.videoplayer.databinding.CaptionsDialogBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TracksFragment : DialogFragment() {

    private var _binding: CaptionsDialogBinding? = null
    /**
     * Non-null only from onCreateDialog onward; reading it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: VideoPlayerViewModel by activityViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = CaptionsDialogBinding.inflate(layoutInflater)
        val builder = super.onCreateDialog(savedInstanceState)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The root fills the whole window (see onStart), so a tap outside the content also closes
        // the dialog.
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val audioTracksList = viewModel.getAudioTracksList()
        val textTracksList = viewModel.getCCTracksList()
        // A section's title and list are shown only when that list has entries; empty lists never
        // get an adapter below.
        binding.recyclerViewAudio.isVisible = audioTracksList.isNotEmpty()
        binding.audioTitle.isVisible = audioTracksList.isNotEmpty()
        binding.recyclerViewCc.isVisible = textTracksList.isNotEmpty()
        binding.ccTitle.isVisible = textTracksList.isNotEmpty()
        configureRecycleDialog(audioTracksList, TracksPlayerOptions.AUDIO_TRACKS)
        configureRecycleDialog(textTracksList, TracksPlayerOptions.CC_TRACKS)
        builder.setContentView(binding.root)
        return builder
    }

    override fun onResume() {
        super.onResume()
        // Moves focus to the close icon each time the dialog resumes.
        binding.closeIcon.requestFocus()
    }

    private fun configureRecycleDialog(tracks: ArrayList<LanguageAvailable>, tracksType: TracksPlayerOptions) {
        if (tracks.isNotEmpty()) {
            // Prepend a default entry unless the list already starts with one
            if (tracks[0].index != -1) {
                tracks.add(0, LanguageAvailable())
            }
            // The view model's stored choice for this track type goes to the adapter as its
            // previously selected position.
            val prevSelectedPosition =
                if (tracksType == TracksPlayerOptions.CC_TRACKS) {
                    viewModel.ccTrack
                } else {
                    viewModel.audioTrack
                }

            val tracksAdapter = TracksAdapter(tracks, clickFn, tracksType, prevSelectedPosition)
            // Picks the list view that matches the track type: the audio list for AUDIO_TRACKS,
            // otherwise the caption list.
            val recyclerView =
                (if (tracksType == TracksPlayerOptions.AUDIO_TRACKS) binding.recyclerViewAudio else binding.recyclerViewCc) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // If the activity is null, the comparison is false, so dividers are added as in
            // landscape.
            val isPortrait: Boolean = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            if(!isPortrait) {
                val dividerItemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
            recyclerView.adapter = tracksAdapter
        }
    }

    /**
     * Removes this fragment, passes the index to the setter for its track type, then dismisses,
     * which in turn runs onDismiss.
     */
    private val clickFn = { languageSelected: Int, typeTrack: TracksPlayerOptions ->
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (typeTrack == TracksPlayerOptions.CC_TRACKS) {
            viewModel.setCCTrackSelected(languageSelected, false)
        } else {
            viewModel.setAudioTrackSelected(languageSelected)
        }
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // A match-parent, transparent window lets the root layout cover the screen.
            window?.setLayout(width, height)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any configuration change, such as a rotation, closes the dialog instead of laying it out
        // again.
        dismissAllowingStateLoss()
        super.onConfigurationChanged(newConfig)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // If the commit throws IllegalStateException, the trace is printed and the dialog simply
        // is not shown.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag).commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: the close icon, a tap on the root, a track pick or a
        // configuration change.
        viewModel.isCCFragmentActive = false
        viewModel.emitEvent(VideoEvents.PLAY_VIDEO_EXTERNAL)
    }
}
