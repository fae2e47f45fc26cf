/*
 * Binds the full hero image layout: a background image with bottom and left gradient views over a
 * ConstraintLayout root, with no guidelines, unlike the featured and generic variants. inflate
 * passes a new root to bind, which checks the image, bottom gradient and left gradient ids in that
 * order and builds the binding only when all three resolve.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageFullHeroImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image found under ui_page_screen_bg_image, an id shared with the other hero bindings.
   */
  @NonNull
  public final ImageView uiPageScreenBgImage;

  @NonNull
  public final View viewGradientBottom;

  @NonNull
  public final View viewGradientLeft;

  private UiPageFullHeroImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uiPageScreenBgImage, @NonNull View viewGradientBottom,
      @NonNull View viewGradientLeft) {
    this.rootView = rootView;
    this.uiPageScreenBgImage = uiPageScreenBgImage;
    this.viewGradientBottom = viewGradientBottom;
    this.viewGradientLeft = viewGradientLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root for the caller to add.
   */
  @NonNull
  public static UiPageFullHeroImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageFullHeroImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_page_full_hero_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageFullHeroImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing several of these views reports the background image.
      id = R.id.ui_page_screen_bg_image;
      ImageView uiPageScreenBgImage = ViewBindings.findChildViewById(rootView, id);
      if (uiPageScreenBgImage == null) {
        break missingId;
      }

      id = R.id.view_gradient_bottom;
      View viewGradientBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBottom == null) {
        break missingId;
      }

      id = R.id.view_gradient_left;
      View viewGradientLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientLeft == null) {
        break missingId;
      }

      return new UiPageFullHeroImageViewBinding((ConstraintLayout) rootView, uiPageScreenBgImage,
          viewGradientBottom, viewGradientLeft);
    }
    // Runs only after a break; getResourceName needs the root's Resources to turn the numeric id
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
