/*
 * Binds the restriction label layout, exposing an image view and a label text under a
 * ConstraintLayout root. It is inflated on its own through inflate, or bound through bind on a
 * view that is already inside another layout, as the details header binding does with its
 * restriction_label_layout child. bind requires both children, checks them in order, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewDetailsScreenRestrictionLabelBinding implements ViewBinding {
  /**
   * Returned by getRoot; when bound from the details header, this is the view found there under
   * restriction_label_layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView videoLabel;

  @NonNull
  public final TextView videoRestrictionLabelText;

  private ViewDetailsScreenRestrictionLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView videoLabel, @NonNull TextView videoRestrictionLabelText) {
    this.rootView = rootView;
    this.videoLabel = videoLabel;
    this.videoRestrictionLabelText = videoRestrictionLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsScreenRestrictionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsScreenRestrictionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_details_screen_restriction_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsScreenRestrictionLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step records its id before the lookup, so a break carries the failing child's id to the
    // message below.
    missingId: {
      id = R.id.video_label;
      AppCompatImageView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      id = R.id.video_restriction_label_text;
      TextView videoRestrictionLabelText = ViewBindings.findChildViewById(rootView, id);
      if (videoRestrictionLabelText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-ConstraintLayout root
      // surfaces as ClassCastException, not as a missing id.
      return new ViewDetailsScreenRestrictionLabelBinding((ConstraintLayout) rootView, videoLabel,
          videoRestrictionLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
