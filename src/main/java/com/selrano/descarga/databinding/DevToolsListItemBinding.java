/*
 * Binds the dev_tools_list_item layout, a LinearLayoutCompat row with a title TextView, a value
 * TextView and a Button, to typed fields. inflate creates the row and passes it to bind. bind
 * resolves the three children by id and fails with a NullPointerException naming the first one
 * that is absent. Each call produces a new binding whose fields all refer to views inside that one
 * root.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class DevToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button devToolsListItemButton;

  @NonNull
  public final TextView devToolsListItemTitle;

  @NonNull
  public final TextView devToolsListItemValue;

  private DevToolsListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button devToolsListItemButton, @NonNull TextView devToolsListItemTitle,
      @NonNull TextView devToolsListItemValue) {
    this.rootView = rootView;
    this.devToolsListItemButton = devToolsListItemButton;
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
    // Inflates detached and attaches with addView only when asked, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dev_tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevToolsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, title, value, and id is assigned before each one so a break reports the
    // first missing view; a row lacking both title and value reports only
    // dev_tools_list_item_title.
    missingId: {
      id = R.id.dev_tools_list_item_button;
      Button devToolsListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (devToolsListItemButton == null) {
        break missingId;
      }

      id = R.id.dev_tools_list_item_title;
      TextView devToolsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (devToolsListItemTitle == null) {
        break missingId;
      }

      id = R.id.dev_tools_list_item_value;
      TextView devToolsListItemValue = ViewBindings.findChildViewById(rootView, id);
      if (devToolsListItemValue == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayoutCompat, so a root of another type that has all
      // three children fails with ClassCastException.
      return new DevToolsListItemBinding((LinearLayoutCompat) rootView, devToolsListItemButton,
          devToolsListItemTitle, devToolsListItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
