/*
 * Exposes the logout screen's two outgoing actions, one to the main screen and one to login
 * options, by delegating to the global directions of the top-level navigation graph.
 */
package com.selrano.descarga.tv.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.TvNavGraphDirections;

public class LogoutScreenFragmentDirections {
  private LogoutScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  @NonNull
  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
