/*
 * Binds the view_kid_profile_age layout, whose only exposed view is its root LinearLayoutCompat,
 * reachable both through getRoot and the container field. No child lookups occur, so bind cannot
 * fail on a missing ID; it fails only on a null or wrongly typed root.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.R;

public final class ViewKidProfileAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  private ViewKidProfileAgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKidProfileAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKidProfileAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. When attachToParent is true,
    // addView attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_kid_profile_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKidProfileAgeBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView refer to the same object; a root that is not a LinearLayoutCompat
    // throws ClassCastException here.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    return new ViewKidProfileAgeBinding((LinearLayoutCompat) rootView, container);
  }
}
