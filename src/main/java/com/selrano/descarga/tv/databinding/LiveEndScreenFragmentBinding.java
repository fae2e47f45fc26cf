/*
 * Binds live_end_screen_fragment to typed fields: background gradient and image, a continue
 * button, a logo, two text views and a progress bar. inflate passes the tree to bind. bind looks
 * up each required child by id and wraps the progress bar in its own binding. The root doubles as
 * the container field, and any missing child makes bind throw, so a built instance has every field
 * set.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class LiveEndScreenFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final AppCompatButton buttonLiveEndContinue;

  /**
   * The same object as rootView, because the root of the layout is this container.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * A nested binding for an included layout, not a plain view; its inner views are reached through
   * it.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewLiveEndDescription;

  @NonNull
  public final AppCompatTextView textviewLiveEndTitle;

  private LiveEndScreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundGradient, @NonNull ShapeableImageView backgroundImage,
      @NonNull AppCompatButton buttonLiveEndContinue, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView logo, @NonNull TvProgressBinding progressBar,
      @NonNull AppCompatTextView textviewLiveEndDescription,
      @NonNull AppCompatTextView textviewLiveEndTitle) {
    this.rootView = rootView;
    this.backgroundGradient = backgroundGradient;
    this.backgroundImage = backgroundImage;
    this.buttonLiveEndContinue = buttonLiveEndContinue;
    this.container = container;
    this.logo = logo;
    this.progressBar = progressBar;
    this.textviewLiveEndDescription = textviewLiveEndDescription;
    this.textviewLiveEndTitle = textviewLiveEndTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEndScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached with no parent layout params; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEndScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only provides layout params, and addView attaches
    // below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.live_end_screen_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEndScreenFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress so a null result breaks to the throw naming that view. For
    // example, a missing background_image stops the search before button_live_end_continue.
    missingId: {
      id = R.id.background_gradient;
      View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradient == null) {
        break missingId;
      }

      id = R.id.background_image;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_live_end_continue;
      AppCompatButton buttonLiveEndContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonLiveEndContinue == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of found and needs no null check.
      // A root that is not a ConstraintLayout throws ClassCastException at this point, before the
      // later lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is created only after the view is found, so it never receives null.
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.textview_live_end_description;
      AppCompatTextView textviewLiveEndDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewLiveEndDescription == null) {
        break missingId;
      }

      id = R.id.textview_live_end_title;
      AppCompatTextView textviewLiveEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLiveEndTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through container, as its own field, so both
      // refer to the same layout.
      return new LiveEndScreenFragmentBinding((ConstraintLayout) rootView, backgroundGradient,
          backgroundImage, buttonLiveEndContinue, container, logo, binding_progressBar,
          textviewLiveEndDescription, textviewLiveEndTitle);
    }
    // Only a break reaches this point; the int id becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
