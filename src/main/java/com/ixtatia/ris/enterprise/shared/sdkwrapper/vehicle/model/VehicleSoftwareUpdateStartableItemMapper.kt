/*
 * Maps the SDK's startable software update item into the wrapper's model, copying its startable
 * flag and package id unchanged.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateStartableItem as DomainModelVehicleSoftwareUpdateStartableItem

fun DomainModelVehicleSoftwareUpdateStartableItem.mapToVehicleSoftwareUpdateStartableItem(): VehicleSoftwareUpdateStartableItem =
        VehicleSoftwareUpdateStartableItem(startable, packageId)
