/*
 * Declares a store of command capabilities per vehicle, keyed by FIN or VIN, with a one-off read,
 * an observed read, saving, and deletion per vehicle or for all; both reads give nullable
 * capabilities.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import kotlinx.coroutines.flow.Flow

interface CommandCapabilitiesLocalDataSource {
    suspend fun read(finOrVin: String): CommandCapabilities?
    fun readAsFlow(finOrVin: String): Flow<CommandCapabilities?>
    suspend fun save(finOrVin: String, capabilities: CommandCapabilities)
    suspend fun deleteAll()
    suspend fun deleteByFinOrVin(finOrVin: String)
}
