/*
 * Converts the features part of the capabilities API response into the domain
 * VehicleCapabilityFeatures object, one property at a time. The mapper is a singleton object with
 * no fields, so each result depends only on the input passed in.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilitiesFeatures
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilityFeatures

/**
 * Mapper to map from [ApiDeviceCapabilitiesFeatures] input to [VehicleCapabilityFeatures] output.
 */
object VehicleCapabilityFeaturesMapper : ApiToDomainMapper<ApiDeviceCapabilitiesFeatures, VehicleCapabilityFeatures> {

    /**
     * Maps from [ApiDeviceCapabilitiesFeatures] input to [VehicleCapabilityFeatures] output.
     *
     * @param input Contains all information about feature the vehicle is capable of
     * @return [VehicleCapabilityFeatures]
     */
    override fun mapToDomain(input: ApiDeviceCapabilitiesFeatures): VehicleCapabilityFeatures {
        // Each domain argument takes the API property of the same name without conversion, so both
        // models must keep matching property types for this to compile. The one name that differs
        // is auxheat, which is fed from auxHeat. Named arguments make the order here independent
        // of the constructor's parameter order. A feature added to the API model is not carried
        // into the domain model until a line is added here.
        return VehicleCapabilityFeatures(
            auxheat = input.auxHeat,
            bidirectionalCharging = input.bidirectionalCharging,
            chargingClockTimer = input.chargingClockTimer,
            dcCharging = input.dcCharging,
            distronicPro = input.distronicPro,
            driverAssistancePackageHigh = input.driverAssistancePackageHigh,
            driverAssistancePackagePlus = input.driverAssistancePackagePlus,
            ecoCharging = input.ecoCharging,
            fastCharging = input.fastCharging,
            precondNow = input.precondNow,
            remoteSettingPersonalizedTemperature = input.remoteSettingPersonalizedTemperature,
            remoteSettingTemperature = input.remoteSettingTemperature,
            weeklyProfile = input.weeklyProfile,
            pictureTransfer = input.pictureTransfer,
            urbanGuard = input.urbanGuard,
            doubleDoorLock = input.doubleDoorLock,
            hepaFilter = input.hepaFilter,
            controllableSunroof = input.controllableSunroof,
            controllableRearWindowBlind = input.controllableRearWindowBlind,
            rearSunProtectionBlinds = input.rearSunProtectionBlinds,
            variableOpenableSunroof = input.variableOpenableSunroof,
            variableOpenableWindow = input.variableOpenableWindow,
            convertible = input.convertible,
            pluggedStateDependingPreEntryClimateControl = input.pluggedStateDependingPreEntryClimateControl,
            twinTire = input.twinTire,
            nacsToCcsAdapter = input.nacsToCcsAdapter,
            hybridEncryptedPictureTransfer = input.hybridEncryptedPictureTransfer,
        )
    }
}
