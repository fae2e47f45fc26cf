/*
 * Binds the children of a channels screen layout whose root is a FrameLayout, turning id lookups
 * into typed final fields. inflate inflates the layout and hands the root to bind; bind can also
 * be called on a view already inflated from the same layout. Three included containers are stored
 * as their own bindings, each built from the found view with that binding's bind. Lookups run in a
 * fixed order, and the first missing id stops the method with an exception naming it.
 * channelsContainer is not looked up at all but taken from the root.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.PillListView;

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PillListView categoryPillList;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout channelsContainer;

  @NonNull
  public final ProgressBar epgLoadingIndicator;

  @NonNull
  public final LinearLayoutCompat epgTitles;

  /**
   * A nested binding, built by ViewChannelsEpgContainerBinding.bind from the found view.
   */
  @NonNull
  public final ViewChannelsEpgContainerBinding viewChannelsEpgContainer;

  /**
   * A nested binding, built by ViewChannelsHeadContainerBinding.bind from the found view.
   */
  @NonNull
  public final ViewChannelsHeadContainerBinding viewChannelsHeadContainer;

  @NonNull
  public final View viewChannelsMiniplayerCoinstraint;

  /**
   * A nested binding, built by ViewChannelsMiniplayerContainerBinding.bind from the found view.
   */
  @NonNull
  public final ViewChannelsMiniplayerContainerBinding viewChannelsMiniplayerContainer;

  @NonNull
  public final MotionLayout viewChannelsMiniplayerMotionContainer;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private FragmentChannelsBinding(@NonNull FrameLayout rootView,
      @NonNull PillListView categoryPillList, @NonNull FrameLayout channelsContainer,
      @NonNull ProgressBar epgLoadingIndicator, @NonNull LinearLayoutCompat epgTitles,
      @NonNull ViewChannelsEpgContainerBinding viewChannelsEpgContainer,
      @NonNull ViewChannelsHeadContainerBinding viewChannelsHeadContainer,
      @NonNull View viewChannelsMiniplayerCoinstraint,
      @NonNull ViewChannelsMiniplayerContainerBinding viewChannelsMiniplayerContainer,
      @NonNull MotionLayout viewChannelsMiniplayerMotionContainer) {
    this.rootView = rootView;
    this.categoryPillList = categoryPillList;
    this.channelsContainer = channelsContainer;
    this.epgLoadingIndicator = epgLoadingIndicator;
    this.epgTitles = epgTitles;
    this.viewChannelsEpgContainer = viewChannelsEpgContainer;
    this.viewChannelsHeadContainer = viewChannelsHeadContainer;
    this.viewChannelsMiniplayerCoinstraint = viewChannelsMiniplayerCoinstraint;
    this.viewChannelsMiniplayerContainer = viewChannelsMiniplayerContainer;
    this.viewChannelsMiniplayerMotionContainer = viewChannelsMiniplayerMotionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is neither given parent layout params nor attached.
   */
  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the layout root; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was missing. Example:
    // category_pill_list and epg_loading_indicator are found but epg_titles is not; id stays
    // R.id.epg_titles and that name is reported.
    missingId: {
      id = R.id.category_pill_list;
      PillListView categoryPillList = ViewBindings.findChildViewById(rootView, id);
      if (categoryPillList == null) {
        break missingId;
      }

      // The cast happens before any later lookup, so a root that is not a FrameLayout throws
      // ClassCastException before epg_loading_indicator is checked.
      FrameLayout channelsContainer = (FrameLayout) rootView;

      id = R.id.epg_loading_indicator;
      ProgressBar epgLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (epgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.epg_titles;
      LinearLayoutCompat epgTitles = ViewBindings.findChildViewById(rootView, id);
      if (epgTitles == null) {
        break missingId;
      }

      id = R.id.view_channels_epg_container;
      // Looked up as a plain View; the nested binding works with its concrete children.
      View viewChannelsEpgContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsEpgContainer == null) {
        break missingId;
      }
      ViewChannelsEpgContainerBinding viewChannelsEpgContainerBinding = ViewChannelsEpgContainerBinding.bind(viewChannelsEpgContainer);

      id = R.id.view_channels_head_container;
      View viewChannelsHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsHeadContainer == null) {
        break missingId;
      }
      ViewChannelsHeadContainerBinding viewChannelsHeadContainerBinding = ViewChannelsHeadContainerBinding.bind(viewChannelsHeadContainer);

      id = R.id.view_channels_miniplayer_coinstraint;
      View viewChannelsMiniplayerCoinstraint = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMiniplayerCoinstraint == null) {
        break missingId;
      }

      id = R.id.view_channels_miniplayer_container;
      View viewChannelsMiniplayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMiniplayerContainer == null) {
        break missingId;
      }
      ViewChannelsMiniplayerContainerBinding viewChannelsMiniplayerContainerBinding = ViewChannelsMiniplayerContainerBinding.bind(viewChannelsMiniplayerContainer);

      id = R.id.view_channels_miniplayer_motion_container;
      MotionLayout viewChannelsMiniplayerMotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewChannelsMiniplayerMotionContainer == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and channelsContainer refer to the
      // same FrameLayout.
      return new FragmentChannelsBinding((FrameLayout) rootView, categoryPillList,
          channelsContainer, epgLoadingIndicator, epgTitles, viewChannelsEpgContainerBinding,
          viewChannelsHeadContainerBinding, viewChannelsMiniplayerCoinstraint,
          viewChannelsMiniplayerContainerBinding, viewChannelsMiniplayerMotionContainer);
    }
    // Reached only through a break; getResourceName throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
