package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The settings one leaf page shows and edits, with when the vehicle last changed them. [copy]
 * gives the snapshot the page compares its edits with; settings whose parts the page edits in
 * place copy those parts.
 */
abstract class LeafPageSetting<T : LeafPageSetting<T>> {
    abstract val lastModified: Calendar?

    @Suppress("UNCHECKED_CAST")
    open fun copy(): T = this as T
}
