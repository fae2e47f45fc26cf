/*
 * Binds the view_channels_epg_container layout, whose root is itself an EpoxyRecyclerView, so
 * getRoot and channelsEpgRecyclerView both return that one view.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selrano.descarga.tv.R;

public final class ViewChannelsEpgContainerBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView channelsEpgRecyclerView;

  private ViewChannelsEpgContainerBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView channelsEpgRecyclerView) {
    this.rootView = rootView;
    this.channelsEpgRecyclerView = channelsEpgRecyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelsEpgContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelsEpgContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the recycler view itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.view_channels_epg_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelsEpgContainerBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would pass the cast below. The
    // binding would then hold null in fields marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the recycler view is the whole layout, so the root is
    // cast. A root of another class throws ClassCastException.
    EpoxyRecyclerView channelsEpgRecyclerView = (EpoxyRecyclerView) rootView;

    return new ViewChannelsEpgContainerBinding((EpoxyRecyclerView) rootView,
        channelsEpgRecyclerView);
  }
}
