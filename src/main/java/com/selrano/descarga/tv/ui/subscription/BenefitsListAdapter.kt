/*
 * Shows a read-only list of benefit strings, one row per string, and reuses recycled rows by
 * binding the generated view binding to them instead of inflating again. It reports every row as
 * disabled so the list treats none as selectable, and hides the separator on the last row only.
 */
package com.selrano.descarga.tv.ui.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewBenefitItemBinding

class BenefitsListAdapter(context: Context, val list: List<String>) :
    ArrayAdapter<String>(context, R.layout.view_benefit_item, R.id.benefit_text, list) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun areAllItemsEnabled() = false

    override fun isEnabled(position: Int) = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding: ViewBenefitItemBinding
        val view: View
        if (convertView == null) {
            binding = ViewBenefitItemBinding.inflate(inflater, parent, false)
            view = binding.root
        } else {
            // A recycled row already holds this layout, so binding to it avoids a new inflation.
            binding = ViewBenefitItemBinding.bind(convertView)
            view = convertView
        }

        binding.benefitText.text = list[position]
        // Passes true only for the final row, so with 3 items only position 2 gets true.
        binding.viewSeparator.goneViewWhen(position == (list.size - 1))

        return view
    }
}
