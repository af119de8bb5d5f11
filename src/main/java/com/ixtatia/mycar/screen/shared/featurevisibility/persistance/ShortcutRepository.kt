package com.ixtatia.mycar.screen.shared.featurevisibility.persistance

import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType

/**
 * The order of the home screen's shortcuts per vehicle, for the favorite and the other shortcuts;
 * null when none was saved.
 */
interface ShortcutRepository {

    fun getShortcutsFavoriteOrder(vin: String): List<ShortcutType>?

    fun saveShortcutsFavoriteOrder(vin: String, shortcuts: List<ShortcutType>)

    fun getShortcutsNoFavoriteOrder(vin: String): List<ShortcutType>?

    fun saveShortcutsNoFavoriteOrder(vin: String, shortcuts: List<ShortcutType>)
}
