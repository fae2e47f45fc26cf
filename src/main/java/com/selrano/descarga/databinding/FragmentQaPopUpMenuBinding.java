/*
 * Gives typed access to the QA pop-up menu layout: a list, a separator, a title and a close button
 * under a ConstraintLayout root. Either inflate method builds the tree and passes its root to
 * bind. bind finds the four required children by ID, then casts the root. A missing child makes
 * bind throw instead of returning a partial binding.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class FragmentQaPopUpMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listItemsLv;

  /**
   * Typed as plain View, so any view class with this ID is accepted and no cast can fail for it.
   */
  @NonNull
  public final View menuSeparator;

  @NonNull
  public final TextView menuTitleTv;

  @NonNull
  public final ImageButton popMenuCloseButton;

  private FragmentQaPopUpMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listItemsLv, @NonNull View menuSeparator, @NonNull TextView menuTitleTv,
      @NonNull ImageButton popMenuCloseButton) {
    this.rootView = rootView;
    this.listItemsLv = listItemsLv;
    this.menuSeparator = menuSeparator;
    this.menuTitleTv = menuTitleTv;
    this.popMenuCloseButton = popMenuCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaPopUpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaPopUpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qa_pop_up_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaPopUpMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order list_items_lv, menu_separator, menu_title_tv,
    // pop_menu_close_button, and id keeps the last one tried, so a break reports the first missing
    // view.
    missingId: {
      id = R.id.list_items_lv;
      ListView listItemsLv = ViewBindings.findChildViewById(rootView, id);
      if (listItemsLv == null) {
        break missingId;
      }

      id = R.id.menu_separator;
      View menuSeparator = ViewBindings.findChildViewById(rootView, id);
      if (menuSeparator == null) {
        break missingId;
      }

      id = R.id.menu_title_tv;
      TextView menuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTv == null) {
        break missingId;
      }

      id = R.id.pop_menu_close_button;
      ImageButton popMenuCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (popMenuCloseButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new FragmentQaPopUpMenuBinding((ConstraintLayout) rootView, listItemsLv, menuSeparator,
          menuTitleTv, popMenuCloseButton);
    }
    // Converts the failed ID to its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
