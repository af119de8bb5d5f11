/*
 * Converts the backend's device capabilities into the domain Capabilities. mapToDomain sends the
 * vehicle part to mapVehicle and the features part to VehicleCapabilityFeaturesMapper, and either
 * part stays null when the API omits it. mapVehicle copies numbers and strings unchanged and
 * converts each API enum by passing its constant name to the matching domain enum's byName.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilitiesVehicle
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.Capabilities
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityChargingSocket
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDigitalKeyDevice
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDoorsHandleType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityDrivingSide
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityElectricVehicleType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityElectricWindowLifts
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityFuelType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityHeadUnitSoftwareVersion
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityHeadUnitType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityPowertrainBatteryModel
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityProductGroup
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityRemoteSeatConfig
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityStarArchitecture
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilitySunroofType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityTcuType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.CapabilityTirePressureMonitoringType
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilities

/**
 * The API and domain enums share their constant names; a name the domain lacks becomes its
 * UNKNOWN constant.
 */
object CapabilitiesMapper : ApiToDomainMapper<ApiDeviceCapabilities, Capabilities> {

    /**
     * The two parts are independent, so a response with only features yields Capabilities(vehicle
     * = null, features = mapped features).
     */
    override fun mapToDomain(input: ApiDeviceCapabilities) = Capabilities(
        vehicle = input.vehicle?.let(::mapVehicle),
        features = input.features?.let(VehicleCapabilityFeaturesMapper::mapToDomain)
    )

    /**
     * Every enum field follows one rule. A null API value stays null rather than becoming UNKNOWN,
     * while a present value whose name the domain enum lacks becomes UNKNOWN. Lists are mapped
     * element by element, keeping order and length, so fuel types named DIESEL and one the domain
     * lacks become [DIESEL, UNKNOWN]. Some fields are renamed on the way: doorsCount becomes
     * amountOfDoors, controllableSunroofBlindsCount becomes amountOfControllableSunroofBlinds, and
     * digitalVehicleKeys becomes digitalKeyDevice.
     */
    private fun mapVehicle(vehicle: ApiDeviceCapabilitiesVehicle) = VehicleCapabilities(
        amountOfDoors = vehicle.doorsCount,
        drivingSide = vehicle.drivingSide?.let { CapabilityDrivingSide.byName(it.name) ?: CapabilityDrivingSide.UNKNOWN },
        sunroofType = vehicle.sunroofType?.let { CapabilitySunroofType.byName(it.name) ?: CapabilitySunroofType.UNKNOWN },
        fuelTypes = vehicle.fuelTypes?.map { CapabilityFuelType.byName(it.name) ?: CapabilityFuelType.UNKNOWN },
        headUnitType = vehicle.headUnitType?.let { CapabilityHeadUnitType.byName(it.name) ?: CapabilityHeadUnitType.UNKNOWN },
        tcuType = vehicle.tcuType?.let { CapabilityTcuType.byName(it.name) ?: CapabilityTcuType.UNKNOWN },
        tirePressureMonitorType = vehicle.tirePressureMonitorType?.let {
            // The API field tirePressureMonitorType feeds CapabilityTirePressureMonitoringType by
            // name. An API constant named TIRE_PRESSURE_DROP_INDICATOR lands on the domain
            // constant of that name.
            CapabilityTirePressureMonitoringType.byName(it.name) ?: CapabilityTirePressureMonitoringType.UNKNOWN
        },
        electricVehicleType = vehicle.electricVehicleType?.let {
            // Any name other than BATTERY, PLUGIN, HYBRID or UNKNOWN falls back to UNKNOWN.
            CapabilityElectricVehicleType.byName(it.name) ?: CapabilityElectricVehicleType.UNKNOWN
        },
        starArchitecture = vehicle.starArchitecture?.let { CapabilityStarArchitecture.byName(it.name) ?: CapabilityStarArchitecture.UNKNOWN },
        doorsHandleType = vehicle.doorsHandleType?.let { CapabilityDoorsHandleType.byName(it.name) ?: CapabilityDoorsHandleType.UNKNOWN },
        amountOfControllableSunroofBlinds = vehicle.controllableSunroofBlindsCount,
        remoteSeatConfiguration = vehicle.remoteSeatConfiguration?.let {
            // A seat configuration name outside the domain enum falls back to UNKNOWN.
            CapabilityRemoteSeatConfig.byName(it.name) ?: CapabilityRemoteSeatConfig.UNKNOWN
        },
        headUnitSoftwareVersion = vehicle.headUnitSoftwareVersion?.let {
            // The parsed version can be UNKNOWN while headUnitSoftwareVersionRaw, copied unchanged
            // below, still holds the backend's own value.
            CapabilityHeadUnitSoftwareVersion.byName(it.name) ?: CapabilityHeadUnitSoftwareVersion.UNKNOWN
        },
        headUnitSoftwareVersionRaw = vehicle.headUnitSoftwareVersionRaw,
        productGroup = vehicle.productGroup?.let { CapabilityProductGroup.byName(it.name) ?: CapabilityProductGroup.UNKNOWN },
        powertrainBatteryModel = vehicle.powertrainBatteryModel?.map {
            // Each battery model is mapped on its own. An unmatched entry becomes UNKNOWN in its
            // place rather than being dropped.
            CapabilityPowertrainBatteryModel.byName(it.name) ?: CapabilityPowertrainBatteryModel.UNKNOWN
        },
        modelYearCode = vehicle.modelYearCode,
        changeYearCodes = vehicle.changeYearCodes,
        electricWindowLifts = vehicle.electricWindowLifts?.map {
            // Window lift positions keep their order, and a position the domain lacks becomes
            // UNKNOWN at the same index.
            CapabilityElectricWindowLifts.byName(it.name) ?: CapabilityElectricWindowLifts.UNKNOWN
        },
        digitalKeyDevice = vehicle.digitalVehicleKeys?.map { CapabilityDigitalKeyDevice.byName(it.name) ?: CapabilityDigitalKeyDevice.UNKNOWN },
        acMaxChargingPower = vehicle.acMaxChargingPower,
        dcMaxChargingPower = vehicle.dcMaxChargingPower,
        dcMaxDischargingPower = vehicle.dcMaxDischargingPower,
        chargingSocket = vehicle.chargingSocket?.let { CapabilityChargingSocket.byName(it.name) ?: CapabilityChargingSocket.UNKNOWN }
    )
}
