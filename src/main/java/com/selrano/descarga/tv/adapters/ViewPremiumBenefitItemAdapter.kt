/*
 * Shows a list of benefit strings as read-only rows. New rows are inflated through a view binding
 * and recycled rows are rebound, and then each row's text is set from the list. Every row reports
 * itself disabled, so none can be selected or clicked.
 */
package com.selrano.descarga.tv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewPremiumBenefitItemBinding

class ViewPremiumBenefitItemAdapter(context: Context, val list: List<String>) :
    ArrayAdapter<String>(context, R.layout.view_premium_benefit_item, R.id.benefit_text, list) {

    /**
     * Fetched once from the context and reused for every new row.
     */
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val binding: ViewPremiumBenefitItemBinding

        // With no recycled view, a new row is inflated without attaching it to the parent;
        // otherwise the existing row is bound again instead of being inflated.
        if (rowView == null) {
            binding = ViewPremiumBenefitItemBinding.inflate(inflater, parent, false)
            rowView = binding.root
        } else {
            binding = ViewPremiumBenefitItemBinding.bind(rowView)
        }

        binding.benefitText.text = list[position]

        return rowView!!
    }

    override fun areAllItemsEnabled(): Boolean = false
    override fun isEnabled(position: Int): Boolean = false
}
