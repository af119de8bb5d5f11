/*
 * Data-binding adapters that fill a RecyclerView from the "items", "liveItems" and "listItems"
 * layout attributes. Each one goes through getAdapter, which makes sure the view has a layout
 * manager and an adapter of the wanted class, then hands the list to that adapter's fillAdapter.
 * The live variants pass only the list's current value, not the live holder itself.
 */
package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MBListAdapter
import com.ixtatia.mbuikit.components.recyclerview.MBLiveRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MBObservableRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

@BindingAdapter("items")
fun <T : MBBaseRecyclerItem> setItems(view: RecyclerView, items: ObservableArrayList<T>) {
    val adapter = getAdapter(view, MBObservableRecyclerAdapter::class.java) {
        MBObservableRecyclerAdapter<T>()
    } as MBObservableRecyclerAdapter<T>
    adapter.fillAdapter(items)
}

@BindingAdapter("liveItems")
fun <T : MBBaseRecyclerItem> setItems(view: RecyclerView, items: MutableLiveArrayList<T>) {
    val adapter = getAdapter(view, MBLiveRecyclerAdapter::class.java) {
        MBLiveRecyclerAdapter<T>()
    } as MBLiveRecyclerAdapter<T>
    adapter.fillAdapter(items.value)
}

@BindingAdapter("listItems")
fun <T : MBBaseRecyclerItem> setListItems(view: RecyclerView, items: MutableLiveArrayList<T>) {
    val adapter = getAdapter(view, MBListAdapter::class.java) {
        MBListAdapter<T>()
    } as MBListAdapter<T>
    adapter.fillAdapter(items.value)
}

@Suppress("UNCHECKED_CAST")
private fun <T : RecyclerView.Adapter<*>> getAdapter(
    view: RecyclerView,
    adapterClass: Class<T>,
    creator: () -> T,
): T {
    // A LinearLayoutManager is only supplied when none is set, so a manager given in the layout is
    // kept.
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context)
    }
    val adapter = view.adapter
    // The current adapter is reused when it is the requested class or a subclass; otherwise a new
    // one replaces it, e.g. an MBListAdapter on a view bound with "items" is swapped for an
    // MBObservableRecyclerAdapter.
    if (adapter != null && adapterClass.isAssignableFrom(adapter.javaClass)) {
        return adapter as T
    }
    val newAdapter = creator()
    view.adapter = newAdapter
    return newAdapter
}
