package com.evreren.mobile_sdk.doctor_app.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evreren.mobile_sdk.R
import com.evreren.mobile_sdk.doctor_app.state.AppState

/**
 * The doctor app's screen: shows the current state with its two buttons and the test popup. The
 * controller drives it through the companion, since it starts the activity by intent.
 */
internal class PXDoctorActivity : Activity() {

    companion object {
        /**
         * The resumed screen, or null when none is shown.
         */
        var activity: PXDoctorActivity? = null
        var state: AppState? = null
        /**
         * Runs once on the next resume, then is cleared.
         */
        var onShown: (() -> Unit)? = null
        var onPopupDismissed: (() -> Unit)? = null
        /**
         * Button taps do nothing until setListener has been called.
         */
        private var eventListener: DoctorEventListener? = null

        fun setListener(listener: DoctorEventListener) {
            eventListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evreren_doctor_activity)
        findViewById<Button>(R.id.doctor_primary_button).setOnClickListener { eventListener?.onStateUpdated() }
        findViewById<Button>(R.id.doctor_secondary_button).setOnClickListener { eventListener?.onSecondaryStateUpdated() }
        findViewById<View>(R.id.doctor_popup_view).setOnClickListener {
            animatePopup(false) {
                // Taken before the call so a chain that shows another popup can set a new one.
                val dismissed = onPopupDismissed
                onPopupDismissed = null
                dismissed?.invoke()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity = this
        refresh()
        // Cleared before the call, so it runs once and a callback that sets a new onShown keeps
        // it.
        val shown = onShown
        onShown = null
        shown?.invoke()
    }

    override fun onDestroy() {
        // A newer screen may already have registered in its onResume, so clear only if it is still
        // this one.
        if (activity === this) activity = null
        super.onDestroy()
    }

    /** Redraws the screen for the current state. */
    fun refresh() {
        val current = state
        // With no state the title is empty and both buttons are hidden.
        findViewById<TextView>(R.id.doctor_title_text_view).text = current?.title ?: ""
        findViewById<View>(R.id.doctor_primary_button).visibility =
            if (current?.primaryAction != null) View.VISIBLE else View.GONE
        findViewById<View>(R.id.doctor_secondary_button).visibility =
            if (current?.secondaryAction != null) View.VISIBLE else View.GONE
    }

    /** Closes the screen; without animation the window leaves at once. */
    @Suppress("DEPRECATION")
    fun dismiss(animated: Boolean, completion: () -> Unit) {
        finish()
        // Must follow finish to replace its exit animation; completion runs at once, not after the
        // window has gone.
        if (!animated) overridePendingTransition(0, 0)
        completion()
    }

    /** Fades the popup in or out, then calls [completion]. */
    fun animatePopup(show: Boolean, completion: () -> Unit) {
        val popup = findViewById<View>(R.id.doctor_popup_view)
        if (show) {
            // Made transparent before it becomes visible, so it fades in rather than flashing at
            // full opacity.
            popup.alpha = 0f
            popup.visibility = View.VISIBLE
        }
        popup.animate().alpha(if (show) 1f else 0f).withEndAction {
            // Hidden only after the fade, so the popup stops taking taps once it is gone.
            if (!show) popup.visibility = View.GONE
            completion()
        }
    }
}
