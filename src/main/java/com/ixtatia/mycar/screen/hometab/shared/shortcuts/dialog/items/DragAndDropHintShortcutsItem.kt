/*
 * A list item with no state that marks the dialog's drag-and-drop hint row.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items

import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.BaseShortcutsItem

class DragAndDropHintShortcutsItem : BaseShortcutsItem()
