/*
 * Binds the qa_pop_up_list_item layout, whose root is a single MaterialButton with no child views
 * to resolve, so the binding exposes only that button through getRoot.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selrano.descarga.R;

public final class QaPopUpListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private QaPopUpListItemBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static QaPopUpListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaPopUpListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_pop_up_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaPopUpListItemBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail on a null root, and casting null succeeds. Without this
    // check, a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view passed in is not a MaterialButton, this cast throws ClassCastException.
    return new QaPopUpListItemBinding((MaterialButton) rootView);
  }
}
