/*
 * Holds typed references to the views of view_profile_icon_layout: two ShapeableImageViews, two
 * TextViews, an AppCompatTextView title, a border view and a background view, plus the root.
 * inflate builds the tree and hands it to bind. bind resolves each child by ID in a fixed order
 * and stops at the first one missing. Callers read the public final fields once the binding
 * exists, and nothing here changes them afterwards.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.R;

public final class ViewProfileIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ShapeableImageView editProfileImageview;

  @NonNull
  public final TextView kidLabelView;

  @NonNull
  public final TextView letterTextview;

  @NonNull
  public final ShapeableImageView profileImageview;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final View viewBorderColor;

  private ViewProfileIconLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ShapeableImageView editProfileImageview, @NonNull TextView kidLabelView,
      @NonNull TextView letterTextview, @NonNull ShapeableImageView profileImageview,
      @NonNull AppCompatTextView profileTitle, @NonNull View viewBorderColor) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.containerLayout = containerLayout;
    this.editProfileImageview = editProfileImageview;
    this.kidLabelView = kidLabelView;
    this.letterTextview = letterTextview;
    this.profileImageview = profileImageview;
    this.profileTitle = profileTitle;
    this.viewBorderColor = viewBorderColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the ID that failed, so the
    // single throw below can name it. Lookups run in a fixed order, so when several are missing
    // only the first is reported, with bg_view checked first.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root is cast only after bg_view is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view NullPointerException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.edit_profile_imageview;
      // findChildViewById is generic, so its result is cast to the declared type; a view with this
      // ID but a different class throws ClassCastException.
      ShapeableImageView editProfileImageview = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImageview == null) {
        break missingId;
      }

      id = R.id.kid_label_view;
      TextView kidLabelView = ViewBindings.findChildViewById(rootView, id);
      if (kidLabelView == null) {
        break missingId;
      }

      id = R.id.letter_textview;
      TextView letterTextview = ViewBindings.findChildViewById(rootView, id);
      if (letterTextview == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      ShapeableImageView profileImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileImageview == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppCompatTextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.view_border_color;
      View viewBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderColor == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field is null.
      return new ViewProfileIconLayoutBinding((ConstraintLayout) rootView, bgView, containerLayout,
          editProfileImageview, kidLabelView, letterTextview, profileImageview, profileTitle,
          viewBorderColor);
    }
    // Reachable only through a break, so id is the last ID assigned, which is the one that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
