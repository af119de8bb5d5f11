/*
 * Stores and reads ProductionLogMessage rows in SQLite through a RoomDatabase. Every write runs
 * through performSuspending as a read-write transaction, and every read as a read-only call with
 * no transaction. Each hand-written query prepares its own statement and closes it in a finally
 * block, even when stepping or reading throws. Two adapters turn an entity into bound parameters:
 * one for inserts, one for deletes by id. The select methods rebuild entities column by column,
 * turning SQL NULL into Kotlin null. The keys map is the only field passed through the shared
 * Converters instance: it becomes text on write and a map again on read.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.Converters
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import kotlin.reflect.KClass

/**
 * All database access goes through __db, which decides the connection and the transaction handling
 * for each call.
 */
public class DBLogMessageDao_Impl(
  private val __db: RoomDatabase,
) : DBLogMessageDao {
  /**
   * A single instance serves the insert adapter and all three select methods, so the keys column
   * is written and read back with the same conversion pair.
   */
  private val __converters: Converters = Converters()

  /**
   * Shared by insertLog and insertList, so one entity and a list are written with the same SQL and
   * the same binding order.
   */
  private val __insertAdapterOfProductionLogMessage: EntityInsertAdapter<ProductionLogMessage> =
      object : EntityInsertAdapter<ProductionLogMessage>() {
    // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for the database to pick. With
    // OR IGNORE, a row that breaks a constraint, such as a duplicate id, is skipped without an
    // error.
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `ProductionLogMessage` (`id`,`timestamp`,`service`,`message`,`level`,`event_id`,`details`,`object`,`keys`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    // Parameters are numbered from 1 in the column order of the INSERT text, so a new column must
    // be added in both places at the same position.
    protected override fun bind(statement: SQLiteStatement, entity: ProductionLogMessage) {
      // Slots 1 to 4 are bound without a null check because these properties are bound as non-null
      // values; slots 5 to 9 bind NULL when their property is null.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.timestamp)
      statement.bindText(3, entity.service)
      statement.bindText(4, entity.message)
      val _tmpLevel: String? = entity.level
      if (_tmpLevel == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLevel)
      }
      val _tmpEventId: String? = entity.eventId
      if (_tmpEventId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpEventId)
      }
      val _tmpDetails: String? = entity.details
      if (_tmpDetails == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDetails)
      }
      val _tmpObjectValue: String? = entity.objectValue
      if (_tmpObjectValue == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpObjectValue)
      }
      // A null map binds SQL NULL; only a non-null map goes through __converters.fromJson to
      // become the stored text.
      val _tmpKeys: Map<String, String>? = entity.keys
      val _tmp: String? = _tmpKeys?.let { __converters.fromJson(it) }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp)
      }
    }
  }

  // Deletes entities by their primary key
  private val __deleteAdapterOfProductionLogMessage: EntityDeleteOrUpdateAdapter<ProductionLogMessage> =
      object : EntityDeleteOrUpdateAdapter<ProductionLogMessage>() {
    // Only the id is used to match, so the other fields of the passed entity do not affect which
    // row is removed.
    protected override fun createQuery(): String = "DELETE FROM `ProductionLogMessage` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ProductionLogMessage) {
      statement.bindLong(1, entity.id.toLong())
    }
  }

  /**
   * Runs read-write inside a transaction; a row dropped by OR IGNORE still returns normally.
   */
  public override suspend fun insertLog(productionLogMessage: ProductionLogMessage): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductionLogMessage.insert(_connection, productionLogMessage)
  }

  /**
   * The whole list is inserted in one transaction, so a failure partway leaves none of the rows
   * written. Rows that clash on a constraint are skipped one by one, and an empty list runs no
   * insert.
   */
  public override suspend fun insertList(list: List<ProductionLogMessage>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductionLogMessage.insert(_connection, list)
  }

  /**
   * Each entity is deleted by its id in one transaction; ids with no matching row are skipped
   * without error.
   */
  public override suspend fun deleteList(list: List<ProductionLogMessage>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductionLogMessage.handleMultiple(_connection, list)
  }

  /**
   * Returns every row in one list, so memory grows with the table; getDataBatch reads the same
   * columns page by page.
   */
  public override suspend fun getAll(): List<ProductionLogMessage> {
    val _sql: String = "SELECT * FROM ProductionLogMessage"
    // The true/false pair is the inverse of the writers' pair: read-only, and no transaction is
    // opened.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once before the loop. A column missing from the SELECT *
        // result throws here instead of reading the wrong slot.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfService: Int = getColumnIndexOrThrow(_stmt, "service")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfObjectValue: Int = getColumnIndexOrThrow(_stmt, "object")
        val _columnIndexOfKeys: Int = getColumnIndexOrThrow(_stmt, "keys")
        val _result: MutableList<ProductionLogMessage> = mutableListOf()
        // step() moves to the next row and returns false after the last one; an empty table yields
        // an empty list, not null.
        while (_stmt.step()) {
          val _item: ProductionLogMessage
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpService: String
          _tmpService = _stmt.getText(_columnIndexOfService)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmpObjectValue: String?
          if (_stmt.isNull(_columnIndexOfObjectValue)) {
            _tmpObjectValue = null
          } else {
            _tmpObjectValue = _stmt.getText(_columnIndexOfObjectValue)
          }
          val _tmpKeys: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfKeys)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfKeys)
          }
          // __converters.toJson turns the stored text back into a map; a NULL column gives a null
          // map without calling the converter.
          _tmpKeys = _tmp?.let { __converters.toJson(it) }
          _item = ProductionLogMessage(_tmpId,_tmpTimestamp,_tmpService,_tmpMessage,_tmpLevel,_tmpEventId,_tmpDetails,_tmpObjectValue,_tmpKeys)
          _result.add(_item)
        }
        _result
      } finally {
        // Runs even if a column lookup or a row read throws, so the prepared statement is always
        // released.
        _stmt.close()
      }
    }
  }

  /**
   * Binds limit to the first placeholder and offset to the second. For example, limit 50 and
   * offset 100 skip 100 rows and return at most 50, and fewer or none near the end.
   */
  public override suspend fun getDataBatch(limit: Int, offset: Int): List<ProductionLogMessage> {
    val _sql: String = "SELECT * FROM ProductionLogMessage LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder order matches LIMIT ? OFFSET ? in the SQL text; swapping the two binds would
        // swap page size and start position.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfService: Int = getColumnIndexOrThrow(_stmt, "service")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfObjectValue: Int = getColumnIndexOrThrow(_stmt, "object")
        val _columnIndexOfKeys: Int = getColumnIndexOrThrow(_stmt, "keys")
        val _result: MutableList<ProductionLogMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProductionLogMessage
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpService: String
          _tmpService = _stmt.getText(_columnIndexOfService)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmpObjectValue: String?
          if (_stmt.isNull(_columnIndexOfObjectValue)) {
            _tmpObjectValue = null
          } else {
            _tmpObjectValue = _stmt.getText(_columnIndexOfObjectValue)
          }
          val _tmpKeys: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfKeys)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfKeys)
          }
          _tmpKeys = _tmp?.let { __converters.toJson(it) }
          _item = ProductionLogMessage(_tmpId,_tmpTimestamp,_tmpService,_tmpMessage,_tmpLevel,_tmpEventId,_tmpDetails,_tmpObjectValue,_tmpKeys)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same paging as getDataBatch, restricted to rows whose timestamp is strictly less than
   * timeStamp. deleteRecordsBeforeGivenDate uses <=, so a row exactly at the bound is deleted
   * there but not returned here.
   */
  public override suspend fun getDataBatchInTimestamp(
    timeStamp: String,
    limit: Int,
    offset: Int,
  ): List<ProductionLogMessage> {
    // timeStamp takes placeholder 1, limit placeholder 2 and offset placeholder 3, matching the
    // binds below.
    val _sql: String = "SELECT * FROM ProductionLogMessage where timestamp < ? LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, timeStamp)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfService: Int = getColumnIndexOrThrow(_stmt, "service")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "event_id")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfObjectValue: Int = getColumnIndexOrThrow(_stmt, "object")
        val _columnIndexOfKeys: Int = getColumnIndexOrThrow(_stmt, "keys")
        val _result: MutableList<ProductionLogMessage> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProductionLogMessage
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimestamp: String
          _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          val _tmpService: String
          _tmpService = _stmt.getText(_columnIndexOfService)
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpEventId: String?
          if (_stmt.isNull(_columnIndexOfEventId)) {
            _tmpEventId = null
          } else {
            _tmpEventId = _stmt.getText(_columnIndexOfEventId)
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          val _tmpObjectValue: String?
          if (_stmt.isNull(_columnIndexOfObjectValue)) {
            _tmpObjectValue = null
          } else {
            _tmpObjectValue = _stmt.getText(_columnIndexOfObjectValue)
          }
          val _tmpKeys: Map<String, String>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfKeys)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfKeys)
          }
          _tmpKeys = _tmp?.let { __converters.toJson(it) }
          _item = ProductionLogMessage(_tmpId,_tmpTimestamp,_tmpService,_tmpMessage,_tmpLevel,_tmpEventId,_tmpDetails,_tmpObjectValue,_tmpKeys)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) yields one row even for an empty table, giving 0, so the else branch only guards
   * against a missing row. getLong(0).toInt() keeps only the low 32 bits of a count above
   * Int.MAX_VALUE.
   */
  public override suspend fun getTotalCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM ProductionLogMessage"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Compares epoch seconds: 259200 is 3 × 86400 seconds. A row stamped 3 days and 1 second before
   * now is removed; one stamped exactly 3 days before is kept. If strftime cannot parse the stored
   * timestamp, it returns NULL, the comparison is NULL, and that row stays.
   */
  public override suspend fun deleteRecordsOlderThanThreeDays(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ProductionLogMessage WHERE strftime('%s', 'now') - strftime('%s', timestamp) > 259200 "
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The subquery picks the lowest id. On an empty table it returns NULL, id = NULL matches
   * nothing, and the call does nothing.
   */
  public override suspend fun deleteFirstRecord(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ProductionLogMessage WHERE id = (SELECT id FROM ProductionLogMessage ORDER BY id ASC LIMIT 1)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes every row whose timestamp is less than or equal to timeStamp, compared as SQLite
   * compares the stored values with the bound text.
   */
  public override suspend fun deleteRecordsBeforeGivenDate(timeStamp: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ProductionLogMessage WHERE timestamp <= ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, timeStamp)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list because the Converters instance used here is created directly in this
   * class, not supplied from outside.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
