/*
 * Room data access for the soft_update table: one insert storing a SoftUpdate row and two lookups
 * by ciam_id, each returning the first match, once or as a Flow.
 */
package com.ixtatia.mbmobilesdk.service.softupdate.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixtatia.mbmobilesdk.service.softupdate.local.entity.SoftUpdate

import kotlinx.coroutines.flow.Flow

@Dao
abstract class SoftUpdateDao {
    /**
     * A key conflict replaces the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLastCanceledSoftUpdate(softUpdate: SoftUpdate)

    @Query("SELECT * FROM soft_update WHERE ciam_id = :ciamId LIMIT 1")
    abstract fun getLastCanceledAppVersionForUser(ciamId: String): SoftUpdate?

    @Query("SELECT * FROM soft_update WHERE ciam_id = :ciamId LIMIT 1")
    abstract fun readLastCanceledAppVersionForUserAsFlow(ciamId: String): Flow<SoftUpdate?>
}
