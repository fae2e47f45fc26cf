/*
 * Returns the Fragment's host activity; requireActivity throws IllegalStateException if the
 * Fragment is not attached.
 */
package com.selrano.descarga.tv.ui.liveplus

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class EnterEmailLivePlusDialogSpecialInlinedActivityViewModelDefaultClosure3(
    private val activityViewModel: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = this.activityViewModel.requireActivity()
}
