/*
 * Holds the switch state for the oversized-navigation route toggle row, using the preferences and
 * helper passed in. The switch starts on only when the stored
 * OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE is true and the user has accepted the disclaimer. The
 * lambda given to NonNullableLiveData saves a value to that preference. The switch and info
 * handlers invoke the optional callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.item

import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import org.koin.core.component.KoinComponent

/**
 * This is the toggle item layout that bound view and view model together
 */

class OverSizedRouteToggleItem(private val settingsPreferences: SettingsPreferences,
                               private val ovnDataHelper: OvnSettingsDataHelper,
                               val model: Model,
                               var isActive: Boolean,
                               private val onChange: ((Boolean) -> Unit)? = null,
                               private val onClick: (() -> Unit)? = null) : MultipleRecyclerItem(), KoinComponent {

    /**
     * Evaluated afresh on each read, but read only once here, so checkState keeps the value from
     * construction; a saved true without an accepted disclaimer still starts off.
     */
    private val ovnToggleState: Boolean
        get() = settingsPreferences.loadBool(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE) && ovnDataHelper.hasUserAcceptedDisclaimer()

    var checkState = NonNullableLiveData(ovnToggleState) {
        settingsPreferences.saveBoolean(SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE, it)
    }

    override val layoutRes: Int get() = R.layout.item_over_sized_route_toggle

    override val modelId: Int get() = BR.item

    /**
     * Passes whatever checkState holds at call time; does nothing without onChange.
     */
    fun onSwitchChanged() = onChange?.invoke(checkState.value)

    fun onInfoClicked() = onClick?.invoke()
}
