/*
 * Persists and reads a vehicle's command capabilities in SQLite. A command row is keyed by
 * unique_command_id and selected by fin_or_vin. Parameters, additional information, capability
 * information and unavailability reasons point to it through command_id, and allowed enum values
 * point to a parameter through parameter_id. insert writes all six row lists in one transaction
 * through prepared insert adapters built once in init. load and the Flow query share one two-pass
 * read: collect the matching command ids, fill per-id child lists with batched IN queries
 * (parameters in turn fetch their enums), then assemble one CombinedCommand per command row.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AdditionalInformation
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AllowedEnum
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CapabilityInformation
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CombinedCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CombinedCommandParameter
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.Command
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CommandParameter
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.UnavailabilityReason
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Takes the Room database and routes every read and write through connections borrowed from it, so
 * the DAO itself holds no rows between calls.
 */
@Suppress("ktlint:standard:max-line-length")
public class CommandCapabilitiesDao_Impl(
    __db: RoomDatabase,
) : CommandCapabilitiesDao() {
    /**
     * Source of connections for performBlocking and createFlow; all statements in this class are
     * prepared on a connection obtained from here.
     */
    private val __db: RoomDatabase

    /**
     * Created once in init and reused by every insert call, so the SQL text and bind logic for
     * command rows live in one place.
     */
    private val __insertAdapterOfCommand: EntityInsertAdapter<Command>

    /**
     * Writes parameter rows; each carries its own unique_parameter_id and the command_id of its
     * owning command.
     */
    private val __insertAdapterOfCommandParameter: EntityInsertAdapter<CommandParameter>

    private val __insertAdapterOfAdditionalInformation: EntityInsertAdapter<AdditionalInformation>

    private val __insertAdapterOfCapabilityInformation: EntityInsertAdapter<CapabilityInformation>

    private val __insertAdapterOfUnavailabilityReason: EntityInsertAdapter<UnavailabilityReason>

    /**
     * Writes allowed enum values, which belong to a parameter rather than directly to a command.
     */
    private val __insertAdapterOfAllowedEnum: EntityInsertAdapter<AllowedEnum>

    /**
     * Each adapter pairs an INSERT OR REPLACE statement with a bind function whose 1-based
     * positions follow the column list in that statement, so reordering columns in the SQL
     * requires moving the matching bind calls too.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfCommand =
            object : EntityInsertAdapter<Command>() {
                // With OR REPLACE, a new row that collides with an existing row on a primary or
                // unique key makes SQLite delete the old row and insert the new one, so writing
                // the same command again overwrites it instead of failing.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_command` (`name`,`available`,`unavailability_reason_details`,`unique_command_id`,`fin_or_vin`) VALUES (?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: Command,
                ) {
                    // A null name is written as SQL NULL at position 1 instead of being passed to
                    // bindText.
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, _tmpName)
                    }
                    // SQLite has no boolean type, so available is stored as an integer: true binds
                    // 1, false binds 0, and null binds NULL; load reverses this mapping.
                    val _tmpAvailable: Boolean? = entity.available
                    val _tmp: Int? =
                        if (_tmpAvailable == null) null else if (_tmpAvailable) 1 else 0
                    if (_tmp == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindLong(2, _tmp.toLong())
                    }
                    val _tmpUnavailabilityReasonDetails: String? = entity.unavailabilityReasonDetails
                    if (_tmpUnavailabilityReasonDetails == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpUnavailabilityReasonDetails)
                    }
                    // uniqueId is bound without a null check, so the entity must always carry an
                    // id; it fills position 4, the unique_command_id column that the child tables
                    // reference.
                    statement.bindText(4, entity.uniqueId)
                    val _tmpFinOrVin: String? = entity.finOrVin
                    if (_tmpFinOrVin == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpFinOrVin)
                    }
                }
            }
        this.__insertAdapterOfCommandParameter =
            object : EntityInsertAdapter<CommandParameter>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_command_parameter` (`parameter_name`,`min_value`,`max_value`,`steps`,`allowed_bools`,`unique_parameter_id`,`command_id`) VALUES (?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CommandParameter,
                ) {
                    val _tmpName: String? = entity.name
                    if (_tmpName == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, _tmpName)
                    }
                    // minValue, maxValue and steps are bound as non-null doubles at positions 2 to
                    // 4, so these three columns never receive NULL from this adapter.
                    statement.bindDouble(2, entity.minValue)
                    statement.bindDouble(3, entity.maxValue)
                    statement.bindDouble(4, entity.steps)
                    val _tmpAllowedBools: String? = entity.allowedBools
                    if (_tmpAllowedBools == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpAllowedBools)
                    }
                    // Position 6 is the parameter's own id, which allowed enum rows refer to;
                    // position 7 links the parameter back to its command.
                    statement.bindText(6, entity.parameterId)
                    statement.bindText(7, entity.commandId)
                }
            }
        this.__insertAdapterOfAdditionalInformation =
            object : EntityInsertAdapter<AdditionalInformation>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_additional_information` (`value`,`command_id`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AdditionalInformation,
                ) {
                    // Both values are non-null text: position 1 is the information text and
                    // position 2 the owning command's id.
                    statement.bindText(1, entity.value)
                    statement.bindText(2, entity.commandId)
                }
            }
        this.__insertAdapterOfCapabilityInformation =
            object : EntityInsertAdapter<CapabilityInformation>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_capability_information` (`value`,`command_id`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: CapabilityInformation,
                ) {
                    // Same two-column layout as additional information, written to its own table.
                    statement.bindText(1, entity.value)
                    statement.bindText(2, entity.commandId)
                }
            }
        this.__insertAdapterOfUnavailabilityReason =
            object : EntityInsertAdapter<UnavailabilityReason>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_unavailability_reasons` (`reason`,`command_id`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: UnavailabilityReason,
                ) {
                    // The reason text goes to the reason column and the command id to command_id,
                    // the key the read path groups reasons by.
                    statement.bindText(1, entity.reason)
                    statement.bindText(2, entity.commandId)
                }
            }
        this.__insertAdapterOfAllowedEnum =
            object : EntityInsertAdapter<AllowedEnum>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `command_capabilities_allowed_enum` (`value`,`parameter_id`) VALUES (?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: AllowedEnum,
                ) {
                    // parameter_id here must equal a parameter's unique_parameter_id, because the
                    // read path looks enum values up by that id.
                    statement.bindText(1, entity.value)
                    statement.bindText(2, entity.parameterId)
                }
            }
    }

    /**
     * Writes a complete capability set in one call; the lists are independent, and the caller is
     * responsible for making each child's command_id or parameter_id match ids in the parent
     * lists. An empty list inserts nothing for that table.
     */
    public override fun insert(
        commands: List<Command>,
        parameters: List<CommandParameter>,
        additionalInformation: List<AdditionalInformation>,
        capabilityInformation: List<CapabilityInformation>,
        unavailabilityReasons: List<UnavailabilityReason>,
        allowedEnums: List<AllowedEnum>,
    ) {
        // The arguments request a writable connection inside a transaction, so if any insert
        // throws, none of the six lists stay written.
        performBlocking(this.__db, false, true) { _connection ->
            this.__insertAdapterOfCommand.insert(_connection, commands)
            this.__insertAdapterOfCommandParameter.insert(_connection, parameters)
            this.__insertAdapterOfAdditionalInformation.insert(_connection, additionalInformation)
            this.__insertAdapterOfCapabilityInformation.insert(_connection, capabilityInformation)
            this.__insertAdapterOfUnavailabilityReason.insert(_connection, unavailabilityReasons)
            this.__insertAdapterOfAllowedEnum.insert(_connection, allowedEnums)
        }
    }

    /**
     * Blocking one-shot read of every command stored for the given finOrVin, each with its
     * parameters (including their allowed enums), additional information, capability information
     * and unavailability reasons. Returns an empty list when no command row matches.
     */
    public override fun load(finOrVin: String): List<CombinedCommand> =
        performBlocking(this.__db, true, true) { _connection ->
            val _sql: String = "SELECT * FROM command_capabilities_command WHERE fin_or_vin = ?"
            // use closes the statement when the block ends, including when an exception leaves it
            // early.
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Only one placeholder exists, so the finOrVin argument always goes to position 1.
                _stmt.bindText(_argIndex, finOrVin)
                // Because the query is SELECT *, column positions are looked up by name; a missing
                // column throws here instead of reading the wrong data.
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
                val _columnIndexOfUnavailabilityReasonDetails: Int = getColumnIndexOrThrow(_stmt, "unavailability_reason_details")
                val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "unique_command_id")
                val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
                // Four maps keyed by unique_command_id, one per child table, each collecting the
                // children found for that command.
                val _collectionCombinedCommandParameter: ArrayMap<String, MutableList<CombinedCommandParameter>> = ArrayMap()
                val _collectionAdditionalInformation: ArrayMap<String, MutableList<AdditionalInformation>> = ArrayMap()
                val _collectionCapabilityInformation: ArrayMap<String, MutableList<CapabilityInformation>> = ArrayMap()
                val _collectionUnavailabilityReasons: ArrayMap<String, MutableList<UnavailabilityReason>> = ArrayMap()
                // First pass: only registers command ids so that every child query can be issued
                // once for all commands instead of once per row.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfUniqueId)
                    // A repeated id keeps its existing list instead of getting a new one, so the
                    // same list object is shared by all rows with that id.
                    if (!_collectionCombinedCommandParameter.containsKey(_tmpKey)) {
                        _collectionCombinedCommandParameter.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionAdditionalInformation.containsKey(_tmpKey_1)) {
                        _collectionAdditionalInformation.put(_tmpKey_1, mutableListOf())
                    }
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionCapabilityInformation.containsKey(_tmpKey_2)) {
                        _collectionCapabilityInformation.put(_tmpKey_2, mutableListOf())
                    }
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionUnavailabilityReasons.containsKey(_tmpKey_3)) {
                        _collectionUnavailabilityReasons.put(_tmpKey_3, mutableListOf())
                    }
                }
                // Rewinds the statement so it can be stepped again; SQLite keeps the bound
                // finOrVin across a reset, so no rebinding is needed.
                _stmt.reset()
                // Fills the four maps in place. The parameter helper also runs the allowed enum
                // query, so parameters arrive complete with their enum values.
                this.__fetchRelationshipcommandCapabilitiesCommandParameterAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCombinedCommandParameter(_connection, _collectionCombinedCommandParameter)
                this.__fetchRelationshipcommandCapabilitiesAdditionalInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAdditionalInformation(_connection, _collectionAdditionalInformation)
                this.__fetchRelationshipcommandCapabilitiesCapabilityInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCapabilityInformation(_connection, _collectionCapabilityInformation)
                this.__fetchRelationshipcommandCapabilitiesUnavailabilityReasonsAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityUnavailabilityReason(_connection, _collectionUnavailabilityReasons)
                // Second pass over the same rows, now building full objects; results keep the row
                // order SQLite returns, and the query has no ORDER BY.
                val _result: MutableList<CombinedCommand> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CombinedCommand
                    val _tmpCommand: Command
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpAvailable: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfAvailable)) {
                        _tmp = null
                    } else {
                        // The stored integer is read back and any nonzero value becomes true: 1
                        // gives true, 0 gives false, 5 would also give true, and NULL stays null.
                        _tmp = _stmt.getLong(_columnIndexOfAvailable).toInt()
                    }
                    _tmpAvailable = _tmp?.let { it != 0 }
                    val _tmpUnavailabilityReasonDetails: String?
                    if (_stmt.isNull(_columnIndexOfUnavailabilityReasonDetails)) {
                        _tmpUnavailabilityReasonDetails = null
                    } else {
                        _tmpUnavailabilityReasonDetails = _stmt.getText(_columnIndexOfUnavailabilityReasonDetails)
                    }
                    // The constructor takes only name, availability and details; uniqueId and
                    // finOrVin are assigned afterwards as properties.
                    _tmpCommand = Command(_tmpName, _tmpAvailable, _tmpUnavailabilityReasonDetails)
                    _tmpCommand.uniqueId = _stmt.getText(_columnIndexOfUniqueId)
                    if (_stmt.isNull(_columnIndexOfFinOrVin)) {
                        _tmpCommand.finOrVin = null
                    } else {
                        _tmpCommand.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
                    }
                    var _tmpParameters: MutableList<CombinedCommandParameter>
                    var _tmpAdditionalInformation: MutableList<AdditionalInformation>
                    var _tmpCapabilityInformation: MutableList<CapabilityInformation>
                    var _tmpUnavailabilityReasons: MutableList<UnavailabilityReason>
                    val _tmpKey_4: String = _stmt.getText(_columnIndexOfUniqueId)
                    // getValue throws on a missing key, but the first pass put every command id
                    // into each map and both passes run in the same transaction, so a list is
                    // found; a command with no children gets an empty list, not null.
                    _tmpParameters = _collectionCombinedCommandParameter.getValue(_tmpKey_4)
                    val _tmpKey_5: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpAdditionalInformation = _collectionAdditionalInformation.getValue(_tmpKey_5)
                    val _tmpKey_6: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpCapabilityInformation = _collectionCapabilityInformation.getValue(_tmpKey_6)
                    val _tmpKey_7: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpUnavailabilityReasons = _collectionUnavailabilityReasons.getValue(_tmpKey_7)
                    _item =
                        CombinedCommand(
                            _tmpCommand,
                            _tmpParameters,
                            _tmpAdditionalInformation,
                            _tmpCapabilityInformation,
                            _tmpUnavailabilityReasons,
                        )
                    // Each CombinedCommand holds the map's list objects directly, so commands that
                    // share an id also share their child lists.
                    _result.add(_item)
                }
                _result
            }
        }

    /**
     * Same result as load but delivered as a Flow that emits again whenever Room reports a change
     * in one of the listed tables, instead of reading once on the calling thread.
     */
    public override fun getCommandCapabilitiesByVin(finOrVin: String): Flow<List<CombinedCommand>> {
        val _sql: String = "SELECT * FROM command_capabilities_command WHERE fin_or_vin = ?"
        // The table list includes command_capabilities_allowed_enum even though the query names
        // only the command table, because enum rows are pulled in through the parameter helper; a
        // change there must also trigger a new emission.
        return createFlow(
            this.__db,
            true,
            arrayOf<String>(
                "command_capabilities_allowed_enum",
                "command_capabilities_command_parameter",
                "command_capabilities_additional_information",
                "command_capabilities_capability_information",
                "command_capabilities_unavailability_reasons",
                "command_capabilities_command",
            ),
        ) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The finOrVin value is captured by the lambda and rebound each time the Flow
                // reruns the query.
                _stmt.bindText(_argIndex, finOrVin)
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
                val _columnIndexOfUnavailabilityReasonDetails: Int = getColumnIndexOrThrow(_stmt, "unavailability_reason_details")
                val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "unique_command_id")
                val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
                val _collectionCombinedCommandParameter: ArrayMap<String, MutableList<CombinedCommandParameter>> = ArrayMap()
                val _collectionAdditionalInformation: ArrayMap<String, MutableList<AdditionalInformation>> = ArrayMap()
                val _collectionCapabilityInformation: ArrayMap<String, MutableList<CapabilityInformation>> = ArrayMap()
                val _collectionUnavailabilityReasons: ArrayMap<String, MutableList<UnavailabilityReason>> = ArrayMap()
                // As in load, the first pass only seeds empty lists per command id before the
                // child queries run.
                while (_stmt.step()) {
                    val _tmpKey: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionCombinedCommandParameter.containsKey(_tmpKey)) {
                        _collectionCombinedCommandParameter.put(_tmpKey, mutableListOf())
                    }
                    val _tmpKey_1: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionAdditionalInformation.containsKey(_tmpKey_1)) {
                        _collectionAdditionalInformation.put(_tmpKey_1, mutableListOf())
                    }
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionCapabilityInformation.containsKey(_tmpKey_2)) {
                        _collectionCapabilityInformation.put(_tmpKey_2, mutableListOf())
                    }
                    val _tmpKey_3: String = _stmt.getText(_columnIndexOfUniqueId)
                    if (!_collectionUnavailabilityReasons.containsKey(_tmpKey_3)) {
                        _collectionUnavailabilityReasons.put(_tmpKey_3, mutableListOf())
                    }
                }
                // Reset before the relation helpers so the assembling pass below can step the same
                // rows again.
                _stmt.reset()
                this.__fetchRelationshipcommandCapabilitiesCommandParameterAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCombinedCommandParameter(_connection, _collectionCombinedCommandParameter)
                this.__fetchRelationshipcommandCapabilitiesAdditionalInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAdditionalInformation(_connection, _collectionAdditionalInformation)
                this.__fetchRelationshipcommandCapabilitiesCapabilityInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCapabilityInformation(_connection, _collectionCapabilityInformation)
                this.__fetchRelationshipcommandCapabilitiesUnavailabilityReasonsAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityUnavailabilityReason(_connection, _collectionUnavailabilityReasons)
                val _result: MutableList<CombinedCommand> = mutableListOf()
                // Builds the emitted list; every rerun of the Flow creates fresh maps and objects,
                // so earlier emissions are not modified.
                while (_stmt.step()) {
                    val _item: CombinedCommand
                    val _tmpCommand: Command
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpAvailable: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfAvailable)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfAvailable).toInt()
                    }
                    _tmpAvailable = _tmp?.let { it != 0 }
                    val _tmpUnavailabilityReasonDetails: String?
                    if (_stmt.isNull(_columnIndexOfUnavailabilityReasonDetails)) {
                        _tmpUnavailabilityReasonDetails = null
                    } else {
                        _tmpUnavailabilityReasonDetails = _stmt.getText(_columnIndexOfUnavailabilityReasonDetails)
                    }
                    _tmpCommand = Command(_tmpName, _tmpAvailable, _tmpUnavailabilityReasonDetails)
                    _tmpCommand.uniqueId = _stmt.getText(_columnIndexOfUniqueId)
                    if (_stmt.isNull(_columnIndexOfFinOrVin)) {
                        _tmpCommand.finOrVin = null
                    } else {
                        _tmpCommand.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
                    }
                    var _tmpParameters: MutableList<CombinedCommandParameter>
                    var _tmpAdditionalInformation: MutableList<AdditionalInformation>
                    var _tmpCapabilityInformation: MutableList<CapabilityInformation>
                    var _tmpUnavailabilityReasons: MutableList<UnavailabilityReason>
                    val _tmpKey_4: String = _stmt.getText(_columnIndexOfUniqueId)
                    // Lookup cannot miss for the same reason as in load: the seeding pass
                    // registered each command id.
                    _tmpParameters = _collectionCombinedCommandParameter.getValue(_tmpKey_4)
                    val _tmpKey_5: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpAdditionalInformation = _collectionAdditionalInformation.getValue(_tmpKey_5)
                    val _tmpKey_6: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpCapabilityInformation = _collectionCapabilityInformation.getValue(_tmpKey_6)
                    val _tmpKey_7: String = _stmt.getText(_columnIndexOfUniqueId)
                    _tmpUnavailabilityReasons = _collectionUnavailabilityReasons.getValue(_tmpKey_7)
                    _item =
                        CombinedCommand(
                            _tmpCommand,
                            _tmpParameters,
                            _tmpAdditionalInformation,
                            _tmpCapabilityInformation,
                            _tmpUnavailabilityReasons,
                        )
                    _result.add(_item)
                }
                _result
            }
        }
    }

    /**
     * Removes every command row. Only the command table is named in this statement; child tables
     * are not touched by it directly.
     */
    public override fun deleteAll() {
        // Runs as a writable transaction; the statement is stepped once because a DELETE returns
        // no rows.
        performBlocking(this.__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM command_capabilities_command"
            _connection.prepare(_sql).use { _stmt ->
                _stmt.step()
            }
        }
    }

    /**
     * Deletes only the commands whose fin_or_vin equals the argument; rows with a NULL fin_or_vin
     * never match = ? and are left in place.
     */
    public override fun deleteByFinOrVin(finOrVin: String) {
        performBlocking(this.__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM command_capabilities_command WHERE fin_or_vin = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, finOrVin)
                _stmt.step()
            }
        }
    }

    /**
     * Fills each list in the map with the allowed enum values whose parameter_id equals that
     * list's key. The map is filled in place and nothing is returned.
     */
    private fun __fetchRelationshipcommandCapabilitiesAllowedEnumAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAllowedEnum(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<AllowedEnum>>,
    ) {
        val _parameterKeySet: Set<String> = _map.keys
        // No parameter ids means no query at all, and the lists the caller passed stay empty.
        if (_parameterKeySet.isEmpty()) {
            return
        }
        // Split large key sets into chunks to stay within the bind argument limit
        if (_map.size > 999) {
            // Each chunk is handled by a recursive call to this same helper; for example 2500 keys
            // would run as three smaller queries, none binding more than 999 ids.
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                this.__fetchRelationshipcommandCapabilitiesAllowedEnumAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAllowedEnum(_connection, _tmpMap)
            }
            return
        }
        // Builds the IN clause with one placeholder per key; for 3 keys the SQL ends in IN
        // (?,?,?).
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `value`,`parameter_id` FROM `command_capabilities_allowed_enum` WHERE `parameter_id` IN (")
        val _inputSize: Int = _parameterKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in key-set iteration order at positions 1 to n, one per placeholder, so
        // the count always matches _inputSize.
        for (_item: String in _parameterKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // If the key column is absent from the result, the method returns and the lists stay
            // empty; the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "parameter_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed indices are valid because the SELECT lists value first and parameter_id
            // second; changing that column order means changing these numbers.
            val _columnIndexOfValue: Int = 0
            val _columnIndexOfParameterId: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Rows are added only when their key has a list in the map, so a row that matches
                // no registered id is skipped.
                val _tmpRelation: MutableList<AllowedEnum>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: AllowedEnum
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    _item_1 = AllowedEnum(_tmpValue)
                    _item_1.parameterId = _stmt.getText(_columnIndexOfParameterId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // The statement is not opened with use here, so this explicit close in finally
            // releases it on both normal and early return.
            _stmt.close()
        }
    }

    /**
     * Fills each command id's list with CombinedCommandParameter objects, each already holding its
     * allowed enum values. It does this with its own two-pass read over the parameter rows.
     */
    private fun __fetchRelationshipcommandCapabilitiesCommandParameterAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCombinedCommandParameter(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<CombinedCommandParameter>>,
    ) {
        val _parameterKeySet: Set<String> = _map.keys
        if (_parameterKeySet.isEmpty()) {
            return
        }
        // Large id sets are split and handled recursively, as in the allowed enum helper.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                this.__fetchRelationshipcommandCapabilitiesCommandParameterAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCombinedCommandParameter(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Columns are listed explicitly so the fixed indices 0 to 6 below line up with this
        // SELECT.
        _stringBuilder.append("SELECT `parameter_name`,`min_value`,`max_value`,`steps`,`allowed_bools`,`unique_parameter_id`,`command_id` FROM `command_capabilities_command_parameter` WHERE `command_id` IN (")
        val _inputSize: Int = _parameterKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _parameterKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // command_id groups parameters under their command; unique_parameter_id (index 5) is
            // the key used later for enums.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "command_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfParameterName: Int = 0
            val _columnIndexOfMinValue: Int = 1
            val _columnIndexOfMaxValue: Int = 2
            val _columnIndexOfSteps: Int = 3
            val _columnIndexOfAllowedBools: Int = 4
            val _columnIndexOfParameterId: Int = 5
            val _columnIndexOfCommandId: Int = 6
            // Nested map keyed by parameter id, filled by the allowed enum helper before any
            // parameter object is built.
            val _collectionParameterAllowedEnums: ArrayMap<String, MutableList<AllowedEnum>> = ArrayMap()
            // First pass over parameter rows: registers each parameter id once, giving it an empty
            // enum list.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfParameterId)
                if (!_collectionParameterAllowedEnums.containsKey(_tmpKey)) {
                    _collectionParameterAllowedEnums.put(_tmpKey, mutableListOf())
                }
            }
            // Rewinds the parameter query, keeping its bound command ids, so the rows can be read
            // again after enums are loaded.
            _stmt.reset()
            // One enum query for all parameters in this batch rather than one per parameter.
            this.__fetchRelationshipcommandCapabilitiesAllowedEnumAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAllowedEnum(_connection, _collectionParameterAllowedEnums)
            // Second pass: builds each parameter and attaches it to its command's list from the
            // caller's map.
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<CombinedCommandParameter>? = _map[_tmpKey_1]
                if (_tmpRelation != null) {
                    val _item_1: CombinedCommandParameter
                    val _tmpParameter: CommandParameter
                    val _tmpParameterName: String?
                    if (_stmt.isNull(_columnIndexOfParameterName)) {
                        _tmpParameterName = null
                    } else {
                        _tmpParameterName = _stmt.getText(_columnIndexOfParameterName)
                    }
                    // The three numeric columns are read with getDouble without a null check,
                    // matching the non-null doubles the insert adapter writes.
                    val _tmpMinValue: Double
                    _tmpMinValue = _stmt.getDouble(_columnIndexOfMinValue)
                    val _tmpMaxValue: Double
                    _tmpMaxValue = _stmt.getDouble(_columnIndexOfMaxValue)
                    val _tmpSteps: Double
                    _tmpSteps = _stmt.getDouble(_columnIndexOfSteps)
                    val _tmpAllowedBools: String?
                    if (_stmt.isNull(_columnIndexOfAllowedBools)) {
                        _tmpAllowedBools = null
                    } else {
                        _tmpAllowedBools = _stmt.getText(_columnIndexOfAllowedBools)
                    }
                    _tmpParameter =
                        CommandParameter(
                            _tmpParameterName,
                            _tmpMinValue,
                            _tmpMaxValue,
                            _tmpSteps,
                            _tmpAllowedBools,
                        )
                    // Like Command, the ids are set as properties after construction rather than
                    // through the constructor.
                    _tmpParameter.parameterId = _stmt.getText(_columnIndexOfParameterId)
                    _tmpParameter.commandId = _stmt.getText(_columnIndexOfCommandId)
                    var _tmpAllowedEnums: MutableList<AllowedEnum>
                    val _tmpKey_2: String = _stmt.getText(_columnIndexOfParameterId)
                    // Every parameter id was registered in the first pass, so getValue finds a
                    // list; a parameter without enum rows gets an empty one.
                    _tmpAllowedEnums = _collectionParameterAllowedEnums.getValue(_tmpKey_2)
                    _item_1 =
                        CombinedCommandParameter(
                            _tmpParameter,
                            _tmpAllowedEnums,
                        )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each command id's list with its additional information rows, using the same empty
     * check, chunking and IN query pattern as the other single-level helpers.
     */
    private fun __fetchRelationshipcommandCapabilitiesAdditionalInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAdditionalInformation(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<AdditionalInformation>>,
    ) {
        val _parameterKeySet: Set<String> = _map.keys
        if (_parameterKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                this.__fetchRelationshipcommandCapabilitiesAdditionalInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityAdditionalInformation(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The SELECT order, value then command_id, is what makes the fixed indices 0 and 1 below
        // correct.
        _stringBuilder.append("SELECT `value`,`command_id` FROM `command_capabilities_additional_information` WHERE `command_id` IN (")
        val _inputSize: Int = _parameterKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _parameterKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Without a command_id column there is nothing to group by, so the method returns and
            // leaves the lists untouched.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "command_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfValue: Int = 0
            val _columnIndexOfCommandId: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<AdditionalInformation>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: AdditionalInformation
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    // The value goes through the constructor and commandId is set afterwards,
                    // mirroring how the insert adapter binds the two columns.
                    _item_1 = AdditionalInformation(_tmpValue)
                    _item_1.commandId = _stmt.getText(_columnIndexOfCommandId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each command id's list with capability information rows; same structure as the
     * additional information helper, against its own table.
     */
    private fun __fetchRelationshipcommandCapabilitiesCapabilityInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCapabilityInformation(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<CapabilityInformation>>,
    ) {
        val _parameterKeySet: Set<String> = _map.keys
        if (_parameterKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                this.__fetchRelationshipcommandCapabilitiesCapabilityInformationAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityCapabilityInformation(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Only ids present in the map are bound, so rows for commands outside this batch are never
        // returned.
        _stringBuilder.append("SELECT `value`,`command_id` FROM `command_capabilities_capability_information` WHERE `command_id` IN (")
        val _inputSize: Int = _parameterKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _parameterKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "command_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfValue: Int = 0
            val _columnIndexOfCommandId: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Lookup guards against rows whose key has no list; matching rows are appended in
                // the order SQLite returns them.
                val _tmpRelation: MutableList<CapabilityInformation>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: CapabilityInformation
                    val _tmpValue: String
                    _tmpValue = _stmt.getText(_columnIndexOfValue)
                    _item_1 = CapabilityInformation(_tmpValue)
                    _item_1.commandId = _stmt.getText(_columnIndexOfCommandId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Fills each command id's list with unavailability reason rows, grouping on command_id like
     * the other command-level helpers.
     */
    private fun __fetchRelationshipcommandCapabilitiesUnavailabilityReasonsAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityUnavailabilityReason(
        _connection: SQLiteConnection,
        _map: ArrayMap<String, MutableList<UnavailabilityReason>>,
    ) {
        val _parameterKeySet: Set<String> = _map.keys
        if (_parameterKeySet.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true) { _tmpMap ->
                this.__fetchRelationshipcommandCapabilitiesUnavailabilityReasonsAscomDaimlerMbmobilesdkServiceVehiclecommandLocalEntityUnavailabilityReason(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The reason column comes first and command_id second, which fixes indices 0 and 1 below.
        _stringBuilder.append("SELECT `reason`,`command_id` FROM `command_capabilities_unavailability_reasons` WHERE `command_id` IN (")
        val _inputSize: Int = _parameterKeySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in _parameterKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "command_id")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfReason: Int = 0
            val _columnIndexOfCommandId: Int = 1
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation: MutableList<UnavailabilityReason>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: UnavailabilityReason
                    val _tmpReason: String
                    _tmpReason = _stmt.getText(_columnIndexOfReason)
                    // Builds each reason from its text and then attaches the command id read from
                    // column 1.
                    _item_1 = UnavailabilityReason(_tmpReason)
                    _item_1.commandId = _stmt.getText(_columnIndexOfCommandId)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Room queries this object for the type converter classes the DAO needs.
     */
    public companion object {
        /**
         * Empty because every stored value is text, a double or an integer; booleans are converted
         * to and from integers inline, not through a converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
