/*
 * Shows a vertical list of age levels as linked rows, each with a check box and connector lines
 * above and below, and tracks which level the user picked. addData replaces the list, inflates one
 * row per entry into the container and wires each row's taps to its position. A tap or
 * selectOptionByCategory stores the entry in selectedAge and recolors every row up to that
 * position. getSelectedLevel reads the choice and clearAll resets both the choice and the row
 * visuals. selectOptionByCategory searches data, so addData has to run first.
 */
package com.selrano.descarga.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.selrano.descarga.R
import com.selrano.descarga.databinding.ItemKidAgeBinding
import com.selrano.descarga.databinding.ViewKidProfileAgeBinding
import com.selrano.descarga.extensions.goneViewWhen

class KidProfileAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    private val binding: ViewKidProfileAgeBinding = ViewKidProfileAgeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Order matches the container's children, so a row's position is also its index here.
     */
    private var data: List<KidAgeData> = emptyList()

    private var selectedAge: KidAgeData? = null

    fun addData(newData: List<KidAgeData>) {
        data = newData
        initView()
    }

    private fun initView() {
        // Clears old rows so repeated addData calls do not stack them; selectedAge is left as it
        // was.
        binding.container.removeAllViews()
        data.forEachIndexed { i, item ->
            val inflater = LayoutInflater.from(context)
            // Inflated against this view for its layout params but not attached, because the
            // addView below puts it into the container.
            val newBinding = ItemKidAgeBinding.inflate(inflater, this, false)
            newBinding.titleTextview.text = item.name
            newBinding.descriptionTextview.text = item.ratings
            // The first row hides its top line and the last row its bottom line, so a single row
            // shows neither.
            newBinding.lineTop.goneViewWhen(i == 0)
            newBinding.lineBottom.goneViewWhen(i == data.lastIndex)
            binding.container.addView(newBinding.root)
        }
        setupCategories()
    }

    private fun setupCategories() {
        binding.container.children.forEachIndexed { i, view ->
            val bnd = ItemKidAgeBinding.bind(view)
            // Each listener captures the position i, and taps on the check box and on the text
            // area behave the same.
            bnd.check.setOnClickListener { itemClickListener(i) }
            bnd.layoutTextviews.setOnClickListener { itemClickListener(i) }
        }
    }

    private fun itemClickListener(idx: Int) {
        selectedAge = data[idx]
        updateKidCategoryViews(idx)
    }

    // Checks and highlights every item up to and including the selected one
    private fun updateKidCategoryViews(selectedIndex: Int) {
        val unselectedColor = ContextCompat.getColor(context, R.color.gray_3)
        val selectedColor = ContextCompat.getColor(context, R.color.primary_color)

        binding.container.children.forEachIndexed { i, view ->
            val itmForCheck = ItemKidAgeBinding.bind(view)
            itmForCheck.check.isChecked = selectedIndex >= i
            // Bottom lines are colored only for rows strictly before the selection, while top
            // lines include the selected row: for selectedIndex 2, rows 0 to 2 get colored top
            // lines but only rows 0 and 1 get colored bottom lines.
            itmForCheck.lineBottom.setBackgroundColor(if (selectedIndex - 1 >= i) selectedColor else unselectedColor)
            itmForCheck.lineTop.setBackgroundColor(if (selectedIndex >= i) selectedColor else unselectedColor)
        }
    }

    fun getSelectedLevel(): KidAgeData? = selectedAge

    fun clearAll() {
        selectedAge = null
        for (element in binding.container.children) {
            val bnd = ItemKidAgeBinding.bind(element)
            bnd.check.isChecked = false
            bnd.lineBottom.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_3))
            bnd.lineTop.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_3))
        }
    }

    fun selectOptionByCategory(category: String?) {
        category?.let {
            // A null or unmatched id changes nothing, and any previous selection stays.
            val preselectedAge = data.find { it.id == category }
            preselectedAge?.let {
                selectedAge = preselectedAge
                val idx = data.indexOfFirst { age ->
                    age.id == selectedAge?.id
                }
                if (idx >= 0) updateKidCategoryViews(idx)
            }
        }
    }

    data class KidAgeData(
        val name: String,
        val id: String,
        val ratings: String,
        var selected: Boolean = false
    )
}
