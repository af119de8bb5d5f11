package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

/**
 * Told how the user changes the active favourites.
 */
interface FavoritesListCallback {
    fun onItemAdded(item: FavoriteItem)
    fun onListOrderChanged(newList: List<FavoriteItem>)
    fun onItemRemoved(item: FavoriteItem)
}
