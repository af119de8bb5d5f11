package com.ixtatia.mm.bluetooth.le.api.central

/**
 * The outcome of a read, write or subscription command: enqueued for the peripheral, or why it was not.
 */
sealed class CommandResult {
    object Enqueued : CommandResult()
    object ErrorCentralServerNotAvailable : CommandResult()
    object ErrorPeripheralNotConnected : CommandResult()
    object ErrorCharacteristicNotAvailable : CommandResult()
    object ErrorUnknown : CommandResult()

    override fun toString(): String = javaClass.simpleName
}
