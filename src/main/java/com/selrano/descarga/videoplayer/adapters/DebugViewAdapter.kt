/*
 * Shows each string of a fixed list as one row in a RecyclerView, reusing the captions dialog item
 * layout and its single text view; the list is never changed here, so the row count always equals
 * its size.
 */
package com.selrano.descarga.videoplayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrano.descarga.videoplayer.R

class DebugViewAdapter(private val listInfo: List<String>) :
    RecyclerView.Adapter<DebugViewAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.captions_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.captions_dialog_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes straight into the list, so it must stay below listInfo.size.
        holder.textView.text = listInfo[position]
    }

    override fun getItemCount() = listInfo.size
}
