package com.selrano.descarga.braze

import android.view.View
import android.widget.Button
import com.braze.models.inappmessage.MessageButton

/**
 * Puts the campaign's button texts on the modal's buttons while keeping the app's own button
 * styling (CustomInAppMessageModalView styles them), unlike Braze's helper, which repaints them
 * with the campaign colours.
 */
object CustomIAMButtonUtils {

    /** Pairs views and buttons in order; extra views or buttons are left as they are. */
    fun setButtons(buttonViews: List<View>, messageButtons: List<MessageButton>) {
        // zip stops at the shorter list, and views that are not Buttons are skipped without error.
        buttonViews.zip(messageButtons).forEach { (view, messageButton) ->
            (view as? Button)?.text = messageButton.text
        }
    }
}
