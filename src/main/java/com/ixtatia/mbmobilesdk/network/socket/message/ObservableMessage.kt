package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * Data that observers of its type are notified with.
 */
open class ObservableMessage<T>(val data: T)
