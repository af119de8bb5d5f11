/*
 * Backs a grid of remote control items in a mutable list that the caller passes in and that is
 * edited in place, and supports drag and drop both within the list and, through the drag items,
 * against another adapter of this class. Binding attaches a drag item and drag listener to each
 * control or placeholder row, and a long click on a control starts a system drag. The drag items
 * call onSwap, onAddItem, onRemoveItem and getIndexOf to change the list, then
 * updateDragAndDropData rebinds the visible rows so their listeners and padding match the new
 * positions. The control order reaches the callback only through onItemDraggedOver.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

import android.content.ClipData
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsOrderCallback
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.PlaceholderDragDropItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.RemoteControlDragDropItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.draganddrop.RemoteControlsDragListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items.RemoteControlPlaceholderItem
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder.RemoteControlItemViewHolder
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder

class RemoteControlsDraggableItemAdapter(
    private val items: MutableList<BaseRecyclerItem>,
    val isFavorite: Boolean,
    private val saveRemoteControlOrderCallback: RemoteControlsOrderCallback?,
    private val remoteControlItemClickListener: RemoteControlItemClickListener,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Both paddings are read from resources once, at construction, and reused by every
     * addTopPadding call.
     */
    private val topPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.mb_unit_x5)
    private val startEndPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.mb_unit_x1)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // straight from it.
        return items[position].getLayoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any item with that layout will do to recover the resource; first throws
        // NoSuchElementException if no item in the list has it.
        val viewHolderItem = items.first { it.getLayoutRes() == viewType }
        val itemView: View = inflater.inflate(viewHolderItem.getLayoutRes(), parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        if (item is RemoteControlItemViewHolder) {
            val dragDropItem = RemoteControlDragDropItem(this@RemoteControlsDraggableItemAdapter, item, holder.itemView)
            holder.itemView.setOnDragListener(
                RemoteControlsDragListener(dragDropItem)
            )
            holder.itemView.setOnClickListener {
                remoteControlItemClickListener.onRemoteControlItemClick()
            }
            holder.itemView.setOnLongClickListener {
                // The clip data is empty; the drag's real payload is dragDropItem, passed as local
                // state. The listener returns startDragAndDrop's result, so the long click counts
                // as consumed only if the drag started.
                val data = ClipData.newPlainText("", "")
                val shadowBuilder = RemoteControlDragShadowView(it, isFavorite, item.viewState)
                it.startDragAndDrop(data, shadowBuilder, dragDropItem, 0)
            }
        } else if (item is RemoteControlPlaceholderItem) {
            val dragDropItem = PlaceholderDragDropItem(this, item, holder.itemView)
            holder.itemView.setOnDragListener(RemoteControlsDragListener(dragDropItem))
        }
        // Padding depends on position, so it is recomputed on every bind, including the rebinds
        // after a move.
        addTopPadding(holder.itemView, position)
    }

    fun onSwap(sourceItem: BaseRecyclerItem, targetItem: BaseRecyclerItem) {
        val sourceItemIndex = items.indexOf(sourceItem)
        val targetItemIndex = items.indexOf(targetItem)
        if (sourceItemIndex > -1 && targetItemIndex > -1) {
            // This is a move rather than a swap: with [A, B, C, D], moving A onto C removes A to
            // give [B, C, D] and reinserts it at index 2, giving [B, C, A, D]. If either item is
            // absent, its index is -1 and nothing changes.
            val sourceItem = items.removeAt(sourceItemIndex) // removes and inserts (moves)
            items.add(targetItemIndex, sourceItem) // adds item to new position at desired index
            notifyItemMoved(sourceItemIndex, targetItemIndex)
        }
    }

    fun onAddItem(item: BaseRecyclerItem) {
        items.add(item)
        // After the append, the new item sits at the last index, itemCount - 1.
        notifyItemInserted(itemCount - 1)
    }

    fun onAddItem(item: BaseRecyclerItem, position: Int) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun onRemoveItem(position: Int) {
        // The position must be in range; removeAt throws for -1 or any index at or past the size.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getIndexOf(item: BaseRecyclerItem): Int = items.indexOf(item)

    fun onItemDraggedOver() {
        saveControlsOrder(items)
    }

    fun updateDragAndDropData() {
        // Notify views of changes according to source/target item; has checks for empty Holder
        items.forEachIndexed { index: Int, _: BaseRecyclerItem ->
            recyclerView.findViewHolderForAdapterPosition(index)?.let {
                // The cast holds because onCreateViewHolder only creates BaseViewHolder. Rows that
                // are not currently laid out return null and are skipped; they get bound normally
                // when they appear.
                onBindViewHolder(it as BaseViewHolder, index)
            }
        }
    }

    private fun addTopPadding(itemView: View, position: Int) {
        // Posting defers the padding to a later turn of the view's message queue instead of
        // applying it inside bind, and requestLayout then makes the new padding take effect.
        itemView.post {
            // every row after the first (four items per row) gets a top padding
            itemView.setPadding(
                startEndPadding,
                if (position.div(4) > FIRST_COLUMN) {
                    // For example, position 3 gives 3 / 4 = 0 and no top padding, while position 4
                    // gives 1 and topPadding.
                    topPadding
                } else 0,
                startEndPadding,
                0
            )
            itemView.requestLayout()
        }
    }

    private fun saveControlsOrder(itemList: List<BaseRecyclerItem>) {
        // Only control items contribute their type. Placeholders drop out, so [control A,
        // placeholder, control B] saves [A, B]. If the callback is null, nothing is saved.
        val remoteControls: List<RemoteControl> = itemList.mapNotNull { item ->
            (item as? RemoteControlItemViewHolder)?.viewState?.type
        }
        saveRemoteControlOrderCallback?.saveControlsPositions(isFavorite, remoteControls)
    }

    companion object {
        private const val FIRST_COLUMN = 0
    }
}
