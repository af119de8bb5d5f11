/*
 * Shows fuel pumps as buttons in a RecyclerView and tracks one selected pump by its index.
 * Clicking an available pump only reports it through onSelection, so the caller must set
 * selectedPump to mark it. updatePumps replaces the list and keeps the selection while an equal
 * pump is still listed.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuellingStationPump
import com.ixtatia.ris.enterprise.mymap.fueling.R

class PumpAdapter(
    private val onSelection: (selectedPump: FuellingStationPump) -> Unit
): RecyclerView.Adapter<PumpAdapter.VH>() {

    var selectedPump: FuellingStationPump?
        get() = selectedPosition?.let { pumps[it] }
        set(value) { selectedPosition = pumps.indexOf(value).takeIf { it >= 0 } }

    /**
     * Every change redraws the whole list, so each set of selectedPump rebinds all items.
     */
    private var selectedPosition: Int? = null
        set(value) { field = value; notifyDataSetChanged() }
    private val pumps = mutableListOf<FuellingStationPump>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val button = LayoutInflater.from(parent.context).inflate(R.layout.pump_item, parent, false) as Button
        return VH(button)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val pump = pumps[position]
        holder.button.apply {
            text = pump.title
            isSelected = position == selectedPosition
            // Unavailable pumps are drawn as not activated and stay clickable, but their clicks
            // are ignored.
            isActivated = pump.isAvailable
            setOnClickListener {
                if (pump.isAvailable) { onSelection(pump) }
            }
        }
    }

    override fun getItemCount(): Int = pumps.size

    /**
     * selectedPosition is re-pointed at the previously selected pump, or cleared if it is no longer listed.
     */
    fun updatePumps(newPumps: List<FuellingStationPump>) {
        val previous = selectedPump
        pumps.run {
            clear()
            addAll(newPumps)
        }
        selectedPump = previous
    }

    class VH(val button: Button): RecyclerView.ViewHolder(button)
}
