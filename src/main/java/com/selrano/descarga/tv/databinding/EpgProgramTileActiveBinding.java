/*
 * Gives typed access to the program tile for what is airing now: title, time, episode info,
 * rating, a live icon, a progress indicator, a divider and an info container from the
 * epg_program_tile_active layout. It is inflated alone or, as in the channel row, bound to an
 * existing container view through bind. bind resolves all eight children in a fixed order and
 * builds the binding only when every one is present, throwing on the first one missing. Its four
 * text IDs match those of the inactive tile, so each tile must be bound from its own container to
 * keep the lookups apart.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.selrano.descarga.tv.R;

public final class EpgProgramTileActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the ID episode_info with the inactive tile; a lookup from a view that holds both tiles
   * would find only the first match, which is why bind is scoped to this tile's root.
   */
  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final AppCompatImageView liveIcon;

  @NonNull
  public final ConstraintLayout programInfoContainer;

  /**
   * A Material LinearProgressIndicator, so callers set progress through that API rather than a
   * plain ProgressBar-typed field.
   */
  @NonNull
  public final LinearProgressIndicator programProgress;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView videoRating;

  /**
   * Typed as plain View, so the layout may use any view class for view_hairline_divider without
   * failing the lookup.
   */
  @NonNull
  public final View viewHairlineDivider;

  private EpgProgramTileActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeInfo, @NonNull AppCompatImageView liveIcon,
      @NonNull ConstraintLayout programInfoContainer,
      @NonNull LinearProgressIndicator programProgress, @NonNull TextView programTime,
      @NonNull TextView programTitle, @NonNull TextView videoRating,
      @NonNull View viewHairlineDivider) {
    this.rootView = rootView;
    this.episodeInfo = episodeInfo;
    this.liveIcon = liveIcon;
    this.programInfoContainer = programInfoContainer;
    this.programProgress = programProgress;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.videoRating = videoRating;
    this.viewHairlineDivider = viewHairlineDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgProgramTileActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgProgramTileActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.epg_program_tile_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgProgramTileActiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run episode_info, live_icon, program_info_container, program_progress, program_time,
    // program_title, video_rating, view_hairline_divider; e.g. if program_progress is absent the
    // error names it and the last four are never looked up.
    missingId: {
      id = R.id.episode_info;
      TextView episodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfo == null) {
        break missingId;
      }

      id = R.id.live_icon;
      AppCompatImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.program_info_container;
      ConstraintLayout programInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (programInfoContainer == null) {
        break missingId;
      }

      id = R.id.program_progress;
      LinearProgressIndicator programProgress = ViewBindings.findChildViewById(rootView, id);
      if (programProgress == null) {
        break missingId;
      }

      id = R.id.program_time;
      TextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.video_rating;
      TextView videoRating = ViewBindings.findChildViewById(rootView, id);
      if (videoRating == null) {
        break missingId;
      }

      id = R.id.view_hairline_divider;
      View viewHairlineDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHairlineDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, checked only after all eight children are found.
      return new EpgProgramTileActiveBinding((ConstraintLayout) rootView, episodeInfo, liveIcon,
          programInfoContainer, programProgress, programTime, programTitle, videoRating,
          viewHairlineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
