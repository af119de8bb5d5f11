/*
 * Shows remote control items in a ListAdapter that diffs each list handed to submitList with
 * RemoteControlDiffCallback, so rows update without manual notify calls. The layout resource id
 * serves as the view type, and each bound row passes its item to the click listener.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder

class RemoteControlsItemAdapter(
    private val clickListener: IRecyclerItemClickListener
) : ListAdapter<BaseRecyclerItem, BaseViewHolder>(RemoteControlDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return currentList[position].getLayoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderItem = currentList.first { it.getLayoutRes() == viewType }
        val itemView: View = inflater.inflate(viewHolderItem.getLayoutRes(), parent, false)
        return BaseViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is set again on each bind, so it captures the item now at this position and
        // not the one the holder showed before.
        holder.itemView.setOnClickListener { clickListener.onClick(item) }
        holder.bind(item)
    }
}
