/*
 * A chained-builder interface for the menu row model MenuItemView_. It has Epoxy's four callback
 * setters, its id, layout and span overloads, and setters for the label, icon resource, profile,
 * Glide manager and several nullable Boolean flags.
 */
package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.profile.ProfileDto;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface MenuItemViewBuilder {
  /**
   * Each method returns the builder, so calls can be chained inside an Epoxy build block.
   */
  MenuItemViewBuilder onBind(
      OnModelBoundListener<MenuItemView_, ViewBindingHolder> listener);

  MenuItemViewBuilder onUnbind(
      OnModelUnboundListener<MenuItemView_, ViewBindingHolder> listener);

  MenuItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MenuItemView_, ViewBindingHolder> listener);

  MenuItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MenuItemView_, ViewBindingHolder> listener);

  MenuItemViewBuilder id(long id);

  MenuItemViewBuilder id(Number... ids);

  MenuItemViewBuilder id(long id1, long id2);

  MenuItemViewBuilder id(CharSequence key);

  MenuItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  MenuItemViewBuilder id(CharSequence key, long id);

  MenuItemViewBuilder layout(int layoutRes);

  MenuItemViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The icon resource is an Integer and the flags are Booleans, so each can be left as null.
   */
  MenuItemViewBuilder text(String text);

  MenuItemViewBuilder glideRequestManager(RequestManager glideRequestManager);

  MenuItemViewBuilder itemSelected(Boolean itemSelected);

  MenuItemViewBuilder onClickListener(Function0<Unit> onClickListener);

  MenuItemViewBuilder selectedProfile(ProfileDto selectedProfile);

  MenuItemViewBuilder iconRes(Integer iconRes);

  MenuItemViewBuilder menuIsProfile(Boolean menuIsProfile);

  MenuItemViewBuilder menuClosed(Boolean menuClosed);
}
