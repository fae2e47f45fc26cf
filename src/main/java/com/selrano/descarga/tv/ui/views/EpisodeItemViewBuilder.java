/*
 * Declares a chainable builder for one episode item in an Epoxy list, where every setter returns
 * the builder so calls can be strung together. Setters cover the item's identity, layout and span
 * size, a Glide RequestManager for image loading, episode text, date, number and progress values,
 * selection state, click and focus callbacks, and badge variants. Lifecycle hooks typed to
 * EpisodeItemView_ and ViewBindingHolder report bind, unbind and visibility events.
 */
package com.selrano.descarga.tv.ui.views;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bumptech.glide.RequestManager;
import com.selrano.descarga.ui.views.BadgeViewVariantType;
import com.selrano.descarga.ui.views.base.ViewBindingHolder;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The scope annotation stops Kotlin builder lambdas from implicitly calling setters of an
 * enclosing builder.
 */
@EpoxyBuildScope
public interface EpisodeItemViewBuilder {
  /**
   * The id overloads let the stable id come from numbers, strings or mixes of them; Epoxy reduces
   * each form to one id, so items in the same list need distinct values.
   */
  EpisodeItemViewBuilder id(long id);

  EpisodeItemViewBuilder id(long id1, long id2);

  EpisodeItemViewBuilder id(CharSequence key);

  EpisodeItemViewBuilder id(CharSequence key, long id);

  EpisodeItemViewBuilder id(CharSequence key, CharSequence... otherKeys);

  EpisodeItemViewBuilder id(Number... ids);

  EpisodeItemViewBuilder layout(int layoutRes);

  EpisodeItemViewBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Glide uses the supplied RequestManager for requests, so it must be set before loading the
   * background image.
   */
  EpisodeItemViewBuilder glideRequestManager(RequestManager glideRequestManager);

  EpisodeItemViewBuilder episodeBackgroundImage(String episodeBackgroundImage);

  EpisodeItemViewBuilder episodeTitle(String episodeTitle);

  EpisodeItemViewBuilder episodeShortCode(String episodeShortCode);

  EpisodeItemViewBuilder episodeDescription(String episodeDescription);

  EpisodeItemViewBuilder showPublishDate(Boolean showPublishDate);

  EpisodeItemViewBuilder episodePublishDate(Date episodePublishDate);

  EpisodeItemViewBuilder episodeDuration(int episodeDuration);

  EpisodeItemViewBuilder episodeNumber(int episodeNumber);

  EpisodeItemViewBuilder episodeIndex(int episodeIndex);

  EpisodeItemViewBuilder episodeIsInProgress(boolean episodeIsInProgress);

  EpisodeItemViewBuilder episodeIsComplete(boolean episodeIsComplete);

  EpisodeItemViewBuilder itemSelected(Boolean itemSelected);

  EpisodeItemViewBuilder clickListener(Function0<kotlin.Unit> clickListener);

  EpisodeItemViewBuilder focusListener(Function1<? super Integer, kotlin.Unit> focusListener);

  EpisodeItemViewBuilder episodePercentComplete(int episodePercentComplete);

  EpisodeItemViewBuilder badgeViewVariantType(
      List<? extends BadgeViewVariantType> badgeViewVariantType);

  /**
   * Bind and unbind hooks receive the model together with its holder.
   */
  EpisodeItemViewBuilder onBind(
      OnModelBoundListener<EpisodeItemView_, ViewBindingHolder> listener);

  EpisodeItemViewBuilder onUnbind(
      OnModelUnboundListener<EpisodeItemView_, ViewBindingHolder> listener);

  EpisodeItemViewBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpisodeItemView_, ViewBindingHolder> listener);

  EpisodeItemViewBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EpisodeItemView_, ViewBindingHolder> listener);
}
