/*
 * Wraps the ui_profile_colors_list_layout layout, exposing its root ConstraintLayout and the
 * ProfilesEpoxyRecyclerView found under ID colors_rv. The one-argument inflate leaves the view
 * detached. bind throws a NullPointerException naming colors_rv when that view is absent.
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

import com.selrano.descarga.R;
import com.selrano.descarga.ui.views.focus_containers.ProfilesEpoxyRecyclerView;

public final class UiProfileColorsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfilesEpoxyRecyclerView colorsRv;

  private UiProfileColorsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilesEpoxyRecyclerView colorsRv) {
    this.rootView = rootView;
    this.colorsRv = colorsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiProfileColorsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiProfileColorsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachment happens
    // separately through addView. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.ui_profile_colors_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiProfileColorsListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colors_rv;
      // findChildViewById is generic, so its result is assigned as ProfilesEpoxyRecyclerView with
      // an implicit cast. A view of another type under colors_rv would throw ClassCastException at
      // this assignment, not a NullPointerException.
      ProfilesEpoxyRecyclerView colorsRv = ViewBindings.findChildViewById(rootView, id);
      if (colorsRv == null) {
        break missingId;
      }

      // The root cast runs only after colors_rv is found. A non-ConstraintLayout root therefore
      // fails here with ClassCastException.
      return new UiProfileColorsListLayoutBinding((ConstraintLayout) rootView, colorsRv);
    }
    // colors_rv is the only ID looked up, so it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
