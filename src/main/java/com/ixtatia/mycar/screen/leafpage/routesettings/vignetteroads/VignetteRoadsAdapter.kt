/*
 * Shows the vignette countries as checkbox rows and diffs each submitted list through ListAdapter.
 * Each checkbox change is reported to VignetteRoadsCountriesListener with the row position. A row
 * shows the country name and, when the item is flagged as first, the name's initial as a section
 * letter.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.databinding.ItemVignetteRoadsCountryBinding

class VignetteRoadsAdapter(val listener: VignetteRoadsCountriesListener) :
    ListAdapter<VignetteRoadsAdapterItem, VignetteRoadsAdapter.VignetteRoadsViewHolder>(
        object : DiffUtil.ItemCallback<VignetteRoadsAdapterItem>() {
            /**
             * Items match whenever their runtime classes match, so any two rows of this one item
             * class count as the same. DiffUtil then relies on areContentsTheSame, which uses data
             * class equality, to decide which rows need rebinding.
             */
            override fun areItemsTheSame(
                oldItem: VignetteRoadsAdapterItem,
                newItem: VignetteRoadsAdapterItem
            ) = oldItem::class.java.name == newItem::class.java.name

            override fun areContentsTheSame(
                oldItem: VignetteRoadsAdapterItem,
                newItem: VignetteRoadsAdapterItem
            ) =
                oldItem == newItem
        }
    ) {

    inner class VignetteRoadsViewHolder(val viewBinding: ItemVignetteRoadsCountryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VignetteRoadsViewHolder {
        return VignetteRoadsViewHolder(
            ItemVignetteRoadsCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VignetteRoadsViewHolder, position: Int) {
        // The old listener is cleared before checked is set from the item, so the bind does not
        // report the stored state back as a user change.
        holder.viewBinding.checkboxVignetteRoadsCountry.setOnCheckedChangeListener(null)
        val item = getItem(position)
        holder.viewBinding.checkboxVignetteRoadsCountry.checked = item.isSelected
        holder.viewBinding.tvVignetteRoadsCountryAlphabet.text =
            if (item.isFirst) item.countryName.first().toString() else ""
        holder.viewBinding.tvVignetteRoadsCountryName.text = item.countryName
        // The lambda captures the position from bind time, and that position is what the listener
        // receives until the row is bound again.
        holder.viewBinding.checkboxVignetteRoadsCountry.setOnCheckedChangeListener { _, newState ->
            listener.onCountrySelectedStateChanged(position, newState)
        }
    }

    interface VignetteRoadsCountriesListener {
        fun onCountrySelectedStateChanged(position: Int, isSelected: Boolean)
    }
}
