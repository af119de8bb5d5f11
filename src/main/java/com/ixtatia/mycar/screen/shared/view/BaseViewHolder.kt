/*
 * Recycler view holder that binds a BaseRecyclerItem to its view and tints the card while the
 * touch helper reports it as selected, restoring the default colour on clear.
 */
package com.ixtatia.mycar.screen.shared.view

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder {

    var item: BaseRecyclerItem? = null

    override fun onItemSelected() {
        setColor(true)
    }

    override fun onItemClear() {
        setColor(false)
    }

    fun bind(item: BaseRecyclerItem) {
        this.item = item
        // The tag records the position at bind time; it is not updated if the item later moves
        // without a rebind.
        itemView.tag = bindingAdapterPosition
        item.bind(itemView)
    }

    /**
     * Only CardView item views are tinted; any other view type is left as is.
     */
    private fun setColor(selected: Boolean) {
        (itemView as? CardView)?.setCardBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (selected) R.color.grey_4 else R.color.contrast_color_inverted
            )
        )
    }
}
