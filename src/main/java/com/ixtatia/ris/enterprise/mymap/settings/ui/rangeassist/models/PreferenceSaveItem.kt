package com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models

/**
 * A settings row whose value is written to the preferences when the user saves.
 */
interface PreferenceSaveItem {

    fun saveToPreference()
}
