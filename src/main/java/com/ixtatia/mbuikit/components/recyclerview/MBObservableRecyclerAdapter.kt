/*
 * Keeps MBLiveRecyclerAdapter in step with one ObservableArrayList. The adapter registers a
 * callback on the list it was filled with, and each change, whatever its range, refills the whole
 * list. The callback is removed while the adapter is detached from a RecyclerView and added back,
 * with a refill, when it is attached again.
 */
package com.ixtatia.mbuikit.components.recyclerview

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that follows an [ObservableArrayList]: every change of the list is shown.
 */
open class MBObservableRecyclerAdapter<T : MBBaseRecyclerItem> : MBLiveRecyclerAdapter<T>() {

    private var observed: ObservableArrayList<T>? = null

    private val callback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = fillAdapter(sender)
        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = fillAdapter(sender)
        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = fillAdapter(sender)
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
            fillAdapter(sender)
        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = fillAdapter(sender)
    }

    fun fillAdapter(items: ObservableArrayList<T>) {
        // Registers only on a new list and moves the callback off the previous one.
        if (observed !== items) {
            observed?.removeOnListChangedCallback(callback)
            items.addOnListChangedCallback(callback)
            observed = items
        }
        // The cast selects the List overload; without it, this call would resolve to this same
        // method.
        fillAdapter(items as List<T>)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        observed?.let {
            it.addOnListChangedCallback(callback)
            fillAdapter(it as List<T>)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        observed?.removeOnListChangedCallback(callback)
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
