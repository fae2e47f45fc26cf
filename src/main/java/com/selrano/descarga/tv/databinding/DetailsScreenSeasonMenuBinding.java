/*
 * Binds details_screen_season_menu: a DetailsEpoxyRecyclerView, a Guideline and a header view
 * wrapped in a ViewDetailsScreenHeaderBinding. bind looks up the three in that order and leaves on
 * the first missing ID. It then passes the header view to ViewDetailsScreenHeaderBinding.bind, so
 * any check that call makes runs before this binding is built. The result nests one binding inside
 * another, and the header is reached through seasonDetailsScreenHeader.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsEpoxyRecyclerView;

public final class DetailsScreenSeasonMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailsEpoxyRecyclerView detailsScreenSeasonsMenuRv;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds the nested binding built from the header view, not the header view itself.
   */
  @NonNull
  public final ViewDetailsScreenHeaderBinding seasonDetailsScreenHeader;

  private DetailsScreenSeasonMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailsEpoxyRecyclerView detailsScreenSeasonsMenuRv, @NonNull Guideline guideline,
      @NonNull ViewDetailsScreenHeaderBinding seasonDetailsScreenHeader) {
    this.rootView = rootView;
    this.detailsScreenSeasonsMenuRv = detailsScreenSeasonsMenuRv;
    this.guideline = guideline;
    this.seasonDetailsScreenHeader = seasonDetailsScreenHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenSeasonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsScreenSeasonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_screen_season_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenSeasonMenuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks to the single throw below, with id still naming the
    // ID that failed.
    missingId: {
      id = R.id.details_screen_seasons_menu_rv;
      DetailsEpoxyRecyclerView detailsScreenSeasonsMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenSeasonsMenuRv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.season_details_screen_header;
      View seasonDetailsScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (seasonDetailsScreenHeader == null) {
        break missingId;
      }
      // Runs only after all three IDs were found; any exception it throws passes out of this bind
      // uncaught.
      ViewDetailsScreenHeaderBinding binding_seasonDetailsScreenHeader = ViewDetailsScreenHeaderBinding.bind(seasonDetailsScreenHeader);

      return new DetailsScreenSeasonMenuBinding((ConstraintLayout) rootView,
          detailsScreenSeasonsMenuRv, guideline, binding_seasonDetailsScreenHeader);
    }
    // id still holds the ID whose lookup failed, since each break comes right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
