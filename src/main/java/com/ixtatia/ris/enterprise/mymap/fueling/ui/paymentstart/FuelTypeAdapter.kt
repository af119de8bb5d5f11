/*
 * Shows fuel types as checkable chips in a RecyclerView and reports taps through the listener.
 * submitFuelTypes wraps each FuelType in a SelectableFuelTypeItem flagged by equality with the
 * selection, and ListAdapter diffs that list against the previous one via FuelTypeDiffCallback.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelType
import com.ixtatia.ris.enterprise.shared.ui.custom.InputChipItemView

internal class FuelTypeAdapter(
    private val listener: (FuelType) -> Unit
) : ListAdapter<SelectableFuelTypeItem, FuelTypeAdapter.FuelTypeViewHolder>(FuelTypeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelTypeViewHolder =
        FuelTypeViewHolder.create(parent)

    override fun onBindViewHolder(holder: FuelTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    /**
     * A null selection leaves every chip unchecked. Tapping only calls the listener, so a changed
     * selection shows only after the caller submits again.
     */
    fun submitFuelTypes(newFuelTypes: List<FuelType>, selectedFuelType: FuelType?) {
        submitList(newFuelTypes.map { SelectableFuelTypeItem(it, it == selectedFuelType) })
    }

    internal class FuelTypeViewHolder private constructor(
        val chip: InputChipItemView
    ) : RecyclerView.ViewHolder(chip) {

        fun bind(item: SelectableFuelTypeItem, listener: (FuelType) -> Unit) {
            chip.setItem(item.fuelType.marketingName)
            chip.setChecked(item.isSelected)
            chip.setActivated(true)

            // Reassigned on each bind so that a recycled chip reports the item it now shows, not
            // an earlier one.
            chip.setOnClickListener {
                listener(item.fuelType)
            }
        }

        companion object {
            fun create(parent: ViewGroup): FuelTypeViewHolder {
                return FuelTypeViewHolder(InputChipItemView(parent.context))
            }
        }
    }
}
