/*
 * Converts one SDK software update item into the wrapper item, passing fields by position in the
 * constructor's order.
 */
@file:JvmName("VehicleSoftwareUpdateItemKt")

package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateItem as DomainModelVehicleSoftwareUpdateItem

/**
 * status and remoteUpdateStart are converted only when non-null and otherwise stay null.
 */
fun DomainModelVehicleSoftwareUpdateItem.mapToVehicleSoftwareUpdateItem(): VehicleSoftwareUpdateItem =
        VehicleSoftwareUpdateItem(title, description, updateDate, status?.mapToWrapperModel(), termsOfUse, installed, remoteUpdateStart?.mapToVehicleSoftwareUpdateStartableItem(), duration)
