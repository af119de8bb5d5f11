package com.ixtatia.mm.bluetooth.le.api.connection

import androidx.lifecycle.LiveData

/**
 * Connects to and disconnects from the head unit; a null address looks up the bonded head unit.
 */
interface ConnectionService {
    val connectionStatus: LiveData<ConnectionStatus>

    fun connect(address: String? = null)

    fun disconnect()
}
