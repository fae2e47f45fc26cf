/*
 * Holds category-channel binding edges in a doubly linked list with a movable cursor, current. The
 * add methods keep head, tail and size in step, and nothing else removes nodes except clear.
 * getFirst, getLast and setCurrent place the cursor, and getNext and getPrev move it one step. At
 * either end the cursor stays put and that end's data is returned again rather than null. If the
 * cursor was never placed in a non-empty list, getNext returns null.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEdgeEntity

class CategoryChannelLinkedList {
    /**
     * Each node links both ways; prev lets getPrev walk backwards from the tail.
     */
    inner class Node(var data: EpgCategoryChannelBindingEdgeEntity) {
        var next: Node? = null
        var prev: Node? = null
    }

    var head: Node? = null
    var tail: Node? = null
    var current: Node? = null
    /**
     * Counts nodes added since the last clear.
     */
    var size: Int = 0

    fun addAtHead(data: EpgCategoryChannelBindingEdgeEntity) {
        val oldHead = head
        val node = Node(data)
        node.next = head
        head = node
        if (oldHead == null) {
            tail = node
        } else {
            oldHead.prev = node
        }
        size++
    }

    fun addAtTail(data: EpgCategoryChannelBindingEdgeEntity) {
        // Finds the last node by walking from head rather than reading tail, so each append costs
        // a full pass.
        var last = head
        val node = Node(data)
        node.next = null
        while (last?.next != null) {
            last = last.next
        }
        // On an empty list the new node becomes both head and tail.
        if (last == null) {
            head = node
        }
        last?.next = node
        node.prev = last
        tail = node
        size++
    }

    fun getFirst(): EpgCategoryChannelBindingEdgeEntity? {
        current = head
        return head?.data
    }

    fun getLast(): EpgCategoryChannelBindingEdgeEntity? {
        current = tail
        return tail?.data
    }

    fun getNext(): EpgCategoryChannelBindingEdgeEntity? {
        // At the tail, or when both the cursor and the list are empty, the cursor does not move.
        if (current == tail) {
            return tail?.data
        }
        current = current?.next
        return current?.data
    }

    fun getPrev(): EpgCategoryChannelBindingEdgeEntity? {
        if (current == head) {
            return head?.data
        }
        current = current?.prev
        return current?.data
    }

    fun findCategoryChannel(categoryChannelNodeId: String): EpgCategoryChannelBindingEdgeEntity? {
        var pointer = head
        // Stops at the first edge whose node id matches, or returns null when none does.
        while (pointer?.data?.node?.id != categoryChannelNodeId && pointer != null) {
            pointer = pointer.next
        }
        return pointer?.data
    }

    fun setCurrent(nodeId: String) {
        var pointer = head
        // When no node matches, the cursor is left null.
        while (pointer?.data?.node?.id != nodeId && pointer != null) {
            pointer = pointer.next
        }
        current = pointer
    }

    /**
     * Empties the list before it is rebuilt from a new binding; the selection goes with it, so it
     * must be set again.
     */
    fun clear() {
        head = null
        tail = null
        current = null
        size = 0
    }
}
