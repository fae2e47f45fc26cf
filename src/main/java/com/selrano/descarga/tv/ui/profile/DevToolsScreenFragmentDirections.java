/*
 * Delegates both navigation actions to TvNavGraphDirections; the dev tools screen declares no
 * action of its own, and the class cannot be instantiated.
 */
package com.selrano.descarga.tv.ui.profile;

import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.TvNavGraphDirections;

public class DevToolsScreenFragmentDirections {
  private DevToolsScreenFragmentDirections() {
  }

  public static NavDirections actionLogoutScreenToMainScreen() {
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
