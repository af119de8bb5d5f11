package com.ixtatia.mycar.leafpage.newsflash.ui.main

import androidx.recyclerview.widget.DiffUtil

/**
 * News flash list items are the same item when their ids match, and unchanged when they are equal.
 */
class NewsFlashItemDiffCallback : DiffUtil.ItemCallback<NewsFlashItem>() {

    override fun areItemsTheSame(oldItem: NewsFlashItem, newItem: NewsFlashItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: NewsFlashItem, newItem: NewsFlashItem): Boolean = oldItem == newItem
}
