package com.ixtatia.mycar.carstatus.domain.consumption

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption

/**
 * The consumption figures of a vehicle; empty (neither part) when they could not be fetched.
 */
interface ConsumptionFetchService {

    suspend fun getConsumption(finOrVin: String): Consumption
}
