/*
 * Data-binding adapters that feed MultipleRecyclerItem lists into a RecyclerView or a
 * HorizontalCarouselRecyclerView and then optionally scroll to selectedIndex. Both list adapters
 * drop items whose isItemVisible is false. The RecyclerView variant creates a layout manager and
 * adapter on first bind and reuses the adapter afterwards. The carousel variant only fills an
 * adapter it already has.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

object Bindings {

    /**
     * With requireAll = false a missing attribute arrives as null. If only selectedIndex is set,
     * items is null, so the adapter is removed before the scroll.
     */
    @BindingAdapter(value = ["listAdapterItems", "selectedIndex"], requireAll = false)
    @JvmStatic
    fun <T : MultipleRecyclerItem> bindItemsToListAdapter(
        list: RecyclerView,
        items: List<T>?,
        selectedIndex: Int?,
    ) {
        if (items != null) {
            if (list.layoutManager == null) {
                list.layoutManager = DetachingAdapterLinearLayoutManager(list.context)
            }
            // An existing adapter is reused, so later binds replace its list instead of swapping
            // adapters.
            if (list.adapter is MultipleRecyclerItemListAdapter<*>) {
                val adapter =
                    list.adapter as MultipleRecyclerItemListAdapter<T>
                val itemList: MutableList<T> = ArrayList()
                for (item in items) {
                    if (item.isItemVisible) {
                        itemList.add(item)
                    }
                }
                // For items [a visible, b hidden, c visible], [a, c] is submitted, so
                // selectedIndex 1 scrolls to c rather than to b.
                adapter.submitList(ArrayList(itemList))
            } else {
                val adapter =
                    MultipleRecyclerItemListAdapter<T>()
                val itemList: MutableList<T> = ArrayList()
                for (item in items) {
                    if (item.isItemVisible) {
                        itemList.add(item)
                    }
                }
                adapter.submitList(ArrayList(itemList))
                list.adapter = adapter
            }
        } else {
            list.adapter = null
        }

        selectedIndex?.let {
            list.scrollToPosition(selectedIndex)
        }
    }

    /**
     * Unlike the RecyclerView variant, this one requires both attributes to be set.
     */
    @BindingAdapter("listAdapterItems", "selectedIndex")
    @JvmStatic
    fun <T : MultipleRecyclerItem> bindItemsToListAdapter(
        list: HorizontalCarouselRecyclerView,
        items: List<T>?,
        selectedIndex: Int?,
    ) {
        if (items != null) {
            val adapter = list.carouselAdapter
            // If no carouselAdapter is attached, the items are ignored.
            if (adapter != null) {
                val itemList: MutableList<T> = ArrayList()
                for (item in items) {
                    if (item.isItemVisible) {
                        itemList.add(item)
                    }
                }

                adapter.items = ArrayList(itemList)
            }
        } else {
            // Null items empty the carousel but keep its adapter.
            val adapter = list.carouselAdapter
            if (adapter != null) {
                adapter.items = listOf()
            }
        }

        selectedIndex?.let {
            list.scrollToPosition(selectedIndex)
        }
    }

    @BindingAdapter("swipeRefreshColorScheme")
    @JvmStatic
    fun bindColorSchemeToSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout, colorId: Int) {
        // colorId goes in as a color value, not as a resource id to resolve.
        swipeRefreshLayout.setColorSchemeColors(colorId)
    }
}
