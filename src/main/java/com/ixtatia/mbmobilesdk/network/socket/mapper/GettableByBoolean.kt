package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * Companion base of a [BooleanEnum]: finds the constant of a boolean, or [default] for null.
 */
open class GettableByBoolean<T : BooleanEnum>(
    private val values: List<T>,
    private val default: T
) {
    fun valueOf(value: Boolean?): T =
        if (value == null) default else values.firstOrNull { it.value == value } ?: default
}
