/*
 * Holds fixed sample data for the vehicle service screen components: a list of service status rows
 * and a list of car health control entries. The status rows get their status values by passing
 * ServiceStatus and ServiceContractStatus values through ServiceStatusViewMapper rather than
 * setting them directly. Both lists are read-only and are built once, when the object is first
 * used.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

object PreviewData {

    /**
     * Five rows, one for each listed type. The fallback row carries only a description, and the
     * other four carry only a status. Maintenance and inspection use the ServiceStatus mapper,
     * while Mobilo and warranty use the ServiceContractStatus mapper.
     */
    val serviceStatusItems = listOf(
        ServiceStatusItem(
            type = ServiceStatusType.NEXT_SERVICE_FALLBACK,
            description = "08/06/2924 (365 days)",
        ),
        ServiceStatusItem(
            type = ServiceStatusType.MAINTENANCE,
            status = ServiceStatusViewMapper.ServiceStatusToView(ServiceStatus.DUE)
        ),
        ServiceStatusItem(
            type = ServiceStatusType.NEXT_GENERAL_INSPECTION,
            status = ServiceStatusViewMapper.ServiceStatusToView(ServiceStatus.ALMOST_DUE)
        ),
        ServiceStatusItem(
            type = ServiceStatusType.MOBILO,
            status = ServiceStatusViewMapper.ServiceContractStatusToView(ServiceContractStatus.EXPIRE_SOON)
        ),
        ServiceStatusItem(
            type = ServiceStatusType.WARRANTY,
            status = ServiceStatusViewMapper.ServiceContractStatusToView(ServiceContractStatus.ACTIVE)
        )
    )

    /**
     * Five entries, each with its own CarHealthType tag. The values come in three shapes: plain
     * text, a percentage, and "---", which three entries share.
     */
    val additionalControlConfigs = listOf(
        AdditionalControlConfig(
            title = "Brake Fluid",
            value = "OK",
            tag = CarHealthType.BRAKE_FLUID
        ),
        AdditionalControlConfig(
            title = "Coolant",
            value = "75%",
            tag = CarHealthType.COOLANT_WATER
        ),
        AdditionalControlConfig(
            title = "Tire Pressure",
            value = "---",
            tag = CarHealthType.TIRE_PRESSURE
        ),
        AdditionalControlConfig(
            title = "AdBlue",
            value = "---",
            tag = CarHealthType.AD_BLUE
        ),
        AdditionalControlConfig(
            title = "Brake Lining",
            value = "---",
            tag = CarHealthType.BRAKE_LININGS
        )
    )
}
