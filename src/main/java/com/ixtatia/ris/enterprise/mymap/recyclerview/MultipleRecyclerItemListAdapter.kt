/*
 * Adapts a diffed list of MultipleRecyclerItems to a RecyclerView and picks the holder from each
 * item's layoutRes. A layoutRes of 0 gives a ComposeViewHolder around a new ComposeView; any other
 * value gives a holder from bindableViewHolder. Each Compose holder is added to viewHolderList, so
 * markAllViewHolderDestroyed can reach it when the adapter is detached.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposeViewHolder
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerViewHolder

open class MultipleRecyclerItemListAdapter<T : MultipleRecyclerItem> :
        ListAdapter<T, MultipleRecyclerViewHolder>(DiffCallback<T>()), BindableAdapter<T> {
    override val viewHolderList = ArrayList<MultipleRecyclerViewHolder>()
    override fun getItemViewType(position: Int): Int = getItem(position).layoutRes
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleRecyclerViewHolder {
        // View type 0 marks composable items
        return if (viewType == 0) ComposeViewHolder(
                ComposeView(parent.context)).also {
            viewHolderList.add(it)
        } else {
            bindableViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: MultipleRecyclerViewHolder, position: Int) {
        if (holder is BindableViewHolder) {
            // A holder that is not a BindableViewHolder must be a ComposeViewHolder, and its item
            // must be a ComposableRecyclerItem; otherwise these casts throw ClassCastException.
            bindViewHolder(position, holder)
        } else {
            (holder as ComposeViewHolder).bind(getItem(position) as ComposableRecyclerItem)
        }
    }

    /**
     * It is widened to public so callers outside the adapter can read items by position.
     */
    public override fun getItem(position: Int): T = super.getItem(position)
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        markAllViewHolderDestroyed()
    }

    class DiffCallback<T : MultipleRecyclerItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.getIdentifier() == newItem.getIdentifier()

        /**
         * Contents count as unchanged when the hash codes match, so an item whose hashCode ignores
         * a changed field is not rebound.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }
}
