package com.branovex.mbuidesignkit.interoperability.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBLiveRecyclerAdapter
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList

/**
 * Sets the items for the pager; they must implement [MBBaseRecyclerItem]. The items are filled into
 * the pager's [MBLiveRecyclerAdapter], which is created and set if the pager has none.
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("pagerLiveItemsV2")
fun <T : MBBaseRecyclerItem> setItems(view: ViewPager2, items: MutableLiveArrayList<T>) {
    (getAdapter(view, MBLiveRecyclerAdapter::class.java) {
        // This runs only when the pager has no adapter or one of another class. The new adapter is
        // then attached before it is filled.
        MBLiveRecyclerAdapter<T>()
    } as MBLiveRecyclerAdapter<T>).fillAdapter(items.value)
}

@Suppress("unchecked_cast")
private fun <T : RecyclerView.Adapter<*>> getAdapter(
    view: ViewPager2,
    adapterClass: Class<T>,
    creator: () -> T
): T = view.run {
    // An adapter of adapterClass is reused and refilled in place. Class generics are erased, so
    // this check cannot tell item types apart.
    if (adapter == null || !adapterClass.isAssignableFrom(adapter!!::class.java)) {
        creator().also { adapter = it }
    } else {
        // Unchecked cast. A MBLiveRecyclerAdapter holding another item type still passes here.
        adapter as T
    }
}
