/*
 * Shows the vehicle settings as a RecyclerView list of four row kinds and routes user actions to
 * the three callbacks given at construction. The starting list is submitted in init;
 * getItemViewType maps each item's subclass to a view type id, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder passes currentList[position] to that holder's onBind.
 * Toggle, sub-page and picker holders share setUpView for icon, title, description and divider,
 * and set their click listeners again on every bind, so a recycled row acts on the item it now
 * shows.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.databinding.ItemRcpVehicleSettingsHeaderBinding
import com.ixtatia.mycar.databinding.ItemRcpVehicleSettingsPickerBinding
import com.ixtatia.mycar.databinding.ItemRcpVehicleSettingsSubleafpageBinding
import com.ixtatia.mycar.databinding.ItemRcpVehicleSettingsToggleBinding

import kotlin.collections.getOrNull

/**
 * onPickerClicked receives the item plus a function that writes a chosen string into that row's
 * picker text; the caller decides when, or whether, to call it.
 */
class VehicleSettingsListAdapter(
    settingsList: List<BaseVehicleSettingItem>,
    val onToggleClick: (VehicleSettingToggleItem, Boolean) -> Unit,
    val onSubLeafpageItemClicked: (VehicleSettingType) -> Unit,
    val onPickerClicked: (VehicleSettingPickerItem, (String) -> Unit) -> Unit
) : ListAdapter<BaseVehicleSettingItem, VehicleSettingsListAdapter.BaseVehicleSettingsViewHolder>(
    object : DiffUtil.ItemCallback<BaseVehicleSettingItem>() {
        /**
         * Items match whenever they are of the same subclass, so any two toggle rows, for example,
         * count as the same row to DiffUtil.
         */
        override fun areItemsTheSame(
            oldItem: BaseVehicleSettingItem,
            newItem: BaseVehicleSettingItem
        ): Boolean = oldItem.javaClass.name == newItem.javaClass.name

        /**
         * None of the item classes override equals, so this is reference identity: a new instance
         * with equal fields still counts as changed and is rebound.
         */
        override fun areContentsTheSame(
            oldItem: BaseVehicleSettingItem,
            newItem: BaseVehicleSettingItem
        ): Boolean = oldItem == newItem
    }
) {

    init {
        // Nothing is shown yet, so ListAdapter applies this first list at once instead of diffing
        // it; currentList holds settingsList right after construction.
        submitList(settingsList)
    }

    // View type ids; they only need to be distinct and to agree between getItemViewType and
    // onCreateViewHolder.
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_TOGGLE = 1
        const val VIEW_TYPE_SUB_LEAFPAGE_SETTING = 2
        const val VIEW_TYPE_PICKER = 3
    }

    // Inner, like its subclasses, so holders can reach setUpView and the adapter's callbacks.
    abstract inner class BaseVehicleSettingsViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        abstract fun onBind(item: BaseVehicleSettingItem)

    }

    // The header layout is static; nothing in it depends on the bound item.
    inner class VehicleSettingsHeaderViewHolder(
        val binding: ItemRcpVehicleSettingsHeaderBinding
    ) : BaseVehicleSettingsViewHolder(binding.root) {

        override fun onBind(item: BaseVehicleSettingItem) {
            // no-op
        }

    }

    inner class VehicleSettingsToggleViewHolder(
        val binding: ItemRcpVehicleSettingsToggleBinding
    ) : BaseVehicleSettingsViewHolder(binding.root) {

        override fun onBind(item: BaseVehicleSettingItem) {
            // An item of another kind leaves the row exactly as it was last bound.
            if (item is VehicleSettingToggleItem) {
                setUpView(
                    item.type,
                    bindingAdapterPosition,
                    binding.divider2,
                    binding.ivSwitchIcon,
                    binding.switchListItem,
                    binding.switchDescription
                )

                // The checked state comes from the item on each bind, so a recycled switch does
                // not keep the previous row's state.
                binding.switchListItem.checked = item.isChecked

                binding.switchListItem.setOnClickListener {
                    // The checked value is read when the click fires, not captured at bind time.
                    onToggleClick(item, binding.switchListItem.checked)
                }
            }
        }

    }

    inner class VehicleSettingsSubLeafPageViewHolder(
        val binding: ItemRcpVehicleSettingsSubleafpageBinding
    ) : BaseVehicleSettingsViewHolder(binding.root) {

        override fun onBind(item: BaseVehicleSettingItem) {
            if (item is VehicleSettingSubLeafpageItem) {
                setUpView(
                    item.type,
                    bindingAdapterPosition,
                    binding.divider2,
                    binding.ivSubleafpageIcon,
                    binding.subleafpageTitle,
                    binding.subleafpageDescription
                )

                // The whole row is the click target; only the type is passed on, not the item.
                binding.root.setOnClickListener {
                    onSubLeafpageItemClicked(item.type)
                }
            }
        }

    }

    inner class VehicleSettingsPickerViewHolder(
        val binding: ItemRcpVehicleSettingsPickerBinding
    ) : BaseVehicleSettingsViewHolder(binding.root) {

        override fun onBind(item: BaseVehicleSettingItem) {
            if (item is VehicleSettingPickerItem) {
                setUpView(
                    item.type,
                    bindingAdapterPosition,
                    binding.divider2,
                    binding.ivPickerIcon,
                    binding.pickerTitle,
                    binding.pickerDescription
                )

                // getOrNull keeps a bad index from throwing: with two options and selected = 3,
                // the text is set to null.
                binding.picker.setText(item.options.getOrNull(item.selected))
                binding.picker.setOnClickListener {
                    // The callback only changes the shown text; item.selected stays as it was, so
                    // a later rebind shows options[selected] again unless the caller updates the
                    // item.
                    onPickerClicked(item) { binding.picker.setText(it) }
                }
            }
        }

    }

    // Any subclass other than these three, including VehicleSettingSubLeafpageItem, falls into the
    // sub-page view type.
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is VehicleSettingHeaderItem -> VIEW_TYPE_HEADER
        is VehicleSettingToggleItem -> VIEW_TYPE_TOGGLE
        is VehicleSettingPickerItem -> VIEW_TYPE_PICKER
        else -> VIEW_TYPE_SUB_LEAFPAGE_SETTING
    }

    // The else branch inflates the sub-page layout for VIEW_TYPE_SUB_LEAFPAGE_SETTING and for any
    // unknown id.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseVehicleSettingsViewHolder = when (viewType) {
        VIEW_TYPE_HEADER -> VehicleSettingsHeaderViewHolder(
            ItemRcpVehicleSettingsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        VIEW_TYPE_TOGGLE -> VehicleSettingsToggleViewHolder(
            ItemRcpVehicleSettingsToggleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        VIEW_TYPE_PICKER -> VehicleSettingsPickerViewHolder(
            ItemRcpVehicleSettingsPickerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> VehicleSettingsSubLeafPageViewHolder(
            ItemRcpVehicleSettingsSubleafpageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseVehicleSettingsViewHolder, position: Int) {
        // The holder's own type check decides what gets bound; this only forwards the item at that
        // position.
        holder.onBind(currentList[position])
    }

    private fun setUpView(
        type: VehicleSettingType,
        adapterPosition: Int,
        bottomDivider: View,
        icon: ImageView,
        title: View,
        description: View
    ) {
        // With 5 items only position 4 matches; since itemCount is read at bind time, a row's
        // divider reflects the list size when that row was last bound.
        val isLastElement = adapterPosition == itemCount - 1
        // Only the last row shows its bottom divider
        bottomDivider.isVisible = isLastElement
        icon.setImageResource(type.iconRes)
        title.setTextValue(title.context.getString(type.titleRes))
        // Both strings are loaded through the title's context.
        description.setTextValue(title.context.getString(type.descriptionRes))
    }

    /** The rows' texts are platform or design kit text views (a switch shows its title itself). */
    private fun View.setTextValue(value: String) {
        // A view of any other type is left unchanged without error.
        when (this) {
            is TextView -> text = value
            is MBBaseAbstractComposeView -> text = value
        }
    }
}
