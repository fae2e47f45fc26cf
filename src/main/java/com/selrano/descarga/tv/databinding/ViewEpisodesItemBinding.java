/*
 * Binds the episode list item layout, inflating it and collecting nine child views into final
 * fields so callers reach them without repeated lookups. Either inflate overload loads the layout
 * and hands the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all are found. The root doubles as episodesItemContainer, so that field
 * and getRoot return the same ConstraintLayout. A missing child ends binding with a
 * NullPointerException naming the first absent id, so no partly filled binding is ever returned.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.ui.views.BadgesCardView;

public final class ViewEpisodesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesCardView cardBadgesView;

  @NonNull
  public final AppCompatTextView episodeItemDescription;

  @NonNull
  public final AppCompatTextView episodeItemDuration;

  @NonNull
  public final AppCompatTextView episodeItemNumber;

  @NonNull
  public final AppCompatTextView episodeItemTitle;

  @NonNull
  public final MaterialCardView episodeItemTitleContainer;

  @NonNull
  public final LinearProgressIndicator episodeProgress;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout episodesItemContainer;

  @NonNull
  public final AppCompatImageView episodesItemImage;

  private ViewEpisodesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgesCardView cardBadgesView, @NonNull AppCompatTextView episodeItemDescription,
      @NonNull AppCompatTextView episodeItemDuration, @NonNull AppCompatTextView episodeItemNumber,
      @NonNull AppCompatTextView episodeItemTitle,
      @NonNull MaterialCardView episodeItemTitleContainer,
      @NonNull LinearProgressIndicator episodeProgress,
      @NonNull ConstraintLayout episodesItemContainer,
      @NonNull AppCompatImageView episodesItemImage) {
    this.rootView = rootView;
    this.cardBadgesView = cardBadgesView;
    this.episodeItemDescription = episodeItemDescription;
    this.episodeItemDuration = episodeItemDuration;
    this.episodeItemNumber = episodeItemNumber;
    this.episodeItemTitle = episodeItemTitle;
    this.episodeItemTitleContainer = episodeItemTitleContainer;
    this.episodeProgress = episodeProgress;
    this.episodesItemContainer = episodesItemContainer;
    this.episodesItemImage = episodesItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpisodesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpisodesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching through the inflater lets it build layout params from
    // the parent. Attaching separately keeps the returned view as the item root, since inflating
    // with attach true would return the parent instead. When attachToParent is true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_episodes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpisodesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported;
      // with no card_badges_view the exception names that id even if others are missing too.
      id = R.id.card_badges_view;
      BadgesCardView cardBadgesView = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgesView == null) {
        break missingId;
      }

      id = R.id.episode_item_description;
      AppCompatTextView episodeItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemDescription == null) {
        break missingId;
      }

      id = R.id.episode_item_duration;
      AppCompatTextView episodeItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemDuration == null) {
        break missingId;
      }

      id = R.id.episode_item_number;
      AppCompatTextView episodeItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemNumber == null) {
        break missingId;
      }

      id = R.id.episode_item_title;
      AppCompatTextView episodeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemTitle == null) {
        break missingId;
      }

      id = R.id.episode_item_title_container;
      MaterialCardView episodeItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeItemTitleContainer == null) {
        break missingId;
      }

      id = R.id.episode_progress;
      LinearProgressIndicator episodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (episodeProgress == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below the root; the container is
      // the root itself, taken by a cast that throws ClassCastException if the layout root is
      // another type.
      ConstraintLayout episodesItemContainer = (ConstraintLayout) rootView;

      id = R.id.episodes_item_image;
      AppCompatImageView episodesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (episodesItemImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all @NonNull fields are filled.
      return new ViewEpisodesItemBinding((ConstraintLayout) rootView, cardBadgesView,
          episodeItemDescription, episodeItemDuration, episodeItemNumber, episodeItemTitle,
          episodeItemTitleContainer, episodeProgress, episodesItemContainer, episodesItemImage);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
