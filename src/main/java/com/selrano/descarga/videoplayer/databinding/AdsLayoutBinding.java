/*
 * Binds the ad overlay layout: the ad label and counter, the top and bottom background shades, the
 * skip button and its countdown, and the controls containers. It also holds a nested
 * AdsBottomControlsBinding for the bottom bar. Inflation goes through bind, which resolves each
 * child by id in a fixed order. The back button, ads container and learn-more button are left null
 * when absent. bind aborts with a NullPointerException naming the first missing required view.
 * Because the bottom bar is bound through AdsBottomControlsBinding.bind, a bottom bar that lacks
 * its own required children also makes this binding fail.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.videoplayer.R;

public final class AdsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Optional in the layout and null when ad_back_button is not present. adsContainer and
   * learnMoreButton behave the same way.
   */
  @Nullable
  public final ImageButton adBackButton;

  @NonNull
  public final TextView adCounter;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final View adsBgBottom;

  @NonNull
  public final View adsBgTop;

  /**
   * This is a nested binding, not a View. Its getRoot() is the ads_bottom_controls view found
   * inside this layout.
   */
  @NonNull
  public final AdsBottomControlsBinding adsBottomControls;

  @Nullable
  public final ConstraintLayout adsContainer;

  @NonNull
  public final Group adsControlsBackground;

  @NonNull
  public final ConstraintLayout adsControlsContainer;

  /**
   * This is the same object as the private rootView, exposed under the layout's own name.
   */
  @NonNull
  public final ConstraintLayout adsLayout;

  @Nullable
  public final MaterialButton learnMoreButton;

  @NonNull
  public final MaterialButton skipAdButton;

  @NonNull
  public final MaterialTextView skipAdCountdown;

  private AdsLayoutBinding(@NonNull ConstraintLayout rootView, @Nullable ImageButton adBackButton,
      @NonNull TextView adCounter, @NonNull TextView adLabel, @NonNull View adsBgBottom,
      @NonNull View adsBgTop, @NonNull AdsBottomControlsBinding adsBottomControls,
      @Nullable ConstraintLayout adsContainer, @NonNull Group adsControlsBackground,
      @NonNull ConstraintLayout adsControlsContainer, @NonNull ConstraintLayout adsLayout,
      @Nullable MaterialButton learnMoreButton, @NonNull MaterialButton skipAdButton,
      @NonNull MaterialTextView skipAdCountdown) {
    this.rootView = rootView;
    this.adBackButton = adBackButton;
    this.adCounter = adCounter;
    this.adLabel = adLabel;
    this.adsBgBottom = adsBgBottom;
    this.adsBgTop = adsBgTop;
    this.adsBottomControls = adsBottomControls;
    this.adsContainer = adsContainer;
    this.adsControlsBackground = adsControlsBackground;
    this.adsControlsContainer = adsControlsContainer;
    this.adsLayout = adsLayout;
    this.learnMoreButton = learnMoreButton;
    this.skipAdButton = skipAdButton;
    this.skipAdCountdown = skipAdCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind always receives the inflated layout root rather
    // than the parent. Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, optional ones included. Breaks happen only right after
    // a required lookup, so at the throw id names the required view that came back null.
    missingId: {
      id = R.id.ad_back_button;
      ImageButton adBackButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_counter;
      TextView adCounter = ViewBindings.findChildViewById(rootView, id);
      if (adCounter == null) {
        break missingId;
      }

      id = R.id.ad_label;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ads_bg_bottom;
      View adsBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (adsBgBottom == null) {
        break missingId;
      }

      id = R.id.ads_bg_top;
      View adsBgTop = ViewBindings.findChildViewById(rootView, id);
      if (adsBgTop == null) {
        break missingId;
      }

      id = R.id.ads_bottom_controls;
      View adsBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (adsBottomControls == null) {
        break missingId;
      }
      // This runs only after the null check above. It may itself throw for a missing
      // ad_playback_action or ad_seekbar inside the bottom bar, and then the message carries that
      // nested id.
      AdsBottomControlsBinding binding_adsBottomControls = AdsBottomControlsBinding.bind(adsBottomControls);

      id = R.id.ads_container;
      ConstraintLayout adsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ads_controls_background;
      Group adsControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (adsControlsBackground == null) {
        break missingId;
      }

      id = R.id.ads_controls_container;
      ConstraintLayout adsControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsControlsContainer == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a ConstraintLayout; otherwise this throws
      // a ClassCastException.
      ConstraintLayout adsLayout = (ConstraintLayout) rootView;

      id = R.id.learn_more_button;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.skip_ad_button;
      // skipAdButton is required, while learnMoreButton just above is not; only the skip button,
      // countdown and earlier required views can cause a break.
      MaterialButton skipAdButton = ViewBindings.findChildViewById(rootView, id);
      if (skipAdButton == null) {
        break missingId;
      }

      id = R.id.skip_ad_countdown;
      MaterialTextView skipAdCountdown = ViewBindings.findChildViewById(rootView, id);
      if (skipAdCountdown == null) {
        break missingId;
      }

      return new AdsLayoutBinding((ConstraintLayout) rootView, adBackButton, adCounter, adLabel,
          adsBgBottom, adsBgTop, binding_adsBottomControls, adsContainer, adsControlsBackground,
          adsControlsContainer, adsLayout, learnMoreButton, skipAdButton, skipAdCountdown);
    }
    // This is reached only by a break. For a layout without skip_ad_countdown, the message ends
    // with that id's resource name in the package:id/skip_ad_countdown form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
