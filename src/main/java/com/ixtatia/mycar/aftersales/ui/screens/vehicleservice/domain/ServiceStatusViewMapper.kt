/*
 * Wraps either a maintenance ServiceStatus or a service-contract ServiceContractStatus in one
 * sealed type, so one nullable parameter can carry either kind of status to label lookup.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus

sealed class ServiceStatusViewMapper {
    data class ServiceStatusToView(val value: ServiceStatus) : ServiceStatusViewMapper()
    data class ServiceContractStatusToView(val value: ServiceContractStatus) : ServiceStatusViewMapper()
}
