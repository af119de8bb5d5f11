/*
 * Implements SyncedDataDao on a RoomDatabase with prepared SQLite statements. Inserts bind an
 * entity into an INSERT OR REPLACE statement, and delete clears the table. load and loadAsFlow run
 * the same SELECT and map the first row, if there is one, into a SyncedDataEntity. clearAndInsert
 * wraps the abstract class's delete-then-insert body in a transaction. loadAsFlow re-runs its
 * query whenever synced_data is invalidated.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.entities.SyncedDataEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SyncedDataDao_Impl(
  private val __db: RoomDatabase,
) : SyncedDataDao() {
  private val __insertAdapterOfSyncedDataEntity: EntityInsertAdapter<SyncedDataEntity>
  init {
    // Built once and reused for every insert; its SQL column list fixes the bind positions used
    // below.
    this.__insertAdapterOfSyncedDataEntity = object : EntityInsertAdapter<SyncedDataEntity>() {
      // nullif(?, 0) binds NULL for an id of 0, which leaves the key to SQLite. Any other id is
      // written as given, and REPLACE overwrites a row with the same key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `synced_data` (`id`,`region`,`stage`) VALUES (nullif(?, 0),?,?)"

      // Positions follow the column list: 1 is id, 2 is region, 3 is stage. Null strings are bound
      // as SQL NULL, not as text.
      protected override fun bind(statement: SQLiteStatement, entity: SyncedDataEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpRegion: String? = entity.region
        if (_tmpRegion == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpRegion)
        }
        val _tmpStage: String? = entity.stage
        if (_tmpStage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStage)
        }
      }
    }
  }

  public override fun insert(syncedDataEntity: SyncedDataEntity) {
    // Blocks the calling thread. The flags ask for a writable connection (not read-only) inside a
    // transaction.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSyncedDataEntity.insert(_connection, syncedDataEntity)
    }
  }

  public override suspend fun clearAndInsert(syncedDataEntity: SyncedDataEntity) {
    // The super call runs the body declared in SyncedDataDao, so its delete and insert execute
    // inside this one transaction.
    performInTransactionSuspending(__db, {
      super@SyncedDataDao_Impl.clearAndInsert(syncedDataEntity)
    })
  }

  public override fun loadAsFlow(): Flow<SyncedDataEntity?> {
    val _sql: String = "SELECT * FROM synced_data"
    // Emits once when collected and again after each change to synced_data. Each run reads inside
    // a transaction.
    return createFlow(__db, true, arrayOf("synced_data")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _result: SyncedDataEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // Stored as a 64-bit integer and narrowed to Int to fit the entity's id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpStage: String?
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmpStage = null
          } else {
            _tmpStage = _stmt.getText(_columnIndexOfStage)
          }
          _result = SyncedDataEntity(_tmpId, _tmpRegion, _tmpStage)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun load(): SyncedDataEntity? {
    val _sql: String = "SELECT * FROM synced_data"
    // The flags ask for a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfStage: Int = getColumnIndexOrThrow(_stmt, "stage")
        val _result: SyncedDataEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpStage: String?
          if (_stmt.isNull(_columnIndexOfStage)) {
            _tmpStage = null
          } else {
            _tmpStage = _stmt.getText(_columnIndexOfStage)
          }
          _result = SyncedDataEntity(_tmpId, _tmpRegion, _tmpStage)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete() {
    val _sql: String = "DELETE FROM synced_data"
    // Writable connection inside a transaction. A single step runs the DELETE, which returns no
    // rows.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
