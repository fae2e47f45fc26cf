/*
 * Binds dev_tools_country_selection, a LinearLayoutCompat holding a ListView and a title TextView.
 * inflate creates the tree and calls bind. bind finds the list, then the title, and throws naming
 * the first ID not found. The root is cast only once both children are present.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class DevToolsCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind only locates this list; it sets no adapter.
   */
  @NonNull
  public final ListView devToolsCountrySelectionList;

  @NonNull
  public final TextView devToolsCountrySelectionTitle;

  private DevToolsCountrySelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListView devToolsCountrySelectionList,
      @NonNull TextView devToolsCountrySelectionTitle) {
    this.rootView = rootView;
    this.devToolsCountrySelectionList = devToolsCountrySelectionList;
    this.devToolsCountrySelectionTitle = devToolsCountrySelectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DevToolsCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevToolsCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView below attaches the root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dev_tools_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevToolsCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block so that each failed lookup can break to one shared throw, with id naming the
    // failure.
    missingId: {
      id = R.id.dev_tools_country_selection_list;
      ListView devToolsCountrySelectionList = ViewBindings.findChildViewById(rootView, id);
      if (devToolsCountrySelectionList == null) {
        break missingId;
      }

      id = R.id.dev_tools_country_selection_title;
      TextView devToolsCountrySelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (devToolsCountrySelectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new DevToolsCountrySelectionBinding((LinearLayoutCompat) rootView,
          devToolsCountrySelectionList, devToolsCountrySelectionTitle);
    }
    // If only the title is missing, id is dev_tools_country_selection_title, since the list lookup
    // succeeded before the title ID was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
