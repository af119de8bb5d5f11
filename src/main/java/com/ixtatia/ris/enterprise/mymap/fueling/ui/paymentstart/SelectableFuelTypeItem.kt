package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import androidx.recyclerview.widget.DiffUtil
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelType

/**
 * A pump's fuel type as a chip of the start page, checked when the user picked it.
 */
internal data class SelectableFuelTypeItem(val fuelType: FuelType, val isSelected: Boolean)

/**
 * Chips are the same when they show the same fuel type; their contents when the check state matches too.
 */
internal class FuelTypeDiffCallback : DiffUtil.ItemCallback<SelectableFuelTypeItem>() {
    override fun areItemsTheSame(oldItem: SelectableFuelTypeItem, newItem: SelectableFuelTypeItem): Boolean =
        oldItem.fuelType.id == newItem.fuelType.id

    override fun areContentsTheSame(oldItem: SelectableFuelTypeItem, newItem: SelectableFuelTypeItem): Boolean =
        oldItem == newItem
}
