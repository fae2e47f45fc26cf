/*
 * Shows a full-screen kid age picker and hands the chosen age back to its caller. The constructor
 * flattens the ages into three parallel string arrays in the arguments, and the ages getter zips
 * them back into DTOs whenever it is read. onCreateView sets the binding that onViewCreated then
 * uses to wire both buttons, load the ages into the age view and preselect the given id. Accept
 * publishes a result bundle and dismisses, while cancel drops any pending result and dismisses.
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
import com.selrano.descarga.domain.dtos.profile.KidAgeDto
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.databinding.DialogSelectKidProfileAgeBinding
import com.selrano.descarga.ui.views.KidProfileAgeView
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject

/**
 * Dialog that lets the user pick a kid profile age and reports the choice through the fragment
 * result API under REQUEST_KEY. The ages and the preselected id are kept in the arguments, so a
 * dialog rebuilt from saved state finds them again.
 */
class SelectKidProfileAgeDialog() : BaseDialogFragment() {

    constructor(ages: List<KidAgeDto>, selectedAgeId: String? = null) : this() {
        arguments = Bundle().apply {
            // Index i in all three arrays describes the same age, so their order must stay
            // aligned.
            putStringArray(KEY_NAME, ages.map { it.name }.toTypedArray())
            putStringArray(KEY_ID, ages.map { it.id }.toTypedArray())
            putStringArray(KEY_RATINGS, ages.map { it.ratings }.toTypedArray())
            putString(KEY_SELECTED_AGE_ID, selectedAgeId)
        }
    }

    /**
     * Each read rebuilds the list, and KEY_ID sets its length. Example: ids [a, b] with names [x,
     * y] give two DTOs, (x, a) and (y, b).
     */
    private val ages: List<KidAgeDto>
        get() = with(requireArguments()) {
            getStringArray(KEY_ID)!!.mapIndexed { i, id ->
                KidAgeDto(getStringArray(KEY_NAME)!![i], id, getStringArray(KEY_RATINGS)!![i])
            }
        }
    private val selectedAgeId: String?
        get() = requireArguments().getString(KEY_SELECTED_AGE_ID)

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: DialogSelectKidProfileAgeBinding

    private val segmentHelper: SegmentHelper by inject()

    override fun onStart() {
        super.onStart()
        // The window is stretched to match its parent and given a transparent background, so only
        // the inflated layout shows.
        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectKidProfileAgeBinding.inflate(inflater, container, false)
        // This fires each time the view is created, including after recreation.
        segmentHelper.userLandsInKidProfileOptions()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptButton.setOnClickListener {
            // With no age selected, a tap does nothing: no event is sent, no result is set and the
            // dialog stays open.
            val selectedAge = binding.kidAgeView.getSelectedLevel() ?: return@setOnClickListener

            // The result reuses the public KEY_ID, KEY_NAME and KEY_RATINGS keys, so the listener
            // reads the fields back by those names.
            val result = Bundle().apply {
                putString(KEY_ID, selectedAge.id)
                putString(KEY_NAME, selectedAge.name)
                putString(KEY_RATINGS, selectedAge.ratings)
            }
            segmentHelper.sendProfileManagementUserInteractedEvent(binding.acceptButton.text.toString())
            setFragmentResult(REQUEST_KEY, result)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            segmentHelper.sendProfileManagementUserInteractedEvent(binding.cancelButton.text.toString())
            // Removes any result left under REQUEST_KEY that no listener has consumed yet.
            clearFragmentResult(REQUEST_KEY)
            dismiss()
        }

        // An age with a null name, id or ratings throws here.
        binding.kidAgeView.addData(
            ages.map { dto ->
                KidProfileAgeView.KidAgeData(
                    name = dto.name!!,
                    id = dto.id!!,
                    ratings = dto.ratings!!,
                )
            }
        )

        // This only happens when the constructor received an id, and it runs after addData has
        // loaded the options.
        selectedAgeId?.let {
            binding.kidAgeView.selectOptionByCategory(it)
        }
    }

    companion object {
        const val REQUEST_KEY = "SELECT_AGE"

        const val KEY_ID = "KEY_ID"
        const val KEY_NAME = "KEY_NAME"
        const val KEY_RATINGS = "KEY_RATINGS"
        private const val KEY_SELECTED_AGE_ID = "KEY_SELECTED_AGE_ID"

        const val TAG = "SelectKidProfileAgeDialog"
    }
}
