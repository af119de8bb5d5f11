/*
 * Callback that receives each ObservableMessage notified for its type.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

fun interface MessageObserver<T> {
    fun onUpdate(observableMessage: ObservableMessage<T>)
}
