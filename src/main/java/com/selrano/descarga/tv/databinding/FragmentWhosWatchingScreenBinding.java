/*
 * Binds the views of the fragment_whos_watching_screen layout to typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up six required children by id
 * and wraps two of them, the progress bar and the profiles list container, in their own bindings.
 * It throws before building anything if a child is absent, so every public field of a built
 * instance is set.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.databinding.UiProfilesListLayoutBinding;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.ProfilesScreenConstraintLayout;

public final class FragmentWhosWatchingScreenBinding implements ViewBinding {
  @NonNull
  private final ProfilesScreenConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView newTitleTextview;

  /**
   * Holds a binding for an included layout rather than a plain view; the views inside it are
   * reached through that binding's own fields.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatButton setupButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  @NonNull
  public final UiProfilesListLayoutBinding uiProfilesListContainer;

  private FragmentWhosWatchingScreenBinding(@NonNull ProfilesScreenConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView newTitleTextview,
      @NonNull TvProgressBinding progressBar, @NonNull AppCompatButton setupButton,
      @NonNull AppCompatTextView titleTextview,
      @NonNull UiProfilesListLayoutBinding uiProfilesListContainer) {
    this.rootView = rootView;
    this.description = description;
    this.newTitleTextview = newTitleTextview;
    this.progressBar = progressBar;
    this.setupButton = setupButton;
    this.titleTextview = titleTextview;
    this.uiProfilesListContainer = uiProfilesListContainer;
  }

  @Override
  @NonNull
  public ProfilesScreenConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhosWatchingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent layout params and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhosWatchingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so here parent only supplies layout
    // params and the view is added below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_whos_watching_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhosWatchingScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break lands at the throw with id set
    // to the view that was not found. For example, if description is found but new_title_textview
    // is not, the message carries new_title_textview's resource name.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.new_title_textview;
      AppCompatTextView newTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (newTitleTextview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.setup_button;
      AppCompatButton setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.ui_profiles_list_container;
      View uiProfilesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiProfilesListContainer == null) {
        break missingId;
      }
      UiProfilesListLayoutBinding binding_uiProfilesListContainer = UiProfilesListLayoutBinding.bind(uiProfilesListContainer);

      // The root is cast without a check, so a root of another class throws ClassCastException
      // here after all six children were found.
      return new FragmentWhosWatchingScreenBinding((ProfilesScreenConstraintLayout) rootView,
          description, newTitleTextview, binding_progressBar, setupButton, titleTextview,
          binding_uiProfilesListContainer);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
