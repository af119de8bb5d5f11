package com.ixtatia.companion.api.connection

/**
 * Told each time the link to the head unit changes its [ConnectionStatus].
 */
fun interface ConnectionStatusListener {
    fun onChange(newStatus: ConnectionStatus)
}
