/*
 * Declares the chainable calls Epoxy's builder scope offers for a search landscape card model,
 * each returning the builder so that settings can be chained inside one block. The
 * @EpoxyBuildScope marker acts as a Kotlin DSL marker, keeping calls in a nested block bound to
 * the nearest builder. The card's data is a SearchItemDto set under the name videoDto, and the
 * click callback receives that same type.
 */
package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.search.SearchItemDto;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface ResizableSearchLandscapeCardViewBuilder {

  /**
   * The id overloads give the model its identity, which Epoxy uses to match the card across
   * builds, so it should stay stable for the same item.
   */
  ResizableSearchLandscapeCardViewBuilder id(long id);

  ResizableSearchLandscapeCardViewBuilder id(CharSequence key);

  ResizableSearchLandscapeCardViewBuilder id(CharSequence key, CharSequence... otherKeys);

  ResizableSearchLandscapeCardViewBuilder id(Number... ids);

  ResizableSearchLandscapeCardViewBuilder id(long id, long id2);

  ResizableSearchLandscapeCardViewBuilder id(CharSequence key, long id);

  ResizableSearchLandscapeCardViewBuilder layout(int layoutRes);

  /**
   * Listeners are typed on ResizableSearchLandscapeCardView_, so each callback receives that model
   * together with its ViewBindingHolder.
   */
  ResizableSearchLandscapeCardViewBuilder onBind(
      OnModelBoundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener);

  ResizableSearchLandscapeCardViewBuilder onUnbind(
      OnModelUnboundListener<ResizableSearchLandscapeCardView_, ViewBindingHolder> listener);

  ResizableSearchLandscapeCardViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResizableSearchLandscapeCardView_,
              ViewBindingHolder>
          listener);

  ResizableSearchLandscapeCardViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ResizableSearchLandscapeCardView_,
              ViewBindingHolder>
          listener);

  /**
   * Receives the SearchItemDto of the clicked card.
   */
  ResizableSearchLandscapeCardViewBuilder onClickListener(
      Function1<
              ? super SearchItemDto,
              Unit>
          onClickListener);

  ResizableSearchLandscapeCardViewBuilder onFocusListener(Function0<Unit> onFocusListener);

  ResizableSearchLandscapeCardViewBuilder glideRequestManager(
      RequestManager glideRequestManager);

  /**
   * Takes a SearchItemDto even though the parameter is named videoDto.
   */
  ResizableSearchLandscapeCardViewBuilder videoDto(SearchItemDto videoDto);

  ResizableSearchLandscapeCardViewBuilder badgeViewVariantType(
      List<? extends BadgeViewVariantType> badgeViewVariantType);

  /**
   * Lets the card report its own span size when it is placed in a grid.
   */
  ResizableSearchLandscapeCardViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
