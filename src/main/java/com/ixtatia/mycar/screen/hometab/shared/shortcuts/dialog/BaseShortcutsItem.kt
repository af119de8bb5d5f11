/*
 * Base type for shortcut dialog items; equality stays reference identity.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog

open class BaseShortcutsItem {

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
