/*
 * Models the four outcomes of reading a vehicle attribute: valid with a unit, valid without one,
 * invalid, and no value. toProperty creates these cases, and callers branch on them exhaustively.
 */
package com.ixtatia.ris.enterprise.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute

sealed class VehicleProperty<T, R : Enum<*>> {
    class ValidNoUnit<T, R : Enum<*>>(val value: T) : VehicleProperty<T, R>()
    class ValidWithUnit<T, R : Enum<*>>(val value: T, val unit: VehicleAttribute.Unit<R>) : VehicleProperty<T, R>()
    class Invalid<T, R : Enum<*>> : VehicleProperty<T, R>()
    class NoValue<T, R : Enum<*>> : VehicleProperty<T, R>()

    /**
     * NoValue counts as not valid here, although the unit checks accept it.
     */
    val isNotValidProperty
        get() = when (this) {
            is ValidNoUnit,
            is ValidWithUnit -> false
            else -> true
        }
}
