/*
 * Carries one required string argument, login_state, into the login options screen and converts it
 * between Bundle, SavedStateHandle and a mutable Builder. Both factory methods reject a missing or
 * null value, so any instance they or Builder(String) produce holds a non-null login state. Values
 * live in a raw HashMap keyed by argument name, and every converter copies that one key across.
 */
package com.selrano.descarga.tv.ui.auth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginOptionsScreenFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoginOptionsScreenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginOptionsScreenFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later setLoginState calls on the
    // Builder do not change an already built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginOptionsScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginOptionsScreenFragmentArgs __result = new LoginOptionsScreenFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(LoginOptionsScreenFragmentArgs.class.getClassLoader());
    // A missing key and a null value both raise IllegalArgumentException, because there is no
    // default to fall back on.
    if (bundle.containsKey("login_state")) {
      String loginState;
      loginState = bundle.getString("login_state");
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("login_state", loginState);
    } else {
      throw new IllegalArgumentException("Required argument \"login_state\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginOptionsScreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginOptionsScreenFragmentArgs __result = new LoginOptionsScreenFragmentArgs();
    // Applies the same two checks as fromBundle to a SavedStateHandle; no class loader step is
    // needed for this source.
    if (savedStateHandle.contains("login_state")) {
      String loginState;
      loginState = savedStateHandle.get("login_state");
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("login_state", loginState);
    } else {
      throw new IllegalArgumentException("Required argument \"login_state\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @NonNull
  public String getLoginState() {
    // The cast is unchecked. Every public route that creates an instance first puts a non-null
    // value under this key.
    return (String) arguments.get("login_state");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Because of the key check, an empty map produces an empty Bundle and never a null string
    // entry.
    if (arguments.containsKey("login_state")) {
      String loginState = (String) arguments.get("login_state");
      __result.putString("login_state", loginState);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("login_state")) {
      String loginState = (String) arguments.get("login_state");
      __result.set("login_state", loginState);
    }
    return __result;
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
    LoginOptionsScreenFragmentArgs that = (LoginOptionsScreenFragmentArgs) object;
    // Key presence is compared first and the value second, using null-safe equality, so two
    // instances are equal only when they agree on both.
    if (arguments.containsKey("login_state") != that.arguments.containsKey("login_state")) {
      return false;
    }
    if (getLoginState() != null ? !getLoginState().equals(that.getLoginState()) : that.getLoginState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null state hashes to 31 * 1 + 0 = 31; any other state gives 31 plus the string's hash.
    result = 31 * result + (getLoginState() != null ? getLoginState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginOptionsScreenFragmentArgs{"
        + "loginState=" + getLoginState()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so edits made here never reach that
     * instance.
     */
    public Builder(LoginOptionsScreenFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String loginState) {
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("login_state", loginState);
    }

    @NonNull
    public LoginOptionsScreenFragmentArgs build() {
      // The new instance copies the map, so the same Builder can go on being changed and built
      // again.
      LoginOptionsScreenFragmentArgs result = new LoginOptionsScreenFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLoginState(@NonNull String loginState) {
      if (loginState == null) {
        throw new IllegalArgumentException("Argument \"login_state\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("login_state", loginState);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @NonNull
    public String getLoginState() {
      return (String) arguments.get("login_state");
    }
  }
}
