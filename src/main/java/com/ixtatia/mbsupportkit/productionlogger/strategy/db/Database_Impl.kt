/*
 * Provides the Room database behind the production log store: it creates, drops, checks and tracks
 * one table, ProductionLogMessage, and hands out one DAO for it. Room drives the open delegate
 * when a connection is opened: createAllTables on first creation, onValidateSchema to compare the
 * live table against the expected column layout, and onOpen to start invalidation tracking. The
 * schema is at version 1 with no auto-migrations or specs. The DAO is built on the first
 * logMessageDao call and reused after that.
 */
package com.ixtatia.mbsupportkit.productionlogger.strategy.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.dao.DBLogMessageDao
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.dao.DBLogMessageDao_Impl
import kotlin.reflect.KClass

public class Database_Impl : Database() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first callers share one DAO instance;
   * passing this lets the DAO run its queries through this database.
   */
  private val daoLazy: Lazy<DBLogMessageDao> = lazy {
    DBLogMessageDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 is the schema version; the first hash is the same string stored in
    // room_master_table below, which Room compares when the file is reopened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "0afc14ea4df368fe699be9dc01961e2c", "0f9fa1ef954f8436517172855153cba0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is the autoincrement primary key; timestamp, service and message are NOT NULL, and
        // the other five columns may hold null. This layout must stay identical to the columns
        // listed in onValidateSchema, or validation fails on open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProductionLogMessage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `service` TEXT NOT NULL, `message` TEXT NOT NULL, `level` TEXT, `event_id` TEXT, `details` TEXT, `object` TEXT, `keys` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, overwriting rather
        // than duplicating it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0afc14ea4df368fe699be9dc01961e2c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the data table is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `ProductionLogMessage`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so writes to ProductionLogMessage can
        // notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes FTS sync triggers before migration steps run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo by hand, reads the actual one from the connection with read,
      // and compares them. The notNull flags mark id, timestamp, service and message, and only id
      // has primary-key position 1. For example, a file whose table lacked the keys column would
      // compare unequal and return false with the Expected and Found descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsProductionLogMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductionLogMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("service", TableInfo.Column("service", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("level", TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("event_id", TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("details", TableInfo.Column("details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("object", TableInfo.Column("object", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductionLogMessage.put("keys", TableInfo.Column("keys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets: the expected table has no foreign keys or indices, so an index on the live
        // table would make the comparison fail.
        val _foreignKeysProductionLogMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductionLogMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductionLogMessage: TableInfo = TableInfo("ProductionLogMessage", _columnsProductionLogMessage, _foreignKeysProductionLogMessage, _indicesProductionLogMessage)
        val _existingProductionLogMessage: TableInfo = read(connection, "ProductionLogMessage")
        if (!_infoProductionLogMessage.equals(_existingProductionLogMessage)) {
          return ValidationResult(false, """
              |ProductionLogMessage(com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage).
              | Expected:
              |""".trimMargin() + _infoProductionLogMessage + "\n Found:\n" + _existingProductionLogMessage)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so both maps stay empty and only ProductionLogMessage
    // is tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductionLogMessage")
  }

  public override fun clearAllTables() {
    // false because the schema declares no foreign keys, so no foreign-key handling is needed
    // while the table is emptied.
    super.performClear(false, "ProductionLogMessage")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO implementation reports which type converters it needs, keyed by the DAO interface.
    _typeConvertersMap.put(DBLogMessageDao::class, DBLogMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun logMessageDao(): DBLogMessageDao = daoLazy.value
}
