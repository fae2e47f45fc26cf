package com.selrano.descarga.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.enforceSingleScrollDirection() {
    // One instance serves as both listeners, so touch and scroll events share its state.
    val singleScrollDirectionEnforcer = SingleScrollDirectionEnforcer()
    /*
     *   Using addOnItemTouchListener to monitor touch events before RecyclerView consumes them.
     */
    addOnItemTouchListener(singleScrollDirectionEnforcer)

    /*
     *  Using addOnScrollListener to monitor the scroll of the recycler view.
     */
    addOnScrollListener(singleScrollDirectionEnforcer)
}
