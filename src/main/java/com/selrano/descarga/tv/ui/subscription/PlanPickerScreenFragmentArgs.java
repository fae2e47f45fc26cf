/*
 * Holds the plan picker screen's five navigation arguments in one map keyed by their bundle names,
 * and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read each key, put false or an empty string for any key that is absent, and
 * reject a null close_on_back_path. toBundle and toSavedStateHandle write every key back and fill
 * in the same defaults. The nested Builder collects values in its own map and hands them to the
 * private constructor, which copies them, so an instance's arguments cannot be changed once it is
 * created. equals, hashCode and toString all read through the typed getters.
 */
package com.selrano.descarga.tv.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlanPickerScreenFragmentArgs implements NavArgs {
  /**
   * Values are boxed Booleans and one String, stored under the same keys used in the Bundle. The
   * typed getters cast and unbox them, so a key with no entry makes a boolean getter throw
   * NullPointerException. That is why both factory methods put all five keys.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the factory methods use this constructor, and they fill every key
   * themselves.
   */
  private PlanPickerScreenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PlanPickerScreenFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PlanPickerScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlanPickerScreenFragmentArgs __result = new PlanPickerScreenFragmentArgs();
    // Sets the loader the bundle uses to unpack its stored values, and does so before any key is
    // read.
    bundle.setClassLoader(PlanPickerScreenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("comes_from_menu")) {
      boolean comesFromMenu;
      comesFromMenu = bundle.getBoolean("comes_from_menu");
      __result.arguments.put("comes_from_menu", comesFromMenu);
    } else {
      __result.arguments.put("comes_from_menu", false);
    }
    if (bundle.containsKey("show_return_button")) {
      boolean showReturnButton;
      showReturnButton = bundle.getBoolean("show_return_button");
      __result.arguments.put("show_return_button", showReturnButton);
    } else {
      __result.arguments.put("show_return_button", false);
    }
    if (bundle.containsKey("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = bundle.getString("close_on_back_path");
      // A key that is present with a null value is rejected, while a missing key becomes the empty
      // string.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    if (bundle.containsKey("show_check_email_snackbar")) {
      boolean showCheckEmailSnackbar;
      showCheckEmailSnackbar = bundle.getBoolean("show_check_email_snackbar");
      __result.arguments.put("show_check_email_snackbar", showCheckEmailSnackbar);
    } else {
      __result.arguments.put("show_check_email_snackbar", false);
    }
    if (bundle.containsKey("is_switching_plan")) {
      boolean isSwitchingPlan;
      isSwitchingPlan = bundle.getBoolean("is_switching_plan");
      __result.arguments.put("is_switching_plan", isSwitchingPlan);
    } else {
      __result.arguments.put("is_switching_plan", false);
    }
    return __result;
  }

  /**
   * Follows the same per-key rules and defaults as fromBundle but reads from the handle. get
   * returns the stored object, which the boolean locals then unbox.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PlanPickerScreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlanPickerScreenFragmentArgs __result = new PlanPickerScreenFragmentArgs();
    if (savedStateHandle.contains("comes_from_menu")) {
      boolean comesFromMenu;
      comesFromMenu = savedStateHandle.get("comes_from_menu");
      __result.arguments.put("comes_from_menu", comesFromMenu);
    } else {
      __result.arguments.put("comes_from_menu", false);
    }
    if (savedStateHandle.contains("show_return_button")) {
      boolean showReturnButton;
      showReturnButton = savedStateHandle.get("show_return_button");
      __result.arguments.put("show_return_button", showReturnButton);
    } else {
      __result.arguments.put("show_return_button", false);
    }
    if (savedStateHandle.contains("close_on_back_path")) {
      String closeOnBackPath;
      closeOnBackPath = savedStateHandle.get("close_on_back_path");
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("close_on_back_path", closeOnBackPath);
    } else {
      __result.arguments.put("close_on_back_path", "");
    }
    if (savedStateHandle.contains("show_check_email_snackbar")) {
      boolean showCheckEmailSnackbar;
      showCheckEmailSnackbar = savedStateHandle.get("show_check_email_snackbar");
      __result.arguments.put("show_check_email_snackbar", showCheckEmailSnackbar);
    } else {
      __result.arguments.put("show_check_email_snackbar", false);
    }
    if (savedStateHandle.contains("is_switching_plan")) {
      boolean isSwitchingPlan;
      isSwitchingPlan = savedStateHandle.get("is_switching_plan");
      __result.arguments.put("is_switching_plan", isSwitchingPlan);
    } else {
      __result.arguments.put("is_switching_plan", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getComesFromMenu() {
    // Unboxes the stored Boolean, so this key must be present. The factories always put it, but a
    // Builder puts it only after setComesFromMenu is called.
    return (boolean) arguments.get("comes_from_menu");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowReturnButton() {
    return (boolean) arguments.get("show_return_button");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCloseOnBackPath() {
    return (String) arguments.get("close_on_back_path");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowCheckEmailSnackbar() {
    return (boolean) arguments.get("show_check_email_snackbar");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSwitchingPlan() {
    return (boolean) arguments.get("is_switching_plan");
  }

  /**
   * Writes all five keys even when the map lacks one, using false or the empty string. As a
   * result, fromBundle on the returned bundle finds every key and rebuilds an equal instance when
   * all keys were set.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("comes_from_menu")) {
      boolean comesFromMenu = (boolean) arguments.get("comes_from_menu");
      __result.putBoolean("comes_from_menu", comesFromMenu);
    } else {
      __result.putBoolean("comes_from_menu", false);
    }
    if (arguments.containsKey("show_return_button")) {
      boolean showReturnButton = (boolean) arguments.get("show_return_button");
      __result.putBoolean("show_return_button", showReturnButton);
    } else {
      __result.putBoolean("show_return_button", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.putString("close_on_back_path", closeOnBackPath);
    } else {
      __result.putString("close_on_back_path", "");
    }
    if (arguments.containsKey("show_check_email_snackbar")) {
      boolean showCheckEmailSnackbar = (boolean) arguments.get("show_check_email_snackbar");
      __result.putBoolean("show_check_email_snackbar", showCheckEmailSnackbar);
    } else {
      __result.putBoolean("show_check_email_snackbar", false);
    }
    if (arguments.containsKey("is_switching_plan")) {
      boolean isSwitchingPlan = (boolean) arguments.get("is_switching_plan");
      __result.putBoolean("is_switching_plan", isSwitchingPlan);
    } else {
      __result.putBoolean("is_switching_plan", false);
    }
    return __result;
  }

  /**
   * Uses the same keys and defaults as toBundle, but writes them into a new SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("comes_from_menu")) {
      boolean comesFromMenu = (boolean) arguments.get("comes_from_menu");
      __result.set("comes_from_menu", comesFromMenu);
    } else {
      __result.set("comes_from_menu", false);
    }
    if (arguments.containsKey("show_return_button")) {
      boolean showReturnButton = (boolean) arguments.get("show_return_button");
      __result.set("show_return_button", showReturnButton);
    } else {
      __result.set("show_return_button", false);
    }
    if (arguments.containsKey("close_on_back_path")) {
      String closeOnBackPath = (String) arguments.get("close_on_back_path");
      __result.set("close_on_back_path", closeOnBackPath);
    } else {
      __result.set("close_on_back_path", "");
    }
    if (arguments.containsKey("show_check_email_snackbar")) {
      boolean showCheckEmailSnackbar = (boolean) arguments.get("show_check_email_snackbar");
      __result.set("show_check_email_snackbar", showCheckEmailSnackbar);
    } else {
      __result.set("show_check_email_snackbar", false);
    }
    if (arguments.containsKey("is_switching_plan")) {
      boolean isSwitchingPlan = (boolean) arguments.get("is_switching_plan");
      __result.set("is_switching_plan", isSwitchingPlan);
    } else {
      __result.set("is_switching_plan", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    // Two instances are equal only when, for each key, the key is present in both or absent in
    // both and the values match. Booleans are compared with != after unboxing, and the path is
    // compared with String.equals.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PlanPickerScreenFragmentArgs that = (PlanPickerScreenFragmentArgs) object;
    if (arguments.containsKey("comes_from_menu") != that.arguments.containsKey("comes_from_menu")) {
      return false;
    }
    if (getComesFromMenu() != that.getComesFromMenu()) {
      return false;
    }
    if (arguments.containsKey("show_return_button") != that.arguments.containsKey("show_return_button")) {
      return false;
    }
    if (getShowReturnButton() != that.getShowReturnButton()) {
      return false;
    }
    if (arguments.containsKey("close_on_back_path") != that.arguments.containsKey("close_on_back_path")) {
      return false;
    }
    // Compares the path with a null check on both sides. The factory methods and the setter never
    // store null there.
    if (getCloseOnBackPath() != null ? !getCloseOnBackPath().equals(that.getCloseOnBackPath()) : that.getCloseOnBackPath() != null) {
      return false;
    }
    if (arguments.containsKey("show_check_email_snackbar") != that.arguments.containsKey("show_check_email_snackbar")) {
      return false;
    }
    if (getShowCheckEmailSnackbar() != that.getShowCheckEmailSnackbar()) {
      return false;
    }
    if (arguments.containsKey("is_switching_plan") != that.arguments.containsKey("is_switching_plan")) {
      return false;
    }
    if (getIsSwitchingPlan() != that.getIsSwitchingPlan()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the five values in declaration order with multiplier 31, counting booleans as 1 or
    // 0. With all flags false and an empty path, the result goes 31, 961, 29791, 923521 and ends
    // at 28629151.
    int result = 1;
    result = 31 * result + (getComesFromMenu() ? 1 : 0);
    result = 31 * result + (getShowReturnButton() ? 1 : 0);
    result = 31 * result + (getCloseOnBackPath() != null ? getCloseOnBackPath().hashCode() : 0);
    result = 31 * result + (getShowCheckEmailSnackbar() ? 1 : 0);
    result = 31 * result + (getIsSwitchingPlan() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads every value through the getters, so it needs the same keys present as they do.
    return "PlanPickerScreenFragmentArgs{"
        + "comesFromMenu=" + getComesFromMenu()
        + ", showReturnButton=" + getShowReturnButton()
        + ", closeOnBackPath=" + getCloseOnBackPath()
        + ", showCheckEmailSnackbar=" + getShowCheckEmailSnackbar()
        + ", isSwitchingPlan=" + getIsSwitchingPlan()
        + "}";
  }

  /**
   * Collects argument values in its own map. Start empty with Builder(), or from an existing
   * instance's entries with Builder(original), then chain setters and call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PlanPickerScreenFragmentArgs original) {
      // Copies the entries instead of sharing the map, so setters on this Builder leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PlanPickerScreenFragmentArgs build() {
      // The private constructor copies the map again, so one Builder can produce several
      // independent instances.
      PlanPickerScreenFragmentArgs result = new PlanPickerScreenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PlanPickerScreenFragmentArgs.Builder setComesFromMenu(boolean comesFromMenu) {
      this.arguments.put("comes_from_menu", comesFromMenu);
      return this;
    }

    @NonNull
    public PlanPickerScreenFragmentArgs.Builder setShowReturnButton(boolean showReturnButton) {
      this.arguments.put("show_return_button", showReturnButton);
      return this;
    }

    @NonNull
    public PlanPickerScreenFragmentArgs.Builder setCloseOnBackPath(
        @NonNull String closeOnBackPath) {
      // Rejects null at once instead of storing it, which matches the check the factory methods
      // apply to this key.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("close_on_back_path", closeOnBackPath);
      return this;
    }

    @NonNull
    public PlanPickerScreenFragmentArgs.Builder setShowCheckEmailSnackbar(
        boolean showCheckEmailSnackbar) {
      this.arguments.put("show_check_email_snackbar", showCheckEmailSnackbar);
      return this;
    }

    @NonNull
    public PlanPickerScreenFragmentArgs.Builder setIsSwitchingPlan(boolean isSwitchingPlan) {
      this.arguments.put("is_switching_plan", isSwitchingPlan);
      return this;
    }

    /**
     * Returns what has been set or copied into the Builder. Like the outer getters it unboxes, so
     * the key must already be in the map.
     */
    @SuppressWarnings("unchecked")
    public boolean getComesFromMenu() {
      return (boolean) arguments.get("comes_from_menu");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowReturnButton() {
      return (boolean) arguments.get("show_return_button");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCloseOnBackPath() {
      return (String) arguments.get("close_on_back_path");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowCheckEmailSnackbar() {
      return (boolean) arguments.get("show_check_email_snackbar");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSwitchingPlan() {
      return (boolean) arguments.get("is_switching_plan");
    }
  }
}
