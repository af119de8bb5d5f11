/*
 * Receives the favourite and non-favourite shortcut orders as type lists, plus a notice once they
 * are saved.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType

interface SaveShortcutsOrderCallback {
    fun saveNoFavoriteShortcutsOrder(shortcuts: List<ShortcutType>)
    fun saveFavoriteShortcutsOrder(shortcuts: List<ShortcutType>)
    fun onShortcutsSaved()
}
