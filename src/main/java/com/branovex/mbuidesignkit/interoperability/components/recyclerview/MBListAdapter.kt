/*
 * Drives a RecyclerView from MBBaseRecyclerItem models through data binding, and each model picks
 * its own row layout. The layout id from getItemViewType comes back as viewType in
 * onCreateViewHolder, which inflates that layout. onBindViewHolder then gives the model to the
 * holder, which sets it as a binding variable. Each holder is also a LifecycleOwner that is
 * started on attach and destroyed on detach, so lifecycle-aware bindings follow the row.
 */
package com.branovex.mbuidesignkit.interoperability.components.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class MBListAdapter<T : MBBaseRecyclerItem>(
    callback: DiffUtil.ItemCallback<T> = DiffCallback()
) :
    ListAdapter<T, MBListAdapter.ViewHolder>(callback) {

    open fun fillAdapter(items: List<T>) {
        // The list is copied first because ListAdapter ignores a submitList call that passes the
        // list instance it already holds, so a mutated, reused list would show no change.
        submitList(items.toMutableList() as MutableList<T>)
    }

    final override fun getItemViewType(position: Int): Int {
        // The layout resource doubles as the view type, so items with the same layout share
        // recycled holders.
        return getItem(position).getLayoutRes()
    }

    protected fun getModelId(position: Int): Int {
        return getItem(position)?.getModelId()!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.model = getItem(position)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.model = null
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    class DiffCallback<T : MBBaseRecyclerItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        /**
         * Both checks fall back to equals. An update whose new item is equal to the old one is
         * therefore not rebound.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return this.areItemsTheSame(oldItem, newItem)
        }
    }

    // Custom ViewHolder to support Lifecycle in Views and DataBinding
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
        LifecycleOwner {

        private val registry = LifecycleRegistry(this)

        init {
            registry.currentState = Lifecycle.State.INITIALIZED
        }

        override val lifecycle: Lifecycle
            get() = registry

        fun onAttach() {
            registry.currentState = Lifecycle.State.CREATED
            registry.currentState = Lifecycle.State.STARTED
            binding.lifecycleOwner = this
        }

        fun onDetach() {
            registry.currentState = Lifecycle.State.DESTROYED
            binding.lifecycleOwner = null
        }

        var model: MBBaseRecyclerItem? = null
            set(value) {
                // Clears the previous model's binding variable before binding the new model, so a
                // reused row stops pointing at the old item. The null set by onViewRecycled only
                // clears.
                field?.let { binding.setVariable(it.getModelId(), null) }
                value?.let { bind(it) }
                field = value
            }

        private fun bind(item: MBBaseRecyclerItem) {
            binding.setVariable(item.getModelId(), item)
            // Applies bindings immediately instead of waiting for the next frame, so the row
            // already shows the new item when RecyclerView measures it.
            binding.executePendingBindings()
            item.onBind()
        }
    }
}
