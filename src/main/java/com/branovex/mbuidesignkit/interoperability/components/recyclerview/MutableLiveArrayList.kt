package com.branovex.mbuidesignkit.interoperability.components.recyclerview

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a list, as the layouts bind it ("liveItemsV2", "listItemsV2", the dialog's buttons).
 * Its value is never null: an empty list until one is set.
 */
class MutableLiveArrayList<T>(items: List<T> = emptyList()) : MutableLiveData<ArrayList<T>>(ArrayList(items)) {

    override fun getValue(): ArrayList<T> = super.getValue() ?: ArrayList()

    /** Tells the observers that the list changed in place. */
    fun dispatchChange() {
        value = value
    }

    /** Empties the list and tells the observers. */
    fun clearAndDispatch() {
        value.clear()
        dispatchChange()
    }

    fun addAllAndDispatch(items: Collection<T>) {
        value.addAll(items)
        dispatchChange()
    }
}
