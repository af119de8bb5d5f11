package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.CarHealthType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Fixed, hard-coded sample values for the vehicle-service components; nothing here is read from a
 * vehicle or from the backend.
 */
object PreviewData {

    /**
     * The fallback entry sets only a message, with no viewStatus. The other entries set only a
     * viewStatus. Maintenance and inspection entries map a ServiceStatus, while MOBILO and
     * WARRANTY map a ServiceContractStatus through the contract mapper.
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
     * Every entry is visible. Three entries show "---" next to the "OK" and "75%" values, so both
     * filled and placeholder values appear.
     */
    val additionalControlConfigs = listOf(
        AdditionalControlConfig(
            title = "Brake Fluid",
            value = "OK",
            isVisible = true,
            type = CarHealthType.BRAKE_FLUID,
            icon = R.drawable.ic_brake_fluid_vs
        ),
        AdditionalControlConfig(
            title = "Coolant",
            value = "75%",
            isVisible = true,
            type = CarHealthType.COOLANT_WATER,
            icon = R.drawable.ic_coolant_vs
        ),
        AdditionalControlConfig(
            title = "Tire Pressure",
            value = "---",
            isVisible = true,
            type = CarHealthType.TIRE_PRESSURE,
            icon = R.drawable.ic_tire_pressure_vs
        ),
        AdditionalControlConfig(
            title = "AdBlue",
            value = "---",
            isVisible = true,
            type = CarHealthType.AD_BLUE,
            icon = R.drawable.ic_adblue_vs
        ),
        AdditionalControlConfig(
            title = "Brake Lining",
            value = "---",
            isVisible = true,
            type = CarHealthType.BRAKE_LININGS,
            icon = R.drawable.ic_brake_lining_wear_vs
        )
    )
}
