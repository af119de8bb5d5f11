/*
 * Keeps the children of a LinearLayout in step with an observed list of home items. Each list
 * change first removes views whose tagged item has left the list, then inserts views for new items
 * at their list positions, either as Compose views or as inflated layouts bound by a binder cached
 * per identifier. Binders that also listen for header offsets are kept with their view, so
 * notifyOffsetChanged forwards offsets to them until that view is removed.
 */
package com.ixtatia.mycar.screen.hometab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.collection.SparseArrayCompat
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.iterator
import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder

class HomeAdapter<T>(
    private val owner: LifecycleOwner,
    items: MutableLiveArrayList<T>,
    private val linearLayout: LinearLayout,
    private val vehicleStatusProvider: CachedVehicleStatusProvider,
) where T : BaseHomeItem {
    /**
     * Gives newly inserted views the last known vehicle status; when it returns null, no status is
     * applied.
     */
    interface CachedVehicleStatusProvider {
        fun getCachedVehicleStatus(): VehicleStatus?
    }

    interface HomeHeaderOffsetChangeListener {
        fun onOffsetChanged(view: View, relativeOffset: Float, absoluteOffset: Int)
    }

    /**
     * Holds one binder per item identifier: the first item of an identifier that yields a binder
     * fills the entry, and later items with that identifier reuse it.
     */
    private val viewBinder: SparseArrayCompat<DynamicViewBinder<T>> =
        SparseArrayCompat<DynamicViewBinder<T>>()
    /**
     * Pairs a bound view with its binder only when the binder is a HomeHeaderOffsetChangeListener;
     * the pair is dropped when the view is removed.
     */
    private val offsetChangedListener = ArrayList<Pair<View, HomeHeaderOffsetChangeListener>>()

    fun notifyOffsetChanged(relativeOffset: Float, absoluteOffset: Int) {
        offsetChangedListener.forEach {
            it.second.onOffsetChanged(it.first, relativeOffset, absoluteOffset)
        }
    }

    private fun createViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because insertNewView adds the view itself at a chosen index.
        return inflater.inflate(viewType, parent, false)
    }

    init {
        // Copies each emitted list so that later changes to the live list do not alter the one
        // being applied.
        items.observe(owner) { data ->
            submitList(ArrayList(data))
        }
    }

    /**
     * Stale views are removed first, so addNewViews sees only surviving tags and computes insert
     * indices against them.
     */
    private fun submitList(itemList: ArrayList<T>) {
        clearParent(itemList)
        addNewViews(itemList)
    }

    /**
     * Removes untagged views, and views whose item is no longer in the list by equals, calling
     * onHomeDestroyed only for the latter.
     */
    private fun clearParent(itemList: ArrayList<T>) {
        val iterator = linearLayout.iterator()
        while (iterator.hasNext()) {
            val unused = iterator.next()
            val tag = unused.tag
            if (tag !is BaseHomeItem) {
                removeUnusedView(unused, iterator)
                continue
            }
            if (!itemList.contains(tag)) {
                tag.onHomeDestroyed(owner)
                removeUnusedView(unused, iterator)
            }
        }
    }

    private fun removeUnusedView(unused: View, i: MutableIterator<View>) {
        offsetChangedListener.firstOrNull {
            it.first == unused
        }?.let {
            offsetChangedListener.remove(it)
        }
        unused.tag = null
        // Removing through the iterator lets the walk over the layout continue past the removed
        // child.
        i.remove()
    }

    /**
     * Surviving views are never moved, so an index matches a list position only when kept items
     * keep their relative order. Example: views [A, C] and list [A, B, C]; B is missing at i=1 and
     * is inserted at index 1, giving [A, B, C].
     */
    private fun addNewViews(itemList: ArrayList<T>) {
        val list = ArrayList<Any>()
        repeat(linearLayout.childCount) {
            val tag = linearLayout.getChildAt(it).tag
            if (tag is BaseHomeItem) {
                list.add(tag)
            }
        }
        var i = 0
        for (item in itemList) {
            if (!list.contains(item)) {
                insertNewView(i, item)
            }
            i++
        }
    }

    private fun insertNewView(idx: Int, itemData: T) {
        val item = itemData as DynamicRecyclerItem
        // A layout resource of 0 means the item draws itself with Compose; the composition is
        // disposed when the view tree's lifecycle is destroyed.
        val view = if (item.getLayoutRes() == 0) {
            ComposeView(linearLayout.context).apply {
                this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                this.setContent {
                    item.CreateContent()
                }
                tag = itemData
            }
        } else {
            createViewHolder(
                linearLayout,
                item.getLayoutRes()
            ).apply {
                if (!viewBinder.containsKey(item.getIdentifier())) {
                    @Suppress("UNCHECKED_CAST")
                    val viewBind = item.createViewBinder() as DynamicViewBinder<T>?
                    if (viewBind != null) viewBinder.put(item.getIdentifier(), viewBind)
                }
                // This tag is what clearParent and addNewViews use to match the view to its item.
                tag = itemData
                viewBinder[item.getIdentifier()]?.let { binder ->
                    binder.bindView(
                        this,
                        itemData,
                        owner
                    )
                    if (binder is HomeHeaderOffsetChangeListener) {
                        offsetChangedListener.add(Pair(this, binder))
                    }
                }
                item.onBind(this.context)
                // Initialize the new item with the cached vehicle status, if any.
                vehicleStatusProvider.getCachedVehicleStatus()?.let { vehicleStatus ->
                    itemData.onVehicleStatusUpdate(vehicleStatus)
                }
            }
        }
        linearLayout.addView(view, idx)
    }
}
