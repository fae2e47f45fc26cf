/*
 * Builds the navigation action identified by action_forgotPasswordScreen_to_loginOptionsScreen,
 * which carries one required string argument under the key login_state. The static factory creates
 * the action, and the setter can replace the argument. The navigation framework reads the action
 * back through getActionId and getArguments. Equality and hashing both cover the argument and the
 * action ID, so two actions with the same value are interchangeable.
 */
package com.selrano.descarga.tv;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TvNavAuthenticationDirections {
  private TvNavAuthenticationDirections() {
  }

  @NonNull
  public static ActionForgotPasswordScreenToLoginOptionsScreen actionForgotPasswordScreenToLoginOptionsScreen(
      @NonNull String loginState) {
    return new ActionForgotPasswordScreenToLoginOptionsScreen(loginState);
  }

  public static class ActionForgotPasswordScreenToLoginOptionsScreen implements NavDirections {
    /**
     * A raw map from argument key to value; only login_state is ever stored, and its value is cast
     * back to String on read.
     */
    private final HashMap arguments = new HashMap();

    private ActionForgotPasswordScreenToLoginOptionsScreen(@NonNull String loginState) {
      // Rejects null at runtime, because the annotation alone does not stop Java callers from
      // passing it.
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("login_state", loginState);
    }

    @NonNull
    public ActionForgotPasswordScreenToLoginOptionsScreen setLoginState(
        @NonNull String loginState) {
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("login_state", loginState);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so changes a caller makes to it do not reach the
      // stored arguments.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so the Bundle always carries login_state.
      if (arguments.containsKey("login_state")) {
        String loginState = (String) arguments.get("login_state");
        __result.putString("login_state", loginState);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_forgotPasswordScreen_to_loginOptionsScreen;
    }

    @NonNull
    public String getLoginState() {
      return (String) arguments.get("login_state");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionForgotPasswordScreenToLoginOptionsScreen that = (ActionForgotPasswordScreenToLoginOptionsScreen) object;
      // Key presence is compared first; the constructor sets the key on both sides, so this always
      // matches and the value and action ID decide the result.
      if (arguments.containsKey("login_state") != that.arguments.containsKey("login_state")) {
        return false;
      }
      if (getLoginState() != null ? !getLoginState().equals(that.getLoginState()) : that.getLoginState() != null) {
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
      // Uses the 31-multiplier pattern: a value hash h gives 31*(31+h)+actionId, wrapping on
      // overflow. It agrees with equals because both use the same two fields.
      result = 31 * result + (getLoginState() != null ? getLoginState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionForgotPasswordScreenToLoginOptionsScreen(actionId=" + getActionId() + "){"
          + "loginState=" + getLoginState()
          + "}";
    }
  }
}
