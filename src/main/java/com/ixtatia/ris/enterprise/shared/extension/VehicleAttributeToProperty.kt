package com.ixtatia.ris.enterprise.shared.extension

import android.content.Context

import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DisplayUnitCase
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

private const val UNIT_VALUE_FORMAT = "%.1f"

/**
 * For a NoUnit property, a value that arrives with a unit counts as invalid, while NoValue does
 * not.
 */
fun <T> VehicleProperty<out T, NoUnit>.isNoUnitPropertyInvalid(): Boolean = when (this) {
    is VehicleProperty.Invalid -> true
    is VehicleProperty.ValidWithUnit -> true
    is VehicleProperty.NoValue -> false
    is VehicleProperty.ValidNoUnit -> false
}

/**
 * This mirrors the check above: a value without a unit is invalid, and NoValue still passes.
 */
fun <T, R : Enum<*>> VehicleProperty<out T, R>.isUnitPropertyInvalid(): Boolean = when (this) {
    is VehicleProperty.ValidWithUnit -> false
    is VehicleProperty.Invalid -> true
    is VehicleProperty.NoValue -> false
    is VehicleProperty.ValidNoUnit -> true
}

/**
 * R is reified so its class can be compared at runtime. The NoUnit check runs first, so a NoUnit
 * attribute never becomes ValidWithUnit. A valid status with a null value or unit gives Invalid,
 * not NoValue.
 */
inline fun <T, reified R : Enum<*>> VehicleAttribute<out T, R>.toProperty(): VehicleProperty<T, R> = when {
    isValid -> when {
        value != null && R::class.java == NoUnit::class.java -> VehicleProperty.ValidNoUnit(value!!)
        value != null && unit != null -> VehicleProperty.ValidWithUnit(value!!, unit!!)
        else -> VehicleProperty.Invalid()
    }
    isNoValue -> VehicleProperty.NoValue()
    else -> VehicleProperty.Invalid()
}

fun Int.localizeInteger() = VehicleAttribute.Unit(
    this.toString(),
    DisplayUnitCase.DISPLAYUNIT_NOT_SET,
    DistanceUnit.UNSPECIFIED_DISTANCE_UNIT
).localisedDisplayValue()

/** The unit's display value in the default locale's number format. */
fun VehicleAttribute.Unit<*>.localisedDisplayValue(): String = displayValue.localisedDisplayValue()

val <T> VehicleAttribute<T, *>.valueIfValid: T?
    get() = if (this.isValid) value else null

/**
 * Example: display value "12.34" gives "12.3". The decimal separator follows the default locale.
 */
fun VehicleAttribute.Unit<*>.localizedFloatingValue(): String =
    String.format(UNIT_VALUE_FORMAT, displayValue.toDoubleOrNull()?.toFloat())

fun VehicleProperty<out Any, DistanceUnit>.distance(context: Context, defaultValue: String = "") =
    when (this) {
        is VehicleProperty.ValidWithUnit -> valueWithUnit(context, unit.displayValue, unit.displayUnit ?: DistanceUnit.UNSPECIFIED_DISTANCE_UNIT)
        is VehicleProperty.ValidNoUnit -> valueWithUnit(context, value.toString(), VehicleAttributeStatus.DistanceUnit.KILOMETERS)
        else -> defaultValue
    }

fun VehicleProperty<out Any, RatioUnit>.ratio(context: Context, defaultValue: String = "") =
    when (this) {
        is VehicleProperty.ValidWithUnit -> valueWithUnit(context, this.unit.displayValue, RatioUnit.PERCENT)
        is VehicleProperty.ValidNoUnit -> valueWithUnit(context, this.value.toString(), RatioUnit.PERCENT)
        else -> defaultValue
    }
