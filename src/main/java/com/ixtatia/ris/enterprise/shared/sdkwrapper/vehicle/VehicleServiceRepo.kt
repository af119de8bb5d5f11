/*
 * Wraps the SDK's service-group calls for a vehicle and maps the SDK models to the app's service
 * types. fetchServices takes the first data value of the service-group stream and wraps it in
 * MBResult. loadServicesForVinAwait loads groups with an optional filter and flattens them into
 * one list of services.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.Service
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.ServiceFilter
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.ServiceGroup
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.mapService
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service.mapServiceGroup

object VehicleServiceRepo : BaseRepo {

    suspend fun fetchServices(vin: String): MBResult<List<ServiceGroup>> {
        val serviceGroups = MBCarKit.vehicleServiceInteractor().getServiceGroups(vin).firstDataOrNull()
        // A null from the SDK becomes an Error holding a generic IllegalStateException, while an
        // empty group list is still a Success.
        return serviceGroups?.map {
            it.mapServiceGroup()
        }?.let { MBResult.Success(it) } ?: MBResult.Error(IllegalStateException("An error occurred when calling fetchServices from SDK"))
    }

    suspend fun loadServicesForVinAwait(finOrVin: String, filter: ServiceFilter = ServiceFilter.None): List<Service>? {
        return doInBackground {
            // A null from the SDK passes through as null, and groups with no services give an
            // empty list.
            MBCarKit.loadServiceGroupsForVinAwait(finOrVin, filter.mapServiceFilter())
                ?.flatMap { it.services }
                ?.map { it.mapService() }
        }
    }

}
