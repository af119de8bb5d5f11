/*
 * Converts the SDK's software update information into the wrapper type, copying the counts and
 * sync date unchanged.
 */
@file:JvmName("VehicleSoftwareUpdateInformationKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation as DomainModelVehicleSoftwareUpdateInformation

/**
 * Each item goes through mapToVehicleSoftwareUpdateItem in list order, and an empty list maps to
 * an empty list.
 */
fun DomainModelVehicleSoftwareUpdateInformation.mapToVehicleSoftwareUpdateInformation(): VehicleSoftwareUpdateInformation =
        VehicleSoftwareUpdateInformation(
                totalUpdates,
                availableUpdates,
                lastSynchronization,
                updates.map { it.mapToVehicleSoftwareUpdateItem() }
        )
