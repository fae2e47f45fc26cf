/*
 * Gives the welcome screen two argument-free navigation actions. Each wraps one fixed id, either
 * action_reload or action_welcome_to_main.
 */
package com.selrano.descarga.tv.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;

public class WelcomeScreenFragmentDirections {
  private WelcomeScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReload() {
    return new ActionOnlyNavDirections(R.id.action_reload);
  }

  @NonNull
  public static NavDirections actionWelcomeToMain() {
    return new ActionOnlyNavDirections(R.id.action_welcome_to_main);
  }
}
