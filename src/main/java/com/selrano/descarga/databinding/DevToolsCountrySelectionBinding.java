/*
 * Binds the dev_tools_country_selection layout, a LinearLayoutCompat root holding a ListView and a
 * title TextView, to typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind finds both children by id and either returns the binding or throws a NullPointerException
 * naming the missing one. Nothing is populated here; callers fill the list and the title through
 * the fields.
 */
package com.selrano.descarga.databinding;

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

import com.selrano.descarga.R;

public final class DevToolsCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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
    // Inflates detached and adds the root with addView only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dev_tools_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevToolsCountrySelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the id that was not found; the list is
    // checked first, so if both are absent only the list's id is reported.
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

      // The root is cast only after both children are found, so a wrong root type with a missing
      // child throws the NullPointerException, not a ClassCastException.
      return new DevToolsCountrySelectionBinding((LinearLayoutCompat) rootView,
          devToolsCountrySelectionList, devToolsCountrySelectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
