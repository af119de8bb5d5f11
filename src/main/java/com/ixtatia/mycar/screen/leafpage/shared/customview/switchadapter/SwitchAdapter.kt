/*
 * Shows each BaseSwitchItem as a switch row. Binding copies the item's enabled flag into the
 * switch. A user toggle writes the switch state back into that same item and hands it to the
 * callback, so the shared items list is changed in place and also records the user's choices.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.ris.enterprise.rcp.databinding.ItemSwitchAdapterBinding

open class SwitchAdapter<T>(val items: List<BaseSwitchItem<T>>, private val switchCallback: (BaseSwitchItem<T>) -> Unit) :
    RecyclerView.Adapter<SwitchAdapter<T>.SwitchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwitchViewHolder {
        val viewBinding = ItemSwitchAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SwitchViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        holder.viewBinding.switchListItem.checked = items[position].enabled
    }

    override fun getItemCount(): Int = items.size

    inner class SwitchViewHolder(val viewBinding: ItemSwitchAdapterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.switchListItem.setOnCheckedChangeListener { _ ->
                items.getOrNull(bindingAdapterPosition)?.let {
                    it.enabled = viewBinding.switchListItem.checked
                    switchCallback(it)
                }
            }
        }
    }
}
