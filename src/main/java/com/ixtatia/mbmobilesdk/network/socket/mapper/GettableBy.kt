package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * Companion base of an [IndexedBooleanEnum]: finds the constant of an id or of a boolean, or
 * [default] when nothing matches.
 */
open class GettableBy<T : IndexedBooleanEnum>(
    private val values: List<T>,
    private val default: T
) {
    fun valueOf(id: Int?): T = values.firstOrNull { it.id == id } ?: default

    fun valueOf(value: Boolean?): T =
        if (value == null) default else values.firstOrNull { it.value == value } ?: default
}
