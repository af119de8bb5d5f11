package com.ixtatia.mycar.screen.vehicle

import androidx.recyclerview.widget.DiffUtil
import com.ixtatia.mycar.screen.vehicle.widget.Widget

/**
 * The vehicle tab's widgets are the same item when their ids match, and show the same content
 * when the widget's own comparison says so.
 */
class WidgetDiffCallback : DiffUtil.ItemCallback<Widget>() {
    override fun areItemsTheSame(oldItem: Widget, newItem: Widget): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Widget, newItem: Widget): Boolean = oldItem.equalsTo(newItem)
}
