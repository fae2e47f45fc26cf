/*
 * Gives typed access to the views of the ui_page_hero_generic_view layout: a ConstraintLayout root
 * holding text views for title, description, details, year and parental rating, plus an icon, a
 * separator and a details container. Both inflate methods end in bind, which can also be called on
 * a view tree inflated elsewhere. bind finds every child by id and builds the binding only when
 * all of them are present; otherwise it throws, naming the first missing id. All fields are final
 * and set once by the private constructor, so an instance stays tied to one view tree.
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

public final class UiPageHeroGenericViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView uiPageHeroGenericDescription;

  @NonNull
  public final TextView uiPageHeroGenericDetails;

  @NonNull
  public final LinearLayout uiPageHeroGenericDetailsContainer;

  @NonNull
  public final ImageView uiPageHeroGenericIcon;

  @NonNull
  public final TextView uiPageHeroGenericParentalRating;

  @NonNull
  public final View uiPageHeroGenericSeparator;

  @NonNull
  public final TextView uiPageHeroGenericTitle;

  /**
   * The same object as rootView: the root itself carries this id, so bind fills it by casting the
   * root instead of searching.
   */
  @NonNull
  public final ConstraintLayout uiPageHeroGenericView;

  @NonNull
  public final TextView uiPageHeroGenericYear;

  private UiPageHeroGenericViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView uiPageHeroGenericDescription, @NonNull TextView uiPageHeroGenericDetails,
      @NonNull LinearLayout uiPageHeroGenericDetailsContainer,
      @NonNull ImageView uiPageHeroGenericIcon, @NonNull TextView uiPageHeroGenericParentalRating,
      @NonNull View uiPageHeroGenericSeparator, @NonNull TextView uiPageHeroGenericTitle,
      @NonNull ConstraintLayout uiPageHeroGenericView, @NonNull TextView uiPageHeroGenericYear) {
    this.rootView = rootView;
    this.uiPageHeroGenericDescription = uiPageHeroGenericDescription;
    this.uiPageHeroGenericDetails = uiPageHeroGenericDetails;
    this.uiPageHeroGenericDetailsContainer = uiPageHeroGenericDetailsContainer;
    this.uiPageHeroGenericIcon = uiPageHeroGenericIcon;
    this.uiPageHeroGenericParentalRating = uiPageHeroGenericParentalRating;
    this.uiPageHeroGenericSeparator = uiPageHeroGenericSeparator;
    this.uiPageHeroGenericTitle = uiPageHeroGenericTitle;
    this.uiPageHeroGenericView = uiPageHeroGenericView;
    this.uiPageHeroGenericYear = uiPageHeroGenericYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroGenericViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates the layout detached, so the root's layout attributes are not
    // turned into layout parameters until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroGenericViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so parent only supplies layout
    // parameters and bind always receives the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ui_page_hero_generic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroGenericViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the view that was absent. Lookups run in the written order and stop at the first
    // miss.
    missingId: {
      id = R.id.ui_page_hero_generic_description;
      // A null result means no view below rootView has this id. A view of a different class under
      // this id fails with ClassCastException instead.
      TextView uiPageHeroGenericDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericDescription == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_details;
      TextView uiPageHeroGenericDetails = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericDetails == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_details_container;
      LinearLayout uiPageHeroGenericDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_icon;
      ImageView uiPageHeroGenericIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_parental_rating;
      TextView uiPageHeroGenericParentalRating = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericParentalRating == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_separator;
      View uiPageHeroGenericSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericSeparator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_title;
      TextView uiPageHeroGenericTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericTitle == null) {
        break missingId;
      }

      // Cast rather than looked up, since the root holds this id. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the year lookup.
      ConstraintLayout uiPageHeroGenericView = (ConstraintLayout) rootView;

      id = R.id.ui_page_hero_generic_year;
      TextView uiPageHeroGenericYear = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericYear == null) {
        break missingId;
      }

      return new UiPageHeroGenericViewBinding((ConstraintLayout) rootView,
          uiPageHeroGenericDescription, uiPageHeroGenericDetails, uiPageHeroGenericDetailsContainer,
          uiPageHeroGenericIcon, uiPageHeroGenericParentalRating, uiPageHeroGenericSeparator,
          uiPageHeroGenericTitle, uiPageHeroGenericView, uiPageHeroGenericYear);
    }
    // Reached only by break. getResourceName turns the int id into a package:id/entry name such as
    // ...:id/ui_page_hero_generic_year, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
