/*
 * Binds the generic hero image layout, which has the same five children as the featured hero
 * layout: two guidelines, a background image and bottom and left gradients under a
 * ConstraintLayout root. The two bindings differ only in the layout resource they inflate, so
 * their field names and types match. bind resolves the five ids in order and throws with the first
 * missing name; otherwise it returns the filled binding.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageGenericHeroImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal;

  /**
   * Guideline under guideline_vertical; required just like the visible views.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView uiPageScreenBgImage;

  @NonNull
  public final View viewGradientBottom;

  @NonNull
  public final View viewGradientLeft;

  private UiPageGenericHeroImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull ImageView uiPageScreenBgImage, @NonNull View viewGradientBottom,
      @NonNull View viewGradientLeft) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.uiPageScreenBgImage = uiPageScreenBgImage;
    this.viewGradientBottom = viewGradientBottom;
    this.viewGradientLeft = viewGradientLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageGenericHeroImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageGenericHeroImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource differs from the featured hero binding's inflate.
    View root = inflater.inflate(R.layout.ui_page_generic_hero_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageGenericHeroImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guidelines are resolved before the image, so their absence is reported ahead of any
      // missing visible view.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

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

      return new UiPageGenericHeroImageViewBinding((ConstraintLayout) rootView,
          guidelineHorizontal, guidelineVertical, uiPageScreenBgImage, viewGradientBottom,
          viewGradientLeft);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is unknown to these
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
