/*
 * Supplies two navigation actions without arguments as static factories. Each wraps only an action
 * ID, so its argument Bundle is empty and equal instances compare by ID alone.
 */
package com.selrano.descarga.tv;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class TvNavGraphDirections {
  private TvNavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionLogoutScreenToMainScreen() {
    return new ActionOnlyNavDirections(R.id.action_logoutScreen_to_mainScreen);
  }

  @NonNull
  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return new ActionOnlyNavDirections(R.id.action_regWallFragment_to_loginOptionScreen);
  }
}
