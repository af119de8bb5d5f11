/*
 * Mirrors the DAO's queries, adds reads that return JSON text, and gives access to the Database
 * itself. Every call suspends, so it must run inside a coroutine.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db

import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage

/**
 * The kit's store of production log lines.
 */
interface LogMessageDB {
    suspend fun getAll(): List<ProductionLogMessage>
    suspend fun insertLog(productionLogMessage: ProductionLogMessage)
    suspend fun insertList(list: List<ProductionLogMessage>)
    /**
     * Takes limit before offset, the same order as the DAO query's parameters.
     */
    suspend fun getDataBatch(limit: Int, offset: Int): List<ProductionLogMessage>
    suspend fun getTotalCount(): Int
    suspend fun deleteRecordsOlderThanThreeDays()
    suspend fun deleteFirstRecord()
    suspend fun getLogsJson(): String
    suspend fun getDataBatchAsString(limit: Int, offset: Int): String
    suspend fun getDataBatchInTimestamp(timeStamp: String, limit: Int, offset: Int): List<ProductionLogMessage>
    suspend fun deleteRecordsBeforeGivenDate(timeStamp: String)
    suspend fun deleteList(list: List<ProductionLogMessage>)
    /**
     * Hands out the Room database itself, so callers can reach the DAO directly.
     */
    suspend fun getDBInstance(): Database
}
