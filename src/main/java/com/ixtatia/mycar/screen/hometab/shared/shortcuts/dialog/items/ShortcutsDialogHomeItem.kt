/*
 * One dialog section: its controls, drag flag and more-button state. Data class equality decides
 * whether the adapter redraws it.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items

import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

data class ShortcutsDialogHomeItem(
    val draggable: Boolean = false,
    val controls: List<BaseRecyclerItem>,
    val moreButton: MoreButton
) : BaseShortcutsItem() {

    enum class MoreButton {
        NORMAL,
        DISABLED,
        NO_AVAILABLE
    }
}
