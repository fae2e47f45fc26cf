/*
 * Binds the epg_logo_tile layout to typed fields; the layout is a FrameLayout root with a logo
 * container, a logo image and a channel number. It can be created on its own through inflate, or
 * built as a nested binding by EpgChannelRowViewBinding from an included container view. bind
 * checks three children by id and throws a NullPointerException naming the first missing one.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class EpgLogoTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelLogoImage;

  /**
   * Same object as the root: the layout's top FrameLayout itself has this id, so bind assigns
   * rootView here without a lookup.
   */
  @NonNull
  public final FrameLayout epgChannelHeaderContainer;

  @NonNull
  public final ConstraintLayout epgChannelLogoContainer;

  @NonNull
  public final AppCompatTextView epgChannelNumber;

  private EpgLogoTileBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelLogoImage,
      @NonNull FrameLayout epgChannelHeaderContainer,
      @NonNull ConstraintLayout epgChannelLogoContainer,
      @NonNull AppCompatTextView epgChannelNumber) {
    this.rootView = rootView;
    this.channelLogoImage = channelLogoImage;
    this.epgChannelHeaderContainer = epgChannelHeaderContainer;
    this.epgChannelLogoContainer = epgChannelLogoContainer;
    this.epgChannelNumber = epgChannelNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgLogoTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgLogoTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root with addView only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.epg_logo_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgLogoTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_logo_image;
      ImageView channelLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (channelLogoImage == null) {
        break missingId;
      }

      // Taken from the root instead of searched, since this id belongs to the root itself; it is
      // the same cast as in the return below.
      FrameLayout epgChannelHeaderContainer = (FrameLayout) rootView;

      id = R.id.epg_channel_logo_container;
      ConstraintLayout epgChannelLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgChannelLogoContainer == null) {
        break missingId;
      }

      id = R.id.epg_channel_number;
      AppCompatTextView epgChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (epgChannelNumber == null) {
        break missingId;
      }

      return new EpgLogoTileBinding((FrameLayout) rootView, channelLogoImage,
          epgChannelHeaderContainer, epgChannelLogoContainer, epgChannelNumber);
    }
    // id at this point is the logo image, logo container or number id, whichever failed first in
    // that check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
