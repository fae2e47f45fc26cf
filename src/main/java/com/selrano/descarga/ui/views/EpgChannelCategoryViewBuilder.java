package com.selrano.descarga.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

/**
 * Builder used inside Epoxy's Kotlin DSL. The build-scope annotation keeps calls from reaching an
 * outer builder's receiver inside a nested block.
 */
@EpoxyBuildScope
public interface EpgChannelCategoryViewBuilder {
  /**
   * Every id overload sets the one model id and the last call wins; ids must differ between the
   * models one controller build adds.
   */
  EpgChannelCategoryViewBuilder id(CharSequence key);

  EpgChannelCategoryViewBuilder id(long id);

  EpgChannelCategoryViewBuilder id(Number... ids);

  EpgChannelCategoryViewBuilder id(long id1, long id2);

  EpgChannelCategoryViewBuilder id(CharSequence key, long id);

  EpgChannelCategoryViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Each call returns the builder so calls can be chained. The last value set wins.
   */
  EpgChannelCategoryViewBuilder categoryTitle(String categoryTitle);

  /**
   * The holder still binds this layout with the model's view-binding class, so the layout has to
   * fit that binding.
   */
  EpgChannelCategoryViewBuilder layout(int layoutRes);

  /**
   * The listeners receive the generated EpgChannelCategoryView_ model and its ViewBindingHolder, not
   * this builder type.
   */
  EpgChannelCategoryViewBuilder onBind(OnModelBoundListener<EpgChannelCategoryView_, ViewBindingHolder> listener);

  EpgChannelCategoryViewBuilder onUnbind(OnModelUnboundListener<EpgChannelCategoryView_, ViewBindingHolder> listener);

  EpgChannelCategoryViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EpgChannelCategoryView_, ViewBindingHolder> listener);

  EpgChannelCategoryViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EpgChannelCategoryView_, ViewBindingHolder> listener);

  /**
   * Only a grid layout uses this; the callback gets the total span count, the position and the
   * item count.
   */
  EpgChannelCategoryViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
