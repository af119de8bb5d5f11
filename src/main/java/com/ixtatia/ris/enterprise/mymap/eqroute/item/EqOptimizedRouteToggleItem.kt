/*
 * Holds the switch state for the optimized-route toggle row. The initial state is loaded from
 * SettingsPreferences under EQ_OPTIMIZED_ROUTE_PREFERENCE, defaulting to true, and the lambda
 * given to NonNullableLiveData saves a value back under the same key. The switch and info handlers
 * forward to optional callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.item

import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EqOptimizedRouteToggleItem(val electricVehicleType: CapabilityElectricVehicleType?,
                                 var isActive: Boolean,
                                 private val onChange: ((Boolean) -> Unit)? = null,
                                 private val onClick: (() -> Unit)? = null) : MultipleRecyclerItem(), KoinComponent {

    /**
     * Resolved through Koin on first access, which happens while checkState is initialized, so a
     * SettingsPreferences binding must exist when the item is built.
     */
    private val settingsPreferences: SettingsPreferences by inject()

    var checkState = NonNullableLiveData(settingsPreferences.loadBool(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true)) {
        settingsPreferences.saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, it)
    }

    override val layoutRes: Int get() = R.layout.item_eq_optimized_route_toggle

    override val modelId: Int get() = BR.item

    /**
     * Passes whatever checkState holds at call time; does nothing without onChange.
     */
    fun onSwitchChanged() = onChange?.invoke(checkState.value)

    fun onInfoClicked() = onClick?.invoke()
}
