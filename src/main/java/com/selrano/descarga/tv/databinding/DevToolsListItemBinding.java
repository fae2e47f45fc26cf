/*
 * Binds dev_tools_list_item, a LinearLayoutCompat row with a title TextView and a value TextView.
 * bind resolves the title, then the value, by ID and throws on the first one missing. Only then
 * does it cast the root. Both inflate overloads route through bind, so every binding passed these
 * checks.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class DevToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView devToolsListItemTitle;

  @NonNull
  public final TextView devToolsListItemValue;

  private DevToolsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView devToolsListItemTitle, @NonNull TextView devToolsListItemValue) {
    this.rootView = rootView;
    this.devToolsListItemTitle = devToolsListItemTitle;
    this.devToolsListItemValue = devToolsListItemValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DevToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dev_tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevToolsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dev_tools_list_item_title;
      // Found among the root's descendants and cast to TextView, so a view with this ID but
      // another class throws ClassCastException.
      TextView devToolsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (devToolsListItemTitle == null) {
        break missingId;
      }

      id = R.id.dev_tools_list_item_value;
      TextView devToolsListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (devToolsListItemValue == null) {
        break missingId;
      }

      // Built only when both lookups succeeded, so neither text field is ever null.
      return new DevToolsListItemBinding((LinearLayoutCompat) rootView, devToolsListItemTitle,
          devToolsListItemValue);
    }
    // If both children are missing, only the title's ID is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
