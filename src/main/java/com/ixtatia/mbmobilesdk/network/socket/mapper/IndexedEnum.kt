package com.ixtatia.mbmobilesdk.network.socket.mapper

/**
 * An enum whose constants carry the integer id that the backend sends for them.
 */
interface IndexedEnum {
    val id: Int
}
