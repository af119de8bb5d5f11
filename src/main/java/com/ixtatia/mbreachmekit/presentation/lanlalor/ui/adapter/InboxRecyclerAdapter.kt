/*
 * Shows a mixed list of header and message items through an AsyncListDiffer, which diffs off the
 * main thread and keeps currentList as the one source for positions and counts. Each item's layout
 * resource doubles as its view type, so onCreateViewHolder inflates that layout directly and the
 * holder binds the item into the variable named by getModelId.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Message

class InboxRecyclerAdapter : RecyclerView.Adapter<InboxRecyclerAdapter.ViewHolder>() {

    var action: String = ""
        private set

    var folder: FolderFilter = FolderFilter.INBOX

    private val differ = AsyncListDiffer(this, InboxDiffCallback())

    fun setAction(action: String, position: Int?) {
        this.action = action
    }

    fun updateItems(updatedItems: List<MBBaseRecyclerItem>) {
        // The differ swaps currentList only once its diff finishes, so getItem and getItemCount
        // can still show the old list right after this call.
        differ.submitList(updatedItems)
    }

    fun clearInbox() {
        differ.submitList(emptyList())
    }

    fun getItem(position: Int): MBBaseRecyclerItem = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Header items are skipped; the result is -1 when no message item has the key.
     */
    fun getMessagePosition(selectedMessage: Message): Int =
        differ.currentList.indexOfFirst {
            it is InboxMessageItem && it.messageKey == selectedMessage.key
        }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutRes()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MBBaseRecyclerItem) {
            // executePendingBindings applies the values now instead of on the next frame, so a
            // recycled row does not briefly show the previous item; onBind runs after that.
            binding.setVariable(item.getModelId(), item)
            binding.executePendingBindings()
            item.onBind()
        }
    }

    class InboxDiffCallback : DiffUtil.ItemCallback<MBBaseRecyclerItem>() {

        /**
         * Two headers both map to null keys and so count as the same item, while a header and a
         * message never match; contents then decide.
         */
        override fun areItemsTheSame(oldItem: MBBaseRecyclerItem, newItem: MBBaseRecyclerItem): Boolean =
            (oldItem as? InboxMessageItem)?.messageKey == (newItem as? InboxMessageItem)?.messageKey

        override fun areContentsTheSame(oldItem: MBBaseRecyclerItem, newItem: MBBaseRecyclerItem): Boolean {
            if (oldItem is InboxMessageItem && newItem is InboxMessageItem) {
                return oldItem == newItem
            }
            if (oldItem is InboxHeaderItem && newItem is InboxHeaderItem) {
                // Headers compare by their label text.
                return oldItem.header.get() == newItem.header.get()
            }
            return false
        }
    }
}
