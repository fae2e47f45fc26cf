/*
 * Declares the chainable calls that a Kotlin DSL block can make to configure a profile icon model,
 * covering ids, layout and span size, display flags, callbacks and lifecycle hooks. Each method
 * returns the builder itself so that calls can be chained.
 */
package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder used inside Epoxy's Kotlin DSL.
 * Not marked as an Epoxy build scope: the controllers read their own fields inside these blocks,
 * which a scope marker would forbid.
 */
public interface NewProfileIconViewBuilder {
  NewProfileIconViewBuilder id(CharSequence key);

  NewProfileIconViewBuilder id(long id);

  NewProfileIconViewBuilder id(Number... ids);

  NewProfileIconViewBuilder id(long id1, long id2);

  NewProfileIconViewBuilder id(CharSequence key, long id);

  NewProfileIconViewBuilder id(CharSequence key, CharSequence... otherKeys);

  NewProfileIconViewBuilder onFocusListener(Function0<Unit> listener);

  NewProfileIconViewBuilder layout(int layoutRes);

  NewProfileIconViewBuilder glideRequestManager(RequestManager glideRequestManager);

  /**
   * isTV and isFocused take a boxed Boolean, so a caller may pass null as well as true or false.
   */
  NewProfileIconViewBuilder isTV(Boolean isTV);

  NewProfileIconViewBuilder onClickListener(Function0<Unit> onClickListener);

  NewProfileIconViewBuilder isFocused(Boolean isFocused);

  /**
   * The hook types name NewProfileIconView_, so a listener receives that model type rather than
   * the builder.
   */
  NewProfileIconViewBuilder onBind(OnModelBoundListener<NewProfileIconView_, ViewBindingHolder> listener);

  NewProfileIconViewBuilder onUnbind(OnModelUnboundListener<NewProfileIconView_, ViewBindingHolder> listener);

  NewProfileIconViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewProfileIconView_, ViewBindingHolder> listener);

  NewProfileIconViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewProfileIconView_, ViewBindingHolder> listener);

  NewProfileIconViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
