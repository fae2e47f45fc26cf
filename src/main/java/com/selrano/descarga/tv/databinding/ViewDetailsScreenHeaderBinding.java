/*
 * Binds the details screen header layout, exposing its title, rating, information and description
 * texts, premium badge, info row and a nested restriction label binding. The inflate overloads
 * inflate the layout and end in bind. bind checks each child by id in order, and for the
 * restriction label it also hands the found view to ViewDetailsScreenRestrictionLabelBinding.bind,
 * so that binding's own children are checked as part of this one. Any child not found raises a
 * NullPointerException naming its id, and the root doubles as detailsScreenHeaderContainer.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewDetailsScreenHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailDescription;

  /**
   * The same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout detailsScreenHeaderContainer;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Holds a binding rather than a view, so callers reach the label's inner views through its
   * fields and the label's root through its getRoot.
   */
  @NonNull
  public final ViewDetailsScreenRestrictionLabelBinding restrictionLabelLayout;

  @NonNull
  public final LinearLayout showInfo;

  @NonNull
  public final TextView videoInformation;

  @NonNull
  public final TextView videoRating;

  @NonNull
  public final TextView videoTitle;

  private ViewDetailsScreenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailDescription, @NonNull ConstraintLayout detailsScreenHeaderContainer,
      @NonNull ImageView premiumBadge,
      @NonNull ViewDetailsScreenRestrictionLabelBinding restrictionLabelLayout,
      @NonNull LinearLayout showInfo, @NonNull TextView videoInformation,
      @NonNull TextView videoRating, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.detailDescription = detailDescription;
    this.detailsScreenHeaderContainer = detailsScreenHeaderContainer;
    this.premiumBadge = premiumBadge;
    this.restrictionLabelLayout = restrictionLabelLayout;
    this.showInfo = showInfo;
    this.videoInformation = videoInformation;
    this.videoRating = videoRating;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to addView so that bind receives
    // the header's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_details_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsScreenHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the child that was not found.
    missingId: {
      id = R.id.detail_description;
      TextView detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      // Cast after the first lookup only, so a wrong root type fails with ClassCastException
      // before the remaining ids are checked.
      ConstraintLayout detailsScreenHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.restriction_label_layout;
      // Looked up as a plain View first, so the missing-id error for restriction_label_layout is
      // raised here, before its inner binding is attempted.
      View restrictionLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictionLabelLayout == null) {
        break missingId;
      }
      // The inner bind checks video_label and video_restriction_label_text; if either is missing,
      // it throws its own NullPointerException naming that inner id, and the checks below never
      // run. It also casts this child to ConstraintLayout.
      ViewDetailsScreenRestrictionLabelBinding restrictionLabelLayoutBinding = ViewDetailsScreenRestrictionLabelBinding.bind(restrictionLabelLayout);

      id = R.id.show_info;
      LinearLayout showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      id = R.id.video_information;
      TextView videoInformation = ViewBindings.findChildViewById(rootView, id);
      if (videoInformation == null) {
        break missingId;
      }

      id = R.id.video_rating;
      TextView videoRating = ViewBindings.findChildViewById(rootView, id);
      if (videoRating == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw restriction view; its root is the view found under
      // restriction_label_layout.
      return new ViewDetailsScreenHeaderBinding((ConstraintLayout) rootView, detailDescription,
          detailsScreenHeaderContainer, premiumBadge, restrictionLabelLayoutBinding, showInfo,
          videoInformation, videoRating, videoTitle);
    }
    // The name comes from the root's resources, e.g. a missing video_title child yields a message
    // ending in id/video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
