/*
 * Adapts a list of BaseRecyclerItem to a RecyclerView, using each item's layout resource as both
 * the view type and the layout to inflate. Draggable items receive the adapter's draggable flag
 * and lose click handling. Other items forward clicks to the listener, throttled by one shared
 * timestamp. It also serves as the touch helper's adapter: onItemMove reorders the list in place,
 * while onItemDropped does nothing here so subclasses can react.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.time.Instant

open class BaseAdapter (
    private val clickListener: IRecyclerItemClickListener
) : RecyclerView.Adapter<BaseViewHolder>(), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    companion object {
        const val DOUBLE_CLICK_DELAY_MILLIS = 400
    }

    internal var items = mutableListOf<BaseRecyclerItem>()
    /**
     * All rows share this value, and it starts at construction time, so an accepted click on any
     * row, or the first 400 ms after creation, blocks clicks on every row for the delay.
     */
    private var lastClickedTime = Instant.now().toEpochMilli()
    internal var draggable: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = items.first { it.getLayoutRes() == viewType }
        return BaseViewHolder(inflater.inflate(item.getLayoutRes(), parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutRes()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        if(item is BaseDraggableRecyclerItem) {
            item.setDraggable(draggable)
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        } else {
            holder.itemView.setOnClickListener {
                // The comparison is strictly greater: after an accepted click at 1000 ms, a click
                // at 1400 is dropped and one at 1401 passes.
                if (Instant.now().toEpochMilli() - lastClickedTime > DOUBLE_CLICK_DELAY_MILLIS) {
                    lastClickedTime = Instant.now().toEpochMilli()
                    clickListener.onClick(item)
                }
            }
        }

        holder.bind(item)
    }

    @Synchronized
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            val item = items.removeAt(fromPosition)
            items.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: IndexOutOfBoundsException) {
            MyStarLogger.e("onItemMove failed: ", throwable = e)
        }
    }

    override fun getItemCount(): Int = items.size

    @Synchronized
    fun setItems(list: List<BaseRecyclerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {}
}
