package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * Notifies the observers of a data type about new data.
 */
interface Notifyable {
    fun <T> notifyChange(type: Class<T>, data: T)
}
