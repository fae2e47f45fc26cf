package com.selrano.descarga.tv.ui.customviews;

import android.content.Context;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Builder interface generated for {@link KeyView}.
 *
 * <p>You can use this like a regular EpoxyModelBuilder, or it can be cast to an {@link
 * com.airbnb.epoxy.EpoxyModel} to bind it directly.
 */
@EpoxyBuildScope
public interface KeyViewBuilder {
  /**
   * @param id A stable, unique ID for the model.
   */
  KeyViewBuilder id(long id);

  /**
   * @param id A stable, unique ID for the model.
   */
  KeyViewBuilder id(long id, long id2);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  KeyViewBuilder id(CharSequence key);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  KeyViewBuilder id(CharSequence key, long identifier);

  /**
   * @param key A String key that will be used to generate a stable, unique id for the model.
   */
  KeyViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids An array of stable, unique IDs for the model. See {@link #id(long)} for details.
   */
  KeyViewBuilder id(Number... ids);

  /**
   * Set a spanSizeOverride callback on the model to override how many spans this model takes up
   * in a grid layout.
   */
  KeyViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Part of KeyView_'s equals and hashCode, so a Context that isn't equal to the last one counts
   * as a changed model and the key is bound again.
   */
  KeyViewBuilder context(Context context);

  /** The key the model draws: its name, or its icon when it has one. */
  KeyViewBuilder key(Key key);

  /**
   * Compared with equals in KeyView_, so a listener that isn't equal to the previous one counts as
   * a change and rebinds the key.
   */
  KeyViewBuilder onClickListener(Function0<Unit> onClickListener);

  /**
   * Compared with equals like the click listener; a listener that isn't equal to the last one
   * rebinds the key.
   */
  KeyViewBuilder onFocusListener(Function1<? super Boolean, Unit> onFocusListener);

  KeyViewBuilder layout(int layoutRes);

  /**
   * Only whether a listener is set takes part in equals, so replacing one listener with another
   * doesn't count as a change and causes no rebind.
   */
  KeyViewBuilder onBind(OnModelBoundListener<KeyView_, ViewBindingHolder> onModelBoundListener);

  KeyViewBuilder onUnbind(
      OnModelUnboundListener<KeyView_, ViewBindingHolder> onModelUnboundListener);

  KeyViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KeyView_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  KeyViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<KeyView_, ViewBindingHolder> onModelVisibilityChangedListener);
}
