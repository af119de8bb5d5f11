/*
 * Converters registered here let Room store Map<String, String> columns as JSON text. At version 1
 * with no exported schema, any change to the entity needs a version bump and a migration, or Room
 * fails at open.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db

import androidx.room.TypeConverters
import androidx.room.RoomDatabase
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.dao.DBLogMessageDao
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage

/**
 * The kit's production log database (file "productionlogsdb"); Room builds [Database_Impl].
 */
@androidx.room.Database(entities = [ProductionLogMessage::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class Database : RoomDatabase() {
    /**
     * Room generates this DAO's body, and callers get it from a built Database instance.
     */
    abstract fun logMessageDao(): DBLogMessageDao
}
