/*
 * Binds the epg_channel_row_view layout, one channel row of the program guide, to typed fields.
 * Three of its slots are included sub-layouts: bind finds each container as a plain View and
 * delegates to EpgProgramTileActiveBinding, EpgLogoTileBinding or EpgProgramTileInactiveBinding,
 * whose own bind checks the inner views. The scroll view and the shade are looked up without a
 * check and may be null, so callers must test those two fields before use. The root is typed as
 * View rather than a specific layout class.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;
import com.selrano.descarga.ui.views.base.EpgHorizontalScrollView;

public final class EpgChannelRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated variant of the layout lacks this view; bind stores whatever the lookup
   * returned.
   */
  @Nullable
  public final EpgHorizontalScrollView epgChannelScrollView;

  @NonNull
  public final EpgProgramTileActiveBinding epgCurrentScheduleContainer;

  @NonNull
  public final EpgLogoTileBinding epgLogoContainer;

  @NonNull
  public final EpgProgramTileInactiveBinding epgNextScheduleContainer;

  @Nullable
  public final ImageView epgShade;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView vixPlusLabel;

  private EpgChannelRowViewBinding(@NonNull View rootView,
      @Nullable EpgHorizontalScrollView epgChannelScrollView,
      @NonNull EpgProgramTileActiveBinding epgCurrentScheduleContainer,
      @NonNull EpgLogoTileBinding epgLogoContainer,
      @NonNull EpgProgramTileInactiveBinding epgNextScheduleContainer,
      @Nullable ImageView epgShade, @NonNull ImageView premiumBadge,
      @NonNull ImageView vixPlusLabel) {
    this.rootView = rootView;
    this.epgChannelScrollView = epgChannelScrollView;
    this.epgCurrentScheduleContainer = epgCurrentScheduleContainer;
    this.epgLogoContainer = epgLogoContainer;
    this.epgNextScheduleContainer = epgNextScheduleContainer;
    this.epgShade = epgShade;
    this.premiumBadge = premiumBadge;
    this.vixPlusLabel = vixPlusLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgChannelRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgChannelRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      // Not present in every layout variant
      id = R.id.epg_channel_scroll_view;
      // No null check, so a missing scroll view does not stop binding; id is simply overwritten by
      // the next lookup.
      EpgHorizontalScrollView epgChannelScrollView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.epg_current_schedule_container;
      View epgCurrentScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (epgCurrentScheduleContainer == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with the nested layout's missing id,
      // rather than breaking out of this block.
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

      // Not present in every layout variant
      id = R.id.epg_shade;
      // Left unchecked like the scroll view, which is why the field is @Nullable.
      ImageView epgShade = ViewBindings.findChildViewById(rootView, id);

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

      // rootView is passed uncast to match the View-typed root, and the two optional lookups go in
      // as found, possibly null.
      return new EpgChannelRowViewBinding(rootView, epgChannelScrollView,
          binding_epgCurrentScheduleContainer, binding_epgLogoContainer,
          binding_epgNextScheduleContainer, epgShade, premiumBadge, vixPlusLabel);
    }
    // id here is one of the five checked ids; the two optional ones are never reported because no
    // break follows them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
