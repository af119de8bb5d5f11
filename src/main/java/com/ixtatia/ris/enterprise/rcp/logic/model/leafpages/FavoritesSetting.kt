package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import java.util.Calendar

/**
 * The favourites leaf page: the favourites on the head unit in their order, and those that can be
 * added.
 */
data class FavoritesSetting(
    var activeFavorites: List<FavoriteItem>?,
    var inActiveFavorites: List<FavoriteItem>?,
    override val lastModified: Calendar?,
) : LeafPageSetting<FavoritesSetting>()
