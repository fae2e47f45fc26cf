/*
 * Shows a full-screen dialog that asks the user to confirm turning the kids setting on or off, and
 * passes the answer to the parent through the fragment result API. onCreateView reads the type
 * from the arguments. It logs the matching screen event and sets the matching title and message.
 * Confirm posts the type under REQUEST_KEY and dismisses. Cancel clears any pending result under
 * that key and dismisses. The type getter needs arguments that hold a valid DialogType name, so
 * building the dialog with the no-argument constructor alone makes onCreateView throw.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.selrano.descarga.extensions.setGradientColors
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.DialogConfirmUncheckKidProfileBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject

/**
 * Confirmation dialog for switching the kids setting; the chosen type is kept in the arguments, so
 * a dialog rebuilt from saved state finds it again.
 */
class ConfirmUncheckKidProfileDialog() : BaseDialogFragment() {

    /**
     * Stores the enum name as a string, which the type getter turns back with valueOf; DEACTIVATE
     * is kept as "DEACTIVATE".
     */
    constructor(type: DialogType) : this() {
        arguments = Bundle().apply { putString(KEY_DIALOG_TYPE, type.toString()) }
    }

    /**
     * Read again on every access; it throws if the arguments are missing, have no string under
     * KEY_DIALOG_TYPE, or hold a name that is not a DialogType.
     */
    val type: DialogType
        get() = DialogType.valueOf(requireArguments().getString(KEY_DIALOG_TYPE)!!)

    companion object {
        const val TAG = "ConfirmUncheckKidProfileDialog"
        // The parent listens on this key; the result bundle carries the chosen type under
        // KEY_DIALOG_TYPE.
        const val REQUEST_KEY = "CONFIRM_UNCHECK"
        const val KEY_DIALOG_TYPE = "dialogType"
    }

    private lateinit var binding: DialogConfirmUncheckKidProfileBinding
    private val segmentHelper: SegmentHelper by inject()

    /**
     * Done in onStart, when the dialog window exists, so the layout fills the whole screen and the
     * window's own background is transparent.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogConfirmUncheckKidProfileBinding.inflate(inflater, container, false)
        // The screen event is sent every time the view is created, including when the dialog is
        // rebuilt.
        when(type) {
            DialogType.ACTIVATE -> {
                segmentHelper.activateKidsProfileScreenEvent()
                binding.titleText.text = getString(R.string.reset_kid_profile_title_activate)
                binding.descriptionText.text = getString(R.string.reset_kid_profile_message_activate)
            }

            DialogType.DEACTIVATE -> {
                segmentHelper.deactivateKidsProfileScreenEvent()
                binding.titleText.text = getString(R.string.reset_kid_profile_title_deactivate)
                binding.descriptionText.text = getString(R.string.reset_kid_profile_message_deactivate)
            }
        }
        // Color resource ids; magenta is listed twice, so it takes two of the three entries.
        val colors = intArrayOf(
            R.color.magenta,
            R.color.magenta,
            R.color.rose
        )
        binding.titleText.setGradientColors(colors)
        binding.confirmButton.setOnClickListener {
            // The event label is the button's current text, so it follows the string resource.
            segmentHelper.sendProfileManagementUserInteractedEvent(binding.confirmButton.text.toString())
            // Echoes the type so the listener can tell which change was confirmed.
            setFragmentResult(REQUEST_KEY, Bundle().apply {
                putString(KEY_DIALOG_TYPE, type.toString())
            })
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            segmentHelper.sendProfileManagementUserInteractedEvent(binding.cancelButton.text.toString())
            // Removes any result under REQUEST_KEY that no listener has taken yet, so cancel
            // leaves nothing for the parent.
            clearFragmentResult(REQUEST_KEY)
            dismiss()
        }
        return binding.root
    }

    /**
     * Names are saved in the arguments, so renaming a constant stops saved dialogs from restoring.
     */
    enum class DialogType {
        ACTIVATE,
        DEACTIVATE
    }
}
