package com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models

/**
 * A settings row that tells whether it differs from the saved value and can go back to it.
 */
interface CancelSaveItem {

    fun hasChanges(): Boolean

    fun reset()
}
