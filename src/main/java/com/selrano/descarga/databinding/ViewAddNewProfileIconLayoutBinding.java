/*
 * Binds the view_add_new_profile_icon_layout layout: its root ConstraintLayout, exposed both
 * through getRoot and as containerLayout, and a ShapeableImageView found under profile_imageview.
 * inflate creates the tree and calls bind. bind builds the holder or throws a NullPointerException
 * naming profile_imageview when that view is absent.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.R;

public final class ViewAddNewProfileIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeableImageView profileImageview;

  private ViewAddNewProfileIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ShapeableImageView profileImageview) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.profileImageview = profileImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddNewProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddNewProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, addView attaches it
    // and requires a non-null parent, otherwise it throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_add_new_profile_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddNewProfileIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before profile_imageview is checked. containerLayout and rootView end
      // up as the same object.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.profile_imageview;
      // The implicit generic cast means a view under this ID that is not a ShapeableImageView
      // throws ClassCastException here.
      ShapeableImageView profileImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileImageview == null) {
        break missingId;
      }

      return new ViewAddNewProfileIconLayoutBinding((ConstraintLayout) rootView, containerLayout,
          profileImageview);
    }
    // profile_imageview is the sole lookup, so it is the only ID this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
