/*
 * Supplies the navigation actions the splash screen can take: one action local to this screen and
 * two forwarded from the graph-level directions class, each returned as a NavDirections for a
 * NavController.
 */
package com.selrano.descarga.tv.ui.splash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;
import com.selrano.descarga.tv.TvNavGraphDirections;

public class SplashScreenFragmentDirections {
  private SplashScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSplashScreenToMainScreen() {
    return new ActionOnlyNavDirections(R.id.action_splashScreen_to_mainScreen);
  }

  @NonNull
  public static NavDirections actionLogoutScreenToMainScreen() {
    // Delegates instead of building its own object, so both classes hand out the same action.
    return TvNavGraphDirections.actionLogoutScreenToMainScreen();
  }

  @NonNull
  public static NavDirections actionRegWallFragmentToLoginOptionScreen() {
    return TvNavGraphDirections.actionRegWallFragmentToLoginOptionScreen();
  }
}
