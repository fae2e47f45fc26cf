/*
 * Binds the player screen built on the Jalvilix player view. The inflate methods build the
 * fragment layout, and bind walks its children in a fixed order, requiring each one. Included
 * layouts are found as plain views and passed to their own binding's bind, so the result gives
 * nested typed access, for example castLayout.castText. A missing top-level view stops the walk
 * and raises a NullPointerException naming the first missing id.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.selrano.descarga.videoplayer.R;

/**
 * Binds the player fragment built around JalvilixPlayerUI. Every field is required, and four of them
 * are nested bindings for included layouts.
 */
public final class FragmentAktaplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdsLayoutBinding adsLayout;

  @NonNull
  public final CastLayoutBinding castLayout;

  @NonNull
  public final FrameLayout dfpAdContainer;

  @NonNull
  public final InnovidWrapperBinding innovidWrapper;

  @NonNull
  public final SeekBar miniSeekbar;

  @NonNull
  public final ConstraintLayout playerErrorsContainer;

  @NonNull
  public final JalvilixPlayerUI playerView;

  @NonNull
  public final ProgressBar progressVideoIndicator;

  @NonNull
  public final SkipControlsBinding skipControls;

  @NonNull
  public final TimerLayoutBinding timerLayout;

  @NonNull
  public final VideoPlayerControlsBinding videoPlayerControls;

  private FragmentAktaplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdsLayoutBinding adsLayout, @NonNull CastLayoutBinding castLayout,
      @NonNull FrameLayout dfpAdContainer, @NonNull InnovidWrapperBinding innovidWrapper,
      @NonNull SeekBar miniSeekbar, @NonNull ConstraintLayout playerErrorsContainer,
      @NonNull JalvilixPlayerUI playerView, @NonNull ProgressBar progressVideoIndicator,
      @NonNull SkipControlsBinding skipControls, @NonNull TimerLayoutBinding timerLayout,
      @NonNull VideoPlayerControlsBinding videoPlayerControls) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.castLayout = castLayout;
    this.dfpAdContainer = dfpAdContainer;
    this.innovidWrapper = innovidWrapper;
    this.miniSeekbar = miniSeekbar;
    this.playerErrorsContainer = playerErrorsContainer;
    this.playerView = playerView;
    this.progressVideoIndicator = progressVideoIndicator;
    this.skipControls = skipControls;
    this.timerLayout = timerLayout;
    this.videoPlayerControls = videoPlayerControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAktaplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAktaplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the layout's own root is returned. The flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aktaplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAktaplayerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error lines below, with id
    // still set to the lookup that failed. Checks run in field order, so if both ads_layout and
    // cast_layout were missing, only ads_layout is named.
    missingId: {
      id = R.id.ads_layout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // Each included layout is found as a plain View and handed to its own binding's bind, which
      // decides what that layout must contain.
      AdsLayoutBinding binding_adsLayout = AdsLayoutBinding.bind(adsLayout);

      id = R.id.cast_layout;
      View castLayout = ViewBindings.findChildViewById(rootView, id);
      if (castLayout == null) {
        break missingId;
      }
      // CastLayoutBinding.bind requires the included root to be a ConstraintLayout holding all
      // four cast views. An incomplete cast layout throws here, naming its own missing id, before
      // dfpAdContainer is even looked up.
      CastLayoutBinding binding_castLayout = CastLayoutBinding.bind(castLayout);

      id = R.id.dfpAdContainer;
      FrameLayout dfpAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (dfpAdContainer == null) {
        break missingId;
      }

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

      // player_errors_container is typed ConstraintLayout, so a view of another type under that id
      // fails the assignment with ClassCastException.
      id = R.id.player_errors_container;
      ConstraintLayout playerErrorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorsContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view found under player_view must be an JalvilixPlayerUI, or the assignment fails with a
      // ClassCastException.
      JalvilixPlayerUI playerView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.video_player_controls;
      View videoPlayerControls = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerControls == null) {
        break missingId;
      }
      VideoPlayerControlsBinding binding_videoPlayerControls = VideoPlayerControlsBinding.bind(videoPlayerControls);

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a wrong
      // root type shows up as ClassCastException only when no view is missing.
      return new FragmentAktaplayerBinding((ConstraintLayout) rootView, binding_adsLayout,
          binding_castLayout, dfpAdContainer, binding_innovidWrapper, miniSeekbar,
          playerErrorsContainer, playerView, progressVideoIndicator, binding_skipControls,
          binding_timerLayout, binding_videoPlayerControls);
    }
    // Reached only through a break. The resource name of id makes the message readable; for
    // example, it names video_player_controls if that was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
