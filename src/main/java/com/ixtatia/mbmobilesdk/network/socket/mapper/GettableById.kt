package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * Companion base of an [IndexedEnum]: finds the constant of an id, or [default] for an unknown or
 * missing id.
 */
open class GettableById<T : IndexedEnum>(
    private val values: List<T>,
    private val default: T
) {
    fun valueOf(id: Int?): T = values.firstOrNull { it.id == id } ?: default
}
