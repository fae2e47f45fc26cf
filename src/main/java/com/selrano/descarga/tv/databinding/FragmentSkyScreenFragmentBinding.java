/*
 * Connects a screen layout of sixteen required views to typed fields: background views, image
 * views, benefit, header and subtitle texts, two buttons, a divider, a guideline and a nested
 * ConstraintLayout. inflate loads the layout and hands its root to bind. bind checks each ID in a
 * fixed order and builds the holder only when all are found. The holder keeps references only and
 * adds no behaviour beyond getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

/**
 * A view binding to interact with view elements in data binding layout
 */
public final class FragmentSkyScreenFragmentBinding implements ViewBinding {
  /**
   * The inflated root itself, as opposed to paywallContainer, which bind finds among the root's
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final AppCompatTextView firstBenefitTextView;

  @NonNull
  public final AppCompatTextView fourthBenefitTextView;

  /**
   * A Guideline draws nothing, yet bind still requires its ID to be present, so removing it from
   * the layout makes every bind call throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View logoDivider;

  /**
   * Found by ID below the root, so it is a nested ConstraintLayout distinct from rootView, since
   * findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout paywallContainer;

  @NonNull
  public final ShapeableImageView paywallLogo;

  @NonNull
  public final AppCompatTextView secondBenefitTextView;

  @NonNull
  public final AppCompatTextView skyHeaderBottomTextView;

  @NonNull
  public final AppCompatTextView skyHeaderTopTextView;

  @NonNull
  public final AppCompatButton skyLogUserButton;

  @NonNull
  public final ShapeableImageView skyLogo;

  @NonNull
  public final AppCompatButton skyNoNowButton;

  @NonNull
  public final AppCompatTextView skySubTitleTextView;

  @NonNull
  public final AppCompatTextView thirdBenefitTextView;

  /**
   * Takes the views in the same order bind looks them up and stores each reference as given.
   */
  private FragmentSkyScreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundGradient, @NonNull ShapeableImageView backgroundImage,
      @NonNull AppCompatTextView firstBenefitTextView,
      @NonNull AppCompatTextView fourthBenefitTextView, @NonNull Guideline guideline,
      @NonNull View logoDivider, @NonNull ConstraintLayout paywallContainer,
      @NonNull ShapeableImageView paywallLogo, @NonNull AppCompatTextView secondBenefitTextView,
      @NonNull AppCompatTextView skyHeaderBottomTextView,
      @NonNull AppCompatTextView skyHeaderTopTextView, @NonNull AppCompatButton skyLogUserButton,
      @NonNull ShapeableImageView skyLogo, @NonNull AppCompatButton skyNoNowButton,
      @NonNull AppCompatTextView skySubTitleTextView,
      @NonNull AppCompatTextView thirdBenefitTextView) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.firstBenefitTextView = firstBenefitTextView;
    this.fourthBenefitTextView = fourthBenefitTextView;
    this.guideline = guideline;
    this.logoDivider = logoDivider;
    this.paywallContainer = paywallContainer;
    this.paywallLogo = paywallLogo;
    this.secondBenefitTextView = secondBenefitTextView;
    this.skyHeaderBottomTextView = skyHeaderBottomTextView;
    this.skyHeaderTopTextView = skyHeaderTopTextView;
    this.skyLogUserButton = skyLogUserButton;
    this.skyLogo = skyLogo;
    this.skyNoNowButton = skyNoNowButton;
    this.skySubTitleTextView = skySubTitleTextView;
    this.thirdBenefitTextView = thirdBenefitTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkyScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflation. Attachment, when asked for, happens
   * by hand through parent.addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentSkyScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sky_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkyScreenFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The labeled block is left with break at the first
    // null, so the code after the block always sees the failing ID.
    int id;
    missingId: {
      // If the root passed in is not a ViewGroup, findChildViewById returns null for every ID. The
      // first lookup then already fails, and the error names background_gradient.
      id = R.id.background_gradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.first_benefit_text_view;
      AppCompatTextView firstBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstBenefitTextView == null) {
        break missingId;
      }

      id = R.id.fourth_benefit_text_view;
      AppCompatTextView fourthBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthBenefitTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Lookups stop at the first gap. Example: with both logo_divider and paywall_logo absent,
      // the break happens at logo_divider, which is checked earlier. paywall_logo is never looked
      // up, so the message names only logo_divider.
      id = R.id.logo_divider;
      View logoDivider = ViewBindings.findChildViewById(rootView, id);
      if (logoDivider == null) {
        break missingId;
      }

      id = R.id.paywall_container;
      ConstraintLayout paywallContainer = ViewBindings.findChildViewById(rootView, id);
      if (paywallContainer == null) {
        break missingId;
      }

      id = R.id.paywall_logo;
      ShapeableImageView paywallLogo = ViewBindings.findChildViewById(rootView, id);
      if (paywallLogo == null) {
        break missingId;
      }

      id = R.id.second_benefit_text_view;
      AppCompatTextView secondBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondBenefitTextView == null) {
        break missingId;
      }

      id = R.id.sky_header_bottom_text_view;
      AppCompatTextView skyHeaderBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (skyHeaderBottomTextView == null) {
        break missingId;
      }

      id = R.id.sky_header_top_text_view;
      AppCompatTextView skyHeaderTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (skyHeaderTopTextView == null) {
        break missingId;
      }

      // A view under this ID must be an AppCompatButton or a subclass. The generic result is cast
      // on assignment, so a different type raises ClassCastException rather than breaking out of
      // the block.
      id = R.id.sky_log_user_button;
      AppCompatButton skyLogUserButton = ViewBindings.findChildViewById(rootView, id);
      if (skyLogUserButton == null) {
        break missingId;
      }

      id = R.id.sky_logo;
      ShapeableImageView skyLogo = ViewBindings.findChildViewById(rootView, id);
      if (skyLogo == null) {
        break missingId;
      }

      id = R.id.sky_no_now_button;
      AppCompatButton skyNoNowButton = ViewBindings.findChildViewById(rootView, id);
      if (skyNoNowButton == null) {
        break missingId;
      }

      id = R.id.sky_sub_title_text_view;
      AppCompatTextView skySubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (skySubTitleTextView == null) {
        break missingId;
      }

      id = R.id.third_benefit_text_view;
      AppCompatTextView thirdBenefitTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBenefitTextView == null) {
        break missingId;
      }

      // All sixteen lookups passed here. The root cast fails with ClassCastException unless the
      // layout's top-level view is a ConstraintLayout.
      return new FragmentSkyScreenFragmentBinding((ConstraintLayout) rootView, backgroundGradient,
          backgroundImage, firstBenefitTextView, fourthBenefitTextView, guideline, logoDivider,
          paywallContainer, paywallLogo, secondBenefitTextView, skyHeaderBottomTextView,
          skyHeaderTopTextView, skyLogUserButton, skyLogo, skyNoNowButton, skySubTitleTextView,
          thirdBenefitTextView);
    }
    // Only reachable by break. The NullPointerException message carries the resource name of the
    // missing ID, resolved through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
