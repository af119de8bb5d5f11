package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

/**
 * The favourites page: the active favourites in their order, the ones that can still be added, and whether the active
 * list is being edited.
 */
data class FavoritesViewState(
    val activeFavorites: MutableList<FavoriteItem>?,
    val inactiveFavorites: MutableList<FavoriteItem>?,
    val editingMode: Boolean = false
)
