package com.selrano.descarga.tv.ui.subscription

import android.view.View

/** Set the progress spinner's visibility to [View.VISIBLE] when [loading], [View.GONE] otherwise. */
internal class PlanPickerScreenFragmentShowLoadingStateClosure1x1(
    private val fragment: PlanPickerScreenFragment,
    private val loading: Boolean,
) : () -> Unit {

    /**
     * GONE rather than INVISIBLE frees the spinner's layout space. Reads binding, so it must run
     * while the fragment's view exists.
     */
    override fun invoke() {
        fragment.binding.progressBar.root.visibility =
            if (loading) View.VISIBLE else View.GONE
    }
}
