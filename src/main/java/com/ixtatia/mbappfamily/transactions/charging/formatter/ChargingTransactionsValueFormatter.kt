/*
 * Declares how charging transaction fields (dates, price, duration, energy, charge units, saved
 * CO2, charging kind) become display strings. Callers may pass missing values, and each method
 * decides whether to return a placeholder or null.
 */
package com.ixtatia.mbappfamily.transactions.charging.formatter

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.SavedCO2Data
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences

import java.text.DateFormat
import java.util.Date

interface ChargingTransactionsValueFormatter {

    /**
     * These defaults apply to every implementation, because an override cannot redeclare them; the
     * date format is built anew on each call that leaves it out.
     */
    fun formatChargingDate(
        startDate: Date?,
        stopDate: Date?,
        clockHoursUnits: UnitPreferences.ClockHoursUnits? = null,
        dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    ): String

    fun formatChargingPrice(currency: String? = null, price: Double? = null): String

    fun formatChargingTime(chargingDurationInMinutes: Double?): String

    fun formatChargingAmount(chargingAmountKwh: Double?): String

    fun formatChargingUnitsAmount(chargingAmountInUnits: Double?): String

    fun formatSavedCO2(data: SavedCO2Data?): String?

    fun formatPrice(transaction: ChargingTransaction): String

    fun formatChargingInfo(transactionTypes: List<ChargingTransactionType?>): String?
}
