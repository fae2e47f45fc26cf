/*
 * Wraps the ui_profiles_list_layout layout, exposing its root ConstraintLayout and the
 * ProfilesEpoxyRecyclerView found under ID profiles_rv as profilesRv. inflate creates the tree and
 * passes it to bind. bind returns the holder or throws a NullPointerException naming profiles_rv
 * when that view is missing.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;
import com.selrano.descarga.ui.views.focus_containers.ProfilesEpoxyRecyclerView;

public final class UiProfilesListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfilesEpoxyRecyclerView profilesRv;

  private UiProfilesListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfilesEpoxyRecyclerView profilesRv) {
    this.rootView = rootView;
    this.profilesRv = profilesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiProfilesListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiProfilesListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes layout
    // params. The following addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_profiles_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiProfilesListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profiles_rv;
      // The generic lookup inserts an implicit cast, so a view under profiles_rv that is not a
      // ProfilesEpoxyRecyclerView throws ClassCastException here.
      ProfilesEpoxyRecyclerView profilesRv = ViewBindings.findChildViewById(rootView, id);
      if (profilesRv == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new UiProfilesListLayoutBinding((ConstraintLayout) rootView, profilesRv);
    }
    // Only reachable after the profiles_rv lookup returns null, so the message always names
    // profiles_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
