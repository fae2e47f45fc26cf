/*
 * Binds one row of the channel guide: a logo tile, a current program tile, a next program tile and
 * two badge images. The three tiles are separate layouts, so bind finds each tile's container by
 * ID and hands it to that tile's own bind, nesting their bindings inside this one. Because each
 * nested bind searches only inside its container, the two program tiles can reuse the same child
 * IDs without clashing. Any missing view, in the row or inside a tile, ends in an exception and no
 * binding is built.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class EpgChannelRowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the container with ID epg_current_schedule_container; that container must satisfy
   * EpgProgramTileActiveBinding.bind, so it has to be a ConstraintLayout holding all of that
   * tile's children.
   */
  @NonNull
  public final EpgProgramTileActiveBinding epgCurrentScheduleContainer;

  @NonNull
  public final EpgLogoTileBinding epgLogoContainer;

  /**
   * Uses a different binding class from the current tile, so the next tile only exposes its text
   * views and has no progress bar or live icon.
   */
  @NonNull
  public final EpgProgramTileInactiveBinding epgNextScheduleContainer;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView vixPlusLabel;

  private EpgChannelRowViewBinding(@NonNull LinearLayout rootView,
      @NonNull EpgProgramTileActiveBinding epgCurrentScheduleContainer,
      @NonNull EpgLogoTileBinding epgLogoContainer,
      @NonNull EpgProgramTileInactiveBinding epgNextScheduleContainer,
      @NonNull ImageView premiumBadge, @NonNull ImageView vixPlusLabel) {
    this.rootView = rootView;
    this.epgCurrentScheduleContainer = epgCurrentScheduleContainer;
    this.epgLogoContainer = epgLogoContainer;
    this.epgNextScheduleContainer = epgNextScheduleContainer;
    this.premiumBadge = premiumBadge;
    this.vixPlusLabel = vixPlusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgChannelRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgChannelRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachment is done by addView below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.epg_channel_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgChannelRowViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epg_current_schedule_container;
      View epgCurrentScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgCurrentScheduleContainer == null) {
        break missingId;
      }
      // The nested bind runs before the next container is looked up, so a missing child inside
      // this tile throws that tile's own missing-ID error naming the inner view, and the logo tile
      // is never checked.
      EpgProgramTileActiveBinding binding_epgCurrentScheduleContainer = EpgProgramTileActiveBinding.bind(epgCurrentScheduleContainer);

      id = R.id.epg_logo_container;
      View epgLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgLogoContainer == null) {
        break missingId;
      }
      EpgLogoTileBinding binding_epgLogoContainer = EpgLogoTileBinding.bind(epgLogoContainer);

      id = R.id.epg_next_schedule_container;
      View epgNextScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgNextScheduleContainer == null) {
        break missingId;
      }
      EpgProgramTileInactiveBinding binding_epgNextScheduleContainer = EpgProgramTileInactiveBinding.bind(epgNextScheduleContainer);

      // The two images are looked up directly in the row after all three tiles have bound.
      id = R.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.vix_plus_label;
      ImageView vixPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (vixPlusLabel == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout, matching the type getRoot returns.
      return new EpgChannelRowViewBinding((LinearLayout) rootView,
          binding_epgCurrentScheduleContainer, binding_epgLogoContainer,
          binding_epgNextScheduleContainer, premiumBadge, vixPlusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
