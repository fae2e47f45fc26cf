/*
 * Holds typed references to the views of the fragment_dev_tools_screen layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands the
 * root to bind. bind finds every required child by id, wraps each included sub-layout in its own
 * binding class, and only then runs the private constructor that stores them all. The root is a
 * ScrollView exposed through getRoot, and the other references are public final fields fixed once
 * bind succeeds. If any required view is absent, bind throws before an instance exists, so a
 * constructed binding never holds a null field.
 */
package com.selrano.descarga.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrano.descarga.tv.R;

/**
 * The constructor is private and every field is assigned once in it, so callers outside the class
 * get instances only through bind, directly or via inflate.
 */
public final class FragmentDevToolsScreenBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot; bind casts the passed view to
   * ScrollView, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat cacheHandlerSwitch;

  @NonNull
  public final SwitchCompat convivaSwitch;

  /**
   * Seven fields share the type DevToolsListItemBinding, one per included list item. Each exposes
   * the same inner views under a different root id, and those inner views are reached through the
   * nested binding rather than through this class.
   */
  @NonNull
  public final DevToolsListItemBinding devToolsBrazeDeviceId;

  @NonNull
  public final DevToolsListItemBinding devToolsBrazeId;

  /**
   * Binding for the included country selection layout; its inner views come from
   * DevToolsCountrySelectionBinding, not from fields here.
   */
  @NonNull
  public final DevToolsCountrySelectionBinding devToolsCountrySelection;

  @NonNull
  public final Button devToolsCrashButton;

  @NonNull
  public final DevToolsListItemBinding devToolsInstallId;

  @NonNull
  public final DevToolsListItemBinding devToolsIzziId;

  @NonNull
  public final DevToolsListItemBinding devToolsKochavaId;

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
  public final SwitchCompat forceSkyStbSwitch;

  @NonNull
  public final SwitchCompat iabQASwitch;

  @NonNull
  public final SwitchCompat kidsProfilesSwitch;

  /**
   * The only SeekBar among the fields; it sits next to optimizeImageKitToggleSwitch, but this
   * class does not link the two, so any coupling between them is up to the caller.
   */
  @NonNull
  public final SeekBar optimizeImageKitProgress;

  @NonNull
  public final SwitchCompat optimizeImageKitToggleSwitch;

  @NonNull
  public final SwitchCompat prodDebuggerSwitch;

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

  private FragmentDevToolsScreenBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat cacheHandlerSwitch, @NonNull SwitchCompat convivaSwitch,
      @NonNull DevToolsListItemBinding devToolsBrazeDeviceId,
      @NonNull DevToolsListItemBinding devToolsBrazeId,
      @NonNull DevToolsCountrySelectionBinding devToolsCountrySelection,
      @NonNull Button devToolsCrashButton, @NonNull DevToolsListItemBinding devToolsInstallId,
      @NonNull DevToolsListItemBinding devToolsIzziId,
      @NonNull DevToolsListItemBinding devToolsKochavaId,
      @NonNull DevToolsListItemBinding devToolsSessionId, @NonNull TextView devToolsTitle,
      @NonNull DevToolsListItemBinding devToolsUserId, @NonNull SwitchCompat drmToggleSwitch,
      @NonNull SwitchCompat errorInterceptorSwitch, @NonNull SwitchCompat forceExoPlayerSwitch,
      @NonNull SwitchCompat forcePaywallSwitch, @NonNull SwitchCompat forceSkyStbSwitch,
      @NonNull SwitchCompat iabQASwitch, @NonNull SwitchCompat kidsProfilesSwitch,
      @NonNull SeekBar optimizeImageKitProgress,
      @NonNull SwitchCompat optimizeImageKitToggleSwitch, @NonNull SwitchCompat prodDebuggerSwitch,
      @NonNull SwitchCompat searchSwitch, @NonNull SwitchCompat segmentQASwitch,
      @NonNull SwitchCompat showMultipleProfilesSwitch,
      @NonNull SwitchCompat showUpdateScreenSwitch,
      @NonNull SwitchCompat switchingPlanPickerSwitch,
      @NonNull SwitchCompat tokenErrorInterceptorSwitch) {
    this.rootView = rootView;
    this.cacheHandlerSwitch = cacheHandlerSwitch;
    this.convivaSwitch = convivaSwitch;
    this.devToolsBrazeDeviceId = devToolsBrazeDeviceId;
    this.devToolsBrazeId = devToolsBrazeId;
    this.devToolsCountrySelection = devToolsCountrySelection;
    this.devToolsCrashButton = devToolsCrashButton;
    this.devToolsInstallId = devToolsInstallId;
    this.devToolsIzziId = devToolsIzziId;
    this.devToolsKochavaId = devToolsKochavaId;
    this.devToolsSessionId = devToolsSessionId;
    this.devToolsTitle = devToolsTitle;
    this.devToolsUserId = devToolsUserId;
    this.drmToggleSwitch = drmToggleSwitch;
    this.errorInterceptorSwitch = errorInterceptorSwitch;
    this.forceExoPlayerSwitch = forceExoPlayerSwitch;
    this.forcePaywallSwitch = forcePaywallSwitch;
    this.forceSkyStbSwitch = forceSkyStbSwitch;
    this.iabQASwitch = iabQASwitch;
    this.kidsProfilesSwitch = kidsProfilesSwitch;
    this.optimizeImageKitProgress = optimizeImageKitProgress;
    this.optimizeImageKitToggleSwitch = optimizeImageKitToggleSwitch;
    this.prodDebuggerSwitch = prodDebuggerSwitch;
    this.searchSwitch = searchSwitch;
    this.segmentQASwitch = segmentQASwitch;
    this.showMultipleProfilesSwitch = showMultipleProfilesSwitch;
    this.showUpdateScreenSwitch = showUpdateScreenSwitch;
    this.switchingPlanPickerSwitch = switchingPlanPickerSwitch;
    this.tokenErrorInterceptorSwitch = tokenErrorInterceptorSwitch;
  }

  /**
   * Satisfies ViewBinding with the narrower ScrollView return type, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout parameters and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentDevToolsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false so that LayoutInflater returns the layout's own root
   * rather than the parent, which bind needs; the parent is still used to build layout parameters.
   * When attachToParent is true the root is added by hand afterwards, so parent must be non-null
   * in that case or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDevToolsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_tools_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and reports only the first absent one. For
   * example, if both drmToggleSwitch and searchSwitch are missing, the message names
   * drmToggleSwitch because its lookup comes earlier.
   */
  @NonNull
  public static FragmentDevToolsScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step writes id before its lookup, so when a break leaves the block, id still holds
      // the id of the view that was not found.
      id = R.id.cacheHandlerSwitch;
      // ViewBindings.findChildViewById returns null rather than throwing when nothing matches, and
      // the null checks rely on that.
      SwitchCompat cacheHandlerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cacheHandlerSwitch == null) {
        break missingId;
      }

      id = R.id.convivaSwitch;
      SwitchCompat convivaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (convivaSwitch == null) {
        break missingId;
      }

      // An included layout is located by the id on its root view, and that view is then passed to
      // the nested binding's bind, which resolves the views inside the include.
      id = R.id.dev_tools_braze_device_id;
      View devToolsBrazeDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsBrazeDeviceId == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null.
      DevToolsListItemBinding binding_devToolsBrazeDeviceId = DevToolsListItemBinding.bind(devToolsBrazeDeviceId);

      id = R.id.dev_tools_braze_id;
      View devToolsBrazeId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsBrazeId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsBrazeId = DevToolsListItemBinding.bind(devToolsBrazeId);

      id = R.id.dev_tools_country_selection;
      View devToolsCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (devToolsCountrySelection == null) {
        break missingId;
      }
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

      id = R.id.dev_tools_izzi_id;
      View devToolsIzziId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsIzziId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsIzziId = DevToolsListItemBinding.bind(devToolsIzziId);

      id = R.id.dev_tools_kochava_id;
      View devToolsKochavaId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsKochavaId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsKochavaId = DevToolsListItemBinding.bind(devToolsKochavaId);

      id = R.id.dev_tools_session_id;
      View devToolsSessionId = ViewBindings.findChildViewById(rootView, id);
      if (devToolsSessionId == null) {
        break missingId;
      }
      DevToolsListItemBinding binding_devToolsSessionId = DevToolsListItemBinding.bind(devToolsSessionId);

      // Plain views such as this TextView take their type straight from the lookup's generic
      // return and need no nested binding step.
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

      id = R.id.forceSkyStbSwitch;
      SwitchCompat forceSkyStbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forceSkyStbSwitch == null) {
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

      id = R.id.tokenErrorInterceptorSwitch;
      SwitchCompat tokenErrorInterceptorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tokenErrorInterceptorSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast to ScrollView happens here,
      // after the lookups, so a wrong root type surfaces only once every child was found.
      return new FragmentDevToolsScreenBinding((ScrollView) rootView, cacheHandlerSwitch,
          convivaSwitch, binding_devToolsBrazeDeviceId, binding_devToolsBrazeId,
          binding_devToolsCountrySelection, devToolsCrashButton, binding_devToolsInstallId,
          binding_devToolsIzziId, binding_devToolsKochavaId, binding_devToolsSessionId,
          devToolsTitle, binding_devToolsUserId, drmToggleSwitch, errorInterceptorSwitch,
          forceExoPlayerSwitch, forcePaywallSwitch, forceSkyStbSwitch, iabQASwitch,
          kidsProfilesSwitch, optimizeImageKitProgress, optimizeImageKitToggleSwitch,
          prodDebuggerSwitch, searchSwitch, segmentQASwitch, showMultipleProfilesSwitch,
          showUpdateScreenSwitch, switchingPlanPickerSwitch, tokenErrorInterceptorSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) so that the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
