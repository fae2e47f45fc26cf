/*
 * Gives typed access to the channel header tile of the guide: a logo image, a channel number text
 * and the containers around them in the epg_logo_tile layout. It is inflated alone or, as in the
 * channel row, bound to an existing container view via bind. bind looks up the children by ID,
 * except for the header container, which is the root itself, and throws if any required view is
 * missing. getRoot returns the same FrameLayout that epgChannelHeaderContainer refers to.
 */
package com.selrano.descarga.tv.databinding;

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

import com.selrano.descarga.tv.R;

public final class EpgLogoTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelLogoImage;

  /**
   * The same object as rootView; findChildViewById searches below the root and not the root
   * itself, so bind casts the root instead of looking it up, and the root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout epgChannelHeaderContainer;

  /**
   * Must be a ConstraintLayout somewhere under the root; its lookup comes after
   * channel_logo_image, so a missing logo image is reported first.
   */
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
    // attachToRoot false keeps attaching in the branch below, which needs a non-null parent.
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

      // The root view itself is the header container
      FrameLayout epgChannelHeaderContainer = (FrameLayout) rootView;

      // At this point id still holds channel_logo_image; the root cast above needs no ID, so the
      // failure message only ever names a looked-up child.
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

      // rootView is cast to FrameLayout both here and for the header container, so either check
      // fails the same way on a different root type.
      return new EpgLogoTileBinding((FrameLayout) rootView, channelLogoImage,
          epgChannelHeaderContainer, epgChannelLogoContainer, epgChannelNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
