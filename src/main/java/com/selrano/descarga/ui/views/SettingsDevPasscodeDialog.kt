/*
 * Builds a non-cancelable dark alert dialog around a view and text field supplied by the caller,
 * and hands the entered text to a callback. The text reaches onClick either through the OK button
 * or through the keyboard's Done action. The Done listener is wired, together with focus and the
 * keyboard, in a block posted to rootView. The context is held weakly, so each step that needs it
 * does nothing once it has been collected.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.selrano.descarga.R
import java.lang.ref.WeakReference

class SettingsDevPasscodeDialog(
    context: Context,
    val rootView: View,
    val textView: TextView
) {

    /**
     * Holding the context weakly means this object alone does not keep it from being collected.
     */
    private val weakReference = WeakReference(context)

    fun showPasscodeDialog(onClick: (String) -> Unit) {
        // If the context is already gone, no dialog is built and onClick is never called.
        val context = weakReference.get() ?: return
        val builder = AlertDialog.Builder(
            context,
            R.style.Theme_Material3_Dark_Dialog_Alert
        )
        builder.setTitle(R.string.dev_tools_screen_fragment_label)
        builder.setView(rootView)
        // Back presses and outside taps do not close the dialog, so it closes only through OK,
        // Cancel or Done.
        builder.setCancelable(false)

        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            onClick(textView.text.toString())
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }

        val dialog = builder.create()
        // The posted block runs after dialog.show() has returned, so the focus and keyboard
        // requests act on a view that is already attached.
        rootView.post {
            textView.requestFocus()
            val view = textView.rootView
            showKeyboard(view)
            onDoneClicked(textView) {
                hideKeyboard()
                onClick(textView.text.toString())
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun hideKeyboard() {
        val context = weakReference.get() ?: return
        ContextCompat.getSystemService(
            context,
            InputMethodManager::class.java
        )?.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    private fun showKeyboard(view: View) {
        val context = weakReference.get() ?: return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onDoneClicked(textView: TextView, onClick: () -> Unit) {
        textView.setOnEditorActionListener { _, actionId, _ ->
            var flag = false
            // Returning true consumes only the Done action; any other action falls through to the
            // default editor handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onClick()
                flag = true
            }
            flag
        }
    }
}
