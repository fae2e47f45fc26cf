/*
 * Keeps ChannelBindings in a priority queue that always yields the earliest nextEndTime first. A
 * set of hash strings screens out duplicates. addNew and poll update the set and the queue
 * together, while peek leaves both unchanged.
 */
package com.selrano.descarga.data.managers.epg

import java.util.PriorityQueue
import java.util.Queue

class UniqueMinHeapChannelBinding constructor(initialCapacity: Int = 200) {

    private val compareByEndDate: Comparator<ChannelBinding> = compareBy { it.nextEndTime }
    private val minHeap: Queue<ChannelBinding> = PriorityQueue(initialCapacity, compareByEndDate)
    private val set: HashSet<String> = HashSet()

    fun addNew(element: ChannelBinding): Boolean {
        // A binding whose hash is already present is dropped and false is returned, so the heap
        // holds at most one binding per hash.
        val isUnique = set.add(element.hash())
        if (isUnique) {
            minHeap.add(element)
        }
        return isUnique
    }

    fun clear() {
        minHeap.clear()
        set.clear()
    }

    fun poll(): ChannelBinding? {
        val element: ChannelBinding? = minHeap.poll()
        if (element != null) {
            set.remove(element.hash())
        }
        return element
    }

    fun peek(): ChannelBinding? {
        val element: ChannelBinding? = minHeap.peek()
        return element
    }

    val size: Int
        get() = minHeap.size
}
