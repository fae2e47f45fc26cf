/*
 * Binds fragment_details_screen, a FrameLayout-rooted layout with a background image and gradient,
 * a header, a menu list, a season menu, progress views, a title and three FragmentContainerView
 * hosts. inflate creates the tree and passes it to bind, which checks thirteen required IDs in a
 * fixed order. Four of them are included layouts, so their fields hold that layout's own binding
 * rather than a View. Each nested binding is built as soon as its include is found, and only after
 * all thirteen succeed is the screen binding constructed.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsContainerConstraintLayout;
import com.selrano.descarga.tv.ui.views.focus_containers.DetailsEpoxyRecyclerView;

public final class FragmentDetailsScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailsScreenBgImage;

  /**
   * Typed as the included layout's binding, so the gradient's children are reached through this
   * object rather than through a View.
   */
  @NonNull
  public final BgFragmentDetailsScreenBinding detailsScreenBgImageGradient;

  @NonNull
  public final DetailsContainerConstraintLayout detailsScreenDetailsContainer;

  @NonNull
  public final ViewDetailsScreenHeaderBinding detailsScreenHeader;

  @NonNull
  public final DetailsEpoxyRecyclerView detailsScreenMenuRv;

  @NonNull
  public final FragmentContainerView detailsScreenPlayerFragment;

  @NonNull
  public final DetailsScreenSeasonMenuBinding detailsScreenSeasonMenu;

  @NonNull
  public final FragmentContainerView detailsScreenSectionContainer;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TvProgressBinding progressBarView;

  @NonNull
  public final FragmentContainerView relatedScreenSectionContainer;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private FragmentDetailsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView detailsScreenBgImage,
      @NonNull BgFragmentDetailsScreenBinding detailsScreenBgImageGradient,
      @NonNull DetailsContainerConstraintLayout detailsScreenDetailsContainer,
      @NonNull ViewDetailsScreenHeaderBinding detailsScreenHeader,
      @NonNull DetailsEpoxyRecyclerView detailsScreenMenuRv,
      @NonNull FragmentContainerView detailsScreenPlayerFragment,
      @NonNull DetailsScreenSeasonMenuBinding detailsScreenSeasonMenu,
      @NonNull FragmentContainerView detailsScreenSectionContainer,
      @NonNull LinearLayout progressBarContainer, @NonNull TextView progressBarText,
      @NonNull TvProgressBinding progressBarView,
      @NonNull FragmentContainerView relatedScreenSectionContainer, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.detailsScreenBgImage = detailsScreenBgImage;
    this.detailsScreenBgImageGradient = detailsScreenBgImageGradient;
    this.detailsScreenDetailsContainer = detailsScreenDetailsContainer;
    this.detailsScreenHeader = detailsScreenHeader;
    this.detailsScreenMenuRv = detailsScreenMenuRv;
    this.detailsScreenPlayerFragment = detailsScreenPlayerFragment;
    this.detailsScreenSeasonMenu = detailsScreenSeasonMenu;
    this.detailsScreenSectionContainer = detailsScreenSectionContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarText = progressBarText;
    this.progressBarView = progressBarView;
    this.relatedScreenSectionContainer = relatedScreenSectionContainer;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only supplying layout params. Attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing: only the
      // first one is named.
      id = R.id.details_screen_bg_image;
      ImageView detailsScreenBgImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenBgImage == null) {
        break missingId;
      }

      id = R.id.details_screen_bg_image_gradient;
      // Looked up as a plain View because the ID sits on the include's root; the next line wraps
      // it in the nested binding.
      View detailsScreenBgImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenBgImageGradient == null) {
        break missingId;
      }
      // The nested bind runs before any later ID here is checked, so any exception it throws
      // propagates from this line first.
      BgFragmentDetailsScreenBinding binding_detailsScreenBgImageGradient = BgFragmentDetailsScreenBinding.bind(detailsScreenBgImageGradient);

      id = R.id.details_screen_details_container;
      DetailsContainerConstraintLayout detailsScreenDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenDetailsContainer == null) {
        break missingId;
      }

      id = R.id.details_screen_header;
      View detailsScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenHeader == null) {
        break missingId;
      }
      // Same pattern as the gradient: the header include becomes its own binding at this point.
      ViewDetailsScreenHeaderBinding binding_detailsScreenHeader = ViewDetailsScreenHeaderBinding.bind(detailsScreenHeader);

      id = R.id.details_screen_menu_rv;
      DetailsEpoxyRecyclerView detailsScreenMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenMenuRv == null) {
        break missingId;
      }

      id = R.id.details_screen_player_fragment;
      FragmentContainerView detailsScreenPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenPlayerFragment == null) {
        break missingId;
      }

      id = R.id.details_screen_season_menu;
      View detailsScreenSeasonMenu = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenSeasonMenu == null) {
        break missingId;
      }
      DetailsScreenSeasonMenuBinding binding_detailsScreenSeasonMenu = DetailsScreenSeasonMenuBinding.bind(detailsScreenSeasonMenu);

      id = R.id.details_screen_section_container;
      FragmentContainerView detailsScreenSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsScreenSectionContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_text;
      TextView progressBarText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      // The progress indicator is also an include, so progressBarView is a TvProgressBinding while
      // progressBarContainer and progressBarText are plain views.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBarView = TvProgressBinding.bind(progressBarView);

      id = R.id.related_screen_section_container;
      FragmentContainerView relatedScreenSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedScreenSectionContainer == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast fixes the root type to
      // FrameLayout, so binding a root of another type throws ClassCastException.
      return new FragmentDetailsScreenBinding((FrameLayout) rootView, detailsScreenBgImage,
          binding_detailsScreenBgImageGradient, detailsScreenDetailsContainer,
          binding_detailsScreenHeader, detailsScreenMenuRv, detailsScreenPlayerFragment,
          binding_detailsScreenSeasonMenu, detailsScreenSectionContainer, progressBarContainer,
          progressBarText, binding_progressBarView, relatedScreenSectionContainer, videoTitle);
    }
    // id still holds the ID whose lookup returned null, for example R.id.video_title when only the
    // last check fails. getResourceName turns it into the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
