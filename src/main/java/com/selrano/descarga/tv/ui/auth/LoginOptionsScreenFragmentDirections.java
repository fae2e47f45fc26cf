/*
 * Provides the two navigation actions that leave the login options screen. The action to the
 * forgot password screen carries no arguments. The action back to login options takes a login
 * state and comes from the shared authentication graph directions.
 */
package com.selrano.descarga.tv.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavAuthenticationDirections;
import com.selrano.descarga.tv.TvNavAuthenticationDirections.ActionForgotPasswordScreenToLoginOptionsScreen;

public class LoginOptionsScreenFragmentDirections {
  private LoginOptionsScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginOptionsScreenToForgotPasswordScreen() {
    // ActionOnlyNavDirections supplies only an action id, so the destination receives an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_loginOptionsScreen_to_forgotPasswordScreen);
  }

  @NonNull
  public static ActionForgotPasswordScreenToLoginOptionsScreen actionForgotPasswordScreenToLoginOptionsScreen(
      @NonNull String loginState) {
    return TvNavAuthenticationDirections.actionForgotPasswordScreenToLoginOptionsScreen(loginState);
  }
}
