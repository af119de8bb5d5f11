package com.ixtatia.mycar.screen.hometab.shared.shortcuts

import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.header.shortcuts.SingleShortcutItem

data class Shortcut(
    val type: ShortcutType,
    val caption: String,
    val icon: Int,
    val iconWithShadow: Int,
    val iconTintColor: Int? = null,
    val captionColor: Int? = null
) {
    /**
     * Builds the screen item from iconWithShadow, not icon, and passes captionColor. A null tint or caption colour is passed through unchanged.
     */
    fun convertToScreenItem(shortcutClickedCallback: (ShortcutType?, isFavorite: Boolean) -> Unit): SingleShortcutItem {
        return SingleShortcutItem(
            type = type,
            caption = caption,
            captionColor = captionColor,
            icon = iconWithShadow,
            iconTintColor = iconTintColor,
            clickedCallback = shortcutClickedCallback
        )
    }
}
