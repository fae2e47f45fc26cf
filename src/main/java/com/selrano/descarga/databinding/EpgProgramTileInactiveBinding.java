/*
 * Holds typed references to the views of the inactive program tile layout, so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and hands its root to bind.
 * bind finds each required child by ID and throws if one is missing. Callers then read the public
 * fields and place getRoot in their own hierarchy.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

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
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout programTitleContainer;

  @NonNull
  public final TextView videoRating;

  private EpgProgramTileInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeInfo, @NonNull TextView programTime, @NonNull TextView programTitle,
      @NonNull ConstraintLayout programTitleContainer, @NonNull TextView videoRating) {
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
    // Passing parent lets the inflater build layout params from it, while false defers attaching
    // to the check below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.epg_program_tile_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgProgramTileInactiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view, checked in the order episode_info, program_time, program_title, video_rating.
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

      // The container is the root view itself, so it is cast rather than searched for; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout programTitleContainer = (ConstraintLayout) rootView;

      id = R.id.video_rating;
      TextView videoRating = ViewBindings.findChildViewById(rootView, id);
      if (videoRating == null) {
        break missingId;
      }

      return new EpgProgramTileInactiveBinding((ConstraintLayout) rootView, episodeInfo, programTime,
          programTitle, programTitleContainer, videoRating);
    }
    // Reached only by a break, with id still holding the failed ID; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
