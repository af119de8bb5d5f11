package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

/** The attribute's value when the vehicle sent a valid one, else null. */
fun <T> VehicleAttribute<T, *>.getValueIfValid(): T? = if (isValid()) value else null
