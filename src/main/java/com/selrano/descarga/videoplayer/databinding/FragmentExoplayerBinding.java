/*
 * Binds the player screen built on StyledPlayerView, with the same flow as the Jalvilix screen
 * binding. inflate builds the layout, and bind requires each child in field order and wraps each
 * included layout in its own binding. Besides the player view, it exposes a debug switch and a
 * RecyclerView for debug info. The first missing view ends binding with a NullPointerException
 * naming its resource, so the layout must contain every id looked up here.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selrano.descarga.videoplayer.R;

/**
 * Binds the player fragment built around StyledPlayerView. Unlike the Jalvilix variant it has no ad
 * container, but adds a debug toggle and a debug info list, both required.
 */
public final class FragmentExoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdsLayoutBinding adsLayout;

  @NonNull
  public final CastLayoutBinding castLayout;

  @NonNull
  public final InnovidWrapperBinding innovidWrapper;

  @NonNull
  public final SeekBar miniSeekbar;

  @NonNull
  public final SwitchCompat playerDebugToggle;

  @NonNull
  public final ConstraintLayout playerErrorsContainer;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressVideoIndicator;

  @NonNull
  public final SkipControlsBinding skipControls;

  @NonNull
  public final TimerLayoutBinding timerLayout;

  @NonNull
  public final RecyclerView videoDebugInfo;

  @NonNull
  public final VideoPlayerControlsBinding videoPlayerControls;

  private FragmentExoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdsLayoutBinding adsLayout, @NonNull CastLayoutBinding castLayout,
      @NonNull InnovidWrapperBinding innovidWrapper, @NonNull SeekBar miniSeekbar,
      @NonNull SwitchCompat playerDebugToggle, @NonNull ConstraintLayout playerErrorsContainer,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressVideoIndicator,
      @NonNull SkipControlsBinding skipControls, @NonNull TimerLayoutBinding timerLayout,
      @NonNull RecyclerView videoDebugInfo,
      @NonNull VideoPlayerControlsBinding videoPlayerControls) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.castLayout = castLayout;
    this.innovidWrapper = innovidWrapper;
    this.miniSeekbar = miniSeekbar;
    this.playerDebugToggle = playerDebugToggle;
    this.playerErrorsContainer = playerErrorsContainer;
    this.playerView = playerView;
    this.progressVideoIndicator = progressVideoIndicator;
    this.skipControls = skipControls;
    this.timerLayout = timerLayout;
    this.videoDebugInfo = videoDebugInfo;
    this.videoPlayerControls = videoPlayerControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. With false, the inflater returns the layout root
    // rather than the parent, and bind relies on that.
    View root = inflater.inflate(R.layout.fragment_exoplayer, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here; the one-argument inflate
      // avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExoplayerBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error lines, with id left
    // at the failed lookup. For example, if player_debug_toggle is absent, id holds
    // R.id.player_debug_toggle and the later views are never searched.
    missingId: {
      id = R.id.ads_layout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      AdsLayoutBinding binding_adsLayout = AdsLayoutBinding.bind(adsLayout);

      id = R.id.cast_layout;
      View castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }
      // CastLayoutBinding.bind checks the included cast layout's four children and its
      // ConstraintLayout root. A problem there throws before any later view of this screen is
      // looked up.
      CastLayoutBinding binding_castLayout = CastLayoutBinding.bind(castLayout);

      id = R.id.innovid_wrapper;
      View innovidWrapper = ViewBindings.findChildViewById(rootView, id);
      if (innovidWrapper == null) {
        break missingId;
      }
      InnovidWrapperBinding binding_innovidWrapper = InnovidWrapperBinding.bind(innovidWrapper);

      id = R.id.mini_seekbar;
      SeekBar miniSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (miniSeekbar == null) {
        break missingId;
      }

      id = R.id.player_debug_toggle;
      // The view under player_debug_toggle must be a SwitchCompat, or the assignment throws
      // ClassCastException before the null check is reached.
      SwitchCompat playerDebugToggle = ViewBindings.findChildViewById(rootView, id);
      if (playerDebugToggle == null) {
        break missingId;
      }

      id = R.id.player_errors_container;
      ConstraintLayout playerErrorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorsContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A view of another type under player_view fails this assignment with ClassCastException
      // instead of reaching the null check.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_video_indicator;
      ProgressBar progressVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoIndicator == null) {
        break missingId;
      }

      id = R.id.skip_controls;
      View skipControls = ViewBindings.findChildViewById(rootView, id);
      if (skipControls == null) {
        break missingId;
      }
      SkipControlsBinding binding_skipControls = SkipControlsBinding.bind(skipControls);

      id = R.id.timer_layout;
      View timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }
      TimerLayoutBinding binding_timerLayout = TimerLayoutBinding.bind(timerLayout);

      id = R.id.video_debug_info;
      // The debug list is required like every other view here, so a layout without
      // video_debug_info cannot be bound at all.
      RecyclerView videoDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoDebugInfo == null) {
        break missingId;
      }

      id = R.id.video_player_controls;
      View videoPlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerControls == null) {
        break missingId;
      }
      VideoPlayerControlsBinding binding_videoPlayerControls = VideoPlayerControlsBinding.bind(videoPlayerControls);

      // The cast to ConstraintLayout runs only after all twelve lookups succeed, so a wrong root
      // type is reported only when no view is missing.
      return new FragmentExoplayerBinding((ConstraintLayout) rootView, binding_adsLayout,
          binding_castLayout, binding_innovidWrapper, miniSeekbar, playerDebugToggle,
          playerErrorsContainer, playerView, progressVideoIndicator, binding_skipControls,
          binding_timerLayout, videoDebugInfo, binding_videoPlayerControls);
    }
    // Reached only by a break. The message carries the resource name of the first view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
