/*
 * Wraps the dev_tools_country_item layout, whose root is a single TextView, in a ViewBinding;
 * inflate creates it, and bind only casts the given view without any id lookup.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrano.descarga.R;

public final class DevToolsCountryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DevToolsCountryItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DevToolsCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevToolsCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dev_tools_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevToolsCountryItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard; a root that is not a TextView fails
    // instead with ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DevToolsCountryItemBinding((TextView) rootView);
  }
}
