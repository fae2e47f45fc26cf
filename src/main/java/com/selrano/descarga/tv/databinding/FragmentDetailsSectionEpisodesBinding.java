/*
 * Binds fragment_details_section_episodes: a ConstraintLayout root with a season title, a progress
 * bar and a DetailsEpoxyRecyclerView. It uses the same progress_bar ID as the extras layout's
 * binding. Each lookup searches only below the rootView passed to bind, so the two do not clash.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsEpoxyRecyclerView;

public final class FragmentDetailsSectionEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView episodesSeasonTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DetailsEpoxyRecyclerView sectionEpisodesRv;

  private FragmentDetailsSectionEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView episodesSeasonTitle, @NonNull ProgressBar progressBar,
      @NonNull DetailsEpoxyRecyclerView sectionEpisodesRv) {
    this.rootView = rootView;
    this.episodesSeasonTitle = episodesSeasonTitle;
    this.progressBar = progressBar;
    this.sectionEpisodesRv = sectionEpisodesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsSectionEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout params; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsSectionEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater because inflating with attachToRoot true
    // would return the parent, not the layout root that bind needs. When it is true, the root is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_section_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsSectionEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the id of the first null lookup. For example, with the title
    // and progress bar present but section_episodes_rv absent, the first two checks pass and the
    // throw names section_episodes_rv.
    missingId: {
      id = R.id.episodes_season_title;
      AppCompatTextView episodesSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesSeasonTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_episodes_rv;
      DetailsEpoxyRecyclerView sectionEpisodesRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionEpisodesRv == null) {
        break missingId;
      }

      return new FragmentDetailsSectionEpisodesBinding((ConstraintLayout) rootView,
          episodesSeasonTitle, progressBar, sectionEpisodesRv);
    }
    // Throwing here reports the missing ID instead of letting a null field reach callers, so every
    // public field of a returned binding is non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
