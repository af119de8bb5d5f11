/*
 * Local store of one SyncedData record, with suspend read, save, update and clear calls and a flow
 * of the current value, which may be null.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local

import com.ixtatia.mbmobilesdk.wearable.synceddata.domain.model.SyncedData
import kotlinx.coroutines.flow.Flow

interface SyncedDataLocalDataSource {
    suspend fun getSyncedData(): SyncedData?
    fun getSyncedDataAsFlow(): Flow<SyncedData?>
    suspend fun saveSyncedData(syncedData: SyncedData)
    suspend fun updateSyncedData(syncedData: SyncedData)
    suspend fun clear()
}
