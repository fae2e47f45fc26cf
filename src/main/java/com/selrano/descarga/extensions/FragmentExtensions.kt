/*
 * Extension helpers for fragments: coroutines tied to the view lifecycle, collecting one of a view
 * model's state flows, setting screen orientation, reading the version name, searching a view
 * tree, and reading a screen-size flag. The collect helpers build on the launch helpers, so
 * collection stops and restarts with the fragment's view. These helpers read viewLifecycleOwner,
 * so they must be called only while the fragment has a view.
 */
package com.selrano.descarga.extensions

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrano.descarga.R
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun Fragment.launchAtStart(
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the block when the view drops below STARTED and starts it
        // again on return; the outer coroutine ends when the view is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}


fun Fragment.launchOnResume(
    block: suspend CoroutineScope.() -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

inline fun <reified S: UiState> Fragment.collectOnResume(
    viewModel: BaseViewModelNew<*, *, *>,
    collector: FlowCollector<S>
) {
    launchOnResume {
        // Picks the first flow whose current value is an S; if none matches, nothing is collected.
        viewModel.stateFlows.find {
            it.value is S
        }?.collect(collector as FlowCollector<Any>)
    }
}

// The view models keep one flow per sub-state under their common UiState type, so the collector
// names the sub-state S and the flow whose value is an S is the one collected.
inline fun <reified S: UiState> Fragment.collectAtStart(
    viewModel: BaseViewModelNew<*, *, *>,
    collector: FlowCollector<S>
) {
    launchAtStart {
        viewModel.stateFlows.find {
            it.value is S
        }?.collect(collector as FlowCollector<Any>)
    }
}

inline fun <reified S: UiState> Fragment.collectAtStartTwo(
    viewModel: BaseViewModelNew<*, *, *>,
    collector: FlowCollector<S>,
    crossinline providedContext: (scope: CoroutineScope) -> Unit
) {
    // providedContext runs in the same restartable scope, so it can run again on each restart.
    launchAtStart {
        viewModel.stateFlows.find {
            it.value is S
        }?.collect(collector as FlowCollector<Any>)

        // Only reached when no matching flow exists, since collecting a StateFlow never completes
        providedContext(this@launchAtStart)
    }
}

fun Fragment.lockLandscapeOrientation() {
    // When the fragment is detached, activity is null and the call does nothing.
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}

fun Fragment.orientationFullSensor(){
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
}

fun Fragment.lockPortraitOrientation() {
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Fragment.getVersionName(): String {
    return context?.getVersionName() ?: "versionName not found"
}


fun <T: View> ViewGroup.getViewsByType(tClass: Class<T>): List<T?> {
    val outViews: MutableList<T?> = mutableListOf()
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            // Depth-first: a child group's matching descendants are added before the child itself.
            // For example, a LinearLayout holding a TextView gives [TextView, LinearLayout] when
            // searching for View.
            outViews.addAll(child.getViewsByType(tClass))
        }
        if (tClass.isInstance(child)) {
            outViews.add(tClass.cast(child))
        }
    }
    return outViews.filterNotNull()
}

fun Fragment.isSmallScreen() = resources.getBoolean(R.bool.is_small_screen)
