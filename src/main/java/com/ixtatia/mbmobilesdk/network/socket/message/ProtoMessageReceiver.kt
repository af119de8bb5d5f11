/*
 * Declares the hand-off point for raw byte socket messages bound for protobuf handling; Java
 * callers must catch the reflection exceptions listed.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

import java.lang.reflect.InvocationTargetException

/**
 * Provides a way to transmit incoming protobuf messages.
 */
interface ProtoMessageReceiver {

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun handleReceivedMessage(byteSocketMessage: DataSocketMessage.ByteSocketMessage)
}
