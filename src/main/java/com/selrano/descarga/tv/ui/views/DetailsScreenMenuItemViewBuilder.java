/*
 * Declares the fluent setters used to describe a details-screen menu item row inside an Epoxy
 * build block; DetailsScreenMenuItemView_ implements it, and every method returns the builder so
 * calls can be chained. The id overloads set the row's identity, the listener methods attach
 * lifecycle callbacks, and the remaining setters fill in the displayed content and behaviour.
 */
package com.selrano.descarga.tv.ui.views;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface DetailsScreenMenuItemViewBuilder {
  DetailsScreenMenuItemViewBuilder id(long id);

  DetailsScreenMenuItemViewBuilder id(long id1, long id2);

  DetailsScreenMenuItemViewBuilder id(CharSequence key);

  DetailsScreenMenuItemViewBuilder id(CharSequence key, long id);

  /**
   * Takes one or more character keys together, for rows whose identity needs several parts.
   */
  DetailsScreenMenuItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  DetailsScreenMenuItemViewBuilder id(Number... ids);

  DetailsScreenMenuItemViewBuilder layout(@LayoutRes int layoutRes);

  DetailsScreenMenuItemViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DetailsScreenMenuItemViewBuilder onBind(
      OnModelBoundListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener);

  DetailsScreenMenuItemViewBuilder onUnbind(
      OnModelUnboundListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener);

  DetailsScreenMenuItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener
  );

  DetailsScreenMenuItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailsScreenMenuItemView_, ViewBindingHolder> listener);

  /**
   * Takes a boxed Boolean, so null is a distinct unset value; the implementing model resets it to
   * null.
   */
  DetailsScreenMenuItemViewBuilder itemFocused(Boolean itemFocused);

  DetailsScreenMenuItemViewBuilder textString(String textString);

  DetailsScreenMenuItemViewBuilder textRes(Integer textRes);

  DetailsScreenMenuItemViewBuilder iconRes(Integer iconRes);

  DetailsScreenMenuItemViewBuilder clickListener(Function0<Unit> clickListener);

  DetailsScreenMenuItemViewBuilder focusListener(Function0<Unit> focusListener);

  /**
   * The one primitive flag here, so it can never be left unset; the implementing model resets it
   * to false.
   */
  DetailsScreenMenuItemViewBuilder enabled(boolean enabled);

  DetailsScreenMenuItemViewBuilder glideRequestManager(RequestManager glideRequestManager);
}
