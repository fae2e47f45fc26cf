/*
 * Wraps an inflated item_kid_age layout and exposes its root ConstraintLayout plus six descendant
 * views as typed final fields, so callers avoid repeated findViewById lookups. Both inflate
 * overloads build the view tree and pass it to bind, which resolves each child by ID in a fixed
 * order. bind either constructs the holder or throws a NullPointerException naming the first ID it
 * could not find. The fields are set once in the private constructor and never reassigned, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class ItemKidAgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final ConstraintLayout layoutTextviews;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView titleTextview;

  private ItemKidAgeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull TextView descriptionTextview, @NonNull ConstraintLayout layoutTextviews,
      @NonNull View lineBottom, @NonNull View lineTop, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.check = check;
    this.descriptionTextview = descriptionTextview;
    this.layoutTextviews = layoutTextviews;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKidAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached. Because no
    // parent is supplied, the layout_ attributes declared on the layout's root element are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when a parent is given, so the parent
    // only supplies layout params and the explicit addView does the attaching. If attachToParent
    // is true with a null parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_kid_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidAgeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.check;
      // findChildViewById searches the root's descendants. Lookups run in this order, so if both
      // check and title_textview were absent, the message would name check, the first one tried.
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.layout_textviews;
      ConstraintLayout layoutTextviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextviews == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ItemKidAgeBinding((ConstraintLayout) rootView, check, descriptionTextview,
          layoutTextviews, lineBottom, lineTop, titleTextview);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
