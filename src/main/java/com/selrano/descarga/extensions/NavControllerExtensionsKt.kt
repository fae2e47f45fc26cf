/*
 * Adds NavController helpers that choose transition animations and back-stack popping, and that
 * check navigation state before moving. The fade and slide option sets are built once and reused
 * by navigateFading and navigateSliding, while the route-based helpers build their own options
 * that pop up to the graph's start destination. Several helpers check something first: the current
 * destination, the current back-stack entry, a node in the graph, or a route listed in the graph.
 * When that check fails, they log through Timber instead of navigating.
 */
package com.selrano.descarga.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.selrano.descarga.R
import com.selrano.descarga.domain.utils.logger.Timber

/**
 * Built once when the file loads and shared by every navigateFading call; the same fade pair plays
 * going forward and going back.
 */
private val fadeNavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.screen_fade_in)
        .setExitAnim(R.anim.screen_fade_out)
        .setPopEnterAnim(R.anim.screen_fade_in)
        .setPopExitAnim(R.anim.screen_fade_out)
        .build()

/**
 * The new screen slides in while the old one waits; on back, the waiting screen re-enters and the
 * popped one slides out to the right.
 */
private val slideNavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.slide_left)
        .setExitAnim(R.anim.wait_anim)
        .setPopEnterAnim(R.anim.wait_anim)
        .setPopExitAnim(R.anim.slide_right)
        .build()

fun NavController.safeNavigate(direction: NavDirections, navOptions: NavOptions? = null) {
    this.safeNavigate(direction.actionId, direction.arguments, navOptions)
}

fun NavController.safeNavigate(
    @IdRes actionId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
) {
    val current = currentDestination
    if (current == null) {
        Timber.e("Current destination not found")
        return
    }
    // The action is looked up on the current destination, so an action id that belongs to another
    // screen (for example after an earlier tap already moved on) is logged and dropped rather than
    // passed to navigate.
    if (current.getAction(actionId) == null) {
        Timber.e("Navigation action not found")
        return
    }
    this.navigate(actionId, args, navOptions)
}

fun NavController.navigateFading(
    @IdRes resId: Int,
    args: Bundle? = null
) {
    navigate(resId, args, fadeNavOptions)
}

fun NavController.navigate(
    path: String,
    inclusive: Boolean = false
) {
    // Pops back to the graph's start destination before navigating, and also removes the start
    // itself when inclusive is true; launchSingleTop reuses a matching top entry instead of
    // stacking a copy, and no saved state is restored.
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(graph.startDestinationId, inclusive, false)
        .setEnterAnim(R.anim.screen_fade_in)
        .setExitAnim(R.anim.screen_fade_out)
        .setPopEnterAnim(R.anim.screen_fade_in)
        .setPopExitAnim(R.anim.screen_fade_out)
        .build()
    this.navigate(path, navOptions)
}

fun NavController.navigateSliding(
    @IdRes resId: Int,
    args: Bundle? = null
) {
    navigate(resId, args, slideNavOptions)
}

fun NavController.navigateToDetails(
    @IdRes resId: Int,
    args: Bundle? = null,
    shouldPop: Boolean
) {

    // Only used as a guard: with no back-stack entry, for example before a graph is set, the call
    // is logged and skipped.
    val currentNode =
        currentBackStackEntry?.destination

    if (currentNode == null) {
        Timber.e("No current navigation node")
        return
    }

    val destinationNode = graph.findNode(resId)

    if (destinationNode != null) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_left)
            .setExitAnim(R.anim.wait_anim)
            .setPopEnterAnim(R.anim.wait_anim)
            .setPopExitAnim(R.anim.slide_right)
            .apply {
                // With shouldPop, an existing entry for resId and everything above it are popped,
                // with their state saved, before the new entry is pushed, so only one copy stays
                // on the stack.
                if (shouldPop) {
                    setPopUpTo(resId, true, true)
                }
            }
            .build()

        navigate(resId, args, navOptions)
    } else {
        Timber.e("The destination does not exist in the navigation graph.")
    }
}

fun NavController.navigateToWatchlist(
    @IdRes resId: Int,
    args: Bundle? = null,
    shouldPop: Boolean
) {
    val currentNode =
        currentBackStackEntry?.destination

    if (currentNode == null) {
        Timber.e("No current navigation node")
        return
    }

    val destinationNode = graph.findNode(resId)

    if (destinationNode != null) {
        // Unlike navigateToDetails, no animations are set here, so the default transitions apply.
        val navOptions = NavOptions.Builder()
            .apply {
                if (shouldPop) {
                    setPopUpTo(resId, true, true)
                }
            }
            .build()

        navigate(resId, args, navOptions)
    } else {
        Timber.e("The destination does not exist in the navigation graph.")
    }
}

fun NavController.popBackStackToTab(route: String) {
    // Passing false keeps the route's own entry, which ends up on top.
    popBackStack(route, false)
}

fun FragmentManager.findNavController(@IdRes navHostId: Int): NavController {
    // The cast throws if no fragment has navHostId or if that fragment is not a NavHostFragment.
    val viewNavHost = this.findFragmentById(navHostId) as NavHostFragment
    return viewNavHost.navController
}

fun NavController.isGraphCreated(): Boolean {
    // A current back-stack entry exists only after a graph has been set and its start destination
    // pushed.
    return this.currentBackStackEntry != null
}

fun NavController.navigateToDeeplinkPath(path: String) {
    // Paths missing from the graph are ignored without logging.
    if (this.isPathAvailableOnGraph(path)) {
        // Pops to the start destination while saving the popped state, and restores any saved
        // state of the target, so returning to it brings back its earlier stack.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(graph.startDestinationId, false, true)
            .build()
        this.navigate(path, navOptions)
    }
}

/**
 * No graph check is made here, unlike navigateToDeeplinkPath; the path goes straight to navigate.
 */
fun NavController.navigateToUIPageByPath(path: String) {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(false)
        .setPopUpTo(graph.startDestinationId, false, true)
        .setEnterAnim(R.anim.screen_fade_in)
        .setExitAnim(R.anim.screen_fade_out)
        .setPopEnterAnim(R.anim.screen_fade_in)
        .setPopExitAnim(R.anim.screen_fade_out)
        .build()
    this.navigate(path, navOptions)
}

fun NavController.isPathAvailableOnGraph(urlPath: String): Boolean {
    return if (isGraphCreated()) {
        // Matches label or route exactly, scanning only the graph's direct children, so
        // destinations inside nested graphs are not found.
        val index = graph.indexOfFirst { it.label == urlPath || it.route == urlPath }
        index != -1
    } else {
        false
    }
}

fun NavController.safeNavigate(route: String) {
    // A null current destination compares unequal, so navigation still goes ahead.
    if (currentDestination?.route != route) {
        navigate(route)
    } else {
        Timber.e("currentDestination is same as new route")
    }
}

fun NavController.isOnBackStack(id: Int) =
    try {
        // getBackStackEntry throws when the id is not on the back stack; any Throwable is mapped
        // to false.
        getBackStackEntry(id)
        true
    } catch (e: Throwable) {
        false
    }
