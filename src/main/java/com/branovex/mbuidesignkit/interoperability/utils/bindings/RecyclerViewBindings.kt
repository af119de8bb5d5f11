/*
 * Binds item lists to a RecyclerView by choosing one of three adapter types, one per attribute. A
 * shared helper ensures a layout manager exists, reuses a compatible adapter that is already
 * attached or installs a new one, and then the list is handed to that adapter's fillAdapter.
 */
package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBListAdapter
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBLiveRecyclerAdapter
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBObservableRecyclerAdapter
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList

@BindingAdapter("itemsV2")
fun <T : MBBaseRecyclerItem> setItems(
    view: RecyclerView,
    items: ObservableArrayList<T>
) {
    (getAdapter(view, MBObservableRecyclerAdapter::class.java) { MBObservableRecyclerAdapter<T>() } as MBObservableRecyclerAdapter<T>).also {
        // The adapter receives the ObservableArrayList itself rather than a copy.
        it.fillAdapter(items)
    }
}

@BindingAdapter(value = ["liveItemsV2"])
fun <T : MBBaseRecyclerItem> setItems(
    view: RecyclerView,
    items: MutableLiveArrayList<T>
) {
    (getAdapter(view, MBLiveRecyclerAdapter::class.java) { MBLiveRecyclerAdapter<T>() } as MBLiveRecyclerAdapter<T>).also {
        // Only the current value of the live list is passed here; this adapter does not observe
        // the list for later changes.
        it.fillAdapter(items.value)
    }
}

@BindingAdapter(value = ["listItemsV2"])
fun <T : MBBaseRecyclerItem> setListItems(
    view: RecyclerView,
    items: MutableLiveArrayList<T>
) {
    (getAdapter(view, MBListAdapter::class.java) { MBListAdapter<T>() } as MBListAdapter<T>).also {
        // This works like liveItemsV2 but with MBListAdapter, so the two attributes differ only in
        // which adapter type they create.
        it.fillAdapter(items.value)
    }
}

/**
 * Returns the view's adapter when it matches adapterClass; otherwise it builds one with creator
 * and attaches it.
 */
private fun <T : RecyclerView.Adapter<*>> getAdapter(
    view: RecyclerView,
    adapterClass: Class<T>,
    creator: () -> T
): T {
    // A vertical LinearLayoutManager is added only when none is set, so a layout manager set in
    // XML or code is kept.
    if (view.layoutManager == null) {
        view.layoutManager = LinearLayoutManager(view.context)
    }
    val adapter = view.adapter
    // A subclass of adapterClass also counts as a match. An adapter of a different type is
    // replaced, which discards its contents.
    if (adapter != null && adapterClass.isAssignableFrom(adapter.javaClass)) {
        @Suppress("UNCHECKED_CAST")
        return adapter as T
    }
    // The new adapter is attached before it is returned, so a later binding on the same view
    // reuses it.
    return creator().also {
        view.adapter = it
    }
}
