package com.ixtatia.mycar.screen.leafpage.vehicleservice

import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceViewMapper

/**
 * The service items of the vehicle service leaf page, in the order the page lists them. A type
 * with a [serviceDescriptor] gets its description from it instead of the page's general texts.
 */
enum class VehicleServiceType(val serviceDescriptor: VehicleServiceDescriptor? = null) {
    AD_BLUE,
    BRAKE_FLUID,
    BRAKE_LININGS,
    COOLANT_WATER,
    STARTER_BATTERY(StarterBatteryServiceDescriptor),
    TIRE_PRESSURE,
    WASHER_FLUID
}

/**
 * The description of a service item that the page's general, unknown and warning texts don't
 * cover; null leaves it to them.
 */
interface VehicleServiceDescriptor {
    fun getServiceDescription(
        serviceType: VehicleServiceType,
        isServiceStateUnknown: Boolean,
        isServiceStateWarning: Boolean,
        property: VehicleServiceProperty.Valid?,
        viewMapper: VehicleServiceViewMapper
    ): String?
}

/**
 * The starter battery's description: the general text unless in warning, then the unknown text,
 * the partly discharged text for a yellow battery, or, in warning, the disabled or discharged text
 * with the critical one. Paragraphs are separated by a blank line.
 */
object StarterBatteryServiceDescriptor : VehicleServiceDescriptor {
    override fun getServiceDescription(
        serviceType: VehicleServiceType,
        isServiceStateUnknown: Boolean,
        isServiceStateWarning: Boolean,
        property: VehicleServiceProperty.Valid?,
        viewMapper: VehicleServiceViewMapper
    ): String {
        val paragraphs = mutableListOf<String>()
        if (!isServiceStateWarning) paragraphs += viewMapper.getStarterBatteryInfoGeneral()
        when {
            isServiceStateUnknown -> paragraphs += viewMapper.getStarterBatteryInfoUnknown()
            property is VehicleServiceProperty.Valid.StarterBattery.Yellow ->
                paragraphs += viewMapper.getStarterBatteryYellowInfo()
            !isServiceStateWarning -> Unit
            property is VehicleServiceProperty.Valid.StarterBattery.ServiceDisabled ->
                paragraphs += listOf(viewMapper.getStarterBatteryServiceDisabledInfo(), viewMapper.getStarterBatteryInfoCritical())
            property is VehicleServiceProperty.Valid.StarterBattery.Red ->
                paragraphs += listOf(viewMapper.getStarterBatteryInfoDischarged(), viewMapper.getStarterBatteryInfoCritical())
        }
        return paragraphs.joinToString("\n\n")
    }
}
