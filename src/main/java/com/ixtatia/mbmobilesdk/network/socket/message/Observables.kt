package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * Registers observers for the data of one type.
 */
interface Observables {
    fun <T> observe(type: Class<T>, observer: MessageObserver<T>)
    fun <T> dispose(type: Class<T>, observer: MessageObserver<T>)
}
