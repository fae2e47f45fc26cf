/*
 * Binds the ui_page_hero_live_view layout, whose ConstraintLayout root holds a details container,
 * title, description, details, year, parental rating, icon and separator. The one-argument inflate
 * delegates to the three-argument one, which delegates to bind; bind can also wrap a tree inflated
 * by other means. bind searches for each child by id in a fixed order, starting with
 * layout_details_container, and throws on the first one absent, so a constructed binding never
 * holds a missing view.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageHeroLiveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDetailsContainer;

  @NonNull
  public final TextView uiPageHeroLiveDescription;

  @NonNull
  public final TextView uiPageHeroLiveDetails;

  @NonNull
  public final ImageView uiPageHeroLiveIcon;

  @NonNull
  public final TextView uiPageHeroLiveParentalRating;

  @NonNull
  public final View uiPageHeroLiveSeparator;

  @NonNull
  public final TextView uiPageHeroLiveTitle;

  /**
   * Refers to the root, which carries this id, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout uiPageHeroLiveView;

  @NonNull
  public final TextView uiPageHeroLiveYear;

  private UiPageHeroLiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDetailsContainer,
      @NonNull TextView uiPageHeroLiveDescription, @NonNull TextView uiPageHeroLiveDetails,
      @NonNull ImageView uiPageHeroLiveIcon, @NonNull TextView uiPageHeroLiveParentalRating,
      @NonNull View uiPageHeroLiveSeparator, @NonNull TextView uiPageHeroLiveTitle,
      @NonNull ConstraintLayout uiPageHeroLiveView, @NonNull TextView uiPageHeroLiveYear) {
    this.rootView = rootView;
    this.layoutDetailsContainer = layoutDetailsContainer;
    this.uiPageHeroLiveDescription = uiPageHeroLiveDescription;
    this.uiPageHeroLiveDetails = uiPageHeroLiveDetails;
    this.uiPageHeroLiveIcon = uiPageHeroLiveIcon;
    this.uiPageHeroLiveParentalRating = uiPageHeroLiveParentalRating;
    this.uiPageHeroLiveSeparator = uiPageHeroLiveSeparator;
    this.uiPageHeroLiveTitle = uiPageHeroLiveTitle;
    this.uiPageHeroLiveView = uiPageHeroLiveView;
    this.uiPageHeroLiveYear = uiPageHeroLiveYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout attributes unresolved until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to inflate only for layout parameters, with attach false. Attaching happens
    // by hand, so bind always receives the layout's own root. If attachToParent is true with a
    // null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.ui_page_hero_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroLiveViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to that view's id. When a check breaks out of this block, id
    // still names the view that was not found.
    missingId: {
      id = R.id.layout_details_container;
      // Searches below rootView. The result is cast to the declared type, so a view of another
      // class under this id throws ClassCastException.
      LinearLayout layoutDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_description;
      TextView uiPageHeroLiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveDescription == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_details;
      TextView uiPageHeroLiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveDetails == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_icon;
      ImageView uiPageHeroLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_parental_rating;
      TextView uiPageHeroLiveParentalRating = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveParentalRating == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_separator;
      View uiPageHeroLiveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveSeparator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_live_title;
      TextView uiPageHeroLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveTitle == null) {
        break missingId;
      }

      // The root is taken by cast, not by search, because it carries this id. This throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout uiPageHeroLiveView = (ConstraintLayout) rootView;

      id = R.id.ui_page_hero_live_year;
      TextView uiPageHeroLiveYear = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroLiveYear == null) {
        break missingId;
      }

      return new UiPageHeroLiveViewBinding((ConstraintLayout) rootView, layoutDetailsContainer,
          uiPageHeroLiveDescription, uiPageHeroLiveDetails, uiPageHeroLiveIcon,
          uiPageHeroLiveParentalRating, uiPageHeroLiveSeparator, uiPageHeroLiveTitle,
          uiPageHeroLiveView, uiPageHeroLiveYear);
    }
    // Runs only after a break. The int id becomes its resource name, of the form
    // package:id/ui_page_hero_live_year when the year view is missing, and the exception message
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
