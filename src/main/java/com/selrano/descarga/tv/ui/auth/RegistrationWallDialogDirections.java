/*
 * Builds the navigation action from the registration wall to login options, with three optional
 * arguments: the booleans comes_from_paywall and comes_from_carrier, and the string
 * close_on_back_path. The factory returns an action with nothing set, and chained setters fill a
 * raw HashMap. getArguments turns that map into a Bundle, writing false, false or an empty string
 * for any argument that was never set. equals, hashCode and toString read the same map through the
 * getters, together with the fixed action id.
 */
package com.selrano.descarga.tv.ui.auth;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;

import java.util.HashMap;

public class RegistrationWallDialogDirections {
  private RegistrationWallDialogDirections() {
  }

  @NonNull
  public static ActionRegWallFragmentToLoginOptionScreen actionRegWallFragmentToLoginOptionScreen() {
    // Each call creates a fresh action with an empty map, so settings never carry over from one
    // navigation to the next.
    return new ActionRegWallFragmentToLoginOptionScreen();
  }

  public static class ActionRegWallFragmentToLoginOptionScreen implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionRegWallFragmentToLoginOptionScreen() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRegWallFragmentToLoginOptionScreen setComesFromPaywall(boolean comesFromPaywall) {
      // The value is boxed into the map, and the setter returns this so calls can be chained, as
      // in setComesFromPaywall(true).setComesFromCarrier(false).
      this.arguments.put("comes_from_paywall", comesFromPaywall);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRegWallFragmentToLoginOptionScreen setComesFromCarrier(boolean comesFromCarrier) {
      this.arguments.put("comes_from_carrier", comesFromCarrier);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRegWallFragmentToLoginOptionScreen setCloseOnBackPath(@NonNull String closeOnBackPath) {
      // Null is rejected here, so a stored path is never null; the empty-string default is
      // supplied only by getArguments.
      if (closeOnBackPath == null) {
        throw new IllegalArgumentException("Argument \"close_on_back_path\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("close_on_back_path", closeOnBackPath);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument is written either from the map or from its default, so the Bundle always
      // holds all three keys. An action with nothing set yields false, false and "".
      if (arguments.containsKey("comes_from_paywall")) {
        boolean comesFromPaywall = (boolean) arguments.get("comes_from_paywall");
        __result.putBoolean("comes_from_paywall", comesFromPaywall);
      } else {
        __result.putBoolean("comes_from_paywall", false);
      }
      if (arguments.containsKey("comes_from_carrier")) {
        boolean comesFromCarrier = (boolean) arguments.get("comes_from_carrier");
        __result.putBoolean("comes_from_carrier", comesFromCarrier);
      } else {
        __result.putBoolean("comes_from_carrier", false);
      }
      if (arguments.containsKey("close_on_back_path")) {
        String closeOnBackPath = (String) arguments.get("close_on_back_path");
        __result.putString("close_on_back_path", closeOnBackPath);
      } else {
        __result.putString("close_on_back_path", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The id is fixed for this class and is the same for every instance, yet equals and hashCode
      // still include it.
      return R.id.action_regWallFragment_to_loginOptionScreen;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getComesFromPaywall() {
      return (boolean) arguments.get("comes_from_paywall");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getComesFromCarrier() {
      return (boolean) arguments.get("comes_from_carrier");
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getCloseOnBackPath() {
      return (String) arguments.get("close_on_back_path");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRegWallFragmentToLoginOptionScreen that = (ActionRegWallFragmentToLoginOptionScreen) object;
      // For each argument, key presence is checked before the value, so an explicitly set false
      // does not equal an action where that flag was never set.
      if (arguments.containsKey("comes_from_paywall") != that.arguments.containsKey("comes_from_paywall")) {
        return false;
      }
      if (getComesFromPaywall() != that.getComesFromPaywall()) {
        return false;
      }
      if (arguments.containsKey("comes_from_carrier") != that.arguments.containsKey("comes_from_carrier")) {
        return false;
      }
      if (getComesFromCarrier() != that.getComesFromCarrier()) {
        return false;
      }
      if (arguments.containsKey("close_on_back_path") != that.arguments.containsKey("close_on_back_path")) {
        return false;
      }
      if (getCloseOnBackPath() != null ? !getCloseOnBackPath().equals(that.getCloseOnBackPath()) : that.getCloseOnBackPath() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each boolean adds 1 or 0. For example, paywall true, carrier false and an empty path give
      // 1 → 32 → 992 → 30752, then 31 * 30752 = 953312 plus the action id.
      result = 31 * result + (getComesFromPaywall() ? 1 : 0);
      result = 31 * result + (getComesFromCarrier() ? 1 : 0);
      result = 31 * result + (getCloseOnBackPath() != null ? getCloseOnBackPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegWallFragmentToLoginOptionScreen(actionId=" + getActionId() + "){"
          + "comesFromPaywall=" + getComesFromPaywall()
          + ", comesFromCarrier=" + getComesFromCarrier()
          + ", closeOnBackPath=" + getCloseOnBackPath()
          + "}";
    }
  }
}
