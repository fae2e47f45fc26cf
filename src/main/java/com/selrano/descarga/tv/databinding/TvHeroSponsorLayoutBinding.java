/*
 * Binds the hero sponsor layout, a ConstraintLayout holding a sponsor logo image and a sponsor
 * text view. Inflation hands the new root to bind, which finds the logo and then the text by id
 * and builds the binding only when both exist; a missing one raises a NullPointerException
 * carrying its resource name.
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

import com.selrano.descarga.tv.R;

public final class TvHeroSponsorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under sponsor_logo must be of that class or the
   * assignment in bind throws.
   */
  @NonNull
  public final AppCompatImageView sponsorLogo;

  @NonNull
  public final TextView sponsorText;

  private TvHeroSponsorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sponsorLogo, @NonNull TextView sponsorText) {
    this.rootView = rootView;
    this.sponsorLogo = sponsorLogo;
    this.sponsorText = sponsorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvHeroSponsorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHeroSponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_hero_sponsor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHeroSponsorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sponsor_logo;
      AppCompatImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_text;
      TextView sponsorText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorText == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast still requires a
      // ConstraintLayout.
      return new TvHeroSponsorLayoutBinding((ConstraintLayout) rootView, sponsorLogo, sponsorText);
    }
    // Lookup order decides the message: if both views are absent, sponsor_logo is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
