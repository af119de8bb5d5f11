/*
 * Stores, reads and deletes send-to-car capabilities per vehicle, keyed by finOrVin; deleteAll
 * removes them for all vehicles.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.local

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities

interface SendToCarLocalDataSource {
    suspend fun readCapabilities(finOrVin: String): SendToCarCapabilities?
    suspend fun saveCapabilities(finOrVin: String, capabilities: SendToCarCapabilities)
    suspend fun deleteAll()
    suspend fun deleteCapabilities(finOrVin: String)
}
