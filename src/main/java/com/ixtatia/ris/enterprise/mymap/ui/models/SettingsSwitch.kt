/*
 * A toggle row whose state starts as the stored boolean, defaulting to false. Each assignment to
 * enabled saves the value at once and passes it to the optional callback, and no separate save
 * step is needed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.databinding.Bindable
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Class for Toggle Items in Settings
 * Setting [enabled] persists the value and notifies [onChange].
 */
class SettingsSwitch(
    val text: Int,
    private val key: SettingsBooleanKey,
    private val onChange: ((changed: Boolean) -> Unit)? = null
) : MBBaseRecyclerItem(), KoinComponent {

    private val settingsPreferences: SettingsPreferences by inject()

    /**
     * The initial load sets the backing field directly, so creating the item neither saves nor
     * calls onChange.
     */
    @Bindable
    var enabled: Boolean = settingsPreferences.loadBool(key, false)
        set(value) {
            // There is no equality check, so assigning the current value again still saves it and
            // calls onChange.
            field = value
            settingsPreferences.saveBoolean(key, value)
            onChange?.invoke(value)
        }

    override fun getLayoutRes() = R.layout.settings_switch
    override fun getModelId() = BR.item
}
