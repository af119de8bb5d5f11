/*
 * Shows DynamicRecyclerItem lists through ListAdapter, diffing items by identifier and content
 * hash, and can feed itself from an observed MutableLiveArrayList. Each item's layout resource is
 * its view type and is inflated directly. The first binder an item creates for a layout is cached
 * and reused for later items with that layout. Each ViewHolder is its own LifecycleOwner, started
 * before binding and destroyed when recycled, so observers a binder registers with the holder end
 * with the row.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

class DynamicRecyclerListAdapter<T: DynamicRecyclerItem>(
        owner: LifecycleOwner,
        items: MutableLiveArrayList<T>? = null,
        onNewList: ((List<T>) -> Unit)? = null,
) : ListAdapter<T, DynamicRecyclerListAdapter.ViewHolder>(DiffCallback()) {

    private val viewBinder = SparseArrayCompat<DynamicViewBinder<T>>()

    init {
        items?.observe(owner) {
            // A fresh copy is submitted because ListAdapter ignores a list that is the same
            // instance as its current one.
            submitList(ArrayList(it)) //submit a copy of the observed list
            onNewList?.invoke(it.toList())
        }
    }

    override fun getItemViewType(position: Int) = getItem(position).getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        val layoutRes = item.getLayoutRes()

        //not in cache?
        if(!viewBinder.containsKey(layoutRes)) {
            // A null binder is not cached, so items with this layout call createViewBinder again
            // on every bind until one returns a binder.
            val viewBind = item.createViewBinder() as DynamicViewBinder<T>?
            if (viewBind != null) viewBinder.put(layoutRes, viewBind)
        }

        holder.setStarted()
        viewBinder[layoutRes]?.bindView(holder.itemView, item, holder)
        item.onBind(holder.itemView.context)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.setDestroyed()
    }

    class DiffCallback<T: DynamicRecyclerItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.getIdentifier() == newItem.getIdentifier()

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem.contentHash() == newItem.contentHash()

        override fun getChangePayload(oldItem: T, newItem: T) = newItem
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {
        private var lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle get() = lifecycleRegistry

        fun setStarted() {
            if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                // A registry cannot move out of DESTROYED, so a recycled holder gets a new
                // registry before it is started again.
                lifecycleRegistry = LifecycleRegistry(this)
            }

            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        fun setDestroyed() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
