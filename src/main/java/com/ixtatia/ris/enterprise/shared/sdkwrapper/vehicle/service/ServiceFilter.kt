/*
 * Models which services to include as a sealed set of cases (no filter, read-only, or by rights).
 * mapServiceFilter turns each case into its SDK counterpart.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter as SDKServiceFilter

sealed class ServiceFilter {
    internal fun mapServiceFilter(): SDKServiceFilter = when (this) {
        ReadOnly -> SDKServiceFilter.ReadOnly
        is Rights -> SDKServiceFilter.Rights(rights.map { it.mapServiceRight() })
        None -> SDKServiceFilter.None
    }

    class Rights(val rights:List<ServiceRight>):ServiceFilter()
    data object None:ServiceFilter()
    data object ReadOnly:ServiceFilter()

}
