/*
 * Supplies the navigation actions the UI page screen can fire, each a NavDirections value that
 * carries only an action id and no arguments. Two actions are built here, while the logout and
 * registration-wall actions are forwarded to TvNavGraphDirections.
 */
package com.selrano.descarga.tv.ui.ui_page;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class UiPageScreenFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories and is never instantiated.
   */
  private UiPageScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUiPageScreenToDetailsScreen() {
    return new ActionOnlyNavDirections(R.id.action_uiPageScreen_to_detailsScreen);
  }

  @NonNull
  public static NavDirections actionUiPageScreenToUiPageScreen() {
    return new ActionOnlyNavDirections(R.id.action_uiPageScreen_to_uiPageScreen);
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
