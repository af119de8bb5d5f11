/*
 * Converts vehicle capability data between the persisted shape, CombinedVehicleCapabilities (a
 * main VehicleCapabilities row plus separate lists for fuel types, battery models, change year
 * codes, window lifts and digital key devices), and the domain Capabilities, which splits into
 * vehicle data and feature flags. mapToDomain turns each stored string back into its enum through
 * getEnumOrWarning, so an unknown name becomes null, or is dropped from a list, instead of failing
 * the whole mapping. mapToEntity goes the other way and stores each enum by its constant name,
 * which is exactly the string getEnumOrWarning later expects. The object keeps no state, so both
 * methods can be called in any order.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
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
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilityFeatures
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.domain.model.VehicleCapabilities as DomainVehicleCapabilities

/**
 * Maps the vehicle capabilities
 */
object VehicleCapabilitiesMapper : EntityMapper<Capabilities, CombinedVehicleCapabilities> {
    /**
     * Reads entity.vehicleCapabilities without a null check, so the main row must always be
     * present, while every field inside it and every list beside it may be null. Numbers, raw
     * strings and feature flags are copied unchanged; only enum-typed fields go through
     * getEnumOrWarning.
     */
    override fun mapToDomain(entity: CombinedVehicleCapabilities): Capabilities = Capabilities(
        vehicle = DomainVehicleCapabilities(
            amountOfDoors = entity.vehicleCapabilities.amountOfDoors,
            drivingSide = entity.vehicleCapabilities.drivingSide?.let {
                // Nullable enum fields all follow the same pattern: a null column stays null
                // without a lookup or a log line, and a non-null string that names no constant
                // also gives null, with one error logged.
                getEnumOrWarning<CapabilityDrivingSide>(it)
            },
            sunroofType = entity.vehicleCapabilities.sunroofType?.let {
                getEnumOrWarning<CapabilitySunroofType>(it)
            },
            fuelTypes = entity.fuelType?.mapNotNull {
                // mapNotNull skips rows whose fuelType is null as well as names getEnumOrWarning
                // cannot resolve, so three stored rows, one with a null name and one with an
                // unknown name, give a one-element list. A null list stays null rather than
                // becoming empty.
                it.fuelType?.let { fuelType ->
                    getEnumOrWarning<CapabilityFuelType>(fuelType)
                }
            },
            headUnitType = entity.vehicleCapabilities.headUnitType?.let {
                getEnumOrWarning<CapabilityHeadUnitType>(it)
            },
            tcuType = entity.vehicleCapabilities.tcuType?.let {
                getEnumOrWarning<CapabilityTcuType>(it)
            },
            tirePressureMonitorType = entity.vehicleCapabilities.tirePressureMonitoringType?.let {
                getEnumOrWarning<CapabilityTirePressureMonitoringType>(it)
            },
            electricVehicleType = entity.vehicleCapabilities.electricVehicleType?.let {
                getEnumOrWarning<CapabilityElectricVehicleType>(it)
            },
            starArchitecture = entity.vehicleCapabilities.starArchitecture?.let {
                getEnumOrWarning<CapabilityStarArchitecture>(it)
            },
            doorsHandleType = entity.vehicleCapabilities.doorsHandleType?.let {
                getEnumOrWarning<CapabilityDoorsHandleType>(it)
            },
            amountOfControllableSunroofBlinds = entity.vehicleCapabilities.amountOfControllableSunroofBlinds,
            remoteSeatConfiguration = entity.vehicleCapabilities.remoteSeatConfiguration?.let {
                getEnumOrWarning<CapabilityRemoteSeatConfig>(it)
            },
            headUnitSoftwareVersion = entity.vehicleCapabilities.headUnitSoftwareVersion?.let {
                getEnumOrWarning<CapabilityHeadUnitSoftwareVersion>(it)
            },
            headUnitSoftwareVersionRaw = entity.vehicleCapabilities.headUnitSoftwareVersionRaw,
            productGroup = entity.vehicleCapabilities.productGroup?.let {
                getEnumOrWarning<CapabilityProductGroup>(it)
            },
            powertrainBatteryModel = entity.powertrainBatteryModel?.mapNotNull {
                // Battery models are filtered the same way as fuel types, so the domain list can
                // be shorter than the stored list.
                it.powertrainBatteryModel?.let { powertrainBatteryModel ->
                    getEnumOrWarning<CapabilityPowertrainBatteryModel>(powertrainBatteryModel)
                }
            },
            modelYearCode = entity.vehicleCapabilities.modelYearCode,
            changeYearCodes = entity.changeYearCodes?.map { it.changeYearCode },
            electricWindowLifts = entity.electricWindowLifts?.mapNotNull {
                // Rows with a null or unresolvable window-lift name are dropped, the rest keep
                // their stored order.
                it.electricWindowLifts?.let { electricWindow ->
                    getEnumOrWarning<CapabilityElectricWindowLifts>(electricWindow)
                }

            },
            digitalKeyDevice = entity.digitalKeyDevice?.mapNotNull {
                // Digital key devices are filtered like the other enum lists; an entity list in
                // which every row fails resolution becomes an empty list, not null.
                it.digitalKeyDevice?.let { device ->
                    getEnumOrWarning<CapabilityDigitalKeyDevice>(device)
                }
            },

            acMaxChargingPower = entity.vehicleCapabilities.acMaxChargingPower,
            dcMaxChargingPower = entity.vehicleCapabilities.dcMaxChargingPower,
            dcMaxDischargingPower = entity.vehicleCapabilities.dcMaxDischargingPower,
            chargingSocket = entity.vehicleCapabilities.chargingSocket?.let {
                // Charging power values above are plain copies, and only the socket is resolved to
                // an enum.
                getEnumOrWarning<CapabilityChargingSocket>(it)
            }
        ),
        features = VehicleCapabilityFeatures(
            auxheat = entity.vehicleCapabilities.featureAuxheat,
            bidirectionalCharging = entity.vehicleCapabilities.featureBidirectionalCharging,
            chargingClockTimer = entity.vehicleCapabilities.featureChargingClockTimer,
            dcCharging = entity.vehicleCapabilities.featureDcCharging,
            distronicPro = entity.vehicleCapabilities.featureDistronicPro,
            driverAssistancePackageHigh = entity.vehicleCapabilities.featureDriverAssistancePackageHigh,
            driverAssistancePackagePlus = entity.vehicleCapabilities.featureDriverAssistancePackagePlus,
            ecoCharging = entity.vehicleCapabilities.featureEcoCharging,
            fastCharging = entity.vehicleCapabilities.featureFastCharging,
            precondNow = entity.vehicleCapabilities.featurePrecondNow,
            remoteSettingPersonalizedTemperature = entity.vehicleCapabilities.featureRemoteSettingPersonalizedTemperature,
            remoteSettingTemperature = entity.vehicleCapabilities.featureRemoteSettingTemperature,
            weeklyProfile = entity.vehicleCapabilities.featureWeeklyProfile,
            pictureTransfer = entity.vehicleCapabilities.featurePictureTransfer,
            urbanGuard = entity.vehicleCapabilities.featureUrbanGuard,
            doubleDoorLock = entity.vehicleCapabilities.featureDoubleDoorLock,
            hepaFilter = entity.vehicleCapabilities.featureHepaFilter,
            controllableSunroof = entity.vehicleCapabilities.featureControllableSunroof,
            controllableRearWindowBlind = entity.vehicleCapabilities.featureControllableRearWindowBlind,
            rearSunProtectionBlinds = entity.vehicleCapabilities.featureRearSunProtectionBlinds,
            variableOpenableSunroof = entity.vehicleCapabilities.featureVariableOpenableSunroof,
            variableOpenableWindow = entity.vehicleCapabilities.featureVariableOpenableWindow,
            convertible = entity.vehicleCapabilities.featureConvertible,
            pluggedStateDependingPreEntryClimateControl = entity.vehicleCapabilities.featurePluggedStateDependingPreEntryClimateControl,
            twinTire = entity.vehicleCapabilities.featureTwinTire,
            nacsToCcsAdapter = entity.vehicleCapabilities.nacsToCcsAdapter,
            hybridEncryptedPictureTransfer = entity.vehicleCapabilities.featureHybridEncryptedPictureTransfer
        )
    )

    /**
     * Every domain read goes through a safe call, so a Capabilities with null vehicle or null
     * features yields a row whose matching columns are all null, and a null domain list yields a
     * null entity list. Enums are stored by name, so mapping to entity and back returns the same
     * constants, assuming they are not renamed between the two steps.
     */
    override fun mapToEntity(domain: Capabilities) = CombinedVehicleCapabilities(
        vehicleCapabilities = VehicleCapabilities(
            amountOfDoors = domain.vehicle?.amountOfDoors,
            headUnitType = domain.vehicle?.headUnitType?.name,
            tcuType = domain.vehicle?.tcuType?.name,
            tirePressureMonitoringType = domain.vehicle?.tirePressureMonitorType?.name,
            headUnitSoftwareVersion = domain.vehicle?.headUnitSoftwareVersion?.name,
            electricVehicleType = domain.vehicle?.electricVehicleType?.name,
            starArchitecture = domain.vehicle?.starArchitecture?.name,
            drivingSide = domain.vehicle?.drivingSide?.name,
            sunroofType = domain.vehicle?.sunroofType?.name,
            doorsHandleType = domain.vehicle?.doorsHandleType?.name,
            amountOfControllableSunroofBlinds = domain.vehicle?.amountOfControllableSunroofBlinds,
            remoteSeatConfiguration = domain.vehicle?.remoteSeatConfiguration?.name,
            productGroup = domain.vehicle?.productGroup?.name,
            modelYearCode = domain.vehicle?.modelYearCode,
            headUnitSoftwareVersionRaw = domain.vehicle?.headUnitSoftwareVersionRaw,
            acMaxChargingPower = domain.vehicle?.acMaxChargingPower,
            dcMaxChargingPower = domain.vehicle?.dcMaxChargingPower,
            dcMaxDischargingPower = domain.vehicle?.dcMaxDischargingPower,
            chargingSocket = domain.vehicle?.chargingSocket?.name,
            featureBidirectionalCharging = domain.features?.bidirectionalCharging,
            featureChargingClockTimer = domain.features?.chargingClockTimer,
            featureDcCharging = domain.features?.dcCharging,
            featureDistronicPro = domain.features?.distronicPro,
            featureDriverAssistancePackageHigh = domain.features?.driverAssistancePackageHigh,
            featureDriverAssistancePackagePlus = domain.features?.driverAssistancePackagePlus,
            featureEcoCharging = domain.features?.ecoCharging,
            featureFastCharging = domain.features?.fastCharging,
            featurePrecondNow = domain.features?.precondNow,
            featureRemoteSettingPersonalizedTemperature = domain.features?.remoteSettingPersonalizedTemperature,
            featureRemoteSettingTemperature = domain.features?.remoteSettingTemperature,
            featureWeeklyProfile = domain.features?.weeklyProfile,
            featurePictureTransfer = domain.features?.pictureTransfer,
            featureUrbanGuard = domain.features?.urbanGuard,
            featureDoubleDoorLock = domain.features?.doubleDoorLock,
            featureAuxheat = domain.features?.auxheat,
            featureHepaFilter = domain.features?.hepaFilter,
            featureControllableSunroof = domain.features?.controllableSunroof,
            featureControllableRearWindowBlind = domain.features?.controllableRearWindowBlind,
            featureRearSunProtectionBlinds = domain.features?.rearSunProtectionBlinds,
            featureVariableOpenableSunroof = domain.features?.variableOpenableSunroof,
            featureVariableOpenableWindow = domain.features?.variableOpenableWindow,
            featureConvertible = domain.features?.convertible,
            featurePluggedStateDependingPreEntryClimateControl = domain.features?.pluggedStateDependingPreEntryClimateControl,
            featureTwinTire = domain.features?.twinTire,
            nacsToCcsAdapter = domain.features?.nacsToCcsAdapter,
            featureHybridEncryptedPictureTransfer = domain.features?.hybridEncryptedPictureTransfer
        ),
        fuelType = domain.vehicle?.fuelTypes?.map {
            // Each fuel type becomes its own row holding only the constant name; the order of the
            // domain list is kept.
            FuelType(
                it.name
            )
        },
        powertrainBatteryModel = domain.vehicle?.powertrainBatteryModel?.map {
            // Battery models are stored one row per constant name, matching how mapToDomain reads
            // them back.
            PowertrainBatteryModel(
                it.name
            )
        },
        changeYearCodes = domain.vehicle?.changeYearCodes?.map {
            // Change year codes are not enums, so each value is wrapped as is, and mapToDomain
            // unwraps them with map rather than mapNotNull.
            ChangeYearCode(
                it
            )
        },
        electricWindowLifts = domain.vehicle?.electricWindowLifts?.map {
            // Window lifts are stored by constant name, one row each.
            ElectricWindowLifts(
                it.name
            )
        },
        digitalKeyDevice = domain.vehicle?.digitalKeyDevice?.map {
            // Digital key devices are stored by constant name, one row each, and read back through
            // getEnumOrWarning.
            DigitalKeyDevice(
                it.name
            )
        }
    )

    /**
     * Resolves the enum constant with the given name, or logs an error and returns null if there is none.
     */
    private inline fun <reified T : Enum<T>> getEnumOrWarning(value: String): T? =
        try {
            // enumValueOf matches the exact, case-sensitive constant name, so a stored string that
            // differs from a name only in letter case does not resolve. Being reified and inline,
            // the function learns T at each call site, which is why callers pass the enum type as
            // a type argument.
            enumValueOf<T>(value)
        } catch (e: Exception) {
            // The broad catch covers the exception enumValueOf throws for an unknown name; the
            // message includes both the raw value and the enum's simple class name, so one log
            // line identifies which field held the unexpected string.
            MBLoggerKit.e("Safe enum value didn't find value with $value for ${T::class.java.simpleName}")
            // Returning null lets each caller decide what an unresolved value means: a plain field
            // stays null, and a list built with mapNotNull omits the entry.
            null
        }
}
