/*
 * Lists the available language tracks of one track type and marks the chosen one as selected.
 * Selection is tracked by each item's index field, not by its row position. A click reports that
 * index and the adapter's track type to the callback, records it as the current selection, then
 * redraws the clicked row.
 */
package com.selrano.descarga.videoplayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selrano.descarga.presentation.models.video.LanguageAvailable
import com.selrano.descarga.presentation.models.video.TracksPlayerOptions
import com.selrano.descarga.videoplayer.R

class TracksAdapter(
    private val dataSet: List<LanguageAvailable>,
    private val clickFn: (index: Int, trackType: TracksPlayerOptions) -> Unit,
    private val trackType: TracksPlayerOptions,
    prevSelectedPosition: Int = -1
) :
    RecyclerView.Adapter<TracksAdapter.ViewHolder>() {
    /**
     * With the default of -1, a row shows as selected only if an item's index is -1.
     */
    private var currSelectedPosition: Int = prevSelectedPosition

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
        holder.textView.text = dataSet[position].language
        holder.itemView.isSelected = (currSelectedPosition == dataSet[position].index)
        holder.textView.setOnClickListener {
            clickFn(dataSet[position].index, trackType)
            currSelectedPosition = dataSet[position].index
            // Only the clicked row is redrawn, so a row selected earlier keeps its selected look
            // until it is bound again.
            notifyItemChanged(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount() = dataSet.size
}
