/*
 * Gives typed access to the continue-watching hero layout under a ConstraintLayout root: a
 * guideline, an icon, a title, two MaterialTextView text lines and a separator. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the six children in a
 * fixed order and passes them, with the root, to the private constructor. Every field is set once
 * there and never reassigned, so a binding keeps pointing at the views it was bound to.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;

public final class UiPageHeroContinueWatchingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialTextView uiPageHeroContinueWatchingFirstText;

  @NonNull
  public final ImageView uiPageHeroContinueWatchingIcon;

  @NonNull
  public final MaterialTextView uiPageHeroContinueWatchingSecondText;

  /**
   * Typed only as View, so any widget class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View uiPageHeroContinueWatchingSeparator;

  @NonNull
  public final TextView uiPageHeroContinueWatchingTitle;

  /**
   * Same object as rootView; bind fills both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout uiPageHeroContinueWatchingView;

  private UiPageHeroContinueWatchingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull MaterialTextView uiPageHeroContinueWatchingFirstText,
      @NonNull ImageView uiPageHeroContinueWatchingIcon,
      @NonNull MaterialTextView uiPageHeroContinueWatchingSecondText,
      @NonNull View uiPageHeroContinueWatchingSeparator,
      @NonNull TextView uiPageHeroContinueWatchingTitle,
      @NonNull ConstraintLayout uiPageHeroContinueWatchingView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.uiPageHeroContinueWatchingFirstText = uiPageHeroContinueWatchingFirstText;
    this.uiPageHeroContinueWatchingIcon = uiPageHeroContinueWatchingIcon;
    this.uiPageHeroContinueWatchingSecondText = uiPageHeroContinueWatchingSecondText;
    this.uiPageHeroContinueWatchingSeparator = uiPageHeroContinueWatchingSeparator;
    this.uiPageHeroContinueWatchingTitle = uiPageHeroContinueWatchingTitle;
    this.uiPageHeroContinueWatchingView = uiPageHeroContinueWatchingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroContinueWatchingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // parameters until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroContinueWatchingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens below only when asked, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.ui_page_hero_continue_watching_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroContinueWatchingViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, first text, icon, second text, separator, title, and the first null
    // breaks out with id still holding that view's ID. For example, a layout missing both the icon
    // and the title reports only the icon, since the checks stop there.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_continue_watching_first_text;
      MaterialTextView uiPageHeroContinueWatchingFirstText = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroContinueWatchingFirstText == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_continue_watching_icon;
      ImageView uiPageHeroContinueWatchingIcon = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroContinueWatchingIcon == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_continue_watching_second_text;
      MaterialTextView uiPageHeroContinueWatchingSecondText = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroContinueWatchingSecondText == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_continue_watching_separator;
      View uiPageHeroContinueWatchingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroContinueWatchingSeparator == null) {
        break missingId;
      }

      id = R.id.ui_page_hero_continue_watching_title;
      TextView uiPageHeroContinueWatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroContinueWatchingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout;
      // no ID check guards it.
      ConstraintLayout uiPageHeroContinueWatchingView = (ConstraintLayout) rootView;

      return new UiPageHeroContinueWatchingViewBinding((ConstraintLayout) rootView, guideline,
          uiPageHeroContinueWatchingFirstText, uiPageHeroContinueWatchingIcon,
          uiPageHeroContinueWatchingSecondText, uiPageHeroContinueWatchingSeparator,
          uiPageHeroContinueWatchingTitle, uiPageHeroContinueWatchingView);
    }
    // Converts the numeric ID into its resource name, so the message says which view is missing
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
