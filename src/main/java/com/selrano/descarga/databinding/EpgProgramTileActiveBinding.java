/*
 * Binds the epg_program_tile_active layout to typed fields: title, time, episode info, rating, a
 * live icon, a progress indicator and a divider. EpgChannelRowViewBinding builds it from an
 * included container through bind, and inflate can also create it standalone. bind resolves seven
 * children by id in a fixed order and throws a NullPointerException naming the first missing one,
 * so a partial tile is never returned.
 */
package com.selrano.descarga.databinding;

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
import com.selrano.descarga.R;

public final class EpgProgramTileActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final AppCompatImageView liveIcon;

  /**
   * Same object as rootView: the root ConstraintLayout carries this id, so bind reuses it instead
   * of searching.
   */
  @NonNull
  public final ConstraintLayout programInfoContainer;

  @NonNull
  public final LinearProgressIndicator programProgress;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TextView videoRating;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the binding.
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
    // Inflates detached and attaches via addView only when asked, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.epg_program_tile_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgProgramTileActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search; a tile missing both program_time and video_rating
    // reports program_time, the earlier lookup.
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

      // Cast from the root without a lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, after episode_info and live_icon were already found.
      ConstraintLayout programInfoContainer = (ConstraintLayout) rootView;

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

      // The root slot and programInfoContainer both receive the same view.
      return new EpgProgramTileActiveBinding((ConstraintLayout) rootView, episodeInfo, liveIcon,
          programInfoContainer, programProgress, programTime, programTitle, videoRating,
          viewHairlineDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
