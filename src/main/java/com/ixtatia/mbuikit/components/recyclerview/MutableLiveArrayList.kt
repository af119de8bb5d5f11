package com.ixtatia.mbuikit.components.recyclerview

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a list, as the layouts bind it ("liveItems", "listItems"). Its value is never null:
 * an empty list until one is set.
 */
class MutableLiveArrayList<T>(items: List<T> = emptyList()) : MutableLiveData<ArrayList<T>>(ArrayList(items)) {

    override fun getValue(): ArrayList<T> = super.getValue() ?: ArrayList()

    /**
     * The *AndDispatch changes edit the list in place and then set it again, so observers see the
     * change: at once on the main thread, posted from any other.
     */
    fun addAndDispatch(item: T) = dispatch { add(item) }

    fun addAndDispatch(index: Int, item: T) = dispatch { add(index, item) }

    fun addAllAndDispatch(items: Collection<T>) = dispatch { addAll(items) }

    fun removeAndDispatch(item: T) = dispatch { remove(item) }

    fun clearAndDispatch() = dispatch { clear() }

    /** Tells the observers that the list changed in place. */
    fun dispatchChange() = dispatch { }

    private fun dispatch(change: ArrayList<T>.() -> Unit) {
        val list = value.apply(change)
        if (Looper.myLooper() == Looper.getMainLooper()) value = list else postValue(list)
    }
}
