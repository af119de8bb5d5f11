/*
 * Shows a RecyclerView list of wall boxes mixed with title rows, and tracks which wall box is
 * selected. Each item's type enum also serves as its view type. Title rows get a header layout.
 * Selected and normal rows share one layout and differ only in a check mark and a background. A
 * row tap first marks that row SELECTED and every other non-title row NORMAL, redraws the whole
 * list, then tells the optional listener; the edit button only calls the listener. The diff
 * callback matches titles by message and other rows by wall box id.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemChinaWallboxSettingsListTypeNormalBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxSettingsListTypeTitleBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxState
import com.ixtatia.mycar.screen.leafpage.wallbox.china.NewStatus
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxBundleItemData
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingsListItem
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxSettingsListItemType

/**
 * The listener is optional; with none, taps still move the selection but nothing outside the
 * adapter hears of them.
 */
class ChinaWallBoxSettingsListAdapter(private val listener: OnWallBoxItemClickListener? = null) :
    ListAdapter<ChinaWallBoxSettingsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ChinaWallBoxSettingsListItem>() {
        override fun areItemsTheSame(
            oldItem: ChinaWallBoxSettingsListItem,
            newItem: ChinaWallBoxSettingsListItem
        ): Boolean {
            // A row switching between NORMAL and SELECTED therefore counts as a different item,
            // not as a changed one.
            if (oldItem.type != newItem.type) return false
            return when (oldItem.type) {
                ChinaWallBoxSettingsListItemType.TITLE -> {
                    oldItem.msg == newItem.msg
                }
                else -> {
                    // The comparison is null-safe on both sides: two non-title rows that both lack
                    // a wall box yield null and compare as the same item.
                    oldItem.wallBoxItem?.id == newItem.wallBoxItem?.id
                }
            }
        }

        override fun areContentsTheSame(
            oldItem: ChinaWallBoxSettingsListItem,
            newItem: ChinaWallBoxSettingsListItem
        ): Boolean {
            // Only alias name and status are compared here. DiffUtil calls this only after
            // areItemsTheSame returned true, and that already requires equal types.
            return oldItem.wallBoxItem?.aliasName == newItem.wallBoxItem?.aliasName
                    && oldItem.wallBoxItem?.status == newItem.wallBoxItem?.status
        }
    }) {


    @SuppressLint("NotifyDataSetChanged")
    fun updateData(item: ChinaWallBoxSettingsListItem, position: Int) {
        // Every non-title item is reset to NORMAL so that only the item at position ends up
        // SELECTED; title items keep their type.
        for (i in 0 until itemCount) {
            when(getItem(i).type) {
                ChinaWallBoxSettingsListItemType.TITLE -> {}
                ChinaWallBoxSettingsListItemType.SELECTED,
                ChinaWallBoxSettingsListItemType.NORMAL -> {
                    // The type is changed on the current list's own item objects, so
                    // getItemViewType reads the new type on the next bind.
                    getItem(i).type = ChinaWallBoxSettingsListItemType.NORMAL
                }
            }
        }
        getItem(position).type = ChinaWallBoxSettingsListItemType.SELECTED
        // The whole list is redrawn because the types were changed in place and no new list was
        // submitted. For example, selecting row 3 after row 1 rebinds both rows with their new
        // view types.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // View types map to layouts by ordinal. SELECTED and NORMAL share the normal-row
            // layout, TITLE uses the header layout, and any other value falls back to the
            // normal-row layout.
            ChinaWallBoxSettingsListItemType.SELECTED.ordinal,
            ChinaWallBoxSettingsListItemType.NORMAL.ordinal-> {
                val binding = ItemChinaWallboxSettingsListTypeNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemHolder(binding)
            }
            ChinaWallBoxSettingsListItemType.TITLE.ordinal -> {
                val binding = ItemChinaWallboxSettingsListTypeTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleHolder(binding)
            }
            else -> {
                val binding = ItemChinaWallboxSettingsListTypeNormalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's view type, which comes from the item type, so each cast matches
        // the holder that onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            ChinaWallBoxSettingsListItemType.TITLE.ordinal -> {
                (holder as TitleHolder).bind(getItem(position).msg, position)
            }
            ChinaWallBoxSettingsListItemType.SELECTED.ordinal -> {
                (holder as ItemHolder).bind(getItem(position), position, true)
            }
            ChinaWallBoxSettingsListItemType.NORMAL.ordinal -> {
                (holder as ItemHolder).bind(getItem(position), position, false)
            }
            else -> {
                (holder as ItemHolder).bind(getItem(position), position, false)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Both this method and the adapter's when-branches use the enum ordinal, so they stay in
        // step if the enum constants are reordered.
        return getItem(position).type.ordinal
    }

    inner class ItemHolder(val binding: ItemChinaWallboxSettingsListTypeNormalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: ChinaWallBoxSettingsListItem?, position: Int, isSelected: Boolean = false) {
            // A null item, or an item without a wall box, leaves the row unbound, so a reused
            // holder keeps the text and listeners it showed before.
            if (item == null) return
            val wallBoxData = item.wallBoxItem ?: return
            binding.chinaWallboxSettingsTitle.text =
                if (TextUtils.isEmpty(wallBoxData.aliasName)) {
                    binding.root.resources.getString(R.string.placeholder_value)
                } else {
                    wallBoxData.aliasName
                }
            binding.chinaWallboxSettingsStatus.text = wallBoxData.id
            binding.chinaWallboxSettingsId.text = binding.root.resources.getString(R.string.mystar_leafpage_china_wallbox_settings_content_id, wallBoxData.id)
            // Both branches set visibility and background, because a recycled holder may still
            // show the previous row's selected state.
            if (isSelected) {
                binding.chinaWallboxSettingsSelectedMark.visibility = View.VISIBLE
                binding.chinaWallboxSettingsContainer.setBackgroundResource(R.drawable.bg_china_wallbox_settings_item_selected)
            } else {
                binding.chinaWallboxSettingsSelectedMark.visibility = View.GONE
                binding.chinaWallboxSettingsContainer.setBackgroundResource(R.drawable.bg_china_wallbox_settings_item_normal)
            }
            // A null status is passed as 0. Any value that NewStatus.from does not map to one of
            // the five handled states shows the placeholder in black.
            when(NewStatus.from(wallBoxData.status ?: 0)) {
                NewStatus.FAULT -> updateWallBoxStatus(ChinaWallBoxState.FAULT)
                NewStatus.FREE_UNPLUGGED -> updateWallBoxStatus(ChinaWallBoxState.FREE_UNPLUGGED)
                NewStatus.FREE_PLUGGED -> updateWallBoxStatus(ChinaWallBoxState.FREE_PLUGGED)
                NewStatus.CHARGING -> updateWallBoxStatus(ChinaWallBoxState.CHARGING)
                NewStatus.UPGRADING -> updateWallBoxStatus(ChinaWallBoxState.UPGRADING)
                else -> updateWallBoxStatus(ChinaWallBoxState.UNKNOWN)
            }
            // Listeners are set again on each bind so they capture this bind's item and position.
            // The row click reads the holder's current position when tapped, since a row can move
            // without being rebound. Selection is updated before the listener hears of the click.
            itemView.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                updateData(item, currentPosition)
                listener?.onItemClicked(wallBoxData, currentPosition, ClickType.ITEM)
            }
            binding.chinaWallboxSettingsEdit.setOnClickListener {
                listener?.onEditClicked(wallBoxData, position)
            }
        }

        @SuppressLint("ResourceAsColor")
        private fun updateWallBoxStatus(wallBoxStatus: ChinaWallBoxState) {
            when (wallBoxStatus) {
                ChinaWallBoxState.FAULT -> {
                    // FAULT
                    binding.chinaWallboxSettingsStatus.setText(R.string.mystar_leafpage_wallbox_device_state_error)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_text_status_error
                        )
                    )
                }
                ChinaWallBoxState.FREE_PLUGGED -> {
                    // FREE_PLUGGED
                    binding.chinaWallboxSettingsStatus.setText(R.string.mystar_leafpage_china_wallbox_general_status_pluggedin)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_green_brightbackground
                        )
                    )
                }
                ChinaWallBoxState.FREE_UNPLUGGED -> {
                    // FREE_UNPLUGGED
                    binding.chinaWallboxSettingsStatus.setText(R.string.mystar_leafpage_china_wallbox_general_status_unplugged)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_green_brightbackground
                        )
                    )
                }
                ChinaWallBoxState.CHARGING -> {
                    // CHARGING
                    binding.chinaWallboxSettingsStatus.setText(R.string.mystar_leafpage_wallbox_device_state_charging)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_black
                        )
                    )
                }
                ChinaWallBoxState.UPGRADING -> {
                    // UPGRADING
                    binding.chinaWallboxSettingsStatus.setText(R.string.mystar_leafpage_wallbox_device_state_upgrading)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_black
                        )
                    )
                }
                else -> {
                    binding.chinaWallboxSettingsStatus.setText(R.string.placeholder_value)
                    binding.chinaWallboxSettingsStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ris_black
                        )
                    )
                }
            }
        }

        fun onViewRecycled() {
            binding.chinaWallboxSettingsStatus.setText(R.string.placeholder_value)
        }
    }

    // Binds only the header text; a null message leaves the previous text in place.
    inner class TitleHolder(val binding: ItemChinaWallboxSettingsListTypeTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(message: String?, position: Int) {
            if (message == null) return
            binding.chinaWallboxSettingsHeader.text = message
        }

        fun onViewRecycled() {
            binding.chinaWallboxSettingsHeader.setText(R.string.placeholder_value)
        }
    }
    // Both callbacks receive the wall box data rather than the list item.
    interface OnWallBoxItemClickListener {

        /**
         * Called after the selection has moved to the tapped row, with the holder's current
         * position and ClickType.ITEM.
         */
        fun onItemClicked(wallBoxBundleItemData: ChinaWallBoxBundleItemData, position: Int, clickType: ClickType)

        /**
         * Called from the edit button with the position captured when the row was last bound.
         */
        fun onEditClicked(wallBoxBundleItemData: ChinaWallBoxBundleItemData, position: Int)

    }

    enum class ClickType {
        TITLE,
        ITEM
    }
}
