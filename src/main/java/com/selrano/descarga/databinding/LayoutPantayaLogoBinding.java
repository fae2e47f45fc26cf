/*
 * Holds the views of the layout_pantaya_logo layout: the root ConstraintLayout, exposed both
 * through getRoot and as containerLayout, and one separator view found by ID. inflate creates the
 * tree and delegates to bind. bind requires the separator to be present and otherwise throws a
 * NullPointerException naming its ID.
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

public final class LayoutPantayaLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View viewSeparator;

  private LayoutPantayaLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPantayaLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPantayaLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflation never attaches the view; attaching is left to the addView
    // call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pantaya_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPantayaLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLayout is the root itself, cast rather than looked up, so containerLayout and
      // getRoot return the same object. The cast runs before the lookup, so a non-ConstraintLayout
      // root fails with ClassCastException before view_separator is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new LayoutPantayaLogoBinding((ConstraintLayout) rootView, containerLayout,
          viewSeparator);
    }
    // Because view_separator is the only lookup, it is the only ID this message can ever report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
