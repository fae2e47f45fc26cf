/*
 * Holds typed references to the views of the fragment_liveplus_screen layout, so callers reach
 * them as fields instead of repeating lookups. A caller gets an instance from one of the inflate
 * overloads, which build the view tree and pass it to bind, or from bind directly on a tree
 * inflated elsewhere. bind resolves each view by resource ID, wraps the included progress view in
 * its own TvProgressBinding, and passes everything to the private constructor. An instance
 * therefore exists only when all fourteen looked-up views were found, and its final fields are set
 * once.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.tv.R;

public final class FragmentLiveplusScreenBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageview;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ShapeableImageView imageviewTeamLocal1;

  @NonNull
  public final ShapeableImageView imageviewTeamLocal2;

  @NonNull
  public final ShapeableImageView imageviewTeamVisit1;

  @NonNull
  public final ShapeableImageView imageviewTeamVisit2;

  @NonNull
  public final ConstraintLayout layoutMatch1;

  @NonNull
  public final ConstraintLayout layoutMatch2;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * A nested binding built over the view with ID progress_bar, not the view itself.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatTextView textviewDescription;

  @NonNull
  public final AppCompatTextView textviewMatch1;

  @NonNull
  public final AppCompatTextView textviewMatch2;

  @NonNull
  public final AppCompatTextView textviewTitle;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup returned a
   * view; it just stores the references and checks nothing itself.
   */
  private FragmentLiveplusScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageview, @NonNull ConstraintLayout container,
      @NonNull AppCompatButton continueButton, @NonNull ShapeableImageView imageviewTeamLocal1,
      @NonNull ShapeableImageView imageviewTeamLocal2,
      @NonNull ShapeableImageView imageviewTeamVisit1,
      @NonNull ShapeableImageView imageviewTeamVisit2, @NonNull ConstraintLayout layoutMatch1,
      @NonNull ConstraintLayout layoutMatch2, @NonNull ShapeableImageView logo,
      @NonNull TvProgressBinding progressBar, @NonNull AppCompatTextView textviewDescription,
      @NonNull AppCompatTextView textviewMatch1, @NonNull AppCompatTextView textviewMatch2,
      @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.backgroundImageview = backgroundImageview;
    this.container = container;
    this.continueButton = continueButton;
    this.imageviewTeamLocal1 = imageviewTeamLocal1;
    this.imageviewTeamLocal2 = imageviewTeamLocal2;
    this.imageviewTeamVisit1 = imageviewTeamVisit1;
    this.imageviewTeamVisit2 = imageviewTeamVisit2;
    this.layoutMatch1 = layoutMatch1;
    this.layoutMatch2 = layoutMatch2;
    this.logo = logo;
    this.progressBar = progressBar;
    this.textviewDescription = textviewDescription;
    this.textviewMatch1 = textviewMatch1;
    this.textviewMatch2 = textviewMatch2;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentLiveplusScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveplusScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, while passing parent still lets it build the root's
    // layout parameters for that container; attaching is done by hand below. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_liveplus_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing and bind throws, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: it is cast to ConstraintLayout for both the
   * container field and the root, and any other view type fails with ClassCastException.
   */
  @NonNull
  public static FragmentLiveplusScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned just before each lookup, so when a lookup returns null it still holds that
    // view's ID. Lookups run in this order and stop at the first null, so only the first missing
    // view is named; if both logo and textview_title are absent, the message names logo.
    missingId: {
      id = R.id.background_imageview;
      ImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageview_team_local_1;
      ShapeableImageView imageviewTeamLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamLocal1 == null) {
        break missingId;
      }

      id = R.id.imageview_team_local_2;
      ShapeableImageView imageviewTeamLocal2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamLocal2 == null) {
        break missingId;
      }

      id = R.id.imageview_team_visit_1;
      ShapeableImageView imageviewTeamVisit1 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamVisit1 == null) {
        break missingId;
      }

      id = R.id.imageview_team_visit_2;
      ShapeableImageView imageviewTeamVisit2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTeamVisit2 == null) {
        break missingId;
      }

      id = R.id.layout_match_1;
      ConstraintLayout layoutMatch1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatch1 == null) {
        break missingId;
      }

      id = R.id.layout_match_2;
      ConstraintLayout layoutMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatch2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because it is the root of an included layout;
      // TvProgressBinding.bind then wraps it, and the null check above keeps null from reaching
      // that call.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.textview_description;
      AppCompatTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_match_1;
      AppCompatTextView textviewMatch1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMatch1 == null) {
        break missingId;
      }

      id = R.id.textview_match_2;
      AppCompatTextView textviewMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMatch2 == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast repeats the one made for
      // container, so both fields hold the same object.
      return new FragmentLiveplusScreenBinding((ConstraintLayout) rootView, backgroundImageview,
          container, continueButton, imageviewTeamLocal1, imageviewTeamLocal2, imageviewTeamVisit1,
          imageviewTeamVisit2, layoutMatch1, layoutMatch2, logo, binding_progressBar,
          textviewDescription, textviewMatch1, textviewMatch2, textviewTitle);
    }
    // Only a break reaches this point; getResourceName turns the integer ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
