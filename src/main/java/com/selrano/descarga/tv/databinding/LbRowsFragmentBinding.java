/*
 * Binds lb_rows_fragment, a ConstraintLayout holding a vertical grid of rows, a guideline, hero
 * content and hero image layouts, a plain background view, two progress bars and a fragment
 * container. inflate passes the new tree to bind. bind looks up all eight children by id in field
 * order and throws at the first one missing. No nested bindings are created, so each field is a
 * direct view reference.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.ui_page.page_hero.UiPageHeroContentLayout;
import com.selrano.descarga.tv.ui.ui_page.page_hero.UiPageHeroImageLayout;

public final class LbRowsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView containerList;

  /**
   * A Guideline is a view subclass, so it is looked up and required like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final UiPageHeroContentLayout heroLayout;

  @NonNull
  public final View kidBackground;

  @NonNull
  public final ProgressBar paginationLoadingIndicator;

  /**
   * This is a separate ProgressBar from paginationLoadingIndicator, found under its own id.
   */
  @NonNull
  public final ProgressBar tabLoadingIndicator;

  @NonNull
  public final UiPageHeroImageLayout uiPageHeroImageView;

  /**
   * Holds only the container view; any fragment placed in it is not referenced by this binding.
   */
  @NonNull
  public final FragmentContainerView uiPageScreenPlayer;

  private LbRowsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView containerList, @NonNull Guideline guideline,
      @NonNull UiPageHeroContentLayout heroLayout, @NonNull View kidBackground,
      @NonNull ProgressBar paginationLoadingIndicator, @NonNull ProgressBar tabLoadingIndicator,
      @NonNull UiPageHeroImageLayout uiPageHeroImageView,
      @NonNull FragmentContainerView uiPageScreenPlayer) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.guideline = guideline;
    this.heroLayout = heroLayout;
    this.kidBackground = kidBackground;
    this.paginationLoadingIndicator = paginationLoadingIndicator;
    this.tabLoadingIndicator = tabLoadingIndicator;
    this.uiPageHeroImageView = uiPageHeroImageView;
    this.uiPageScreenPlayer = uiPageScreenPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root with no parent layout params; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LbRowsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching happens through addView. A
    // true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.lb_rows_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LbRowsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the view being searched for, so a null result breaks to the
    // throw with id naming it. For example, if hero_layout is missing, the lookups for
    // kid_background and every later view are skipped.
    missingId: {
      id = R.id.container_list;
      VerticalGridView containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hero_layout;
      UiPageHeroContentLayout heroLayout = ViewBindings.findChildViewById(rootView, id);
      if (heroLayout == null) {
        break missingId;
      }

      id = R.id.kid_background;
      View kidBackground = ViewBindings.findChildViewById(rootView, id);
      if (kidBackground == null) {
        break missingId;
      }

      id = R.id.pagination_loading_indicator
        ;
      ProgressBar paginationLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (paginationLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tab_loading_indicator
        ;
      ProgressBar tabLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_image_view;
      UiPageHeroImageLayout uiPageHeroImageView = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroImageView == null) {
        break missingId;
      }

      id = R.id.ui_page_screen_player;
      FragmentContainerView uiPageScreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (uiPageScreenPlayer == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException after all eight lookups succeeded.
      return new LbRowsFragmentBinding((ConstraintLayout) rootView, containerList, guideline,
          heroLayout, kidBackground, paginationLoadingIndicator, tabLoadingIndicator,
          uiPageHeroImageView, uiPageScreenPlayer);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
