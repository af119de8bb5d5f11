package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import androidx.recyclerview.widget.DiffUtil

/**
 * Active favourites are the same item when their favourite's uid matches, and unchanged when they are equal.
 */
class FavoriteDiffUtilCallback : DiffUtil.ItemCallback<FavoriteListItem>() {

    override fun areItemsTheSame(oldItem: FavoriteListItem, newItem: FavoriteListItem): Boolean =
        oldItem.favorite.uid == newItem.favorite.uid

    override fun areContentsTheSame(oldItem: FavoriteListItem, newItem: FavoriteListItem): Boolean = oldItem == newItem
}
