/*
 * Reads a NavHostFragment-backed container's child fragment manager for its first fragment and its
 * back-stack entry count.
 */
package com.selrano.descarga.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment

/**
 * Null when no host fragment is attached or it has no child fragments.
 */
fun FragmentContainerView.getCurrentFragment(): Fragment? {
    return (this.getFragment<Fragment>() as NavHostFragment?)
        ?.childFragmentManager
        ?.fragments
        ?.firstOrNull()
}

/**
 * Falls back to 0 when no host fragment is present, so isBackStackEmpty then returns true.
 */
fun FragmentContainerView.getBackStackCount() = (this.getFragment<Fragment>() as NavHostFragment?)
    ?.childFragmentManager?.backStackEntryCount ?: 0

fun FragmentContainerView.isBackStackEmpty() = getBackStackCount() == 0
