/*
 * Declares Room access to the synced_data table. Writes replace by key, clearAndInsert empties the
 * table and then inserts, and the two reads (a suspend call or a Flow) return the first row or
 * null.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.SyncedDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SyncedDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(syncedDataEntity: SyncedDataEntity)

    /**
     * Delete and insert share one transaction, so if the insert fails the delete is rolled back
     * and the old row survives.
     */
    @Transaction
    open suspend fun clearAndInsert(syncedDataEntity: SyncedDataEntity) {
        delete()
        insert(syncedDataEntity)
    }

    @Transaction
    @Query("SELECT * FROM synced_data")
    abstract fun loadAsFlow(): Flow<SyncedDataEntity?>

    @Query("SELECT * FROM synced_data")
    abstract suspend fun load(): SyncedDataEntity?

    @Query("DELETE FROM synced_data")
    abstract suspend fun delete()
}
