/*
 * Describes one header shortcut, meaning its caption, icon, optional colors and whether it is the
 * "more" button, and forwards clicks to the callback it was built with.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts

import androidx.annotation.DrawableRes
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SingleShortcutItem(val type: ShortcutType?,
                         val caption: String,
                         @DrawableRes val icon: Int,
                         private val clickedCallback: (ShortcutType?, Boolean) -> Unit,
                         val isButtonMore: Boolean = false,
                         val captionColor: Int? = null,
                         val iconTintColor: Int? = null) {

    fun onClick() {
        // Passes this item's type and more-button flag to the callback, so one callback can serve
        // every shortcut.
        clickedCallback(type, isButtonMore)
    }

    /**
     * Hashes only the more-button flag and caption, which equal items always share, so this stays
     * consistent with equals; items differing only in type, icon or colors get the same hash.
     */
    override fun hashCode(): Int {
        var hashCode = initHash()
        hashCode = addHash(hashCode, isButtonMore)
        hashCode = addHash(hashCode, caption)
        return hashCode
    }

    /**
     * Compares every property except the click callback, so items with different callbacks still
     * count as equal.
     */
    override fun equals(other: Any?) =
            other is SingleShortcutItem &&
            type == other.type &&
            caption == other.caption &&
            icon == other.icon &&
            isButtonMore == other.isButtonMore &&
            captionColor == other.captionColor &&
            iconTintColor == other.iconTintColor
}
