package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem

/**
 * The favourites to put on the head unit, in their order.
 */
data class FavoritesSettingPatch(val activeFavorites: List<FavoriteItem>? = null)
