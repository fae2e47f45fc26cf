/*
 * Binds the ui_profile_regwall_screen_background layout, a ConstraintLayout root holding one
 * ShapeableImageView. inflate delegates to bind, which requires that image view and throws, naming
 * its id, when it is absent.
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

public final class UiProfileRegwallScreenBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImageview;

  private UiProfileRegwallScreenBackgroundBinding(@NonNull ConstraintLayout rootView,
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
  public static UiProfileRegwallScreenBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiProfileRegwallScreenBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root, not parent, reaches bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_profile_regwall_screen_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiProfileRegwallScreenBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_imageview;
      // Null when no view below rootView has this id. This is the only lookup in the binding, so
      // it is also the only id the error path can report.
      ShapeableImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview == null) {
        break missingId;
      }

      // The root is cast only after the image view is found, so a missing view is reported before
      // a root of the wrong type raises ClassCastException.
      return new UiProfileRegwallScreenBackgroundBinding((ConstraintLayout) rootView,
          backgroundImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
