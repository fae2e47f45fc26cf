/*
 * Binds hero_layout, whose ConstraintLayout root holds a hero details layout, a sponsor logo view
 * and a teams logo view. inflate passes the new tree to bind. bind checks the three children by id
 * and throws on the first one absent. The root is exposed twice, through getRoot and through
 * heroLayoutContainer.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.ui_page.page_hero.UiPageHeroDetailsLayout;
import com.selrano.descarga.tv.ui.ui_page.page_hero.components.SponsorLogoView;
import com.selrano.descarga.tv.ui.ui_page.page_hero.components.TeamsLogoView;

public final class HeroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiPageHeroDetailsLayout heroContentLayout;

  /**
   * Refers to the same object as rootView, because the container is the root of the layout itself.
   */
  @NonNull
  public final ConstraintLayout heroLayoutContainer;

  @NonNull
  public final SponsorLogoView sponsorLayout;

  @NonNull
  public final TeamsLogoView teamsLogoContainer;

  private HeroLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiPageHeroDetailsLayout heroContentLayout,
      @NonNull ConstraintLayout heroLayoutContainer, @NonNull SponsorLogoView sponsorLayout,
      @NonNull TeamsLogoView teamsLogoContainer) {
    this.rootView = rootView;
    this.heroContentLayout = heroContentLayout;
    this.heroLayoutContainer = heroLayoutContainer;
    this.sponsorLayout = sponsorLayout;
    this.teamsLogoContainer = teamsLogoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached with no parent layout params; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below. A true
    // attachToParent requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hero_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so the throw below can name whichever view was missing. For
    // example, if sponsor_layout is absent, teams_logo_container is never searched.
    missingId: {
      id = R.id.hero_content_layout;
      UiPageHeroDetailsLayout heroContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (heroContentLayout == null) {
        break missingId;
      }

      // The container is the root, so it is cast instead of looked up and needs no null check. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the sponsor and
      // teams lookups run.
      ConstraintLayout heroLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.sponsor_layout;
      SponsorLogoView sponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLayout == null) {
        break missingId;
      }

      id = R.id.teams_logo_container;
      TeamsLogoView teamsLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsLogoContainer == null) {
        break missingId;
      }

      return new HeroLayoutBinding((ConstraintLayout) rootView, heroContentLayout,
          heroLayoutContainer, sponsorLayout, teamsLogoContainer);
    }
    // Only a break reaches this point; the int id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
