/*
 * Formats the parking tariff captions by inserting a given fee string into localized string
 * resources read from the held Context.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.R

class ParkingTariffViewMapper(private val context: Context) {

    fun getOrderFee(fee: String?) : String {
        return context.getString(R.string.mystar_parking_onboarding_tariff_parking_card_order_fee_title, fee)
    }

    fun getTransactionFee(fee: String?) : String {
        return context.getString(R.string.mystar_parking_onboarding_tariff_parking_transaction_fee_title, fee)
    }
}
