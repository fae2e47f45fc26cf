/*
 * Binds the fragment_details_extras layout to typed fields: a season title text view, a progress
 * bar and a DetailsEpoxyRecyclerView under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up every required child once and either returns a fully populated binding or
 * throws. Callers then read the public fields and getRoot instead of searching the tree
 * themselves.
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

public final class FragmentDetailsExtrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView extrasSeasonTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DetailsEpoxyRecyclerView sectionExtrasRv;

  private FragmentDetailsExtrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView extrasSeasonTitle, @NonNull ProgressBar progressBar,
      @NonNull DetailsEpoxyRecyclerView sectionExtrasRv) {
    this.rootView = rootView;
    this.extrasSeasonTitle = extrasSeasonTitle;
    this.progressBar = progressBar;
    this.sectionExtrasRv = sectionExtrasRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params, and attaching is
    // left to the next step. So when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_details_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsExtrasBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view. For example, a found title with an absent progress bar exits with id ==
    // R.id.progress_bar, and the later check never runs.
    missingId: {
      id = R.id.extras_season_title;
      AppCompatTextView extrasSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (extrasSeasonTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_extras_rv;
      DetailsEpoxyRecyclerView sectionExtrasRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionExtrasRv == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, so any other root type
      // throws ClassCastException even when all children exist.
      return new FragmentDetailsExtrasBinding((ConstraintLayout) rootView, extrasSeasonTitle,
          progressBar, sectionExtrasRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
