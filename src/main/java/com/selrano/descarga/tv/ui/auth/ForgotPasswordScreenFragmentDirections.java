/*
 * Builds the navigation action from the forgot password screen back to login options by passing
 * the required login state through to the shared authentication graph directions.
 */
package com.selrano.descarga.tv.ui.auth;

import androidx.annotation.NonNull;

import com.selrano.descarga.tv.TvNavAuthenticationDirections;
import com.selrano.descarga.tv.TvNavAuthenticationDirections.ActionForgotPasswordScreenToLoginOptionsScreen;

public class ForgotPasswordScreenFragmentDirections {
  /**
   * The private constructor means this class only holds static factory methods.
   */
  private ForgotPasswordScreenFragmentDirections() {
  }

  @NonNull
  public static ActionForgotPasswordScreenToLoginOptionsScreen actionForgotPasswordScreenToLoginOptionsScreen(
      @NonNull String loginState) {
    return TvNavAuthenticationDirections.actionForgotPasswordScreenToLoginOptionsScreen(loginState);
  }
}
