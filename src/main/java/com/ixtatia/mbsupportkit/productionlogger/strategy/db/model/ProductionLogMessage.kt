package com.ixtatia.mbsupportkit.productionlogger.strategy.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One production log line as the kit's database keeps it until the worker uploads it: when
 * (ISO timestamp, UTC), which component, the message, its level and event id, and the keys of the
 * session, user and vehicle it belongs to.
 */
@Entity
data class ProductionLogMessage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val timestamp: String,
    val service: String,
    val message: String,
    val level: String? = null,
    @ColumnInfo(name = "event_id")
    val eventId: String? = null,
    val details: String? = null,
    @ColumnInfo(name = "object")
    val objectValue: String? = null,
    val keys: Map<String, String>? = null
)
