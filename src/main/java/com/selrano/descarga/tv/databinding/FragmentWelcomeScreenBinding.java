/*
 * Gives typed access to the welcome screen layout: a ConstraintLayout root with a guideline, logo,
 * title, subtitle, primary and secondary buttons, and two included layouts for the background and
 * a progress indicator. inflate builds the tree and delegates to bind, which checks children in a
 * fixed order. The included layouts are wrapped in their own bindings as soon as their roots are
 * found. bind returns a complete instance or throws naming the first view it could not find.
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

public final class FragmentWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  /**
   * Nested binding for the included background layout, so its inner views are reached through it.
   */
  @NonNull
  public final WelcomeScreenBackgroundBinding layoutBackground;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final AppCompatButton primaryButton;

  /**
   * Nested binding for the included progress layout, the same type the player screen uses.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * Same object as rootView; it is not looked up because it is the root itself.
   */
  @NonNull
  public final ConstraintLayout welcomeContainer;

  @NonNull
  public final AppCompatTextView welcomeSubtitle;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  private FragmentWelcomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull WelcomeScreenBackgroundBinding layoutBackground,
      @NonNull ShapeableImageView logo, @NonNull AppCompatButton primaryButton,
      @NonNull TvProgressBinding progressBar, @NonNull AppCompatButton secondaryButton,
      @NonNull ConstraintLayout welcomeContainer, @NonNull AppCompatTextView welcomeSubtitle,
      @NonNull AppCompatTextView welcomeTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.layoutBackground = layoutBackground;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryButton = secondaryButton;
    this.welcomeContainer = welcomeContainer;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent only contributes
    // layout parameters before the explicit attach below.
    View root = inflater.inflate(R.layout.fragment_welcome_screen, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to report it.
    int id;
    // id is updated before every lookup, so after a break it identifies the first absent child;
    // e.g. with primary_button missing, guideline, background and logo succeed and id is
    // R.id.primary_button.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layout_background;
      // Looked up as a plain View because it is an included layout's root, then wrapped in its own
      // binding below.
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      WelcomeScreenBackgroundBinding binding_layoutBackground = WelcomeScreenBackgroundBinding.bind(layoutBackground);

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Another included layout root, handled the same way: found as a View, then passed to
      // TvProgressBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast sits after the secondary button check, so a non-ConstraintLayout root throws
      // ClassCastException only once the earlier children were all found.
      ConstraintLayout welcomeContainer = (ConstraintLayout) rootView;

      id = R.id.welcome_subtitle;
      AppCompatTextView welcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.welcome_title;
      AppCompatTextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // rootView and welcomeContainer receive the same view, so getRoot and welcomeContainer
      // return one object.
      return new FragmentWelcomeScreenBinding((ConstraintLayout) rootView, guideline2,
          binding_layoutBackground, logo, primaryButton, binding_progressBar, secondaryButton,
          welcomeContainer, welcomeSubtitle, welcomeTitle);
    }
    // id keeps the value from the failed lookup, so this resolves the name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
