/*
 * Selection task that jumps straight to the given item position and then moves focus to the
 * selected view.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter

class UiPageScreenFragmentOnItemSelectedClosure3(secondLoopStartingIndex: Int) :
    ListRowPresenter.SelectItemViewHolderTask(secondLoopStartingIndex) {
    override fun run(holder: Presenter.ViewHolder?) {
        // Set before super.run so the selection does not animate.
        isSmoothScroll = false
        super.run(holder)
        holder?.view?.requestFocus()
    }
}
