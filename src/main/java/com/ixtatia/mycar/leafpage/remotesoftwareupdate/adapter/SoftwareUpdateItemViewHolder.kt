/*
 * Renders one software update row: date, title, description, a status label whose text and colour
 * follow the update status, a tooltip view, and an info button shown only when the description is
 * cut off. create inflates the row, and bind then rewrites the listeners and view state for the
 * current item because holders are reused across positions. Both tap handlers capture the bound
 * item and pass it to the adapter's callbacks.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.ViewHolderUpdateItemBinding
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * view holder class for SoftwareUpdate items
 */
internal class SoftwareUpdateItemViewHolder(val binding: ViewHolderUpdateItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SoftwareUpdateItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself, and passing the
            // parent still lets the root's layout params resolve.
            val binding = ViewHolderUpdateItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            return SoftwareUpdateItemViewHolder(binding)
        }
    }

    fun bind(updateItem: VehicleSoftwareUpdateItem?,
             onUpdateItemClicked: (VehicleSoftwareUpdateItem) -> Unit,
             onTooltipClicked: (VehicleSoftwareUpdateItem) -> Unit) {
        // A null item returns before anything is set, so the holder keeps the views and listeners
        // of the item it last showed.
        updateItem ?: return
        binding.updateItemInfoButton.setOnClickListener {
            onUpdateItemClicked(updateItem)
        }
        binding.updateItemTvSoftwareUpdateTooltip.setOnClickListener {
            onTooltipClicked(updateItem)
        }
        binding.updateItemTvDate.text = getDate(updateItem.updateDate?.time)
        binding.updateItemTvSoftwareUpdateName.text = updateItem.title
        binding.updateItemTvSoftwareUpdateDescription.text = updateItem.description
        // post runs after layout, when lineCount and layout reflect the new text; before layout,
        // layout can still be null.
        binding.updateItemTvSoftwareUpdateDescription.post {
            val lineCount = binding.updateItemTvSoftwareUpdateDescription.lineCount

            // An ellipsis on the last shown line means the description was cut off. For example, a
            // long text cut to the layout's line cap shows the button, while a short text hides
            // it.
            val infoButtonVisibility = if (binding.updateItemTvSoftwareUpdateDescription.layout.getEllipsisCount(lineCount - 1) > 0) View.VISIBLE else View.GONE
            binding.updateItemInfoButton.visibility = infoButtonVisibility
        }

        // Only SUCCESSFUL hides the tooltip and uses the status colour; OBSOLETE and any other
        // status show the tooltip in black_99 and differ only in the label.
        when (updateItem.status) {
            VehicleSoftwareUpdateStatus.SUCCESSFUL -> {
                binding.updateItemTvSoftwareUpdateTooltip.visibility = View.GONE
                binding.updateItemTvSoftwareUpdateStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.vehicle_update_info_text_update_status))
                binding.updateItemTvSoftwareUpdateStatus.text = itemView.context.getString(R.string.mystar_leafpage_vehicle_software_update_status_installed)
            }
            VehicleSoftwareUpdateStatus.OBSOLETE -> {
                binding.updateItemTvSoftwareUpdateTooltip.visibility = View.VISIBLE
                binding.updateItemTvSoftwareUpdateStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_99))
                binding.updateItemTvSoftwareUpdateStatus.text = itemView.context.getString(R.string.mystar_leafpage_vehicle_software_update_status_obsolete)
            }
            else -> {
                binding.updateItemTvSoftwareUpdateTooltip.visibility = View.VISIBLE
                binding.updateItemTvSoftwareUpdateStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_99))
                binding.updateItemTvSoftwareUpdateStatus.text = itemView.context.getString(R.string.mystar_leafpage_vehicle_software_update_status_not_installed)
            }
        }
    }

    /**
     * A null timestamp, from a missing updateDate, gives empty date text.
     */
    private fun getDate(timestamp: Long?): String {
        return timestamp?.let {
            TimeUtils.Format.date(it, true)
        } ?: ""
    }
}
