package com.ixtatia.mycar.carstatus.domain.consumption

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption

/**
 * Fetches the selected vehicle's consumption once per vehicle and keeps it; a failed fetch is not
 * kept, so the next call tries again.
 */
class ConsumptionCacheService(
    private val vehicleInfoManager: VehicleInfoManager
) : ConsumptionFetchService {

    private val cache = mutableMapOf<String, Consumption>()

    override suspend fun getConsumption(finOrVin: String): Consumption {
        cache[finOrVin]?.let { return it }
        return when (val result = vehicleInfoManager.fetchConsumption()) {
            is MBResult.Success -> result.data.also { cache[finOrVin] = it }
            is MBResult.Error -> Consumption()
        }
    }
}
