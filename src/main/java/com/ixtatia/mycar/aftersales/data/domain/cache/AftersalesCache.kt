/*
 * Pairs a getter with an updater for each of six kinds of aftersales data. An updater takes an
 * AftersalesServiceStatus, so it can be handed a success, an unavailable placeholder or an error,
 * while a getter gives only the plain value.
 */
package com.ixtatia.mycar.aftersales.data.domain.cache

import com.ixtatia.mycar.aftersales.data.domain.cache.model.AftersalesServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty

/**
 * The last answers of the aftersales backend; a getter gives null when nothing usable is kept.
 */
interface AftersalesCache {
    /**
     * This updater is the only one whose status argument cannot be null.
     */
    fun getNextGeneralInspection(): NextGeneralInspection?
    fun updateNextGeneralInspection(nextGeneralInspection: AftersalesServiceStatus<NextGeneralInspection>)
    /**
     * From here on, each updater also accepts null.
     */
    fun getTyreChange(): TyreChange?
    fun updateTyreChange(tyreChange: AftersalesServiceStatus<TyreChange>?)
    fun getNextService(): NextService?
    fun updateNextService(nextService: AftersalesServiceStatus<NextService>?)
    fun getVehicleData(): VehicleData?
    fun updateVehicleData(vehicleData: AftersalesServiceStatus<VehicleData>?)
    fun getMobilo(): Mobilo?
    fun updateMobilo(mobilo: AftersalesServiceStatus<Mobilo>?)
    fun getWarranty(): Warranty?
    fun updateWarranty(warranty: AftersalesServiceStatus<Warranty>?)
    /**
     * Takes no argument, so it cannot clear just one kind.
     */
    fun clear()
}
