package com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import java.util.Date
import kotlin.reflect.KClass

/**
 * Maps the attribute of [key] without unit; [transform] turns the proto value, or null when the
 * attribute or its value is missing, into the domain value.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified VALUE : Any, WANTED> Map<String, VehicleAttributeStatus?>.mapFromProto(
    key: ApiVehicleKey,
    noinline transform: (VALUE?) -> WANTED
): VehicleAttribute<WANTED, NoUnit> =
    mapFromProto(VALUE::class, this as Map<String, VehicleAttributeStatus>, key, false, transform)

/** The time of a timestamp in milliseconds, or null for null. */
internal fun Long?.extractTimestamp(): Date? = extractTimestamp(this)

/** The status of an attribute; a missing attribute counts as not available. */
internal fun getStatus(status: VehicleAttributeStatus?) = status.getStatus()

/** The value of [status] as [kotlinClass], see [VehicleAttributeStatus.getProtoValue]. */
internal fun <VALUE : Any> getProtoValue(status: VehicleAttributeStatus?, kotlinClass: KClass<VALUE>): VALUE? =
    status.getProtoValue(kotlinClass)
