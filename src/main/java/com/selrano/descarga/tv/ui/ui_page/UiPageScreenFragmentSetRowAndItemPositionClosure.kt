/*
 * Selection task that selects the item at the given position and then focuses its view; a null
 * holder or view skips the focus step.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter

class UiPageScreenFragmentSetRowAndItemPositionClosure(position: Int) :
    ListRowPresenter.SelectItemViewHolderTask(position) {
    override fun run(holder: Presenter.ViewHolder?) {
        super.run(holder)
        holder?.view?.requestFocus()
    }
}
