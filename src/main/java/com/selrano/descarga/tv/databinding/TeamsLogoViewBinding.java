/*
 * Binds the teams logo layout: two image views, one per team, inside a ConstraintLayout root that
 * is also exposed as teamsLogoContainer. inflate creates the tree and hands it to bind, which
 * looks up the away image first, then the home image, and throws with the missing id's name if
 * either is absent.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class TeamsLogoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamImage;

  @NonNull
  public final ImageView homeTeamImage;

  /**
   * Same object as the root returned by getRoot; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout teamsLogoContainer;

  /**
   * Fields are assigned once and never changed, so the binding keeps the views found at bind time.
   */
  private TeamsLogoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTeamImage, @NonNull ImageView homeTeamImage,
      @NonNull ConstraintLayout teamsLogoContainer) {
    this.rootView = rootView;
    this.awayTeamImage = awayTeamImage;
    this.homeTeamImage = homeTeamImage;
    this.teamsLogoContainer = teamsLogoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.teams_logo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsLogoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.away_team_image;
      ImageView awayTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamImage == null) {
        break missingId;
      }

      id = R.id.home_team_image;
      ImageView homeTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamImage == null) {
        break missingId;
      }

      // The container is the root itself, so only the two image ids can lead to the missing-view
      // error.
      ConstraintLayout teamsLogoContainer = (ConstraintLayout) rootView;

      return new TeamsLogoViewBinding((ConstraintLayout) rootView, awayTeamImage, homeTeamImage,
          teamsLogoContainer);
    }
    // id is either away_team_image or home_team_image here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
