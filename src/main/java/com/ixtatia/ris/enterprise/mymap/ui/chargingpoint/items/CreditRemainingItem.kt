/*
 * Holds the text and loading flag shown in the remaining-credit row of a charging point list,
 * bound to its layout through the data-binding model id. update clears loading, then picks a
 * formatter by the credit's unit. Symbol units append a localized or fixed suffix to the numeric
 * value, and currency goes through PriceUtil. A missing unit, value or currency, and the Sessions
 * unit, all fall back to "-".
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.res.Resources
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.CreditInfoUnit
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

class CreditRemainingItem : MultipleRecyclerItem() {

    /**
     * Starts as "-" so the row shows a placeholder until update runs, and setNoValue restores the
     * same text.
     */
    val creditRemaining = NonNullableLiveData("-")
    val loading = NonNullableLiveData(false)

    override val layoutRes: Int get() = R.layout.item_charging_point_credit
    override val modelId: Int get() = BR.item

    fun update(creditInfo: ChargingStationCreditInfo, resources: Resources) {
        loading.postValue(false)
        when (creditInfo.creditInfoUnit) {
            null -> setNoValue()
            CreditInfoUnit.Minute -> buildSymbolString(creditInfo, resources.getString(R.string.format_minute))
            CreditInfoUnit.Kwh -> buildSymbolString(creditInfo, KILO_WATT_HOURS_SYMBOL)
            CreditInfoUnit.Currency -> buildCurrencyString(creditInfo)
            CreditInfoUnit.Days -> buildSymbolString(creditInfo, resources.getString(R.string.format_day))
            CreditInfoUnit.Points -> buildSymbolString(
                creditInfo,
                resources.getString(R.string.mystar_charging_point_credit_unit_points)
            )
            // Sessions gets no suffix here and shows the same "-" as a null unit.
            CreditInfoUnit.Sessions -> setNoValue()
        }
    }

    private fun setNoValue() {
        creditRemaining.value = "-"
    }

    private fun buildSymbolString(creditInfo: ChargingStationCreditInfo, symbol: String) {
        creditInfo.value?.let {
            // For example, value 12 with the "kWh" suffix gives "12.0 kWh", because the float form
            // always prints a decimal part.
            creditRemaining.value = "${it.toFloat()} $symbol"
        } ?: setNoValue()
    }

    private fun buildCurrencyString(creditInfo: ChargingStationCreditInfo) {
        creditInfo.currency?.let { currency ->
            creditRemaining.value = PriceUtil.formatPrice(creditInfo.value?.toFloat() ?: 0f, currency)
        } ?: setNoValue()
    }

    companion object {
        const val KILO_WATT_HOURS_SYMBOL = "kWh"
    }
}
