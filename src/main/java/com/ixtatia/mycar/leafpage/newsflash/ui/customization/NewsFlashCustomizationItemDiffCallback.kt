package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import androidx.recyclerview.widget.DiffUtil

/**
 * Customization list items are the same item when their ids match, and unchanged when they are equal.
 */
class NewsFlashCustomizationItemDiffCallback : DiffUtil.ItemCallback<NewsFlashCustomizationItem>() {

    override fun areItemsTheSame(oldItem: NewsFlashCustomizationItem, newItem: NewsFlashCustomizationItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsFlashCustomizationItem, newItem: NewsFlashCustomizationItem): Boolean =
        oldItem == newItem
}
