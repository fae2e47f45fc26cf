/*
 * Declares the chainable setters for a seasons menu item row on the details screen, used inside an
 * Epoxy build block, with each call returning the builder. It shares the id, layout, span and
 * lifecycle listener methods with the plain menu item builder, but its content setters are fewer:
 * no icon, enabled flag or image request manager, and it tracks selection instead of focus.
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
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface DetailsScreenSeasonsMenuItemViewBuilder {
  DetailsScreenSeasonsMenuItemViewBuilder id(long id);

  DetailsScreenSeasonsMenuItemViewBuilder id(long id1, long id2);

  DetailsScreenSeasonsMenuItemViewBuilder id(CharSequence key);

  DetailsScreenSeasonsMenuItemViewBuilder id(CharSequence key, long id);

  DetailsScreenSeasonsMenuItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Number varargs let a row be identified by several numeric parts at once.
   */
  DetailsScreenSeasonsMenuItemViewBuilder id(Number... ids);

  DetailsScreenSeasonsMenuItemViewBuilder layout(@LayoutRes int layoutRes);

  DetailsScreenSeasonsMenuItemViewBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DetailsScreenSeasonsMenuItemViewBuilder onBind(
      OnModelBoundListener<DetailsScreenSeasonsMenuItemView_, ViewBindingHolder> listener);

  DetailsScreenSeasonsMenuItemViewBuilder onUnbind(
      OnModelUnboundListener<DetailsScreenSeasonsMenuItemView_, ViewBindingHolder> listener);

  DetailsScreenSeasonsMenuItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DetailsScreenSeasonsMenuItemView_, ViewBindingHolder> listener
  );

  DetailsScreenSeasonsMenuItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DetailsScreenSeasonsMenuItemView_, ViewBindingHolder> listener
  );

  /**
   * Boxed Boolean, so a caller can leave selection unset as null rather than false.
   */
  DetailsScreenSeasonsMenuItemViewBuilder itemSelected(Boolean itemSelected);

  DetailsScreenSeasonsMenuItemViewBuilder textString(String textString);

  DetailsScreenSeasonsMenuItemViewBuilder textRes(Integer textRes);

  /**
   * Both callbacks take no arguments and return Unit, so they only signal that a click or focus
   * happened, not which row caused it.
   */
  DetailsScreenSeasonsMenuItemViewBuilder clickListener(Function0<Unit> clickListener);

  DetailsScreenSeasonsMenuItemViewBuilder focusListener(Function0<Unit> focusListener);
}
