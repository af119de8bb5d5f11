/*
 * Builds the two rows of a fuel-and-pay settings list and turns taps on them into actions. The
 * what-is row opens the tooltip page through the map navigator. The payment row only fires an
 * event, which an observer must handle.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingSettingsItem
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class FuelAndPaySettingsViewModel(
    private val mapNavigator: MapNavigator
) : ViewModel() {
    /**
     * Sent with no payload when the payment-methods row is tapped. The view model does not open
     * payment settings itself.
     */
    internal val openPaymentSettings = MutableLiveEvent<Unit>()
    /**
     * Filled once during construction, with the what-is row first. Neither builder returns null,
     * so listOfNotNull keeps both rows.
     */
    val fuelingSettingItems = MutableLiveArrayList<MultipleRecyclerItem>().apply {
        addAllAndDispatch(listOfNotNull(
            getWhatIsFuelAndPay(),
            getPaymentMethods()
        ))
    }

    internal fun getWhatIsFuelAndPay(): MultipleRecyclerItem = FuelingSettingsItem(
        R.string.mystar_fuel_and_pay_whats_tooltip,
        R.string.mystar_fuel_and_pay_onboarding_whats_fuel_and_pay_description,
        R.drawable.ic_fueling_settings_what_fp
    ) {
        mapNavigator.openFuelingToolTipLeafPage(true)
    }

    internal fun getPaymentMethods(): MultipleRecyclerItem = FuelingSettingsItem(
        R.string.mystar_map_search_categories_charge_point_activation_payment_methods_title,
        R.string.mystar_fuel_and_pay_onboarding_payment_methods_description,
        R.drawable.ic_fueling_settings_payment
    ) {
        openPaymentSettings.sendEvent(Unit)
    }

}
