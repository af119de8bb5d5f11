package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType

/**
 * A row of the favourite options: a category header or a favourite that can be added.
 */
sealed class FavoriteOptionListItem {
    /** The row's identity for the list's diffing: a category by its type, a favourite by its uid. */
    abstract val id: String

    data class FavoriteCategoryItem(val categoryType: FavoritesCategoryType) : FavoriteOptionListItem() {
        override val id: String get() = categoryType.name
    }
    data class FavoriteOptionItem(val favorite: FavoriteItem) : FavoriteOptionListItem() {
        override val id: String get() = favorite.uid
    }
}
