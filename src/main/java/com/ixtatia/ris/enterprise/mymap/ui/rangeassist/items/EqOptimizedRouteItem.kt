/*
 * A settings row holding the switch for charging-optimized routes. checkState starts from the
 * stored preference, defaulting to true, and every assignment writes it back. onSwitchChanged
 * passes the current value to the optional callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist.items

import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EqOptimizedRouteItem(
    private val onChange: ((Boolean) -> Unit)? = null
) : MultipleRecyclerItem(), KoinComponent {

    /**
     * Must be declared before checkState, because that property's initializer reads from it.
     */
    private val settingsPreferences: SettingsPreferences by inject()

    @Bindable
    var checkState: Boolean =
        settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true)
        set(value) {
            field = value
            settingsPreferences.saveBoolean(
                SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE,
                value
            )
        }

    override val layoutRes: Int get() = R.layout.item_eq_optimized_route

    override val modelId: Int get() = BR.item

    /**
     * Reports whatever checkState holds, so the binding must assign the new switch value before
     * calling this.
     */
    fun onSwitchChanged() = onChange?.invoke(checkState)
}
