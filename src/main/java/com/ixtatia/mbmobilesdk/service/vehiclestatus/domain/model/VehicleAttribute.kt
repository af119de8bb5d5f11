package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DisplayUnitCase
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import java.util.Date

/**
 * One attribute of the vehicle status: its status, the time it was measured, its value and the
 * unit the vehicle shows it in.
 *
 * The mappers build attributes whose unit type is only known as an enum; an attribute of unit
 * type Enum<*> therefore stands in where a specific unit type is declared ([U] is contravariant).
 */
data class VehicleAttribute<T, in U : Enum<*>>(
    val status: StatusEnum,
    val timestamp: Date?,
    val value: T?,
    val unit: Unit<@UnsafeVariance U>?
) {

    /** Whether the vehicle sent a value for this attribute. */
    fun isValid(): Boolean = status == StatusEnum.VALID

    /** Whether the vehicle has no value for this attribute (it is not available). */
    fun isNoValue(): Boolean = status == StatusEnum.NOT_AVAILABLE

    /** Whether the attribute is neither valid nor without value. */
    fun isInvalid(): Boolean = !isValid() && !isNoValue()

    @get:JvmName("isValidProperty")
    val isValid: Boolean
        get() = isValid()

    @get:JvmName("isNoValueProperty")
    val isNoValue: Boolean
        get() = isNoValue()

    /** The time the attribute was measured, in seconds since the epoch (the app's status screens compare these). */
    fun timestamp(): Long? = timestamp?.time?.div(1000)

    /** The time of the last change of this attribute. */
    val lastChanged: Date?
        get() = timestamp

    /**
     * The display form of a value: the text the vehicle shows, which unit field the backend set
     * and the unit itself.
     */
    data class Unit<U : Enum<*>>(
        val displayValue: String,
        val displayUnitCase: DisplayUnitCase,
        val displayUnit: U?
    )
}

/** An attribute that has not been received yet. */
fun <T, U : Enum<*>> initialVehicleAttribute(): VehicleAttribute<T, U> =
    VehicleAttribute(StatusEnum.NOT_AVAILABLE, null, null, null)

/** An attribute without unit that has not been received yet, holding [value]. */
fun <T> initialNoUnitVehicleAttribute(value: T?): VehicleAttribute<T, NoUnit> =
    VehicleAttribute(StatusEnum.NOT_AVAILABLE, null, value, null)
