/*
 * Supplies the navigation actions available from the full-screen paywall. Four of them carry no
 * arguments and are wrapped in ActionOnlyNavDirections. The reload action carries the same four
 * arguments the paywall screen reads. ActionReload collects values through chained setters into a
 * map, and getArguments turns that map into a Bundle, filling any missing key with false or an
 * empty path; a NavController passes this Bundle on to the destination.
 */
package com.selrano.descarga.tv.ui.subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;

import java.util.HashMap;

public class PaywallFullscreenFragmentDirections {
  private PaywallFullscreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPaywallToSignup() {
    return new ActionOnlyNavDirections(R.id.action_paywall_to_signup);
  }

  @NonNull
  public static NavDirections actionPaywallToPlanPicker() {
    return new ActionOnlyNavDirections(R.id.action_paywall_to_plan_picker);
  }

  @NonNull
  public static NavDirections actionNewPaywallToLogin() {
    return new ActionOnlyNavDirections(R.id.action_new_paywall_to_login);
  }

  @NonNull
  public static NavDirections actionPaywallNavToMain() {
    return new ActionOnlyNavDirections(R.id.action_paywall_nav_to_main);
  }

  /**
   * Returns a new ActionReload with no entries. Arguments left unset are defaulted only when
   * getArguments builds the Bundle.
   */
  @NonNull
  public static ActionReload actionReload() {
    return new ActionReload();
  }

  public static class ActionReload implements NavDirections {
    /**
     * Keyed by the bundle key strings, matching the keys the paywall arguments class reads, so
     * values set here arrive under the same names.
     */
    private final HashMap arguments = new HashMap();

    private ActionReload() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReload setComesFromMenu(boolean comesFromMenu) {
      arguments.put("comes_from_menu", comesFromMenu);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReload setCloseOnBackPath(@NonNull String closeOnBackPath) {
      // Checked at runtime because the NonNull annotation does not stop a null passed from Java.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("close_on_back_path", closeOnBackPath);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReload setIsNewPaywallDialog(boolean isNewPaywallDialog) {
      arguments.put("is_new_paywall_dialog", isNewPaywallDialog);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReload setComesFromDeepLink(boolean comesFromDeepLink) {
      arguments.put("comes_from_deep_link", comesFromDeepLink);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is written whether or not it was set, so the destination always receives all
      // four. For example, a reload with only setComesFromMenu(true) yields that flag true, the
      // other two flags false and an empty back path.
      Bundle __result = new Bundle();
      if (arguments.containsKey("comes_from_menu")) {
        boolean comesFromMenu = (boolean) arguments.get("comes_from_menu");
        __result.putBoolean("comes_from_menu", comesFromMenu);
      } else {
        __result.putBoolean("comes_from_menu", false);
      }
      if (arguments.containsKey("close_on_back_path")) {
        String closeOnBackPath = (String) arguments.get("close_on_back_path");
        __result.putString("close_on_back_path", closeOnBackPath);
      } else {
        __result.putString("close_on_back_path", "");
      }
      if (arguments.containsKey("is_new_paywall_dialog")) {
        boolean isNewPaywallDialog = (boolean) arguments.get("is_new_paywall_dialog");
        __result.putBoolean("is_new_paywall_dialog", isNewPaywallDialog);
      } else {
        __result.putBoolean("is_new_paywall_dialog", false);
      }
      if (arguments.containsKey("comes_from_deep_link")) {
        boolean comesFromDeepLink = (boolean) arguments.get("comes_from_deep_link");
        __result.putBoolean("comes_from_deep_link", comesFromDeepLink);
      } else {
        __result.putBoolean("comes_from_deep_link", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph. It is also part of equals and hashCode.
      return R.id.action_reload;
    }

    /**
     * Returns only what a setter stored. Unlike getArguments, it applies no default, so call the
     * matching setter first.
     */
    @SuppressWarnings("unchecked")
    public boolean getComesFromMenu() {
      return (boolean) arguments.get("comes_from_menu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCloseOnBackPath() {
      return (String) arguments.get("close_on_back_path");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewPaywallDialog() {
      return (boolean) arguments.get("is_new_paywall_dialog");
    }

    @SuppressWarnings("unchecked")
    public boolean getComesFromDeepLink() {
      return (boolean) arguments.get("comes_from_deep_link");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReload that = (ActionReload) object;
      if (arguments.containsKey("comes_from_menu") != that.arguments.containsKey("comes_from_menu")) {
        return false;
      }
      if (getComesFromMenu() != that.getComesFromMenu()) {
        return false;
      }
      if (arguments.containsKey("close_on_back_path") != that.arguments.containsKey("close_on_back_path")) {
        return false;
      }
      if (getCloseOnBackPath() != null ? !getCloseOnBackPath().equals(that.getCloseOnBackPath()) : that.getCloseOnBackPath() != null) {
        return false;
      }
      if (arguments.containsKey("is_new_paywall_dialog") != that.arguments.containsKey("is_new_paywall_dialog")) {
        return false;
      }
      if (getIsNewPaywallDialog() != that.getIsNewPaywallDialog()) {
        return false;
      }
      if (arguments.containsKey("comes_from_deep_link") != that.arguments.containsKey("comes_from_deep_link")) {
        return false;
      }
      if (getComesFromDeepLink() != that.getComesFromDeepLink()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Follows the arguments class's hash, then folds in the action id. With all three flags set to
     * false and an empty path, the chain reaches 923521 before the last step. That step gives
     * 28629151 plus the action id, in int arithmetic that wraps on overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getComesFromMenu() ? 1 : 0);
      result = 31 * result + (getCloseOnBackPath() != null ? getCloseOnBackPath().hashCode() : 0);
      result = 31 * result + (getIsNewPaywallDialog() ? 1 : 0);
      result = 31 * result + (getComesFromDeepLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The action id appears before the field list, and the fields print in the same order as in
     * the arguments class.
     */
    @Override
    public String toString() {
      return "ActionReload(actionId=" + getActionId() + "){"
          + "comesFromMenu=" + getComesFromMenu()
          + ", closeOnBackPath=" + getCloseOnBackPath()
          + ", isNewPaywallDialog=" + getIsNewPaywallDialog()
          + ", comesFromDeepLink=" + getComesFromDeepLink()
          + "}";
    }
  }
}
