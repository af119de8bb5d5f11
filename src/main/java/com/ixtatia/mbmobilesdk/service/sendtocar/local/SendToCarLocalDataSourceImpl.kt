/*
 * Sits between the domain SendToCarCapabilities model and the DAO. Each call switches to the
 * injected dispatcher, so the blocking DAO calls leave the caller's context, and converts between
 * domain objects and rows tied to one fin_or_vin.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.local

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapabilities
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarVehicle
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarVehicleMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SendToCarLocalDataSourceImpl @Inject constructor(
    private val sendToCarDao: SendToCarDao,
    private val dispatcher: CoroutineDispatcher) : SendToCarLocalDataSource {
  override suspend fun readCapabilities(finOrVin: String): SendToCarCapabilities? =
      withContext(dispatcher) {
        // A missing vehicle row gives null; otherwise the mapper turns the combined row into the
        // domain model.
        sendToCarDao.loadCapabilitiesByVin(finOrVin)
            ?.let { combinedSendToCarVehicle -> SendToCarVehicleMapper.mapToDomain(combinedSendToCarVehicle) }
      }

  override suspend fun saveCapabilities(finOrVin: String, capabilities: SendToCarCapabilities) =
      withContext(dispatcher) {
        val sendToCarVehicle = SendToCarVehicle(finOrVin = finOrVin)
        // Each entity stores only the item's name plus the same fin_or_vin, the key the DAO's
        // relation queries match on when reading back.
        val sendToCarCapabilities =
            capabilities.capabilities.map { SendToCarCapability(capability = it.name).apply { this.finOrVin = finOrVin } }
        val sendToCarPreconditions = capabilities.preconditions.map {
          SendToCarPrecondition(precondition = it.name).apply { this.finOrVin = finOrVin }
        }
        // One DAO call, so the vehicle and both lists are written in a single transaction.
        sendToCarDao.insertCapabilities(sendToCarVehicle, sendToCarCapabilities, sendToCarPreconditions)
      }

  override suspend fun deleteAll() {
    withContext(dispatcher) { sendToCarDao.deleteAll() }
  }

  override suspend fun deleteCapabilities(finOrVin: String) {
    // Removes the vehicle row for this key only.
    withContext(dispatcher) { sendToCarDao.deleteSendToCarVehicleByVin(finOrVin) }
  }
}
