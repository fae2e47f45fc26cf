/*
 * Binds the live_details layout to a ConstraintLayout root and six child views, each of which may
 * be absent. The inflate overloads build the tree and pass its root to bind. bind runs one
 * independent lookup per field and keeps null for any that is missing, so it never throws over a
 * missing view. Because the fields are final and may be null, code using channelName, schedule and
 * the rest must check each one separately.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

@SuppressWarnings({"unused","UnnecessaryLocalVariable","MissingDefault"})
public final class LiveDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Null when absent. Each view field below follows the same rule, so no field's presence implies
  // another's.
  @Nullable
  public final ConstraintLayout channelDetailsContainer;

  @Nullable
  public final ImageView channelIcon;

  @Nullable
  public final TextView channelName;

  @Nullable
  public final TextView channelRating;

  @Nullable
  public final TextView schedule;

  @Nullable
  public final ConstraintLayout videoDetails;

  private LiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout channelDetailsContainer, @Nullable ImageView channelIcon,
      @Nullable TextView channelName, @Nullable TextView channelRating, @Nullable TextView schedule,
      @Nullable ConstraintLayout videoDetails) {
    this.rootView = rootView;
    this.channelDetailsContainer = channelDetailsContainer;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.channelRating = channelRating;
    this.schedule = schedule;
    this.videoDetails = videoDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout parameters, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.live_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailsBinding bind(@NonNull View rootView) {
    // These views are optional in this layout, so missing ones stay null.
    ConstraintLayout channelDetailsContainer = ViewBindings.findChildViewById(rootView,
        R.id.channel_details_container);

    // Each lookup searches the whole subtree below the root, so finding channelIcon does not
    // depend on channelDetailsContainer having been found.
    ImageView channelIcon = ViewBindings.findChildViewById(rootView, R.id.channel_icon);

    TextView channelName = ViewBindings.findChildViewById(rootView, R.id.channel_name);

    TextView channelRating = ViewBindings.findChildViewById(rootView, R.id.channel_rating);

    TextView schedule = ViewBindings.findChildViewById(rootView, R.id.schedule);

    ConstraintLayout videoDetails = ViewBindings.findChildViewById(rootView, R.id.video_details);

    // A root that is not a ConstraintLayout throws ClassCastException here; missing children never
    // cause an error.
    return new LiveDetailsBinding((ConstraintLayout) rootView, channelDetailsContainer,
        channelIcon, channelName, channelRating, schedule, videoDetails);
  }
}
