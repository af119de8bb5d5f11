/*
 * Adapter for MBBaseRecyclerItems built on ListAdapter. fillAdapter submits a copy, the diff
 * compares by equality, and each row is a ViewHolder that inflates the item's layoutRes and binds
 * the item as variable modelId. The holder is also the row's lifecycle owner: it moves to STARTED
 * on attach and back to CREATED on detach, so LiveData in a row's layout updates only while the
 * row is attached.
 */
package com.ixtatia.mbuikit.components.recyclerview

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

/**
 * Adapter of [MBBaseRecyclerItem]s that diffs each new list against the shown one.
 */
open class MBListAdapter<T : MBBaseRecyclerItem>(
    callback: DiffUtil.ItemCallback<T> = DiffCallback()
) : ListAdapter<T, MBListAdapter.ViewHolder>(callback) {

    open fun fillAdapter(items: List<T>) {
        // A copy, so that later changes of the caller's list don't reach the diffed one.
        submitList(items.toMutableList())
    }

    /**
     * The layout id is the view type, so onCreateViewHolder can inflate it directly and rows with
     * the same layout share holders.
     */
    final override fun getItemViewType(position: Int): Int = getItem(position).layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.model = getItem(position)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Drops the item from the binding so a pooled row keeps no reference to it.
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
        /**
         * Items that don't override equals compare by identity, so the same instance counts as
         * unchanged and is not rebound; its bindings observe it instead.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    /**
     * Holds the binding of one row and is the lifecycle owner of its LiveData while attached.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {

        private val registry = LifecycleRegistry(this)

        override val lifecycle: Lifecycle
            get() = registry

        fun onAttach() {
            registry.currentState = Lifecycle.State.STARTED
            binding.lifecycleOwner = this
        }

        fun onDetach() {
            registry.currentState = Lifecycle.State.CREATED
            binding.lifecycleOwner = null
        }

        var model: MBBaseRecyclerItem? = null
            set(value) {
                // Clears the old item's variable first, since the new item may use another modelId
                // on the same layout.
                field?.let { binding.setVariable(it.modelId, null) }
                value?.let {
                    binding.setVariable(it.modelId, it)
                    // Applies the binding now, so the row is measured with the new item's data.
                    binding.executePendingBindings()
                }
                field = value
            }

        companion object {
            fun create(parent: ViewGroup, layoutRes: Int): ViewHolder =
                ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))
        }
    }
}
