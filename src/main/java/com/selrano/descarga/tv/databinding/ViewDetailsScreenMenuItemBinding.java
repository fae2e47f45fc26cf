/*
 * Binds a layout whose root is a single MaterialButton, exposing it both through getRoot and as
 * detailsScreenMenuItem. The inflate overloads inflate it and pass the root to bind, which has no
 * children to look up.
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

public final class ViewDetailsScreenMenuItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * The same button as rootView; there is no separate child.
   */
  @NonNull
  public final MaterialButton detailsScreenMenuItem;

  private ViewDetailsScreenMenuItemBinding(@NonNull MaterialButton rootView,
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
  public static ViewDetailsScreenMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailsScreenMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so the value passed to bind is always the button itself.
    View root = inflater.inflate(R.layout.view_details_screen_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailsScreenMenuItemBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, and a cast of null
    // succeeds, so without this check a binding could hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException.
    MaterialButton detailsScreenMenuItem = (MaterialButton) rootView;

    return new ViewDetailsScreenMenuItemBinding((MaterialButton) rootView, detailsScreenMenuItem);
  }
}
