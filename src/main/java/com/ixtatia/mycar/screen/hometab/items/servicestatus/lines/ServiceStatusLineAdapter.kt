package com.ixtatia.mycar.screen.hometab.items.servicestatus.lines

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The lines of the service status card; a tap on a line goes to [serviceLineClickedCallback]. */
class ServiceStatusLineAdapter(
    private val serviceLineClickedCallback: (line: ServiceStatusLineItem) -> Unit
) : ListAdapter<ServiceStatusLineItem, ServiceStatusLineViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceStatusLineViewHolder =
        ServiceStatusLineViewHolder.create(parent, serviceLineClickedCallback)

    override fun onBindViewHolder(holder: ServiceStatusLineViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ServiceStatusLineViewHolder) {
        holder.onViewRecycled()
    }

    private companion object {
        /** One line per line type; equal content (update time aside) needs no rebind. */
        val DIFF = object : DiffUtil.ItemCallback<ServiceStatusLineItem>() {
            override fun areItemsTheSame(oldItem: ServiceStatusLineItem, newItem: ServiceStatusLineItem) =
                oldItem.lineType == newItem.lineType

            override fun areContentsTheSame(oldItem: ServiceStatusLineItem, newItem: ServiceStatusLineItem) =
                oldItem == newItem
        }
    }
}
