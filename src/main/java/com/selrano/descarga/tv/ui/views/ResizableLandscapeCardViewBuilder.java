package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.domain.dtos.uipage.VideoDto;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to use to create instances of {@link ResizableLandscapeCardView} models.
 */
@EpoxyBuildScope
public interface ResizableLandscapeCardViewBuilder {
  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(long id);

  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(long id1, long id2);

  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(CharSequence key);

  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(CharSequence key1, long id1);

  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add an ID to this model
   */
  ResizableLandscapeCardViewBuilder id(Number... ids);

  /**
   * Layout resource for this view
   */
  ResizableLandscapeCardViewBuilder layout(int layoutRes);

  /**
   * Register a listener that will be called on the bind event.
   */
  ResizableLandscapeCardViewBuilder onBind(
      OnModelBoundListener<ResizableLandscapeCardView_, ViewBindingHolder> listener);

  /**
   * Register a listener that will be called on the unbind event.
   */
  ResizableLandscapeCardViewBuilder onUnbind(
      OnModelUnboundListener<ResizableLandscapeCardView_, ViewBindingHolder> listener);

  /**
   * Register a listener that will be called when the visibility state has changed.
   */
  ResizableLandscapeCardViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> listener);

  /**
   * Register a listener that will be called when the visibility has changed.
   */
  ResizableLandscapeCardViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ResizableLandscapeCardView_, ViewBindingHolder> listener);

  /**
   * Like the other setters on this builder, this returns the builder so calls can be chained
   * inside an Epoxy build scope.
   */
  ResizableLandscapeCardViewBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The clicked VideoDto is what gets passed to onClickListener, so the handler receives the
   * card's own data and not a captured copy.
   */
  ResizableLandscapeCardViewBuilder videoDto(VideoDto videoDto);

  /**
   * The handler takes the card's VideoDto as its argument, unlike onFocusListener, which takes
   * nothing.
   */
  ResizableLandscapeCardViewBuilder onClickListener(Function1<? super VideoDto, Unit> onClickListener);

  ResizableLandscapeCardViewBuilder onFocusListener(Function0<Unit> onFocusListener);

  ResizableLandscapeCardViewBuilder glideRequestManager(RequestManager glideRequestManager);

  /**
   * The list uses a wildcard type, so a list of any BadgeViewVariantType subtype can be passed
   * without copying it.
   */
  ResizableLandscapeCardViewBuilder badgeViewVariantType(List<? extends BadgeViewVariantType> badgeViewVariantType);
}
