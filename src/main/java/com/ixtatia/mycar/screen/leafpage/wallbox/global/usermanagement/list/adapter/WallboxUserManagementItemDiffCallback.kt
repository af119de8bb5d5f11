package com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.list.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * A shared user row is the same row for the same wallbox and user; its content is the whole item.
 */
class WallboxUserManagementItemDiffCallback : DiffUtil.ItemCallback<WallboxSharedUserItem>() {
    override fun areItemsTheSame(oldItem: WallboxSharedUserItem, newItem: WallboxSharedUserItem): Boolean =
        oldItem.wallboxId == newItem.wallboxId && oldItem.ciamId == newItem.ciamId

    override fun areContentsTheSame(oldItem: WallboxSharedUserItem, newItem: WallboxSharedUserItem): Boolean =
        oldItem == newItem
}
