/*
 * Binds a season menu item layout whose root is a single MaterialButton, exposing it through
 * getRoot and as detailsScreenMenuItem. The inflate overloads create the button and pass it to
 * bind, which only checks for null and casts.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.tv.R;

public final class ViewDetailsScreenSeasonMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * The same object as rootView, because the layout has no child to look up.
   */
  @NonNull
  public final MaterialButton detailsScreenMenuItem;

  private ViewDetailsScreenSeasonMenuItemBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton detailsScreenMenuItem) {
    this.rootView = rootView;
    this.detailsScreenMenuItem = detailsScreenMenuItem;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailsScreenSeasonMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsScreenSeasonMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always receives the button rather than the parent.
    View root = inflater.inflate(R.layout.view_details_screen_season_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsScreenSeasonMenuItemBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and no lookup would dereference rootView, so this check
    // is what stops a binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a MaterialButton fails here with ClassCastException.
    MaterialButton detailsScreenMenuItem = (MaterialButton) rootView;

    return new ViewDetailsScreenSeasonMenuItemBinding((MaterialButton) rootView,
        detailsScreenMenuItem);
  }
}
