/*
 * Wraps the search screen layout in typed view references: inflate builds the view tree from
 * R.layout.fragment_search and passes its root to bind. bind looks up seven required descendants
 * by ID and stores them in an immutable holder. A binding object exists only when every lookup has
 * succeeded; otherwise bind throws before construction and names the first ID it could not find.
 * Callers then reach the views through the public final fields and the root through getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.customviews.GridKeyboard;
import com.selrano.descarga.tv.ui.views.focus_containers.SearchResultsEpoxyRecyclerView;

/**
 * A view binding to interact with view elements in data binding layout
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed ConstraintLayout because bind casts
   * the given root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final GridKeyboard gridKeyboard;

  @NonNull
  public final SearchResultsEpoxyRecyclerView searchResultRv;

  @NonNull
  public final TextView searchResultSubtitle;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ProgressBar searchingIndicator;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull GridKeyboard gridKeyboard,
      @NonNull SearchResultsEpoxyRecyclerView searchResultRv,
      @NonNull TextView searchResultSubtitle, @NonNull TextView searchResultTitle,
      @NonNull TextView searchText, @NonNull ProgressBar searchingIndicator) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.gridKeyboard = gridKeyboard;
    this.searchResultRv = searchResultRv;
    this.searchResultSubtitle = searchResultSubtitle;
    this.searchResultTitle = searchResultTitle;
    this.searchText = searchText;
    this.searchingIndicator = searchingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag forced to false, so the parent only supplies layout parameters,
   * and then adds the root by hand when asked. Passing attachToParent true therefore needs a
   * non-null parent. The result always goes through bind, so its ID checks apply here too.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    // Example: if gridKeyboard is absent, id equals R.id.gridKeyboard at the break, and the
    // message ends with that resource's name, such as ...:id/gridKeyboard.
    int id;
    missingId: {
      id = R.id.dividerLine;
      // findChildViewById searches the root's children and their subtrees but never the root
      // itself. Lookups run in this fixed order, so only the first missing view is reported.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.gridKeyboard;
      GridKeyboard gridKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (gridKeyboard == null) {
        break missingId;
      }

      id = R.id.searchResult_rv;
      SearchResultsEpoxyRecyclerView searchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRv == null) {
        break missingId;
      }

      id = R.id.searchResult_subtitle;
      TextView searchResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultSubtitle == null) {
        break missingId;
      }

      id = R.id.searchResult_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searching_indicator;
      ProgressBar searchingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchingIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; a root of any type other than ConstraintLayout
      // raises ClassCastException here.
      return new FragmentSearchBinding((ConstraintLayout) rootView, dividerLine, gridKeyboard,
          searchResultRv, searchResultSubtitle, searchResultTitle, searchText, searchingIndicator);
    }
    // getResourceName turns the numeric ID left by the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
