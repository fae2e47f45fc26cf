/*
 * Binds the full hero layout under a ConstraintLayout root: a guideline, icon, title, description,
 * two detail text views, a separator, a parental rating text view and a LinearLayout details
 * container. Either inflate overload leads to bind, which resolves the nine children by ID and
 * passes them to the private constructor. A binding can also be made directly from an already
 * inflated root through bind. Several IDs here, such as the first and second text, the separator
 * and the details container, are the same R.id constants that the generic hero binding looks up.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class UiPageHeroFullHeroViewBinding implements ViewBinding {
  /**
   * The only reference to the root. Unlike the artwork, continue-watching and featured bindings,
   * this one has no separate public field for it, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView uiPageGenericHeroFirstText;

  @NonNull
  public final TextView uiPageGenericHeroSecondText;

  @NonNull
  public final TextView uiPageHeroFullHeroDescription;

  @NonNull
  public final ImageView uiPageHeroFullHeroIcon;

  @NonNull
  public final TextView uiPageHeroFullHeroTitle;

  /**
   * Held as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout uiPageHeroGenericHeroDetailsContainer;

  @NonNull
  public final View uiPageHeroGenericHeroSeparator;

  @NonNull
  public final TextView uiPageHeroGenericheroParentalRating;

  private UiPageHeroFullHeroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView uiPageGenericHeroFirstText,
      @NonNull TextView uiPageGenericHeroSecondText,
      @NonNull TextView uiPageHeroFullHeroDescription, @NonNull ImageView uiPageHeroFullHeroIcon,
      @NonNull TextView uiPageHeroFullHeroTitle,
      @NonNull LinearLayout uiPageHeroGenericHeroDetailsContainer,
      @NonNull View uiPageHeroGenericHeroSeparator,
      @NonNull TextView uiPageHeroGenericheroParentalRating) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.uiPageGenericHeroFirstText = uiPageGenericHeroFirstText;
    this.uiPageGenericHeroSecondText = uiPageGenericHeroSecondText;
    this.uiPageHeroFullHeroDescription = uiPageHeroFullHeroDescription;
    this.uiPageHeroFullHeroIcon = uiPageHeroFullHeroIcon;
    this.uiPageHeroFullHeroTitle = uiPageHeroFullHeroTitle;
    this.uiPageHeroGenericHeroDetailsContainer = uiPageHeroGenericHeroDetailsContainer;
    this.uiPageHeroGenericHeroSeparator = uiPageHeroGenericHeroSeparator;
    this.uiPageHeroGenericheroParentalRating = uiPageHeroGenericheroParentalRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroFullHeroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroFullHeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here. When attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_page_hero_full_hero_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroFullHeroViewBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in a fixed order from guideline to parental rating, and id is updated before
    // each lookup so that a break leaves it on the first missing view. For example, if only the
    // description is absent, the guideline and both texts pass, the description lookup returns
    // null, and the message names the description's ID.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ui_page_generic_hero_first_text;
      TextView uiPageGenericHeroFirstText = ViewBindings.findChildViewById(rootView, id);
      if (uiPageGenericHeroFirstText == null) {
        break missingId;
      }

      id = R.id.ui_page_generic_hero_second_text;
      TextView uiPageGenericHeroSecondText = ViewBindings.findChildViewById(rootView, id);
      if (uiPageGenericHeroSecondText == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_full_hero_description;
      TextView uiPageHeroFullHeroDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroFullHeroDescription == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_full_hero_icon;
      ImageView uiPageHeroFullHeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroFullHeroIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_full_hero_title;
      TextView uiPageHeroFullHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroFullHeroTitle == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_details_container;
      LinearLayout uiPageHeroGenericHeroDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_separator;
      View uiPageHeroGenericHeroSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroSeparator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generichero_parental_rating;
      TextView uiPageHeroGenericheroParentalRating = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericheroParentalRating == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new UiPageHeroFullHeroViewBinding((ConstraintLayout) rootView, guideline,
          uiPageGenericHeroFirstText, uiPageGenericHeroSecondText, uiPageHeroFullHeroDescription,
          uiPageHeroFullHeroIcon, uiPageHeroFullHeroTitle, uiPageHeroGenericHeroDetailsContainer,
          uiPageHeroGenericHeroSeparator, uiPageHeroGenericheroParentalRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
