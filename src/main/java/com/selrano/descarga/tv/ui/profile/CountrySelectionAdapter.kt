/*
 * Lists country names and colors the row matching the current selection white and all others light
 * gray. Calling select stores a new selection and asks the list to redraw, which reruns getView
 * for each visible row.
 */
package com.selrano.descarga.tv.ui.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrano.descarga.tv.R

class CountrySelectionAdapter(context: Context, resource: Int, objects: Array<out String>, var selection: String?) : ArrayAdapter<String>(context, resource, objects) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Rows are matched by their displayed text, so a null selection highlights no row. The
        // cast needs the row layout to be a TextView.
        if ((view as TextView).text == selection) {
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
        }

        return view
    }

    fun select(newSelection: String?) {
        selection = newSelection
        // Without this call, rows already on screen would keep their old colors.
        notifyDataSetChanged()
    }
}
