/*
 * Binds auth_regwall_screen_background, whose only referenced child is the ShapeableImageView
 * background_imageview. inflate creates the tree and delegates to bind. bind looks that child up
 * once and throws if it is absent, so a returned binding always holds a non-null image view.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class AuthRegwallScreenBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImageview;

  private AuthRegwallScreenBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backgroundImageview) {
    this.rootView = rootView;
    this.backgroundImageview = backgroundImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthRegwallScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthRegwallScreenBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_regwall_screen_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthRegwallScreenBackgroundBinding bind(@NonNull View rootView) {
    int id = R.id.background_imageview;
    // Searched among the root's descendants; the generic result is cast to ShapeableImageView.
    ShapeableImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
    if (backgroundImageview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is cast here, after the child lookup, so a wrong root type shows up as
    // ClassCastException only once the child has been found.
    return new AuthRegwallScreenBackgroundBinding((ConstraintLayout) rootView, backgroundImageview);
  }
}
