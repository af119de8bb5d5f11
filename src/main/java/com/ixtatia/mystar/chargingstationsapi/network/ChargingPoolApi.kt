/*
 * Pool calls at domain level; each returns an MBResult of ChargingPoint data rather than a raw
 * Retrofit response.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityElectricVehicleType

/**
 * The calls of ChargingPoolApi that the charging station service offers; ChargingPoolApiImpl makes them.
 */
internal interface ChargingPoolApi {
    /**
     * Searches the rectangle between the bottom-left and top-right corners, narrowed by the filter
     * set.
     */
    suspend fun fetchPools(latBottomLeft: Double, lonBottomLeft: Double, latTopRight: Double, lonTopRight: Double, filters: Set<ChargingStationFilter>): MBResult<List<ChargingPoint>>

    /**
     * One pool's details need its provider, the EV service ids and the vehicle type.
     */
    suspend fun fetchPoolDetails(poolId: String, provider: ContentProviderType, evServiceIds: Set<Int>, vehicleType: CapabilityElectricVehicleType): MBResult<ChargingPoint>

    /**
     * Looks up the pool that holds one EVSE, found by its cpoEvseId.
     */
    suspend fun fetchPool(cpoEvseId: String): MBResult<ChargingPoint>
}
