/*
 * Supplies the plan picker's outgoing navigation: actionPaywallToMain wraps the action id
 * action_paywall_to_main in directions that carry no arguments.
 */
package com.selrano.descarga.tv.ui.subscription;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selrano.descarga.tv.R;

public class PlanPickerScreenFragmentDirections {
  private PlanPickerScreenFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPaywallToMain() {
    return new ActionOnlyNavDirections(R.id.action_paywall_to_main);
  }
}
