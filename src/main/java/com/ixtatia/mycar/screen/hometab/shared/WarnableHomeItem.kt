/*
 * Base for home items that must also report whether they currently have a warning to show.
 */
package com.ixtatia.mycar.screen.hometab.shared

abstract class WarnableHomeItem : BaseHomeItem() {
    abstract fun hasWarning(): Boolean
}
