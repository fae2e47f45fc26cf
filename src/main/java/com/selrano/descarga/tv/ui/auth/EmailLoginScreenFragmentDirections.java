/*
 * Builds the navigation action from the email login screen back to the login options screen. It
 * hands the required login state to the shared authentication graph directions, which create and
 * return the action.
 */
package com.selrano.descarga.tv.ui.auth;

import androidx.annotation.NonNull;

import com.selrano.descarga.tv.TvNavAuthenticationDirections;
import com.selrano.descarga.tv.TvNavAuthenticationDirections.ActionForgotPasswordScreenToLoginOptionsScreen;

public class EmailLoginScreenFragmentDirections {
  private EmailLoginScreenFragmentDirections() {
  }

  @NonNull
  public static ActionForgotPasswordScreenToLoginOptionsScreen actionForgotPasswordScreenToLoginOptionsScreen(
      @NonNull String loginState) {
    return TvNavAuthenticationDirections.actionForgotPasswordScreenToLoginOptionsScreen(loginState);
  }
}
