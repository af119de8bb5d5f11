/*
 * Adapts the Room database to the LogMessageDB interface: most calls forward straight to the DAO
 * from room.logMessageDao(), and a few turn rows into JSON with Gson. getLogsJson and
 * convertListToJson serialize each record on its own, omitting any field named id, then serialize
 * the list of those strings. Their result is therefore a JSON array of JSON-encoded strings, not
 * of objects. getDataBatchAsString uses a plain Gson instead, so it returns an array of objects
 * that keep id.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db

import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class LogMessageDBImpl(private val room: Database) :
    LogMessageDB {
    override suspend fun getAll(): List<ProductionLogMessage> = room.logMessageDao().getAll()
    override suspend fun insertLog(productionLogMessage: ProductionLogMessage) = room.logMessageDao().insertLog(productionLogMessage)
    override suspend fun insertList(list: List<ProductionLogMessage>) = room.logMessageDao().insertList(list)
    override suspend fun getDataBatch(
        limit: Int,
        offset: Int
    ): List<ProductionLogMessage> = room.logMessageDao().getDataBatch(limit, offset)

    override suspend fun getTotalCount(): Int = room.logMessageDao().getTotalCount()
    /**
     * The three-day cut-off and how timestamps are compared live in the DAO query.
     */
    override suspend fun deleteRecordsOlderThanThreeDays() =
        room.logMessageDao().deleteRecordsOlderThanThreeDays()

    override suspend fun deleteFirstRecord() = room.logMessageDao().deleteFirstRecord()
    /**
     * With two rows the result looks like ["{\"timestamp\":...}","{\"timestamp\":...}"]: each
     * element is a string holding one record's JSON.
     */
    override suspend fun getLogsJson(): String {
        val gsonBuilder = GsonBuilder()
        val gson =
            gsonBuilder.setExclusionStrategies(object : ExclusionStrategy {
                // Matches by field name alone, so a field called id in any nested class is dropped
                // too.
                override fun shouldSkipField(f: FieldAttributes): Boolean = f.name == "id"
                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
            })
                .create()
        val jsonLogsArray = arrayListOf<String>() //this is the list of serialised items.

        // Loads every row into memory at once, with no paging.
        val messages = room.logMessageDao().getAll()
        messages.forEach {
            val jsonFromEntity = gson.toJson(it)
            jsonLogsArray.add(jsonFromEntity)
        }
        return gson.toJson(jsonLogsArray)
    }

    /**
     * Gives the same string-array format as getLogsJson, but for a list the caller supplies,
     * without reading the database.
     */
    fun convertListToJson(list: List<ProductionLogMessage>): String =
        GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean = f.name == "id"
                override fun shouldSkipClass(clazz: Class<*>): Boolean = false
            })
            .create()
            .run {
                toJson(list.map { toJson(it) })
            }

    override suspend fun getDataBatchAsString(
        limit: Int,
        offset: Int
    ): String = room.logMessageDao().getDataBatch(limit, offset).run {
        // A default Gson with no exclusion, so id is kept and the records are serialized as
        // objects.
        Gson().toJson(this)
    }

    override suspend fun getDataBatchInTimestamp(
        timeStamp: String,
        limit: Int,
        offset: Int
    ): List<ProductionLogMessage> =
        room.logMessageDao().getDataBatchInTimestamp(timeStamp, limit, offset)

    /**
     * The timestamp is passed as text; how it is compared with stored values depends on the DAO
     * query.
     */
    override suspend fun deleteRecordsBeforeGivenDate(timeStamp: String) =
        room.logMessageDao().deleteRecordsBeforeGivenDate(timeStamp)

    override suspend fun deleteList(list: List<ProductionLogMessage>) =
        room.logMessageDao().deleteList(list)


    /**
     * Exposes the underlying Room database itself, not a copy.
     */
    override suspend fun getDBInstance(): Database = room
}
