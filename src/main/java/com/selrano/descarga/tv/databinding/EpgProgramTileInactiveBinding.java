/*
 * Gives typed access to the program tile for a later slot: title, time, episode info, rating and
 * the title container from the epg_program_tile_inactive layout. It is inflated alone or, as in
 * the channel row, bound to an existing container through bind. bind looks up the four text views
 * by ID, takes the root itself as the title container, and throws if any lookup fails. It reuses
 * the text IDs of the active tile but has no live icon, progress indicator or divider.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class EpgProgramTileInactiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeInfo;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  /**
   * The same object as rootView; findChildViewById only searches below the root, so bind casts the
   * root instead of looking it up, and the root must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout programTitleContainer;

  @NonNull
  public final TextView videoRating;

  private EpgProgramTileInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeInfo, @NonNull TextView programTime,
      @NonNull TextView programTitle, @NonNull ConstraintLayout programTitleContainer,
      @NonNull TextView videoRating) {
    this.rootView = rootView;
    this.episodeInfo = episodeInfo;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.programTitleContainer = programTitleContainer;
    this.videoRating = videoRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgProgramTileInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgProgramTileInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.epg_program_tile_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgProgramTileInactiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run episode_info, program_time, program_title, video_rating; the first null leaves
    // id on that view so the error names it and the rest are skipped.
    missingId: {
      id = R.id.episode_info;
      TextView episodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfo == null) {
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

      // The root view itself is the title container
      ConstraintLayout programTitleContainer = (ConstraintLayout) rootView;

      // The root cast above happens before this lookup, so a root of the wrong type fails with
      // ClassCastException even when video_rating is also missing.
      id = R.id.video_rating;
      TextView videoRating = ViewBindings.findChildViewById(rootView, id);
      if (videoRating == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts refer to the same object that getRoot and
      // programTitleContainer expose.
      return new EpgProgramTileInactiveBinding((ConstraintLayout) rootView, episodeInfo,
          programTime, programTitle, programTitleContainer, videoRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
