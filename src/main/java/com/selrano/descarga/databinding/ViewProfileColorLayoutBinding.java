/*
 * Wraps the view_profile_color_layout layout in a typed holder. inflate creates the view tree, and
 * bind finds its one child by ID and throws if that child is absent. Both inflate overloads end in
 * bind, so every instance has passed the same lookup and exposes non-null final fields.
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

public final class ViewProfileColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the same object as rootView under a second name, not a separate child.
   */
  @NonNull
  public final View profileColorView;

  private ViewProfileColorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View profileColorView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.profileColorView = profileColorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so parent only supplies layout params; attaching happens explicitly below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_profile_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileColorLayoutBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    int id = R.id.profile_color_view;
    View profileColorView = ViewBindings.findChildViewById(rootView, id);
    if (profileColorView == null) {
      // The message names the missing ID by its full resource name in package:type/entry form
      // rather than as a bare integer.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    return new ViewProfileColorLayoutBinding((ConstraintLayout) rootView, containerLayout,
        profileColorView);
  }
}
