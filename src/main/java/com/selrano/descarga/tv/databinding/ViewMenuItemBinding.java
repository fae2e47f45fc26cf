/*
 * Binds a menu item layout whose ConstraintLayout root doubles as menuItem. It exposes background
 * and icon image views, letter and label text views, and two plain views for profile color. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root first, then
 * finds each child by id in a fixed order, throwing for the first one missing.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class ViewMenuItemBinding implements ViewBinding {
  /**
   * Same object as menuItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id; bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout menuItem;

  @NonNull
  public final AppCompatImageView menuItemBg;

  @NonNull
  public final AppCompatImageView menuItemImage;

  @NonNull
  public final AppCompatTextView menuItemLetter;

  @NonNull
  public final AppCompatTextView menuItemText;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View profileColorBackgroundView;

  @NonNull
  public final View profileColorView;

  private ViewMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout menuItem,
      @NonNull AppCompatImageView menuItemBg, @NonNull AppCompatImageView menuItemImage,
      @NonNull AppCompatTextView menuItemLetter, @NonNull AppCompatTextView menuItemText,
      @NonNull View profileColorBackgroundView, @NonNull View profileColorView) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuItemBg = menuItemBg;
    this.menuItemImage = menuItemImage;
    this.menuItemLetter = menuItemLetter;
    this.menuItemText = menuItemText;
    this.profileColorBackgroundView = profileColorBackgroundView;
    this.profileColorView = profileColorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; addView attaches it when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any id is assigned and cannot break out, so every path to the error
      // has id set. A non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout menuItem = (ConstraintLayout) rootView;

      id = R.id.menu_item_bg;
      AppCompatImageView menuItemBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBg == null) {
        break missingId;
      }

      id = R.id.menu_item_image;
      AppCompatImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menu_item_letter;
      AppCompatTextView menuItemLetter = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLetter == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      AppCompatTextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      id = R.id.profile_color_background_view;
      // A View-typed lookup only checks that the id exists, not what kind of view it is.
      View profileColorBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (profileColorBackgroundView == null) {
        break missingId;
      }

      id = R.id.profile_color_view;
      View profileColorView = ViewBindings.findChildViewById(rootView, id);
      if (profileColorView == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as menuItem.
      return new ViewMenuItemBinding((ConstraintLayout) rootView, menuItem, menuItemBg,
          menuItemImage, menuItemLetter, menuItemText, profileColorBackgroundView,
          profileColorView);
    }
    // id is the one whose lookup just returned null, e.g. profile_color_view if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
