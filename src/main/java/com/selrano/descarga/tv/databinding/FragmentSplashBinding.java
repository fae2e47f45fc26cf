/*
 * Binds the splash layout: two guidelines, a progress bar, a VideoView and two nested sub-layouts,
 * each wrapped in its own FragmentSplashAuthBinding. bind looks each view up in turn and delegates
 * the nested ones to FragmentSplashAuthBinding.bind. It reuses the root itself as videoViewParent.
 * A missing outer ID is reported by this bind, while a missing view inside either nested subtree
 * is reported by the nested bind with that inner ID's name.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

/**
 * A view binding to interact with view elements in data binding layout
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline playerHorizontalGuideline;

  @NonNull
  public final Guideline playerVerticalGuideline;

  /**
   * Both nested fields share one binding type but wrap separate subtrees, so their inner views are
   * distinct objects even though the inner IDs match.
   */
  @NonNull
  public final FragmentSplashAuthBinding splashAuthScreen;

  @NonNull
  public final ProgressBar splashLoadingTv;

  @NonNull
  public final FragmentSplashAuthBinding splashTransitionLoading;

  @NonNull
  public final VideoView videoAppIntroTv;

  /**
   * The same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout videoViewParent;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline playerHorizontalGuideline, @NonNull Guideline playerVerticalGuideline,
      @NonNull FragmentSplashAuthBinding splashAuthScreen, @NonNull ProgressBar splashLoadingTv,
      @NonNull FragmentSplashAuthBinding splashTransitionLoading,
      @NonNull VideoView videoAppIntroTv, @NonNull ConstraintLayout videoViewParent) {
    this.rootView = rootView;
    this.playerHorizontalGuideline = playerHorizontalGuideline;
    this.playerVerticalGuideline = playerVerticalGuideline;
    this.splashAuthScreen = splashAuthScreen;
    this.splashLoadingTv = splashLoadingTv;
    this.splashTransitionLoading = splashTransitionLoading;
    this.videoAppIntroTv = videoAppIntroTv;
    this.videoViewParent = videoViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_horizontal_guideline;
      Guideline playerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.player_vertical_guideline;
      Guideline playerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.splash_auth_screen;
      // Fetched as a plain View because the field holds a binding rather than a view. The nested
      // bind then searches only inside this subtree.
      View splashAuthScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashAuthScreen == null) {
        break missingId;
      }
      // Runs before splashLoadingTv is checked. A missing view inside this subtree is therefore
      // thrown from the nested bind, even when later outer views are also absent.
      FragmentSplashAuthBinding binding_splashAuthScreen = FragmentSplashAuthBinding.bind(splashAuthScreen);

      id = R.id.splashLoadingTv;
      ProgressBar splashLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingTv == null) {
        break missingId;
      }

      id = R.id.splash_transition_loading;
      View splashTransitionLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashTransitionLoading == null) {
        break missingId;
      }
      // The inner IDs are found within splashTransitionLoading only, so this binding cannot pick
      // up the views that belong to splashAuthScreen.
      FragmentSplashAuthBinding binding_splashTransitionLoading = FragmentSplashAuthBinding.bind(splashTransitionLoading);

      id = R.id.video_app_intro_tv;
      VideoView videoAppIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (videoAppIntroTv == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById skips the root. Together with the cast below, this
      // makes getRoot() and videoViewParent return one object.
      ConstraintLayout videoViewParent = (ConstraintLayout) rootView;

      return new FragmentSplashBinding((ConstraintLayout) rootView, playerHorizontalGuideline,
          playerVerticalGuideline, binding_splashAuthScreen, splashLoadingTv,
          binding_splashTransitionLoading, videoAppIntroTv, videoViewParent);
    }
    // Reached only from an outer lookup. Failures inside the nested subtrees have already thrown
    // from FragmentSplashAuthBinding.bind with their own ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
