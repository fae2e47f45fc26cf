/*
 * Binds the miniplayer card layout, exposing the card root, a live tag text and the fragment
 * container meant to hold the player. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, and pass the root to bind. bind requires both children to be
 * found by id and throws a NullPointerException naming the first one that is missing.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrano.descarga.tv.R;

public final class ViewChannelsMiniplayerContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView liveTag;

  @NonNull
  public final FragmentContainerView playerContainer;

  @NonNull
  public final MaterialCardView playerContainerCard;

  private ViewChannelsMiniplayerContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView liveTag, @NonNull FragmentContainerView playerContainer,
      @NonNull MaterialCardView playerContainerCard) {
    this.rootView = rootView;
    this.liveTag = liveTag;
    this.playerContainer = playerContainer;
    this.playerContainerCard = playerContainerCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelsMiniplayerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChannelsMiniplayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the returned view is the card itself; an attached
    // inflate would return the parent.
    View root = inflater.inflate(R.layout.view_channels_miniplayer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChannelsMiniplayerContainerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing child for the
    // message below.
    missingId: {
      id = R.id.live_tag;
      TextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.player_container;
      FragmentContainerView playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Cast only after both lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      MaterialCardView playerContainerCard = (MaterialCardView) rootView;

      return new ViewChannelsMiniplayerContainerBinding((MaterialCardView) rootView, liveTag,
          playerContainer, playerContainerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
