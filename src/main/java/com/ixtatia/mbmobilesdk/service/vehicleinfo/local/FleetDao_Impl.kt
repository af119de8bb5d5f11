/*
 * Runs the SQL behind FleetDao on connections from a RoomDatabase. Writes go through three insert
 * adapters built once in init, each turning an entity into an INSERT OR REPLACE, and every write
 * runs inside a write transaction. Reads scan the fleet table twice. The first pass gives each
 * fleet_id an empty list per relation, two helper queries fill those lists from company_role and
 * fleet_role, and the second pass builds one CombinedFleet per row around the filled lists. load
 * returns that list once, while loadAsFlow reruns the same scan whenever any of the three tables
 * changes.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedFleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetCompanyRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.FleetRole
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Subclasses FleetDao, so callers keep the abstract type. The RoomDatabase passed in supplies
 * every connection and transaction used here. The overrides implement the abstract queries, while
 * clearAndInsert delegates back to the base class body.
 */
@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_ELSE_IN_WHEN")
internal class FleetDao_Impl(
    __db: RoomDatabase,
) : FleetDao() {
    /**
     * Every public method opens its connection through this handle; the relation helpers only
     * receive the connection it provided.
     */
    private val __db: RoomDatabase

    /**
     * Built once in init and reused on each insert call; the adapter prepares the SQL from
     * createQuery and calls bind for each entity in the list.
     */
    private val __insertAdapterOfFleet: EntityInsertAdapter<Fleet>

    /**
     * Same pattern as the fleet adapter, for company_role rows.
     */
    private val __insertAdapterOfFleetCompanyRole: EntityInsertAdapter<FleetCompanyRole>

    /**
     * Same pattern as the fleet adapter, for fleet_role rows.
     */
    private val __insertAdapterOfFleetRole: EntityInsertAdapter<FleetRole>
    init {
        this.__db = __db
        this.__insertAdapterOfFleet = object : EntityInsertAdapter<Fleet>() {
            // The column order here fixes bind positions 1 to 9 in bind below. A new row that
            // clashes with an existing one on a primary key or unique constraint deletes the old
            // row and takes its place.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `fleet` (`fleet_id`,`company_name`,`company_id`,`fleet_name`,`country_code`,`street`,`house_no`,`zip_code`,`city`) VALUES (?,?,?,?,?,?,?,?,?)"

            // Non-null fields bind directly. Each nullable address field needs an explicit check
            // because bindText takes a non-null String, so a null countryCode binds SQL NULL at
            // position 5 instead.
            protected override fun bind(statement: SQLiteStatement, entity: Fleet) {
                statement.bindLong(1, entity.fleetId.toLong())
                statement.bindText(2, entity.companyName)
                statement.bindText(3, entity.companyId)
                statement.bindText(4, entity.fleetName)
                val _tmpCountryCode: String? = entity.countryCode
                if (_tmpCountryCode == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCountryCode)
                }
                val _tmpStreet: String? = entity.street
                if (_tmpStreet == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpStreet)
                }
                val _tmpHouseNo: String? = entity.houseNo
                if (_tmpHouseNo == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpHouseNo)
                }
                val _tmpZipCode: String? = entity.zipCode
                if (_tmpZipCode == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpZipCode)
                }
                val _tmpCity: String? = entity.city
                if (_tmpCity == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpCity)
                }
            }
        }
        this.__insertAdapterOfFleetCompanyRole = object : EntityInsertAdapter<FleetCompanyRole>() {
            // nullif(?, 0) stores NULL when the bound id is 0 and the id itself otherwise: id 0
            // becomes NULL, while id 12 stays 12. For an INTEGER PRIMARY KEY column, SQLite then
            // assigns a new rowid in place of the NULL.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `company_role` (`role`,`id`,`fleet_id`) VALUES (?,nullif(?, 0),?)"

            protected override fun bind(statement: SQLiteStatement, entity: FleetCompanyRole) {
                statement.bindText(1, entity.role)
                statement.bindLong(2, entity.id.toLong())
                statement.bindLong(3, entity.fleetId.toLong())
            }
        }
        this.__insertAdapterOfFleetRole = object : EntityInsertAdapter<FleetRole>() {
            // Same column layout and the same zero-to-NULL rule for id as the company_role
            // adapter, writing to fleet_role.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `fleet_role` (`role`,`id`,`fleet_id`) VALUES (?,nullif(?, 0),?)"

            protected override fun bind(statement: SQLiteStatement, entity: FleetRole) {
                statement.bindText(1, entity.role)
                statement.bindLong(2, entity.id.toLong())
                statement.bindLong(3, entity.fleetId.toLong())
            }
        }
    }

    override fun insert(
        fleets: List<Fleet>,
        companyRole: List<FleetCompanyRole>,
        fleetRole: List<FleetRole>,
    ) {
        // The arguments ask for a read-write connection inside a transaction, so all three batches
        // commit together or roll back together if any insert throws. Fleets go first, so their
        // rows exist before role rows carrying the same fleet_id are written. An empty list
        // inserts no rows.
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfFleet.insert(_connection, fleets)
            __insertAdapterOfFleetCompanyRole.insert(_connection, companyRole)
            __insertAdapterOfFleetRole.insert(_connection, fleetRole)
        }
    }

    override fun clearAndInsert(
        fleets: List<Fleet>,
        companyRole: List<FleetCompanyRole>,
        fleetRole: List<FleetRole>,
    ) {
        // Opens the outer write transaction, then runs the base body, which calls this class's
        // deleteAll and insert. Their own performBlocking calls run inside this transaction, so
        // the delete and the refill become visible together or, if insert throws, not at all.
        performBlocking(__db, false, true) { _connection ->
            super@FleetDao_Impl.clearAndInsert(fleets, companyRole, fleetRole)
        }
    }

    override fun load(): List<CombinedFleet> {
        val _sql: String = "SELECT * FROM fleet"
        // Read-only connection inside a transaction, so the fleet scan and the two relation
        // queries read one consistent state of the tables.
        return performBlocking(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are resolved by name once, before the loops; getColumnIndexOrThrow
                // throws if the result lacks a column, failing the whole read.
                val _columnIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
                val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "company_name")
                val _columnIndexOfCompanyId: Int = getColumnIndexOrThrow(_stmt, "company_id")
                val _columnIndexOfFleetName: Int = getColumnIndexOrThrow(_stmt, "fleet_name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfHouseNo: Int = getColumnIndexOrThrow(_stmt, "house_no")
                val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zip_code")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                // One list per fleet_id, keyed by the column's Long value. The relation helpers
                // fill these lists in place, and the second pass hands the same lists to
                // CombinedFleet.
                val _collectionCompanyRole: LongSparseArray<MutableList<FleetCompanyRole>> = LongSparseArray<MutableList<FleetCompanyRole>>()
                val _collectionFleetRole: LongSparseArray<MutableList<FleetRole>> = LongSparseArray<MutableList<FleetRole>>()
                // The first pass only registers keys. Every fleet gets an empty list in both maps,
                // so a fleet with no role rows ends with an empty list rather than a missing
                // entry. A repeated fleet_id keeps its first list.
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfFleetId)
                    if (!_collectionCompanyRole.containsKey(_tmpKey)) {
                        _collectionCompanyRole.put(_tmpKey, mutableListOf<FleetCompanyRole>())
                    }
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfFleetId)
                    if (!_collectionFleetRole.containsKey(_tmpKey_1)) {
                        _collectionFleetRole.put(_tmpKey_1, mutableListOf<FleetRole>())
                    }
                }
                // Rewinds the statement so the second loop reads the same query result again from
                // its first row.
                _stmt.reset()
                // Loads the roles for all collected keys at once, with one IN query per table per
                // batch rather than one query per fleet.
                __fetchRelationshipcompanyRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetCompanyRole(_connection, _collectionCompanyRole)
                __fetchRelationshipfleetRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetRole(_connection, _collectionFleetRole)
                val _result: MutableList<CombinedFleet> = mutableListOf<CombinedFleet>()
                // The second pass turns each row into a Fleet and attaches the lists filled above.
                while (_stmt.step()) {
                    val _item: CombinedFleet
                    val _tmpFleet: Fleet
                    val _tmpFleetId: Int
                    // fleet_id is narrowed from Long to Int for the entity, while the relation
                    // lookups below use the full Long value.
                    _tmpFleetId = _stmt.getLong(_columnIndexOfFleetId).toInt()
                    val _tmpCompanyName: String
                    _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
                    val _tmpCompanyId: String
                    _tmpCompanyId = _stmt.getText(_columnIndexOfCompanyId)
                    val _tmpFleetName: String
                    _tmpFleetName = _stmt.getText(_columnIndexOfFleetName)
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpHouseNo: String?
                    if (_stmt.isNull(_columnIndexOfHouseNo)) {
                        _tmpHouseNo = null
                    } else {
                        _tmpHouseNo = _stmt.getText(_columnIndexOfHouseNo)
                    }
                    val _tmpZipCode: String?
                    if (_stmt.isNull(_columnIndexOfZipCode)) {
                        _tmpZipCode = null
                    } else {
                        _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    _tmpFleet = Fleet(_tmpFleetId,_tmpCompanyName,_tmpCompanyId,_tmpFleetName,_tmpCountryCode,_tmpStreet,_tmpHouseNo,_tmpZipCode,_tmpCity)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(_columnIndexOfFleetId)
                    val _tmpCompanyRolesCollection: MutableList<FleetCompanyRole>
                    // In a consistent scan this lookup always finds a list, because the first pass
                    // stored one for every fleet_id the same query returned inside this
                    // transaction. If none is found, checkNotNull throws IllegalStateException
                    // with this message.
                    _tmpCompanyRolesCollection = checkNotNull(_collectionCompanyRole.get(_tmpKey_2)) {
                        "Required value was null."
                    }
                    val _tmpKey_3: Long
                    _tmpKey_3 = _stmt.getLong(_columnIndexOfFleetId)
                    val _tmpFleetRolesCollection: MutableList<FleetRole>
                    _tmpFleetRolesCollection = checkNotNull(_collectionFleetRole.get(_tmpKey_3)) {
                        "Required value was null."
                    }
                    // The role lists are the very objects stored in the maps, so two rows with the
                    // same fleet_id would share one list instance.
                    _item = CombinedFleet(_tmpFleet,_tmpCompanyRolesCollection,_tmpFleetRolesCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closes the statement on success and on any exception, including a missing column
                // or a failed checkNotNull.
                _stmt.close()
            }
        }
    }

    override fun loadAsFlow(): Flow<List<CombinedFleet>> {
        val _sql: String = "SELECT * FROM fleet"
        // createFlow runs the block in a transaction and reruns it each time company_role,
        // fleet_role or fleet is reported changed, emitting a freshly built list. The role tables
        // are listed because their rows are part of each CombinedFleet.
        return createFlow(__db, true, arrayOf("company_role", "fleet_role", "fleet")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
                val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "company_name")
                val _columnIndexOfCompanyId: Int = getColumnIndexOrThrow(_stmt, "company_id")
                val _columnIndexOfFleetName: Int = getColumnIndexOrThrow(_stmt, "fleet_name")
                val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfHouseNo: Int = getColumnIndexOrThrow(_stmt, "house_no")
                val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zip_code")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                // From here the body repeats load step for step; a change to one must be copied to
                // the other to keep both results the same.
                val _collectionCompanyRole: LongSparseArray<MutableList<FleetCompanyRole>> = LongSparseArray<MutableList<FleetCompanyRole>>()
                val _collectionFleetRole: LongSparseArray<MutableList<FleetRole>> = LongSparseArray<MutableList<FleetRole>>()
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_columnIndexOfFleetId)
                    if (!_collectionCompanyRole.containsKey(_tmpKey)) {
                        _collectionCompanyRole.put(_tmpKey, mutableListOf<FleetCompanyRole>())
                    }
                    val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfFleetId)
                    if (!_collectionFleetRole.containsKey(_tmpKey_1)) {
                        _collectionFleetRole.put(_tmpKey_1, mutableListOf<FleetRole>())
                    }
                }
                // Rewinds for the second pass, as in load.
                _stmt.reset()
                __fetchRelationshipcompanyRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetCompanyRole(_connection, _collectionCompanyRole)
                __fetchRelationshipfleetRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetRole(_connection, _collectionFleetRole)
                val _result: MutableList<CombinedFleet> = mutableListOf<CombinedFleet>()
                while (_stmt.step()) {
                    val _item: CombinedFleet
                    val _tmpFleet: Fleet
                    val _tmpFleetId: Int
                    _tmpFleetId = _stmt.getLong(_columnIndexOfFleetId).toInt()
                    val _tmpCompanyName: String
                    _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
                    val _tmpCompanyId: String
                    _tmpCompanyId = _stmt.getText(_columnIndexOfCompanyId)
                    val _tmpFleetName: String
                    _tmpFleetName = _stmt.getText(_columnIndexOfFleetName)
                    val _tmpCountryCode: String?
                    if (_stmt.isNull(_columnIndexOfCountryCode)) {
                        _tmpCountryCode = null
                    } else {
                        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
                    }
                    val _tmpStreet: String?
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _tmpStreet = null
                    } else {
                        _tmpStreet = _stmt.getText(_columnIndexOfStreet)
                    }
                    val _tmpHouseNo: String?
                    if (_stmt.isNull(_columnIndexOfHouseNo)) {
                        _tmpHouseNo = null
                    } else {
                        _tmpHouseNo = _stmt.getText(_columnIndexOfHouseNo)
                    }
                    val _tmpZipCode: String?
                    if (_stmt.isNull(_columnIndexOfZipCode)) {
                        _tmpZipCode = null
                    } else {
                        _tmpZipCode = _stmt.getText(_columnIndexOfZipCode)
                    }
                    val _tmpCity: String?
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                    }
                    _tmpFleet = Fleet(_tmpFleetId,_tmpCompanyName,_tmpCompanyId,_tmpFleetName,_tmpCountryCode,_tmpStreet,_tmpHouseNo,_tmpZipCode,_tmpCity)
                    val _tmpKey_2: Long
                    _tmpKey_2 = _stmt.getLong(_columnIndexOfFleetId)
                    val _tmpCompanyRolesCollection: MutableList<FleetCompanyRole>
                    // Same invariant as in load: the first pass stored a list for every key read
                    // here.
                    _tmpCompanyRolesCollection = checkNotNull(_collectionCompanyRole.get(_tmpKey_2)) {
                        "Required value was null."
                    }
                    val _tmpKey_3: Long
                    _tmpKey_3 = _stmt.getLong(_columnIndexOfFleetId)
                    val _tmpFleetRolesCollection: MutableList<FleetRole>
                    _tmpFleetRolesCollection = checkNotNull(_collectionFleetRole.get(_tmpKey_3)) {
                        "Required value was null."
                    }
                    _item = CombinedFleet(_tmpFleet,_tmpCompanyRolesCollection,_tmpFleetRolesCollection)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes only from the fleet table. It runs in its own write transaction, or inside the
     * caller's when reached from clearAndInsert.
     */
    override fun deleteAll() {
        val _sql: String = "DELETE FROM fleet"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // DELETE returns no rows, so a single step executes it fully.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Binds fleetId as a Long at position 1. An id with no matching row deletes nothing and raises
     * no error.
     */
    override fun deleteFleet(fleetId: Int) {
        val _sql: String = "DELETE FROM fleet WHERE fleet_id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, fleetId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Adds to each list in _map every company_role row whose fleet_id equals that list's key; keys
     * with no matching rows keep their empty list. An empty map returns at once without running
     * any query.
     */
    private fun __fetchRelationshipcompanyRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetCompanyRole(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<FleetCompanyRole>>) {
        if (_map.isEmpty()) {
            return
        }
        // More than 999 keys would exceed SQLite's classic bound-parameter limit, so
        // recursiveFetchLongSparseArray splits the map into chunks of at most 999 and calls this
        // helper on each. For example, 2500 keys run as 999, 999 and 502. Each chunk map holds the
        // caller's own list objects, so rows added per chunk land in the original lists.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipcompanyRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetCompanyRole(_connection, _tmpMap)
            }
            return
        }
        // The SQL is rebuilt on each call because the number of placeholders follows the key
        // count.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `role`,`id`,`fleet_id` FROM `company_role` WHERE `fleet_id` IN (")
        val _inputSize: Int = _map.size()
        // appendPlaceholders writes one comma-separated ? per key, so 3 keys give IN (?,?,?), and
        // the loop below must bind exactly that many positions.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Binds the keys in map order to positions 1 to n. IN ignores the order, but the count
        // must match the placeholders.
        for (_item in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            // -1 means the result has no fleet_id column; the helper then adds nothing and
            // returns, and finally still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "fleet_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions follow the SELECT column list: role, id, fleet_id. Reordering
            // that list requires changing them.
            val _columnIndexOfRole: Int = 0
            val _columnIndexOfId: Int = 1
            val _columnIndexOfFleetId: Int = 2
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose key is not in this map are skipped.
                val _tmpRelation: MutableList<FleetCompanyRole>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: FleetCompanyRole
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    // Only role goes through the constructor; id and fleetId are set afterwards as
                    // mutable properties, each narrowed from Long to Int.
                    _item_2 = FleetCompanyRole(_tmpRole)
                    _item_2.id = _stmt.getLong(_columnIndexOfId).toInt()
                    _item_2.fleetId = _stmt.getLong(_columnIndexOfFleetId).toInt()
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same algorithm as the company_role helper, filling the FleetRole lists from fleet_role rows.
     */
    private fun __fetchRelationshipfleetRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetRole(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<FleetRole>>) {
        if (_map.isEmpty()) {
            return
        }
        // Same 999-key chunking as the company_role helper, writing into the same list objects.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                __fetchRelationshipfleetRoleAscomDaimlerMbmobilesdkServiceVehicleinfoLocalEntityFleetRole(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `role`,`id`,`fleet_id` FROM `fleet_role` WHERE `fleet_id` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item in 0 until _map.size()) {
            val _item_1: Long = _map.keyAt(_item)
            _stmt.bindLong(_argIndex, _item_1)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "fleet_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Positions follow the SELECT column list role, id, fleet_id, as in the company_role
            // helper.
            val _columnIndexOfRole: Int = 0
            val _columnIndexOfId: Int = 1
            val _columnIndexOfFleetId: Int = 2
            while (_stmt.step()) {
                val _tmpKey: Long
                _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation: MutableList<FleetRole>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_2: FleetRole
                    val _tmpRole: String
                    _tmpRole = _stmt.getText(_columnIndexOfRole)
                    _item_2 = FleetRole(_tmpRole)
                    _item_2.id = _stmt.getLong(_columnIndexOfId).toInt()
                    _item_2.fleetId = _stmt.getLong(_columnIndexOfFleetId).toInt()
                    _tmpRelation.add(_item_2)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        /**
         * Returns an empty list: every column here binds and reads as text or a long, so no type
         * converter is involved.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
