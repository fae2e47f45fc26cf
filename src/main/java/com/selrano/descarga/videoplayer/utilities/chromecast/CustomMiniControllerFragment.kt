/*
 * Replaces the Cast mini controller's behaviour for its second button slot (index 1) with a
 * CustomUIController in mini mode. The controller is created once the view exists, and its
 * references are dropped before the fragment view is torn down.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import android.os.Bundle
import android.view.View
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

class CustomMiniControllerFragment: MiniControllerFragment() {

    private var customUiController: CustomUIController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUIController()
    }

    private fun bindUIController(){
        val viewsList: MutableList<View> = mutableListOf()
        val playPauseButton = this.getButtonImageViewAt(1)

        viewsList.add(playPauseButton)

        customUiController = CustomUIController(viewsList, this.view)
        // Set before binding so the first status update already uses the icon view and keeps the
        // seek bar shown.
        customUiController?.isMini = true

        this.uiMediaController?.bindViewToUIController(viewsList[0], customUiController!!)
    }

    override fun onDestroyView() {
        customUiController?.clearView()
        super.onDestroyView()
    }
}
