package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * An enum whose constants stand for a boolean the backend sends; null marks the unknown constant.
 */
interface BooleanEnum {
    val value: Boolean?
}
