/*
 * Holds shared sample data for the fake API and for tests: one filling station with four pumps,
 * and a set of fueling statuses. Each status variant is a copy of initiatedFuelingStatus that
 * changes only the state, so tests can tell the variants apart by state while every other field
 * stays the same.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api

import com.ixtatia.payment.berthapaysdk.api.Money
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationFuelingDetail
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import java.util.UUID

object PumpnGoApiFixtures {

    /**
     * Pumps 1 and 3 are available, 2 is undefined and 4 is unavailable, which covers each status.
     */
    val pumpList = listOf(
        FillingStationPump("1", "1", PumpStatus.available),
        FillingStationPump("2", "2", PumpStatus.undefined),
        FillingStationPump("3", "3", PumpStatus.available),
        FillingStationPump("4", "4", PumpStatus.unavailable)
    )

    /**
     * randomUUID runs once when the object is initialised, so the id stays the same within a run
     * but changes between runs. Tests must not assert on a literal id.
     */
    val fillingStationDetail: FillingStationDetails =
        FillingStationDetails(
            UUID.randomUUID(),
            "pois",
            FillingStationFuelingDetail(
                true,
                "Debug Address",
                "My Debug Brand",
                true,
                "transactionId",
                pumpList
            )
        )

    val initiatedFuelingStatus =
        FuelingStatus(
            "pumpid",
            10.0,
            Money(amount = 142056, "EUR"),
            "Diesel",
            PumpnGoState.fueling_process_initiated,
            Money(amount = "17890.56", "EUR"),
            null,
            Money(amount = "0", "EUR"),
            Money(amount = "17890.56", "EUR"),
            "fake-transaction-id",
            null,
            emptyList()
        )

    val finished =
        initiatedFuelingStatus.copy(state = PumpnGoState.fueling_done)

    val pumpingError =
        initiatedFuelingStatus.copy(state = PumpnGoState.pumping_error)

    val paymentError =
        initiatedFuelingStatus.copy(state = PumpnGoState.payment_error)

    val paymentInProgress =
        initiatedFuelingStatus.copy(state = PumpnGoState.payment_in_progress)

    val paymentVerified =
        initiatedFuelingStatus.copy(state = PumpnGoState.payment_verified)

    /**
     * A null state lets tests exercise status handling when no state is given.
     */
    val nullEmptyState =
        initiatedFuelingStatus.copy(state = null)
}
