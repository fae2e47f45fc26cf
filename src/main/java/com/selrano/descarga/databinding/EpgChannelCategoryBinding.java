/*
 * Binds the epg_channel_category layout, a ConstraintLayout holding one category TextView, to a
 * typed field. inflate builds the tree and bind checks for that single child, returning the
 * binding or throwing a NullPointerException with the id's resource name.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class EpgChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTextview;

  private EpgChannelCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTextview) {
    this.rootView = rootView;
    this.categoryTextview = categoryTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.epg_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgChannelCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_textview;
      TextView categoryTextview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextview == null) {
        break missingId;
      }

      return new EpgChannelCategoryBinding((ConstraintLayout) rootView, categoryTextview);
    }
    // Reached only with id equal to category_textview, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
