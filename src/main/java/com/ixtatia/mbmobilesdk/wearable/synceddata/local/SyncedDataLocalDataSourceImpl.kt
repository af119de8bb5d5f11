/*
 * Bridges the domain SyncedData model to the Room DAO and maps through SyncedDataMapper in both
 * directions. getSyncedData and clear switch to the injected dispatcher. The Flow read and both
 * write methods call the DAO directly. Saving and updating both go through clearAndInsert, so
 * either one leaves only the new row.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local

import com.ixtatia.mbmobilesdk.wearable.synceddata.domain.model.SyncedData
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.mapper.SyncedDataMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SyncedDataLocalDataSourceImpl @Inject constructor(
    private val syncedDataDao: SyncedDataDao,
    private val dispatcher: CoroutineDispatcher
) : SyncedDataLocalDataSource {

    /**
     * A missing row stays null rather than being mapped.
     */
    override suspend fun getSyncedData(): SyncedData? = withContext(dispatcher) {
        syncedDataDao.load()?.run(SyncedDataMapper::mapToDomain)
    }

    /**
     * Each emission is mapped separately, and null passes through while the table is empty.
     */
    override fun getSyncedDataAsFlow(): Flow<SyncedData?> =
        syncedDataDao.loadAsFlow().map { it?.run(SyncedDataMapper::mapToDomain) }

    override suspend fun saveSyncedData(syncedData: SyncedData) {
        syncedDataDao.clearAndInsert(syncedData.run(SyncedDataMapper::mapToEntity))
    }

    /**
     * Identical to saveSyncedData: the table is emptied, not updated in place.
     */
    override suspend fun updateSyncedData(syncedData: SyncedData) {
        syncedDataDao.clearAndInsert(syncedData.run(SyncedDataMapper::mapToEntity))
    }

    override suspend fun clear() {
        withContext(dispatcher) {
            syncedDataDao.delete()
        }
    }
}
