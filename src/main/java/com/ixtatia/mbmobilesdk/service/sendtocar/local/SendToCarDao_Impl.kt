/*
 * Stores and reads send-to-car data for one vehicle key across three tables: a vehicle row, its
 * capability rows and its precondition rows, all keyed by fin_or_vin. Writes go through three
 * insert adapters inside one write transaction. The read steps the vehicle query twice on one
 * statement: first to collect keys into two maps, then, after the two fetch helpers fill those
 * maps with one IN query each, to build the combined result. Both deletes run a single statement
 * against the vehicle table.
 */
package com.ixtatia.mbmobilesdk.service.sendtocar.local

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.CombinedSendToCarVehicle
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarCapability
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarPrecondition
import com.ixtatia.mbmobilesdk.service.sendtocar.local.entity.SendToCarVehicle
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
internal class SendToCarDao_Impl(
  `__db`: RoomDatabase,
) : SendToCarDao() {
  /**
   * Binds only fin_or_vin; with OR REPLACE, a row that conflicts with an existing one is replaced
   * instead of failing, so saving the same vehicle again does not throw.
   */
  private val insertAdapterOfSendToCarVehicle: EntityInsertAdapter<SendToCarVehicle> = object :
      EntityInsertAdapter<SendToCarVehicle>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `send_to_car_vehicle` (`fin_or_vin`) VALUES (?)"

    protected override fun bind(statement: SQLiteStatement, entity: SendToCarVehicle) {
      statement.bindText(1, entity.finOrVin)
    }
  }

  private val insertAdapterOfSendToCarCapability: EntityInsertAdapter<SendToCarCapability> = object
      : EntityInsertAdapter<SendToCarCapability>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `send_to_car_capability` (`capability`,`fin_or_vin`) VALUES (?,?)"

    // Bind positions follow the column list in the query: capability at 1, fin_or_vin at 2; the
    // precondition adapter uses the same order.
    protected override fun bind(statement: SQLiteStatement, entity: SendToCarCapability) {
      statement.bindText(1, entity.capability)
      statement.bindText(2, entity.finOrVin)
    }
  }

  private val insertAdapterOfSendToCarPrecondition: EntityInsertAdapter<SendToCarPrecondition> =
      object : EntityInsertAdapter<SendToCarPrecondition>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `send_to_car_precondition` (`precondition`,`fin_or_vin`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SendToCarPrecondition) {
      statement.bindText(1, entity.precondition)
      statement.bindText(2, entity.finOrVin)
    }
  }


  /**
   * Set once in init from the constructor argument and used by every performBlocking call below.
   */
  private  val db: RoomDatabase

  init {
    this.db = `__db`
  }

  public override fun insertCapabilities(
    sendToCarVehicle: SendToCarVehicle,
    sendToCarCapabilities: List<SendToCarCapability>,
    sendToCarPreconditions: List<SendToCarPrecondition>,
  ) {
    // Not read-only and run in a transaction, so the vehicle row and both child lists are written
    // together or not at all; empty lists insert nothing.
    performBlocking(db, false, true) { _connection ->
      insertAdapterOfSendToCarVehicle.insert(_connection, sendToCarVehicle)
      insertAdapterOfSendToCarCapability.insert(_connection, sendToCarCapabilities)
      insertAdapterOfSendToCarPrecondition.insert(_connection, sendToCarPreconditions)
    }
  }

  /**
   * Returns null when no vehicle row has this key; otherwise the vehicle with every capability and
   * precondition row that shares its fin_or_vin.
   */
  public override fun loadCapabilitiesByVin(finOrVin: String): CombinedSendToCarVehicle? {
    val _sql: String = "SELECT * FROM send_to_car_vehicle WHERE fin_or_vin = ? LIMIT 1"
    // Read-only and in a transaction, so the vehicle query and the two relation queries read one
    // consistent state.
    return performBlocking(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        // Each key gets an empty list up front, so a vehicle with no child rows still ends up with
        // empty lists and the getValue calls below always find their key.
        val _collectionCapabilities: ArrayMap<String, MutableList<SendToCarCapability>> =
            ArrayMap()
        val _collectionPreconditions: ArrayMap<String, MutableList<SendToCarPrecondition>> =
            ArrayMap()
        // First pass only gathers keys; with LIMIT 1 there is at most one.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionCapabilities.containsKey(_key)) {
            _collectionCapabilities.put(_key, ArrayList())
          }
          val _key_1: String = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionPreconditions.containsKey(_key_1)) {
            _collectionPreconditions.put(_key_1, ArrayList())
          }
        }
        // Rewinds the statement so the same query, with its binding kept, can be stepped again to
        // build the result.
        _stmt.reset()
        // Both helpers append into the lists already stored in the maps, so the lists read below
        // are the filled ones.
        fetchCapabilityRelationship(_connection, _collectionCapabilities)
        fetchPreconditionRelationship(_connection, _collectionPreconditions)
        val _result: CombinedSendToCarVehicle?
        if (_stmt.step()) {
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          val _tmpSendToCarVehicle: SendToCarVehicle
          _tmpSendToCarVehicle = SendToCarVehicle(_tmpFinOrVin)
          val _tmpCapabilitiesCollection: MutableList<SendToCarCapability>
          val _key_2: String
          _key_2 = _stmt.getText(_columnIndexOfFinOrVin)
          // Example: vehicle "A" with capability rows c1 and c2 and no preconditions yields a
          // result holding vehicle "A", the list [c1, c2] and an empty precondition list.
          _tmpCapabilitiesCollection =
              _collectionCapabilities.getValue(_key_2)
          val _tmpPreconditionsCollection: MutableList<SendToCarPrecondition>
          val _key_3: String
          _key_3 = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpPreconditionsCollection =
              _collectionPreconditions.getValue(_key_3)
          _result =
              CombinedSendToCarVehicle(_tmpSendToCarVehicle,_tmpCapabilitiesCollection,_tmpPreconditionsCollection)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM send_to_car_vehicle"
    // Deletes from send_to_car_vehicle alone; this statement issues nothing against the capability
    // or precondition tables.
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteSendToCarVehicleByVin(finOrVin: String) {
    val _sql: String = "DELETE FROM send_to_car_vehicle WHERE fin_or_vin = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills, in place, each list in _map with the capability rows whose fin_or_vin equals that
   * list's key.
   */
  private fun fetchCapabilityRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<SendToCarCapability>>) {
    val _mapKeySet: Set<String> = _map.keys
    // No keys means no query is run.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller chunks
    if (_map.size > 999) {
      // Above 999 keys the map is split into smaller batches and this method runs again on each
      // batch, keeping every query within SQLite's usual limit on bound parameters.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchCapabilityRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `capability`,`fin_or_vin` FROM `send_to_car_capability` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Writes one placeholder per key, e.g. three keys give "IN (?,?,?)"; the keys are then bound
    // from index 1 in key-set order.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      for (_item: String in _mapKeySet) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      // If the column is missing, the method returns and the lists stay as they are.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in the map are skipped; matching rows are appended in the order
        // the query returns them.
        val _tmpRelation: MutableList<SendToCarCapability>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SendToCarCapability
          val _tmpCapability: String
          // Indexes 0 and 1 follow the column order of the SELECT above.
          _tmpCapability = _stmt.getText(0)
          _item_1 = SendToCarCapability(_tmpCapability)
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(1)
          // fin_or_vin is assigned after construction because the constructor here takes only the
          // capability.
          _item_1.finOrVin = _tmpFinOrVin
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as the capability fetch, against the precondition table: it runs no query when there are
   * no keys, splits the work above 999 keys and returns early when the key column is missing.
   */
  private fun fetchPreconditionRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<SendToCarPrecondition>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch in smaller chunks
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchPreconditionRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `precondition`,`fin_or_vin` FROM `send_to_car_precondition` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      for (_item: String in _mapKeySet) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<SendToCarPrecondition>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SendToCarPrecondition
          val _tmpPrecondition: String
          _tmpPrecondition = _stmt.getText(0)
          _item_1 = SendToCarPrecondition(_tmpPrecondition)
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(1)
          _item_1.finOrVin = _tmpFinOrVin
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list: no type converters are needed for these columns.
     */
    final fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
