/*
 * Persists per-vehicle status updates in a Proto DataStore map keyed by vehicle identifier and
 * exposes them as flows of VehicleStatus. save merges incoming attributes into the stored entry
 * inside one DataStore transaction, then returns the flow that read builds. read and readNullable
 * map every DataStore emission through VehicleStatusProtoMapper and differ only when no entry
 * exists. The deletes rewrite the stored map, and all DataStore calls are started on the injected
 * dispatcher.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.local

import androidx.datastore.core.DataStore
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.local.mapper.VehicleStatusProtoMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Local data source (persistence) for the [com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus]
 * implemented with Proto DataStore.
 *
 */
internal class VehicleStatusLocalDataSourceImpl @Inject constructor(
    internal val protoMapper: VehicleStatusProtoMapper,
    private val dataStore: DataStore<VEPUpdatesByVIN>,
    private val dispatcher: CoroutineDispatcher
) : VehicleStatusLocalDataSource {

    override suspend fun save(finOrVin: String, vepUpdate: VEPUpdate): Flow<VehicleStatus> {
        MBLoggerKit.d("Update data store for $finOrVin with ${vepUpdate.attributes.size} attribute(s)")
        return withContext(dispatcher) {
            dataStore.updateData { updates ->
                val existing: MutableMap<String, VEPUpdate> = updates.updates.toMutableMap()
                // Entries are keyed by vepUpdate.vin, while read looks them up by finOrVin.
                val previousUpdate = existing[vepUpdate.vin]
                if (previousUpdate != null) {
                    MBLoggerKit.d("Updating existing data store entry for $finOrVin")
                    // Incoming attributes overwrite stored ones with the same key and the rest are
                    // kept, e.g. stored {a:1,b:2} plus incoming {b:3,c:4} gives {a:1,b:3,c:4}.
                    existing[vepUpdate.vin] =
                        previousUpdate.copy(attributes = previousUpdate.attributes.toMutableMap().apply {
                            putAll(vepUpdate.attributes)
                        })
                } else {
                    MBLoggerKit.d("First entry in data store for $finOrVin")
                    existing[vepUpdate.vin] = vepUpdate
                }
                VEPUpdatesByVIN(updates = existing)
            }
            // Called after updateData returns, so the flow's first emission already includes this
            // write.
            read(finOrVin)
        }
    }

    override suspend fun read(finOrVin: String): Flow<VehicleStatus> {
        MBLoggerKit.d("Get vehicle state for $finOrVin")
        return withContext(dispatcher) {
            // The flow is cold, so this mapping runs in the collector's context, not on the
            // dispatcher.
            dataStore.data.map { value ->
                val vepUpdate = value.updates[finOrVin]
                // With no stored entry, this emits a VehicleStatus holding only finOrVin.
                vepUpdate?.let {
                    protoMapper.toVehicleStatus(finOrVin, vepUpdate)
                } ?: VehicleStatus(finOrVin = finOrVin)
            }
        }
    }

    override suspend fun readNullable(finOrVin: String): Flow<VehicleStatus?> {
        MBLoggerKit.d("Get vehicle state for $finOrVin")
        return withContext(dispatcher) {
            dataStore.data.map { value ->
                val vepUpdate = value.updates[finOrVin]
                // With no stored entry, this emits null.
                vepUpdate?.let {
                    protoMapper.toVehicleStatus(finOrVin, vepUpdate)
                }
            }
        }
    }

    override suspend fun deleteByVin(finOrVin: String) {
        MBLoggerKit.d("Clear vehicle state for $finOrVin")
        withContext(dispatcher) {
            dataStore.updateData { updates ->
                VEPUpdatesByVIN(updates = updates.updates.toMutableMap().apply { remove(finOrVin) })
            }
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            // Replaces the whole map with an empty instance, dropping every vehicle's entry.
            dataStore.updateData {
                VEPUpdatesByVIN()
            }
        }
    }

}
