/*
 * Builds the mock environment's fixed backend answers: one station with two pumps, four snapshots
 * of a transaction on pump 1, and a transaction history with one entry. Every snapshot comes from
 * status(), which fixes the pump, fuel type, unit price, payment transaction id and euro currency.
 * The snapshots therefore differ only in their state, plus quantity and total in the last two. In
 * order, they run from initiated through payment verified and pumping finished to fueling done.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api

import com.ixtatia.payment.berthapaysdk.fuelling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.Transaction
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TransactionAttributes
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TransactionHistoryResponse
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.TransactionsData
import com.ixtatia.payment.berthapaysdk.fuelling.model.Money
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationDetailsRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationFuelingDetailRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationPumpRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FuelTypeRaw
import com.ixtatia.payment.berthapaysdk.fuelling.raw.PumpStatusRaw
import com.ixtatia.payment.berthapaysdk.poi.model.Address
import java.util.Currency

/** The mock environment's fixed backend data ([com.ixtatia.payment.berthapaysdk.fuelling.api.mock.MockPumpnGoApi]): one station, its transaction's states. */
object PumpnGoApiFixtures {
    /**
     * Shared by the statuses and the first pump of stationRaw, so every status names a pump that
     * the station lists.
     */
    private const val PUMP_ID = "1"
    private val euro = Currency.getInstance("EUR")

    /**
     * Quantity and total default to null, which the initiated and payment-verified snapshots keep;
     * the unit price has a null denominator.
     */
    private fun status(state: PumpnGoState, quantity: Double? = null, total: Money? = null) = FuelingStatus(
        pumpId = PUMP_ID,
        pumpTitle = "Pump $PUMP_ID",
        quantityVolume = quantity,
        quantityUnit = "l",
        unitPrice = Money(1.799, euro.currencyCode, null),
        fuelType = "Super E10",
        pumpnGoState = state,
        totalPrice = total,
        paymentTransactionId = "mock-payment-transaction",
        currency = euro,
    )

    val initiatedFuelingStatus: FuelingStatus = status(PumpnGoState.fueling_process_initiated)
    val paymentVerified: FuelingStatus = status(PumpnGoState.payment_verified)
    /**
     * The total equals unit price times quantity: 20.0 l × 1.799 = 35.98.
     */
    val pumpingFinished: FuelingStatus = status(PumpnGoState.pumping_finished, 20.0, Money(35.98, euro.currencyCode, null))
    val finished: FuelingStatus = status(PumpnGoState.fueling_done, 20.0, Money(35.98, euro.currencyCode, null))

    /**
     * Both pumps are AVAILABLE with the single fuel type e10; only pump 1 has true as its fourth
     * argument.
     */
    val stationRaw = FillingStationDetailsRaw(
        id = "mock-station",
        type = "poi",
        attributes = FillingStationFuelingDetailRaw(
            id = "mock-station",
            name = "Mock station",
            online = true,
            address = "Main Street 1, 10115 Berlin",
            structuredAddress = Address("Main Street 1", "10115", "Berlin", "DE"),
            brand = "Mock",
            brandId = "mock",
            autocommit = false,
            country = "DE",
            lat = 52.53,
            lng = 13.38,
            pumps = listOf(
                FillingStationPumpRaw(PUMP_ID, "Pump $PUMP_ID", PumpStatusRaw.AVAILABLE, true, listOf(FuelTypeRaw("e10", "Super E10"))),
                FillingStationPumpRaw("2", "Pump 2", PumpStatusRaw.AVAILABLE, false, listOf(FuelTypeRaw("e10", "Super E10"))),
            ),
            priceSuggestions = null,
            prices = null,
            isOpen247 = true,
            pricesUpdatedAt = null,
            openingHours = null,
            nextOpeningTimes = null,
            isHoliday = false,
            services = null,
            paymentMethods = null,
            discountCampaigns = null,
        )
    )

    /**
     * The single history entry is a Transaction built entirely from its default values.
     */
    val transactionHistoryResponse = TransactionHistoryResponse(
        TransactionsData("mock-transactions", "transactions", TransactionAttributes(listOf(Transaction())))
    )
}
