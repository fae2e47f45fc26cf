/*
 * Leanback row task that lets the base class select the item at the given position, then asks that
 * item's view for focus when the holder and view are present.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter

class UiPageScreenFragmentAutoScrollTaskRunClosure1x1(position: Int) : ListRowPresenter.SelectItemViewHolderTask(position) {
    override fun run(holder: Presenter.ViewHolder?) {
        super.run(holder)
        // Move focus to the newly selected item
        holder?.view?.requestFocus()
    }
}
