package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

/**
 * An active favourite; while editing it can be removed, unless it is the last one.
 */
data class FavoriteListItem(
    val favorite: FavoriteItem,
    val isEditing: Boolean,
    val isLastItem: Boolean
)
