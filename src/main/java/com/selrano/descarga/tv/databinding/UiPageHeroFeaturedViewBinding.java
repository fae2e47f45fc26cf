/*
 * Binds the featured hero layout, whose only required child is a MaterialTextView title under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the title by ID, casts
 * the root and builds the binding. If the title is missing, bind throws a NullPointerException
 * naming that ID.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.selrano.descarga.tv.R;

public final class UiPageHeroFeaturedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView uiPageHeroFeaturedTitle;

  @NonNull
  public final ConstraintLayout uiPageHeroFeaturedView;

  private UiPageHeroFeaturedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView uiPageHeroFeaturedTitle,
      @NonNull ConstraintLayout uiPageHeroFeaturedView) {
    this.rootView = rootView;
    this.uiPageHeroFeaturedTitle = uiPageHeroFeaturedTitle;
    this.uiPageHeroFeaturedView = uiPageHeroFeaturedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPageHeroFeaturedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiPageHeroFeaturedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the layout parameters without
    // adding the view. The explicit addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_page_hero_featured_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPageHeroFeaturedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ui_page_hero_featured_title;
      MaterialTextView uiPageHeroFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiPageHeroFeaturedTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind gets a view that is not a
      // ConstraintLayout, before any binding exists.
      ConstraintLayout uiPageHeroFeaturedView = (ConstraintLayout) rootView;

      return new UiPageHeroFeaturedViewBinding((ConstraintLayout) rootView, uiPageHeroFeaturedTitle,
          uiPageHeroFeaturedView);
    }
    // Reached only through the break, where id still holds the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
