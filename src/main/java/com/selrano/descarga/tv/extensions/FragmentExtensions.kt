/*
 * Removes the child fragment in the given container of this fragment, but only if the fragment
 * found there is of the expected type; otherwise nothing happens. Both helpers commit while
 * allowing state loss, so the removal goes ahead even after the host's state has been saved.
 */
package com.selrano.descarga.tv.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import com.selrano.descarga.tv.ui.player.PlayerFragment

inline fun <reified T : Fragment> Fragment.removeFragment(@IdRes id: Int) {
    (childFragmentManager.findFragmentById(id) as? T)
        ?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
}

fun Fragment.removePlayerFragment(@IdRes id: Int) {
    (childFragmentManager.findFragmentById(id) as? PlayerFragment)
        ?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
}
