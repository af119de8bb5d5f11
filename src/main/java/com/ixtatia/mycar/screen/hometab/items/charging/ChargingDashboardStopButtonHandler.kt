package com.ixtatia.mycar.screen.hometab.items.charging

/**
 * Decides how the charging card's stop button is shown: from the charging session alone, or only when the session's
 * charging point allows a remote stop.
 */
interface ChargingDashboardStopButtonHandler {
    suspend fun shouldFetchChargingPoint(): Boolean
}
