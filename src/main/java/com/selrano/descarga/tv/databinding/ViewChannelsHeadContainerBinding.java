/*
 * Wraps the inflated channel masthead layout so callers get typed references to its texts, live
 * icon, three separators and inner container. Both inflate overloads inflate the layout and then
 * call bind, and callers holding an existing root can call bind directly. bind looks each child up
 * by id under the root. The first child not found stops the lookup and raises a
 * NullPointerException naming that id, so a binding object exists only when every lookup
 * succeeded. The root is exposed both through getRoot and as viewChannelsHeadContainerLayout.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;

public final class ViewChannelsHeadContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final ConstraintLayout viewChannelsHeadContainerLayout;

  @NonNull
  public final MaterialTextView viewChannelsMastheadAirTime;

  @NonNull
  public final MaterialTextView viewChannelsMastheadCategory;

  @NonNull
  public final LinearLayoutCompat viewChannelsMastheadContainer;

  @NonNull
  public final MaterialTextView viewChannelsMastheadDuration;

  @NonNull
  public final MaterialTextView viewChannelsMastheadLive;

  @NonNull
  public final MaterialTextView viewChannelsMastheadPublishDate;

  /**
   * Separators are typed as plain View, so a view of any class under these ids passes the lookup.
   */
  @NonNull
  public final View viewChannelsMastheadSeparator1;

  @NonNull
  public final View viewChannelsMastheadSeparator2;

  @NonNull
  public final View viewChannelsMastheadSeparator3;

  @NonNull
  public final MaterialTextView viewChannelsMastheadSubtitle;

  @NonNull
  public final MaterialTextView viewChannelsMastheadTitle;

  @NonNull
  public final MaterialTextView viewChannelsMastheadVideoRating;

  /**
   * Private so instances come only from bind, after every looked-up child has passed its null
   * check.
   */
  private ViewChannelsHeadContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView liveIcon,
      @NonNull ConstraintLayout viewChannelsHeadContainerLayout,
      @NonNull MaterialTextView viewChannelsMastheadAirTime,
      @NonNull MaterialTextView viewChannelsMastheadCategory,
      @NonNull LinearLayoutCompat viewChannelsMastheadContainer,
      @NonNull MaterialTextView viewChannelsMastheadDuration,
      @NonNull MaterialTextView viewChannelsMastheadLive,
      @NonNull MaterialTextView viewChannelsMastheadPublishDate,
      @NonNull View viewChannelsMastheadSeparator1, @NonNull View viewChannelsMastheadSeparator2,
      @NonNull View viewChannelsMastheadSeparator3,
      @NonNull MaterialTextView viewChannelsMastheadSubtitle,
      @NonNull MaterialTextView viewChannelsMastheadTitle,
      @NonNull MaterialTextView viewChannelsMastheadVideoRating) {
    this.rootView = rootView;
    this.liveIcon = liveIcon;
    this.viewChannelsHeadContainerLayout = viewChannelsHeadContainerLayout;
    this.viewChannelsMastheadAirTime = viewChannelsMastheadAirTime;
    this.viewChannelsMastheadCategory = viewChannelsMastheadCategory;
    this.viewChannelsMastheadContainer = viewChannelsMastheadContainer;
    this.viewChannelsMastheadDuration = viewChannelsMastheadDuration;
    this.viewChannelsMastheadLive = viewChannelsMastheadLive;
    this.viewChannelsMastheadPublishDate = viewChannelsMastheadPublishDate;
    this.viewChannelsMastheadSeparator1 = viewChannelsMastheadSeparator1;
    this.viewChannelsMastheadSeparator2 = viewChannelsMastheadSeparator2;
    this.viewChannelsMastheadSeparator3 = viewChannelsMastheadSeparator3;
    this.viewChannelsMastheadSubtitle = viewChannelsMastheadSubtitle;
    this.viewChannelsMastheadTitle = viewChannelsMastheadTitle;
    this.viewChannelsMastheadVideoRating = viewChannelsMastheadVideoRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelsHeadContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false create a detached view, the same as calling the three-argument
    // overload that way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelsHeadContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because inflate would then return the parent instead of the new
    // root; the parent only supplies layout params here, and attaching is done afterwards so that
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_channels_head_container, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelsHeadContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the child that failed. A successful run returns from inside the block and never reaches the
    // throw below.
    missingId: {
      id = R.id.live_icon;
      // findChildViewById is generic, so the declared variable type decides the cast; a view of
      // another class under this id throws ClassCastException here.
      AppCompatImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      // This cast runs after the live_icon check but before the other lookups, so a wrong root
      // type is reported before any later id is checked.
      ConstraintLayout viewChannelsHeadContainerLayout = (ConstraintLayout) rootView;

      id = R.id.view_channels_masthead_air_time;
      MaterialTextView viewChannelsMastheadAirTime = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadAirTime == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_category;
      MaterialTextView viewChannelsMastheadCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadCategory == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_container;
      LinearLayoutCompat viewChannelsMastheadContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadContainer == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_duration;
      MaterialTextView viewChannelsMastheadDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadDuration == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_live;
      MaterialTextView viewChannelsMastheadLive = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadLive == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_publish_date;
      MaterialTextView viewChannelsMastheadPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadPublishDate == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_separator1;
      View viewChannelsMastheadSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadSeparator1 == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_separator2;
      View viewChannelsMastheadSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadSeparator2 == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_separator3;
      View viewChannelsMastheadSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadSeparator3 == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_subtitle;
      MaterialTextView viewChannelsMastheadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadSubtitle == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_title;
      MaterialTextView viewChannelsMastheadTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadTitle == null) {
        break missingId;
      }

      id = R.id.view_channels_masthead_video_rating;
      MaterialTextView viewChannelsMastheadVideoRating = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMastheadVideoRating == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as viewChannelsHeadContainerLayout, so
      // getRoot and that field return one view.
      return new ViewChannelsHeadContainerBinding((ConstraintLayout) rootView, liveIcon,
          viewChannelsHeadContainerLayout, viewChannelsMastheadAirTime,
          viewChannelsMastheadCategory, viewChannelsMastheadContainer,
          viewChannelsMastheadDuration, viewChannelsMastheadLive,
          viewChannelsMastheadPublishDate, viewChannelsMastheadSeparator1,
          viewChannelsMastheadSeparator2, viewChannelsMastheadSeparator3,
          viewChannelsMastheadSubtitle, viewChannelsMastheadTitle, viewChannelsMastheadVideoRating);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a failed
    // lookup of R.id.view_channels_masthead_title reports a name ending in
    // id/view_channels_masthead_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
