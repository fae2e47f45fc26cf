/*
 * Wraps the video_player_controls layout so callers get typed references instead of repeated id
 * lookups. Both inflate overloads inflate the layout, attach it to a parent if asked, and hand the
 * root to bind. bind finds each required child by id in a fixed order. It wraps the eight included
 * sections in their own binding classes and keeps the vertical guideline as a plain view. If any
 * lookup returns null, bind throws a NullPointerException naming that id, so a binding that is
 * returned has every looked-up view present.
 */
package com.selrano.descarga.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.videoplayer.R;

public final class VideoPlayerControlsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the layout's
   * root must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Binding for the included bottom_controls section; each sibling field below likewise wraps one
   * included section found by its own id.
   */
  public final BottomControlsBinding bottomControls;

  public final ChannelLogoBgBinding channelLogoBg;

  public final ChannelsSwipeUiBinding channelSwipeUi;

  public final IndicatorLabelBinding indicatorLabel;

  public final LiveControlsBinding liveControls;

  public final LiveDetailsBinding liveDetails;

  public final MiddleControlsBinding middleControls;

  public final TopControlsBinding topControls;

  /**
   * Found by vertical_guide and, unlike the sections, stored as the view itself rather than
   * wrapped in a binding.
   */
  public final Guideline verticalGuide;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private VideoPlayerControlsBinding(ConstraintLayout rootView, BottomControlsBinding bottomControls,
      ChannelLogoBgBinding channelLogoBg, ChannelsSwipeUiBinding channelSwipeUi,
      IndicatorLabelBinding indicatorLabel, LiveControlsBinding liveControls,
      LiveDetailsBinding liveDetails, MiddleControlsBinding middleControls,
      TopControlsBinding topControls, Guideline verticalGuide) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.channelLogoBg = channelLogoBg;
    this.channelSwipeUi = channelSwipeUi;
    this.indicatorLabel = indicatorLabel;
    this.liveControls = liveControls;
    this.liveDetails = liveDetails;
    this.middleControls = middleControls;
    this.topControls = topControls;
    this.verticalGuide = verticalGuide;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerControlsBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static VideoPlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.video_player_controls, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerControlsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw below
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.bottom_controls;
      View bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      // Each section is bound as soon as it is found, before the next id is looked up.
      BottomControlsBinding bottomControlsBinding = BottomControlsBinding.bind(bottomControls);

      id = R.id.channel_logo_bg;
      View channelLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoBg == null) {
        break missingId;
      }
      ChannelLogoBgBinding channelLogoBgBinding = ChannelLogoBgBinding.bind(channelLogoBg);

      id = R.id.channel_swipe_ui;
      View channelSwipeUi = ViewBindings.findChildViewById(rootView, id);
      if (channelSwipeUi == null) {
        break missingId;
      }
      ChannelsSwipeUiBinding channelsSwipeUiBinding = ChannelsSwipeUiBinding.bind(channelSwipeUi);

      id = R.id.indicator_label;
      View indicatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLabel == null) {
        break missingId;
      }
      IndicatorLabelBinding indicatorLabelBinding = IndicatorLabelBinding.bind(indicatorLabel);

      id = R.id.live_controls;
      View liveControls = ViewBindings.findChildViewById(rootView, id);
      if (liveControls == null) {
        break missingId;
      }
      LiveControlsBinding liveControlsBinding = LiveControlsBinding.bind(liveControls);

      id = R.id.live_details;
      View liveDetails = ViewBindings.findChildViewById(rootView, id);
      if (liveDetails == null) {
        break missingId;
      }
      LiveDetailsBinding liveDetailsBinding = LiveDetailsBinding.bind(liveDetails);

      id = R.id.middle_controls;
      View middleControls = ViewBindings.findChildViewById(rootView, id);
      if (middleControls == null) {
        break missingId;
      }
      MiddleControlsBinding middleControlsBinding = MiddleControlsBinding.bind(middleControls);

      id = R.id.top_controls;
      View topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      TopControlsBinding topControlsBinding = TopControlsBinding.bind(topControls);

      id = R.id.vertical_guide;
      // The cast runs before the null check; casting null yields null, so an absent guideline
      // still reaches the break, while a view of another type at this id throws ClassCastException
      // here.
      Guideline verticalGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView must be a ConstraintLayout or
      // this cast throws.
      return new VideoPlayerControlsBinding((ConstraintLayout) rootView, bottomControlsBinding,
          channelLogoBgBinding, channelsSwipeUiBinding, indicatorLabelBinding, liveControlsBinding,
          liveDetailsBinding, middleControlsBinding, topControlsBinding, verticalGuide);
    }
    // Example: if live_details is absent, id still holds R.id.live_details here, and
    // getResourceName turns it into its full package:type/entry name ending in id/live_details, so
    // the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
