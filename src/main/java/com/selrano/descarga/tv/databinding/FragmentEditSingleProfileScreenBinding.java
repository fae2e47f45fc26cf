/*
 * Binds the views of the single-profile edit layout into one object of typed, non-null references,
 * so callers reach each button, text field, check box, guideline and nested sub-layout without
 * their own lookups. A caller either inflates the layout through an inflate method, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order, wraps three of them in their own binding classes, and throws on
 * the first id it cannot find. The resulting instance only holds the references and exposes the
 * root through getRoot.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrano.descarga.databinding.UiProfileColorsListLayoutBinding;
import com.selrano.descarga.databinding.ViewProfileIconLayoutBinding;
import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.ui.views.focus_containers.EditProfilesScreenConstraintLayout;

/**
 * Instances are immutable holders, and the private constructor means bind is the only way one is
 * built, so every field is set to a view that bind confirmed was present.
 */
public final class FragmentEditSingleProfileScreenBinding implements ViewBinding {
  /**
   * Same object as containerLayout; it stays private and is returned through getRoot with its
   * concrete layout type.
   */
  @NonNull
  private final EditProfilesScreenConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aboutProfilesButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final EditProfilesScreenConstraintLayout containerLayout;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatTextView descriptionTextview;

  @NonNull
  public final AppCompatButton editRatingButton;

  @NonNull
  public final Guideline guideMiddleVertical;

  @NonNull
  public final Guideline guideStartVertical;

  @NonNull
  public final CheckBox kidProfileCb;

  /**
   * Binding wrapped around the child view with id layout_profile_item; views inside that child are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewProfileIconLayoutBinding layoutProfileItem;

  @NonNull
  public final AppCompatButton maybeLaterButton;

  @NonNull
  public final AppCompatEditText nameEdittext;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Binding wrapped around the progress_bar child, so its inner views are reached through it
   * rather than through the child view directly.
   */
  @NonNull
  public final TvProgressBinding progressBar;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatTextView titleTextview;

  /**
   * Binding wrapped around the ui_profile_colors_list_container child view.
   */
  @NonNull
  public final UiProfileColorsListLayoutBinding uiProfileColorsListContainer;

  /**
   * Stores the references exactly as given, with no checks of its own, so callers must pass views
   * already confirmed non-null, which bind does before calling it.
   */
  private FragmentEditSingleProfileScreenBinding(
      @NonNull EditProfilesScreenConstraintLayout rootView,
      @NonNull AppCompatButton aboutProfilesButton, @NonNull AppCompatButton cancelButton,
      @NonNull EditProfilesScreenConstraintLayout containerLayout,
      @NonNull AppCompatButton deleteButton, @NonNull AppCompatTextView descriptionTextview,
      @NonNull AppCompatButton editRatingButton, @NonNull Guideline guideMiddleVertical,
      @NonNull Guideline guideStartVertical, @NonNull CheckBox kidProfileCb,
      @NonNull ViewProfileIconLayoutBinding layoutProfileItem,
      @NonNull AppCompatButton maybeLaterButton, @NonNull AppCompatEditText nameEdittext,
      @NonNull TextInputLayout nameInputLayout, @NonNull TvProgressBinding progressBar,
      @NonNull AppCompatButton saveButton, @NonNull AppCompatTextView titleTextview,
      @NonNull UiProfileColorsListLayoutBinding uiProfileColorsListContainer) {
    this.rootView = rootView;
    this.aboutProfilesButton = aboutProfilesButton;
    this.cancelButton = cancelButton;
    this.containerLayout = containerLayout;
    this.deleteButton = deleteButton;
    this.descriptionTextview = descriptionTextview;
    this.editRatingButton = editRatingButton;
    this.guideMiddleVertical = guideMiddleVertical;
    this.guideStartVertical = guideStartVertical;
    this.kidProfileCb = kidProfileCb;
    this.layoutProfileItem = layoutProfileItem;
    this.maybeLaterButton = maybeLaterButton;
    this.nameEdittext = nameEdittext;
    this.nameInputLayout = nameInputLayout;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.titleTextview = titleTextview;
    this.uiProfileColorsListContainer = uiProfileColorsListContainer;
  }

  @Override
  @NonNull
  public EditProfilesScreenConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentEditSingleProfileScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSingleProfileScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent instead of the new root and bind would then receive the wrong view; passing
    // parent still lets the root take layout params meant for that container.
    View root = inflater.inflate(R.layout.fragment_edit_single_profile_screen, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout, which is
      // what bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below and stop at the first absent view, so only that one id is
   * reported even when several are missing; for example, if delete_button is absent, id still
   * holds R.id.delete_button when control leaves the block.
   */
  @NonNull
  public static FragmentEditSingleProfileScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.about_profiles_button;
      AppCompatButton aboutProfilesButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutProfilesButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by casting;
      // this cast throws ClassCastException if the layout's root is some other class.
      EditProfilesScreenConstraintLayout containerLayout =
          (EditProfilesScreenConstraintLayout) rootView;

      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.description_textview;
      AppCompatTextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.edit_rating_button;
      AppCompatButton editRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (editRatingButton == null) {
        break missingId;
      }

      id = R.id.guide_middle_vertical;
      Guideline guideMiddleVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddleVertical == null) {
        break missingId;
      }

      id = R.id.guide_start_vertical;
      Guideline guideStartVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideStartVertical == null) {
        break missingId;
      }

      id = R.id.kid_profile_cb;
      CheckBox kidProfileCb = ViewBindings.findChildViewById(rootView, id);
      if (kidProfileCb == null) {
        break missingId;
      }

      id = R.id.layout_profile_item;
      View layoutProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileItem == null) {
        break missingId;
      }
      // Only the presence of the child view is checked here; its own binding class then resolves
      // the views inside it.
      ViewProfileIconLayoutBinding binding_layoutProfileItem = ViewProfileIconLayoutBinding.bind(layoutProfileItem);

      id = R.id.maybe_later_button;
      AppCompatButton maybeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (maybeLaterButton == null) {
        break missingId;
      }

      id = R.id.name_edittext;
      AppCompatEditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      TvProgressBinding binding_progressBar = TvProgressBinding.bind(progressBar);

      id = R.id.save_button;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_textview;
      AppCompatTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.ui_profile_colors_list_container;
      View uiProfileColorsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiProfileColorsListContainer == null) {
        break missingId;
      }
      UiProfileColorsListLayoutBinding binding_uiProfileColorsListContainer = UiProfileColorsListLayoutBinding.bind(uiProfileColorsListContainer);

      // The root is cast again for the private rootView field, giving rootView and containerLayout
      // the same reference.
      return new FragmentEditSingleProfileScreenBinding((EditProfilesScreenConstraintLayout) rootView,
          aboutProfilesButton, cancelButton, containerLayout, deleteButton, descriptionTextview,
          editRatingButton, guideMiddleVertical, guideStartVertical, kidProfileCb,
          binding_layoutProfileItem, maybeLaterButton, nameEdittext, nameInputLayout,
          binding_progressBar, saveButton, titleTextview, binding_uiProfileColorsListContainer);
    }
    // Reached only through a break; getResourceName turns the kept id into its package:type/entry
    // name, so in the example above the message ends with id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
