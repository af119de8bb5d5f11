/*
 * Builds localized fee labels by inserting the fee string, followed by a trailing space, into
 * format string resources with String.format. It also returns the missing-information text.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.tariff

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.R

class ParkingTariffViewMapper(private val context: Context) {

    fun getOrderFee(fee: String): String = String.format(
        context.getString(R.string.mystar_parking_onboarding_tariff_parking_card_order_fee_title),
        getFormattedValue(fee)
    )

    fun getTransactionFee(fee: String): String = String.format(
        context.getString(R.string.mystar_parking_onboarding_tariff_parking_transaction_fee_title),
        getFormattedValue(fee)
    )

    fun getNoInformationText(): String =
        context.getString(R.string.mystar_parking_notification_and_vehicle_data_information_missing_text)

    /**
     * For example, "2.50" becomes "2.50 " before it is placed in the format string.
     */
    private fun getFormattedValue(value: String): String = value + SPACE

    companion object {
        const val SPACE = " "
    }
}
