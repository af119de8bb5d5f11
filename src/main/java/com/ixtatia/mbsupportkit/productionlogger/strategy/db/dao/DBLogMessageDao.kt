/*
 * Room DAO over the ProductionLogMessage table. Inserts skip conflicting rows, reads are paged
 * with LIMIT/OFFSET, and deletes trim rows by age, by timestamp, or one oldest row.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage

@Dao
interface DBLogMessageDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLog(productionLogMessage: ProductionLogMessage)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertList(list: List<ProductionLogMessage>)

    @Delete
    suspend fun deleteList(list: List<ProductionLogMessage>)

    @Query("SELECT * FROM ProductionLogMessage")
    suspend fun getAll(): List<ProductionLogMessage>

    @Query("SELECT * FROM ProductionLogMessage LIMIT :limit OFFSET :offset")
    suspend fun getDataBatch(limit: Int, offset: Int): List<ProductionLogMessage>

    @Query("SELECT * FROM ProductionLogMessage where timestamp < :timeStamp LIMIT :limit OFFSET :offset")
    suspend fun getDataBatchInTimestamp(timeStamp: String, limit: Int, offset: Int): List<ProductionLogMessage>

    @Query("SELECT COUNT(*) FROM ProductionLogMessage")
    suspend fun getTotalCount(): Int

    /**
     * 259200 seconds is 3 × 24 × 3600. The timestamp must be text that SQLite's strftime parses;
     * otherwise the difference is NULL and the row stays.
     */
    @Query("DELETE FROM ProductionLogMessage WHERE strftime('%s', 'now') - strftime('%s', timestamp) > 259200 ")
    suspend fun deleteRecordsOlderThanThreeDays()

    /**
     * Removes the row with the smallest id. On an empty table it deletes nothing.
     */
    @Query("DELETE FROM ProductionLogMessage WHERE id = (SELECT id FROM ProductionLogMessage ORDER BY id ASC LIMIT 1)")
    suspend fun deleteFirstRecord()

    /**
     * Compares as text, so the bound must match the stored format. Rows equal to it are deleted
     * too, while getDataBatchInTimestamp uses strict <.
     */
    @Query("DELETE FROM ProductionLogMessage WHERE timestamp <= :timeStamp")
    suspend fun deleteRecordsBeforeGivenDate(timeStamp: String)
}
