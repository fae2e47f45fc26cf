/*
 * Holds typed references to the views of the ad bottom-controls layout: the play action button,
 * the custom seekbar, and the fullscreen and volume buttons. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up each child by id and requires the action
 * button and the seekbar. If one of those is absent, bind throws a NullPointerException that names
 * the first required id it could not find. The root view also serves as the adsBottomControls
 * container.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar;

public final class AdsBottomControlsBinding implements ViewBinding {
  /**
   * This is the same object as adsBottomControls, because bind stores the root under both names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton adPlaybackAction;

  @NonNull
  public final CustomSeekbar adSeekbar;

  @NonNull
  public final ConstraintLayout adsBottomControls;

  /**
   * Null when the inflated layout has no ads_fullscreen child, since bind never fails on it.
   * Callers must check it before use, and the same holds for adsVolume.
   */
  @Nullable
  public final ImageButton adsFullscreen;

  @Nullable
  public final ImageButton adsVolume;

  private AdsBottomControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton adPlaybackAction, @NonNull CustomSeekbar adSeekbar,
      @NonNull ConstraintLayout adsBottomControls, @Nullable ImageButton adsFullscreen,
      @Nullable ImageButton adsVolume) {
    this.rootView = rootView;
    this.adPlaybackAction = adPlaybackAction;
    this.adSeekbar = adSeekbar;
    this.adsBottomControls = adsBottomControls;
    this.adsFullscreen = adsFullscreen;
    this.adsVolume = adsVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBottomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBottomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params.
    // Any attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ads_bottom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBottomControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the required view that was missing.
    // For example, a layout that lacks ad_seekbar ends here with id = R.id.ad_seekbar.
    missingId: {
      id = R.id.ad_playback_action;
      ImageButton adPlaybackAction = ViewBindings.findChildViewById(rootView, id);
      if (adPlaybackAction == null) {
        break missingId;
      }

      id = R.id.ad_seekbar;
      CustomSeekbar adSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (adSeekbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      ConstraintLayout adsBottomControls = (ConstraintLayout) rootView;

      id = R.id.ads_fullscreen;
      ImageButton adsFullscreen = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ads_volume;
      ImageButton adsVolume = ViewBindings.findChildViewById(rootView, id);

      return new AdsBottomControlsBinding((ConstraintLayout) rootView, adPlaybackAction, adSeekbar,
          adsBottomControls, adsFullscreen, adsVolume);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view is absent rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
