/*
 * Binds the generic hero layout under a ConstraintLayout root, exposing a guideline, icon, title,
 * subtitle, description, three detail text views, a separator and a LinearLayout details
 * container. Callers use an inflate overload, which inflates the layout and passes its root to
 * bind, or call bind directly on a root they already have. bind resolves the ten children by ID in
 * a fixed order and hands them to the private constructor. The first absent ID stops the process
 * with a NullPointerException naming it.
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

public final class UiPageHeroGenericHeroViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other public field points at the root here.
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
  public final TextView uiPageHeroGenericHeroDescription;

  /**
   * Must be a LinearLayout in the layout; any other widget class with this ID causes a
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout uiPageHeroGenericHeroDetailsContainer;

  @NonNull
  public final ImageView uiPageHeroGenericHeroIcon;

  /**
   * Declared as a plain View, so any widget class with this ID is accepted.
   */
  @NonNull
  public final View uiPageHeroGenericHeroSeparator;

  @NonNull
  public final TextView uiPageHeroGenericHeroSubtitle;

  @NonNull
  public final TextView uiPageHeroGenericHeroThirdTextView;

  @NonNull
  public final TextView uiPageHeroGenericHeroTitle;

  private UiPageHeroGenericHeroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView uiPageGenericHeroFirstText,
      @NonNull TextView uiPageGenericHeroSecondText,
      @NonNull TextView uiPageHeroGenericHeroDescription,
      @NonNull LinearLayout uiPageHeroGenericHeroDetailsContainer,
      @NonNull ImageView uiPageHeroGenericHeroIcon, @NonNull View uiPageHeroGenericHeroSeparator,
      @NonNull TextView uiPageHeroGenericHeroSubtitle,
      @NonNull TextView uiPageHeroGenericHeroThirdTextView,
      @NonNull TextView uiPageHeroGenericHeroTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.uiPageGenericHeroFirstText = uiPageGenericHeroFirstText;
    this.uiPageGenericHeroSecondText = uiPageGenericHeroSecondText;
    this.uiPageHeroGenericHeroDescription = uiPageHeroGenericHeroDescription;
    this.uiPageHeroGenericHeroDetailsContainer = uiPageHeroGenericHeroDetailsContainer;
    this.uiPageHeroGenericHeroIcon = uiPageHeroGenericHeroIcon;
    this.uiPageHeroGenericHeroSeparator = uiPageHeroGenericHeroSeparator;
    this.uiPageHeroGenericHeroSubtitle = uiPageHeroGenericHeroSubtitle;
    this.uiPageHeroGenericHeroThirdTextView = uiPageHeroGenericHeroThirdTextView;
    this.uiPageHeroGenericHeroTitle = uiPageHeroGenericHeroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroGenericHeroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroGenericHeroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done by addView below only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.ui_page_hero_generic_hero_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroGenericHeroViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findChildViewById, so when a lookup returns null and breaks
    // the block, id still names that view. For example, with the icon and subtitle both absent,
    // the order guideline, first text, second text, description, details container, icon stops at
    // the icon, and only its ID is reported.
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

      id = R.id.ui_page_hero_generic_hero_description;
      TextView uiPageHeroGenericHeroDescription = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroDescription == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_details_container;
      LinearLayout uiPageHeroGenericHeroDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroDetailsContainer == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_icon;
      ImageView uiPageHeroGenericHeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_separator;
      View uiPageHeroGenericHeroSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroSeparator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_subtitle;
      TextView uiPageHeroGenericHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_third_text_view;
      TextView uiPageHeroGenericHeroThirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroThirdTextView == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_generic_hero_title;
      TextView uiPageHeroGenericHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroGenericHeroTitle == null) {
        break missingId;
      }

      // The root cast happens after all ten lookups, so a root of the wrong class surfaces as
      // ClassCastException only once every child has been found.
      return new UiPageHeroGenericHeroViewBinding((ConstraintLayout) rootView, guideline,
          uiPageGenericHeroFirstText, uiPageGenericHeroSecondText,
          uiPageHeroGenericHeroDescription, uiPageHeroGenericHeroDetailsContainer,
          uiPageHeroGenericHeroIcon, uiPageHeroGenericHeroSeparator, uiPageHeroGenericHeroSubtitle,
          uiPageHeroGenericHeroThirdTextView, uiPageHeroGenericHeroTitle);
    }
    // Turns the numeric ID into its full resource name for the message; only the first missing
    // view is named, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
