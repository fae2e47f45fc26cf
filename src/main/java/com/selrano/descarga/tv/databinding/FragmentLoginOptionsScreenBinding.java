/*
 * Holds typed references to the views of the fragment_login_options_screen layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree and pass it to bind. bind looks each view
 * up by resource ID in a fixed order, wraps the layout_pantaya view in a LayoutPantayaLogoBinding
 * from another package, and hands all references to the private constructor. An absent view stops
 * binding with a NullPointerException that names it, so every field of a constructed instance
 * refers to a view that was found.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.selrano.descarga.databinding.LayoutPantayaLogoBinding;
import com.selrano.descarga.tv.R;

public final class FragmentLoginOptionsScreenBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with the NestedScrollView type; unlike the other
   * fields it is not looked up but is the view passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing, yet both are required:
   * bind fails if either is missing.
   */
  @NonNull
  public final Guideline guidelineVertLft;

  @NonNull
  public final Guideline guidelineVertRgt;

  /**
   * Nested binding over the included layout_pantaya view, built by LayoutPantayaLogoBinding.bind
   * rather than held as a plain view.
   */
  @NonNull
  public final LayoutPantayaLogoBinding layoutPantaya;

  /**
   * Container that hosts a fragment; this class holds the reference but adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView loginOptionsNavHostFragment;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ConstraintLayout profileFragmentContainer;

  @NonNull
  public final AppCompatTextView qrTextviewTitle;

  @NonNull
  public final ConstraintLayout qrTopContainer;

  @NonNull
  public final AppCompatTextView textviewPantayaDescription;

  @NonNull
  public final AppCompatTextView textviewPantayaSubtitle;

  @NonNull
  public final AppCompatTextView textviewTitle;

  /**
   * Private: bind is its only caller and has already checked every argument for null.
   */
  private FragmentLoginOptionsScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guidelineVertLft, @NonNull Guideline guidelineVertRgt,
      @NonNull LayoutPantayaLogoBinding layoutPantaya,
      @NonNull FragmentContainerView loginOptionsNavHostFragment,
      @NonNull ShapeableImageView logo, @NonNull ConstraintLayout profileFragmentContainer,
      @NonNull AppCompatTextView qrTextviewTitle, @NonNull ConstraintLayout qrTopContainer,
      @NonNull AppCompatTextView textviewPantayaDescription,
      @NonNull AppCompatTextView textviewPantayaSubtitle,
      @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.guidelineVertLft = guidelineVertLft;
    this.guidelineVertRgt = guidelineVertRgt;
    this.layoutPantaya = layoutPantaya;
    this.loginOptionsNavHostFragment = loginOptionsNavHostFragment;
    this.logo = logo;
    this.profileFragmentContainer = profileFragmentContainer;
    this.qrTextviewTitle = qrTextviewTitle;
    this.qrTopContainer = qrTopContainer;
    this.textviewPantayaDescription = textviewPantayaDescription;
    this.textviewPantayaSubtitle = textviewPantayaSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller then places getRoot() in
   * a hierarchy.
   */
  @NonNull
  public static FragmentLoginOptionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginOptionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the argument says, so parent only supplies layout
    // parameters. Attaching happens below through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_options_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOptionsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each assignment to id comes right before its lookup, so on a break id holds the ID of the
    // missing view. For example, with both guidelines present but layout_pantaya absent, the
    // message names layout_pantaya and no later lookup runs.
    missingId: {
      id = R.id.guideline_vert_lft;
      Guideline guidelineVertLft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertLft == null) {
        break missingId;
      }

      id = R.id.guideline_vert_rgt;
      Guideline guidelineVertRgt = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertRgt == null) {
        break missingId;
      }

      id = R.id.layout_pantaya;
      // Fetched as a plain View because it is an included layout; it must be found before it can
      // be wrapped, so the null check comes before the nested bind.
      View layoutPantaya = ViewBindings.findChildViewById(rootView, id);
      if (layoutPantaya == null) {
        break missingId;
      }
      LayoutPantayaLogoBinding binding_layoutPantaya = LayoutPantayaLogoBinding.bind(layoutPantaya);

      id = R.id.login_options_nav_host_fragment;
      FragmentContainerView loginOptionsNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginOptionsNavHostFragment == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.profile_fragment_container;
      ConstraintLayout profileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainer == null) {
        break missingId;
      }

      id = R.id.qr_textview_title;
      AppCompatTextView qrTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrTextviewTitle == null) {
        break missingId;
      }

      id = R.id.qrTopContainer;
      ConstraintLayout qrTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrTopContainer == null) {
        break missingId;
      }

      id = R.id.textview_pantaya_description;
      AppCompatTextView textviewPantayaDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewPantayaDescription == null) {
        break missingId;
      }

      id = R.id.textview_pantaya_subtitle;
      AppCompatTextView textviewPantayaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPantayaSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new FragmentLoginOptionsScreenBinding((NestedScrollView) rootView, guidelineVertLft,
          guidelineVertRgt, binding_layoutPantaya, loginOptionsNavHostFragment, logo,
          profileFragmentContainer, qrTextviewTitle, qrTopContainer, textviewPantayaDescription,
          textviewPantayaSubtitle, textviewTitle);
    }
    // Reached only through a break from the block; the resource name puts the readable ID in the
    // message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
