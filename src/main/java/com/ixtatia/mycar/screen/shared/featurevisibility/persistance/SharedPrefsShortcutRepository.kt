/*
 * Stores, for each vin, two shortcut orders (favorite and non-favorite) in logout-resistant
 * preferences as strings joined with SEPARATOR. The getters split the stored string and map it
 * back to ShortcutType values. The savers overwrite the whole list.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.ris.enterprise.shared.LogoutResistantSharedPreferences

class SharedPrefsShortcutRepository(private val prefs: LogoutResistantSharedPreferences) :
    ShortcutRepository {

    companion object {
        const val SEPARATOR = ";"
    }

    private val shortcutOrderFavoritePrefix = "SHORTCUTS_FAVORITE_ORDER_"

    /**
     * Returns null when nothing was stored or an empty list was saved. Stored names that match no
     * ShortcutType are dropped, so three saved names where the middle one no longer exists yield
     * the other two.
     */
    override fun getShortcutsFavoriteOrder(vin: String): List<ShortcutType>? {
        return prefs.getString(shortcutOrderFavoritePrefix + vin, "")
            .takeIf { it.isNotEmpty() }
            ?.split(SEPARATOR)
            ?.mapNotNull { orderString -> ShortcutType.values().find { it.name == orderString } }
    }

    /**
     * An empty list is stored as an empty string, which the getter then reports as null rather
     * than an empty list.
     */
    override fun saveShortcutsFavoriteOrder(
        vin: String,
        shortcuts: List<ShortcutType>
    ) {
        prefs.putString(shortcutOrderFavoritePrefix + vin, shortcuts.joinToString(SEPARATOR))

    }

    private val shortcutOrderNoFavoritePrefix = "SHORTCUTS_NO_FAVORITE_ORDER_"

    /**
     * Decodes like the favorite getter but uses its own key prefix, so both orders for one vin are
     * kept apart.
     */
    override fun getShortcutsNoFavoriteOrder(vin: String): List<ShortcutType>? {
        return prefs.getString(shortcutOrderNoFavoritePrefix + vin, "")
            .takeIf { it.isNotEmpty() }
            ?.split(SEPARATOR)
            ?.mapNotNull { orderString -> ShortcutType.values().find { it.name == orderString } }
    }

    override fun saveShortcutsNoFavoriteOrder(
        vin: String,
        shortcuts: List<ShortcutType>
    ) {
        prefs.putString(shortcutOrderNoFavoritePrefix + vin, shortcuts.joinToString(SEPARATOR))
    }
}
