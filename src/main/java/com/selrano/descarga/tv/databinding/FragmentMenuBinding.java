/*
 * Connects the menu layout to typed fields, including a custom pill list and an Epoxy recycler
 * view. inflate builds the view tree and hands it to bind. bind takes the root itself as the menu
 * container and then looks up the remaining children by ID. A missing child stops binding with an
 * exception that names the absent ID. The finished instance exposes the root through getRoot and
 * the children as public final fields.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.PillListView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same ConstraintLayout object as rootView. bind takes it from the root instead of
   * looking it up, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout fragmentMenuContainer;

  @NonNull
  public final AppCompatImageView menuAppIcon;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final View menuOpenGradient;

  /**
   * PillListView is a view class from this app. The lookup's generic result is cast to it when
   * assigned.
   */
  @NonNull
  public final PillListView menuPillList;

  @NonNull
  public final FrameLayout menuRecyclerContainer;

  @NonNull
  public final EpoxyRecyclerView menuRecyclerView;

  /**
   * Private, so instances exist only through bind.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentMenuContainer, @NonNull AppCompatImageView menuAppIcon,
      @NonNull ConstraintLayout menuContainer, @NonNull View menuOpenGradient,
      @NonNull PillListView menuPillList, @NonNull FrameLayout menuRecyclerContainer,
      @NonNull EpoxyRecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.fragmentMenuContainer = fragmentMenuContainer;
    this.menuAppIcon = menuAppIcon;
    this.menuContainer = menuContainer;
    this.menuOpenGradient = menuOpenGradient;
    this.menuPillList = menuPillList;
    this.menuRecyclerContainer = menuRecyclerContainer;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the inflated root. Attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error message.
    int id;
    // Each lookup sets id first, so a break leaves the absent view's ID for the message below.
    // Only the first missing ID, in the order checked, is reported.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout fragmentMenuContainer = (ConstraintLayout) rootView;

      id = R.id.menu_app_icon;
      AppCompatImageView menuAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuAppIcon == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_open_gradient;
      View menuOpenGradient = ViewBindings.findChildViewById(rootView, id);
      if (menuOpenGradient == null) {
        break missingId;
      }

      id = R.id.menu_pill_list;
      // Assigning to PillListView casts whatever sits under menu_pill_list. A view of another
      // class there throws ClassCastException, not the missing-ID error.
      PillListView menuPillList = ViewBindings.findChildViewById(rootView, id);
      if (menuPillList == null) {
        break missingId;
      }

      id = R.id.menu_recycler_container;
      FrameLayout menuRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      EpoxyRecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // rootView goes in twice: once as the private root returned by getRoot, once as
      // fragmentMenuContainer.
      return new FragmentMenuBinding((ConstraintLayout) rootView, fragmentMenuContainer,
          menuAppIcon, menuContainer, menuOpenGradient, menuPillList, menuRecyclerContainer,
          menuRecyclerView);
    }
    // Resolves the numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
