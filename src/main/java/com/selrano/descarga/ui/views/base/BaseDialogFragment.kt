/*
 * Serves as a base dialog fragment that drops the title bar and guards against adding itself
 * twice. It gives subclasses a lazily injected experiments helper and a trace field that the
 * tracing agent sets.
 */
package com.selrano.descarga.ui.views.base

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber
import org.koin.android.ext.android.inject

abstract class BaseDialogFragment : DialogFragment(), TraceFieldInterface {
    @JvmField
    var _nr_trace: Trace? = null
    /**
     * Koin resolves this on first access, not at construction.
     */
    protected val experimentsGateHelper: ExperimentsHelperDelegate by inject()
    protected var isDisplayed: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Nothing in this class resets isDisplayed to false, so after one successful add, later calls
     * on the same instance are ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isDisplayed) {
            try {
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state.
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
                isDisplayed = true
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
    }

    override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {
        }
    }
}
