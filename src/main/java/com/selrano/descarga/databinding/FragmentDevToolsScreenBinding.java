/*
 * Binds the developer tools screen, a scroll container holding toggles, a seek bar, a progress
 * bar, a title, a crash button and several included rows. Either inflate method builds the tree
 * and passes the root to bind, which looks up every required child by ID in a fixed order. For
 * included rows bind finds the row's root and immediately binds a nested binding over it, so those
 * rows are exposed as bindings rather than views. Every field is required: a single missing ID
 * makes bind throw before any binding object exists.
 */
package com.selrano.descarga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.R;

public final class FragmentDevToolsScreenBinding implements ViewBinding {
  /**
   * Root of the screen layout, returned by getRoot; bind casts whatever view it receives to this
   * scroll container type.
   */
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final SwitchCompat cacheHandlerSwitch;

  @NonNull
  public final SwitchCompat categoricalSubmenuSwitch;

  @NonNull
  public final SwitchCompat convivaSwitch;

  /**
   * Held as a nested binding rather than a view: bind locates the included row's root by ID, then
   * lets DevToolsListItemBinding bind that row's own children, so its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final DevToolsListItemBinding devToolsBrazeDeviceId;

  @NonNull
  public final DevToolsListItemBinding devToolsBrazeId;

  /**
   * Nested binding for the country selection block, built from its included root the same way as
   * the list item rows.
   */
  @NonNull
  public final DevToolsCountrySelectionBinding devToolsCountrySelection;

  @NonNull
  public final Button devToolsCrashButton;

  @NonNull
  public final DevToolsListItemBinding devToolsInstallId;

  @NonNull
  public final DevToolsListItemBinding devToolsKochavaDeviceId;

  @NonNull
  public final DevToolsListItemBinding devToolsSessionId;

  @NonNull
  public final TextView devToolsTitle;

  @NonNull
  public final DevToolsListItemBinding devToolsUserId;

  @NonNull
  public final SwitchCompat drmToggleSwitch;

  @NonNull
  public final SwitchCompat errorInterceptorSwitch;

  @NonNull
  public final SwitchCompat forceExoPlayerSwitch;

  @NonNull
  public final SwitchCompat forcePaywallSwitch;

  @NonNull
  public final SwitchCompat iabQASwitch;

  @NonNull
  public final SwitchCompat kidsProfilesSwitch;

  /**
   * The screen's only SeekBar; like every other field it is required, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final SeekBar optimizeImageKitProgress;

  @NonNull
  public final SwitchCompat optimizeImageKitToggleSwitch;

  @NonNull
  public final SwitchCompat prodDebuggerSwitch;

  /**
   * Required as well, even though it is not a toggle; bind fails if the layout drops the progress
   * bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat searchSwitch;

  @NonNull
  public final SwitchCompat segmentQASwitch;

  @NonNull
  public final SwitchCompat showMultipleProfilesSwitch;

  @NonNull
  public final SwitchCompat showUpdateScreenSwitch;

  @NonNull
  public final SwitchCompat switchingPlanPickerSwitch;

  @NonNull
  public final SwitchCompat tokenErrorInterceptorSwitch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so a binding that exists
   * never holds a null field.
   */
  private FragmentDevToolsScreenBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull SwitchCompat cacheHandlerSwitch, @NonNull SwitchCompat categoricalSubmenuSwitch,
      @NonNull SwitchCompat convivaSwitch, @NonNull DevToolsListItemBinding devToolsBrazeDeviceId,
      @NonNull DevToolsListItemBinding devToolsBrazeId,
      @NonNull DevToolsCountrySelectionBinding devToolsCountrySelection,
      @NonNull Button devToolsCrashButton, @NonNull DevToolsListItemBinding devToolsInstallId,
      @NonNull DevToolsListItemBinding devToolsKochavaDeviceId,
      @NonNull DevToolsListItemBinding devToolsSessionId, @NonNull TextView devToolsTitle,
      @NonNull DevToolsListItemBinding devToolsUserId, @NonNull SwitchCompat drmToggleSwitch,
      @NonNull SwitchCompat errorInterceptorSwitch, @NonNull SwitchCompat forceExoPlayerSwitch,
      @NonNull SwitchCompat forcePaywallSwitch, @NonNull SwitchCompat iabQASwitch,
      @NonNull SwitchCompat kidsProfilesSwitch, @NonNull SeekBar optimizeImageKitProgress,
      @NonNull SwitchCompat optimizeImageKitToggleSwitch,
      @NonNull SwitchCompat prodDebuggerSwitch, @NonNull ProgressBar progressBar,
      @NonNull SwitchCompat searchSwitch, @NonNull SwitchCompat segmentQASwitch,
      @NonNull SwitchCompat showMultipleProfilesSwitch,
      @NonNull SwitchCompat showUpdateScreenSwitch,
      @NonNull SwitchCompat switchingPlanPickerSwitch,
      @NonNull SwitchCompat tokenErrorInterceptorSwitch) {
    this.rootView = rootView;
    this.cacheHandlerSwitch = cacheHandlerSwitch;
    this.categoricalSubmenuSwitch = categoricalSubmenuSwitch;
    this.convivaSwitch = convivaSwitch;
    this.devToolsBrazeDeviceId = devToolsBrazeDeviceId;
    this.devToolsBrazeId = devToolsBrazeId;
    this.devToolsCountrySelection = devToolsCountrySelection;
    this.devToolsCrashButton = devToolsCrashButton;
    this.devToolsInstallId = devToolsInstallId;
    this.devToolsKochavaDeviceId = devToolsKochavaDeviceId;
    this.devToolsSessionId = devToolsSessionId;
    this.devToolsTitle = devToolsTitle;
    this.devToolsUserId = devToolsUserId;
    this.drmToggleSwitch = drmToggleSwitch;
    this.errorInterceptorSwitch = errorInterceptorSwitch;
    this.forceExoPlayerSwitch = forceExoPlayerSwitch;
    this.forcePaywallSwitch = forcePaywallSwitch;
    this.iabQASwitch = iabQASwitch;
    this.kidsProfilesSwitch = kidsProfilesSwitch;
    this.optimizeImageKitProgress = optimizeImageKitProgress;
    this.optimizeImageKitToggleSwitch = optimizeImageKitToggleSwitch;
    this.prodDebuggerSwitch = prodDebuggerSwitch;
    this.progressBar = progressBar;
    this.searchSwitch = searchSwitch;
    this.segmentQASwitch = segmentQASwitch;
    this.showMultipleProfilesSwitch = showMultipleProfilesSwitch;
    this.showUpdateScreenSwitch = showUpdateScreenSwitch;
    this.switchingPlanPickerSwitch = switchingPlanPickerSwitch;
    this.tokenErrorInterceptorSwitch = tokenErrorInterceptorSwitch;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    // Returns the same view object bind received, typed as the scroll container so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentDevToolsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevToolsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and when
    // attachToParent is true parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dev_tools_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path: any ID missing from the inflated layout surfaces as
    // the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentDevToolsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so breaking out of this block leaves id naming the
    // first missing view in lookup order; the throw after the block then reports it.
    missingId: {
      id = R.id.cacheHandlerSwitch;
      // The lookup's result goes straight into the declared type, so a view with this ID but of
      // another class throws ClassCastException rather than returning null.
      SwitchCompat cacheHandlerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cacheHandlerSwitch == null) {
        break missingId;
      }

      id = R.id.categoricalSubmenuSwitch;
      SwitchCompat categoricalSubmenuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (categoricalSubmenuSwitch == null) {
        break missingId;
      }

      id = R.id.convivaSwitch;
      SwitchCompat convivaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (convivaSwitch == null) {
        break missingId;
      }

      id = R.id.dev_tools_braze_device_id;
      // Included rows are fetched as plain View because only their root is needed here; the nested
      // binding does the typed work.
      View devToolsBrazeDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsBrazeDeviceId == null) {
        break missingId;
      }
      // The nested bind runs at once and can throw its own exception for an ID missing inside the
      // row, before any later lookup in this method runs.
      DevToolsListItemBinding binding_devToolsBrazeDeviceId = DevToolsListItemBinding.bind(devToolsBrazeDeviceId);

      id = R.id.dev_tools_braze_id;
      View devToolsBrazeId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsBrazeId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsBrazeId = DevToolsListItemBinding.bind(devToolsBrazeId);

      id = R.id.dev_tools_country_selection;
      // The country selection include follows the same pattern as the list rows: find its root,
      // then bind it with its own binding class.
      View devToolsCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (devToolsCountrySelection == null) {
        break missingId;
      }
      // A failure inside this nested bind stops the method here, so later views such as the crash
      // button are never checked.
      DevToolsCountrySelectionBinding binding_devToolsCountrySelection = DevToolsCountrySelectionBinding.bind(devToolsCountrySelection);

      id = R.id.dev_tools_crash_button;
      Button devToolsCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (devToolsCrashButton == null) {
        break missingId;
      }

      id = R.id.dev_tools_install_id;
      View devToolsInstallId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsInstallId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsInstallId = DevToolsListItemBinding.bind(devToolsInstallId);

      id = R.id.dev_tools_kochava_device_id;
      View devToolsKochavaDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsKochavaDeviceId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsKochavaDeviceId = DevToolsListItemBinding.bind(devToolsKochavaDeviceId);

      id = R.id.dev_tools_session_id;
      View devToolsSessionId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsSessionId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsSessionId = DevToolsListItemBinding.bind(devToolsSessionId);

      // The title is an ordinary TextView lookup between the nested row bindings; order matters
      // only for which missing ID is reported first.
      id = R.id.dev_tools_title;
      TextView devToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (devToolsTitle == null) {
        break missingId;
      }

      id = R.id.dev_tools_user_id;
      View devToolsUserId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsUserId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsUserId = DevToolsListItemBinding.bind(devToolsUserId);

      id = R.id.drmToggleSwitch;
      SwitchCompat drmToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (drmToggleSwitch == null) {
        break missingId;
      }

      id = R.id.errorInterceptorSwitch;
      SwitchCompat errorInterceptorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (errorInterceptorSwitch == null) {
        break missingId;
      }

      id = R.id.forceExoPlayerSwitch;
      SwitchCompat forceExoPlayerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forceExoPlayerSwitch == null) {
        break missingId;
      }

      id = R.id.forcePaywallSwitch;
      SwitchCompat forcePaywallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forcePaywallSwitch == null) {
        break missingId;
      }

      id = R.id.iabQASwitch;
      SwitchCompat iabQASwitch = ViewBindings.findChildViewById(rootView, id);
      if (iabQASwitch == null) {
        break missingId;
      }

      id = R.id.kidsProfilesSwitch;
      SwitchCompat kidsProfilesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kidsProfilesSwitch == null) {
        break missingId;
      }

      // Every control from here down is found directly by ID with no nested binding involved.
      id = R.id.optimizeImageKitProgress;
      SeekBar optimizeImageKitProgress = ViewBindings.findChildViewById(rootView, id);
      if (optimizeImageKitProgress == null) {
        break missingId;
      }

      id = R.id.optimizeImageKitToggleSwitch;
      SwitchCompat optimizeImageKitToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optimizeImageKitToggleSwitch == null) {
        break missingId;
      }

      id = R.id.prodDebuggerSwitch;
      SwitchCompat prodDebuggerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (prodDebuggerSwitch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchSwitch;
      SwitchCompat searchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchSwitch == null) {
        break missingId;
      }

      id = R.id.segmentQASwitch;
      SwitchCompat segmentQASwitch = ViewBindings.findChildViewById(rootView, id);
      if (segmentQASwitch == null) {
        break missingId;
      }

      id = R.id.showMultipleProfilesSwitch;
      SwitchCompat showMultipleProfilesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showMultipleProfilesSwitch == null) {
        break missingId;
      }

      id = R.id.showUpdateScreenSwitch;
      SwitchCompat showUpdateScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showUpdateScreenSwitch == null) {
        break missingId;
      }

      id = R.id.switchingPlanPickerSwitch;
      SwitchCompat switchingPlanPickerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchingPlanPickerSwitch == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views and nested bindings were
      // found.
      id = R.id.tokenErrorInterceptorSwitch;
      SwitchCompat tokenErrorInterceptorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tokenErrorInterceptorSwitch == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing ID is reported ahead of
      // a wrong root type, which would throw ClassCastException here.
      return new FragmentDevToolsScreenBinding((androidx.core.widget.NestedScrollView) rootView,
          cacheHandlerSwitch, categoricalSubmenuSwitch, convivaSwitch,
          binding_devToolsBrazeDeviceId, binding_devToolsBrazeId, binding_devToolsCountrySelection,
          devToolsCrashButton, binding_devToolsInstallId, binding_devToolsKochavaDeviceId,
          binding_devToolsSessionId, devToolsTitle, binding_devToolsUserId, drmToggleSwitch,
          errorInterceptorSwitch, forceExoPlayerSwitch, forcePaywallSwitch, iabQASwitch,
          kidsProfilesSwitch, optimizeImageKitProgress, optimizeImageKitToggleSwitch,
          prodDebuggerSwitch, progressBar, searchSwitch, segmentQASwitch,
          showMultipleProfilesSwitch, showUpdateScreenSwitch, switchingPlanPickerSwitch,
          tokenErrorInterceptorSwitch);
    }
    // getResourceName expands the stored ID into package:type/entry form, for example ending in
    // id/searchSwitch when that switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by that resource name, so the message
    // identifies exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
