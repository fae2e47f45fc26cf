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
public interface BenefitItemViewBuilder {
  /**
   * The id overloads give the model the identity Epoxy uses to match it across builds, so the same
   * item needs the same id each time.
   */
  BenefitItemViewBuilder id(CharSequence key);

  BenefitItemViewBuilder id(long id);

  BenefitItemViewBuilder id(Number... ids);

  BenefitItemViewBuilder id(long id1, long id2);

  BenefitItemViewBuilder id(CharSequence key, long id);

  BenefitItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Each call returns the builder so calls can be chained. The last value set wins.
   */
  BenefitItemViewBuilder benefitText(String benefitText);

  /**
   * Replaces the model's default layout with this layout resource.
   */
  BenefitItemViewBuilder layout(int layoutRes);

  /**
   * The listeners receive the generated BenefitItemView_ model and its ViewBindingHolder, not
   * this builder type.
   */
  BenefitItemViewBuilder onBind(OnModelBoundListener<BenefitItemView_, ViewBindingHolder> listener);

  BenefitItemViewBuilder onUnbind(OnModelUnboundListener<BenefitItemView_, ViewBindingHolder> listener);

  BenefitItemViewBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BenefitItemView_, ViewBindingHolder> listener);

  BenefitItemViewBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BenefitItemView_, ViewBindingHolder> listener);

  /**
   * Used only when the list lays items out in a grid. The callback gives the number of spans this
   * item takes.
   */
  BenefitItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
