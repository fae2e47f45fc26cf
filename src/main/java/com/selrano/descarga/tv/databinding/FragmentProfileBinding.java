/*
 * Binds the fragment_profile layout to typed fields for a progress indicator, a text view and the
 * scroll view around it. Both inflate overloads end in bind, which requires the root to be a
 * ConstraintLayout. bind searches the root for the three children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the parent view for the fragment.
   */
  @NonNull
  public final ConstraintLayout profileFragmentContainer;

  @NonNull
  public final ProgressBar profileProgress;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final ScrollView profileTextContainer;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileFragmentContainer, @NonNull ProgressBar profileProgress,
      @NonNull TextView profileText, @NonNull ScrollView profileTextContainer) {
    this.rootView = rootView;
    this.profileFragmentContainer = profileFragmentContainer;
    this.profileProgress = profileProgress;
    this.profileText = profileText;
    this.profileTextContainer = profileTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params. Attaching is done manually
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException before id is ever set. The same root object becomes both rootView and
      // profileFragmentContainer.
      ConstraintLayout profileFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.profile_progress;
      ProgressBar profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }

      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.profile_text_container;
      ScrollView profileTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTextContainer == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, profileFragmentContainer,
          profileProgress, profileText, profileTextContainer);
    }
    // Lookups run as profile_progress, profile_text, then profile_text_container. Example: with
    // profile_text absent, its name is reported and profile_text_container is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
