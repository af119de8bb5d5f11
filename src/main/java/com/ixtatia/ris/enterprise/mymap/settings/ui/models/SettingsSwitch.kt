/*
 * Models a settings toggle whose state is read from SettingsPreferences once, at construction.
 * Unlike the save and cancel items, it writes every change back to the preferences straight away.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import androidx.databinding.Bindable
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences

class SettingsSwitch(
    @StringRes val text: Int,
    private val key: SettingsBooleanKey,
    private val defaultValue: Boolean = false,
    private val settingsPreferences: SettingsPreferences,
    private val onChange: ((Boolean) -> Unit)? = null
) : MBBaseRecyclerItem() {

    override val layoutRes = R.layout.settings_switch
    override val modelId = BR.item


    /**
     * Each assignment stores the value under key before calling the optional onChange, so the
     * callback runs after the new state has been saved.
     */
    @Bindable
    var enabled = settingsPreferences.loadBool(key, defaultValue)
        set(value) {
            field = value
            settingsPreferences.saveBoolean(key, value)
            onChange?.invoke(value)
        }
}
