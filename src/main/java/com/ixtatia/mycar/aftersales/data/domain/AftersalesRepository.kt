/*
 * Gives the aftersales data of one vehicle. Every getter suspends, takes one finOrVin and wraps
 * its answer in MBResult, so success and failure come back through the same type.
 */
package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The aftersales data of a vehicle: maintenance, tyre season, vehicle data and service contracts.
 */
interface AftersalesRepository {
    /**
     * Call these from a coroutine. The same finOrVin string identifies the vehicle in each getter.
     */
    suspend fun getNextGeneralInspection(finOrVin: String): MBResult<NextGeneralInspection>
    suspend fun getTyreChangeSeason(finOrVin: String): MBResult<TyreChange>
    suspend fun getNextService(finOrVin: String): MBResult<NextService>
    suspend fun getVehicleData(finOrVin: String): MBResult<VehicleData>
    suspend fun getMobilo(finOrVin: String): MBResult<Mobilo>
    suspend fun getWarranty(finOrVin: String): MBResult<Warranty>
    /**
     * The only member that does not suspend, so it can be called outside a coroutine.
     */
    fun clearCache()
}
