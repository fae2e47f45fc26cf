/*
 * Wraps a small layout of a progress bar, a text view and an image view: inflate loads
 * R.layout.fragment_splash_auth, and bind checks the three IDs in order before building the
 * holder. FragmentSplashBinding also calls bind directly on two included subtrees, so these checks
 * also run against views this class never inflated.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

/**
 * A view binding to interact with view elements in data binding layout
 */
public final class FragmentSplashAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar splashAuthLoading;

  @NonNull
  public final TextView splashText;

  @NonNull
  public final AppCompatImageView vixLogo;

  private FragmentSplashAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar splashAuthLoading, @NonNull TextView splashText,
      @NonNull AppCompatImageView vixLogo) {
    this.rootView = rootView;
    this.splashAuthLoading = splashAuthLoading;
    this.splashText = splashText;
    this.vixLogo = vixLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added through addView only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentSplashAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAuthBinding bind(@NonNull View rootView) {
    // Example: with the progress bar present but splash_text absent, id holds R.id.splash_text at
    // the break, and the image view is never looked up.
    int id;
    missingId: {
      id = R.id.splash_auth_loading;
      ProgressBar splashAuthLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashAuthLoading == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      id = R.id.vix_logo;
      AppCompatImageView vixLogo = ViewBindings.findChildViewById(rootView, id);
      if (vixLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSplashAuthBinding((ConstraintLayout) rootView, splashAuthLoading,
          splashText, vixLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
