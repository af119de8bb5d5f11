/*
 * Binds the "pagerLiveItems" attribute to a ViewPager2: the pager's adapter is reused when it is
 * an MBLiveRecyclerAdapter or subclass, otherwise a new one is installed, and the list's current
 * value is handed to fillAdapter. No layout manager is set here, unlike the RecyclerView version.
 */
package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MBLiveRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

@BindingAdapter("pagerLiveItems")
fun <T : MBBaseRecyclerItem> setItems(view: ViewPager2, items: MutableLiveArrayList<T>) {
    val adapter = getAdapter(view, MBLiveRecyclerAdapter::class.java) {
        MBLiveRecyclerAdapter<T>()
    } as MBLiveRecyclerAdapter<T>
    adapter.fillAdapter(items.value)
}

@Suppress("UNCHECKED_CAST")
private fun <T : RecyclerView.Adapter<*>> getAdapter(
    view: ViewPager2,
    adapterClass: Class<T>,
    creator: () -> T,
): T {
    val adapter = view.adapter
    if (adapter != null && adapterClass.isAssignableFrom(adapter.javaClass)) {
        return adapter as T
    }
    // Any adapter of another class is replaced outright, not wrapped or merged.
    val newAdapter = creator()
    view.adapter = newAdapter
    return newAdapter
}
