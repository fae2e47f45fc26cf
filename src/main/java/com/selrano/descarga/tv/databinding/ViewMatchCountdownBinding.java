/*
 * Binds the match countdown layout, exposing a background image, two team images, a league image
 * and two scheduled start time text views. The inflate overloads inflate the layout and call bind.
 * bind resolves each child by id in turn and throws naming the first one missing, so every public
 * field is non-null once a binding exists. The RelativeLayout root is both the value of getRoot
 * and layoutMatchCountdownContainer.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewMatchCountdownBinding implements ViewBinding {
  /**
   * Same object as layoutMatchCountdownContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailsScreenBgImage;

  @NonNull
  public final ImageView imageviewAwayTeam;

  @NonNull
  public final ImageView imageviewLeague;

  @NonNull
  public final ImageView imageviewLocalTeam;

  /**
   * Taken from the root by a cast rather than an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout layoutMatchCountdownContainer;

  @NonNull
  public final AppCompatTextView textviewScheduledStartTime;

  @NonNull
  public final AppCompatTextView textviewScheduledStartTimeTitle;

  private ViewMatchCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView detailsScreenBgImage, @NonNull ImageView imageviewAwayTeam,
      @NonNull ImageView imageviewLeague, @NonNull ImageView imageviewLocalTeam,
      @NonNull RelativeLayout layoutMatchCountdownContainer,
      @NonNull AppCompatTextView textviewScheduledStartTime,
      @NonNull AppCompatTextView textviewScheduledStartTimeTitle) {
    this.rootView = rootView;
    this.detailsScreenBgImage = detailsScreenBgImage;
    this.imageviewAwayTeam = imageviewAwayTeam;
    this.imageviewLeague = imageviewLeague;
    this.imageviewLocalTeam = imageviewLocalTeam;
    this.layoutMatchCountdownContainer = layoutMatchCountdownContainer;
    this.textviewScheduledStartTime = textviewScheduledStartTime;
    this.textviewScheduledStartTimeTitle = textviewScheduledStartTimeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params without attaching; attachToParent true adds the root afterwards
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_match_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchCountdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order is the four images, then the container cast, then the two text views; the first
    // failure decides the error.
    missingId: {
      id = R.id.details_screen_bg_image;
      ImageView detailsScreenBgImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenBgImage == null) {
        break missingId;
      }

      id = R.id.imageview_away_team;
      ImageView imageviewAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAwayTeam == null) {
        break missingId;
      }

      id = R.id.imageview_league;
      ImageView imageviewLeague = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLeague == null) {
        break missingId;
      }

      id = R.id.imageview_local_team;
      ImageView imageviewLocalTeam = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocalTeam == null) {
        break missingId;
      }

      // Runs only after the four image lookups succeed; a non-RelativeLayout root throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout layoutMatchCountdownContainer = (RelativeLayout) rootView;

      id = R.id.textview_scheduled_start_time;
      AppCompatTextView textviewScheduledStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledStartTime == null) {
        break missingId;
      }

      id = R.id.textview_scheduled_start_time_title;
      AppCompatTextView textviewScheduledStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewScheduledStartTimeTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container, so both fields share one view.
      return new ViewMatchCountdownBinding((RelativeLayout) rootView, detailsScreenBgImage,
          imageviewAwayTeam, imageviewLeague, imageviewLocalTeam, layoutMatchCountdownContainer,
          textviewScheduledStartTime, textviewScheduledStartTimeTitle);
    }
    // e.g. if only the title text view is missing, id holds textview_scheduled_start_time_title
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
