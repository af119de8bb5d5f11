package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * A favourite of the vehicle's head unit: its id, its name the user gave, icon, function and
 * category.
 */
data class FavoriteItem(
    val uid: String,
    val alias: String?,
    val icon: FavoritesIconType,
    val functionId: Int,
    val category: FavoritesCategoryType,
)
