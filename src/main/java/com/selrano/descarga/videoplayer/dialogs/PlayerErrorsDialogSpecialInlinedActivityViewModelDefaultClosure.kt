/*
 * Supplies the host activity of the given fragment on demand; requireActivity throws if the
 * fragment is not attached when this is invoked.
 */
package com.selrano.descarga.videoplayer.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PlayerErrorsDialogSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
