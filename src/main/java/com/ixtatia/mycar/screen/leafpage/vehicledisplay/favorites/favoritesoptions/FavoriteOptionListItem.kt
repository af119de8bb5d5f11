package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType

/**
 * A row of the favourite options: a category header or a favourite that can be added.
 */
sealed class FavoriteOptionListItem {
    data class FavoriteCategoryItem(val categoryType: FavoritesCategoryType) : FavoriteOptionListItem()
    data class FavoriteOptionItem(val favorite: FavoriteItem) : FavoriteOptionListItem()
}
