/*
 * Stores and reads per-vehicle user management data in SQLite through Room: a summary row keyed by
 * fin_or_vin, plus assigned users and local profiles that carry the same key. Writes go through
 * three insert adapters built in init, each running INSERT OR REPLACE and binding nullable fields
 * as NULL. Reading one vehicle takes two passes over the parent query. The first pass collects
 * keys into two maps, the two private fetchRelationship methods fill those maps with child rows
 * using IN queries on the same connection, and the second pass rebuilds the parent row and joins
 * it with its lists. Each overriding method runs its work through performBlocking with a
 * transaction.
 */
package com.ixtatia.mbmobilesdk.service.usermanagement.local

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
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.CombinedVehicleUserManagement
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleLocalProfile
import com.ixtatia.mbmobilesdk.service.usermanagement.local.entity.VehicleUserManagement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserManagementDao_Impl(
  __db: RoomDatabase,
) : UserManagementDao() {
  /**
   * Database that hands a connection to performBlocking in every query method.
   */
  private val __db: RoomDatabase

  /**
   * Writes the parent summary row, whose two profile counts may be null.
   */
  private val __insertAdapterOfVehicleUserManagement: EntityInsertAdapter<VehicleUserManagement>

  /**
   * Writes assigned users, nine columns including the owning fin_or_vin.
   */
  private val __insertAdapterOfVehicleAssignedUser: EntityInsertAdapter<VehicleAssignedUser>

  /**
   * Writes local profiles, each tied to its vehicle by fin_or_vin.
   */
  private val __insertAdapterOfVehicleLocalProfile: EntityInsertAdapter<VehicleLocalProfile>
  init {
    this.__db = __db
    this.__insertAdapterOfVehicleUserManagement = object : EntityInsertAdapter<VehicleUserManagement>() {
      // With INSERT OR REPLACE, a new row that conflicts on a unique key replaces the stored row,
      // so saving again overwrites instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_user_management` (`fin_or_vin`,`max_profiles`,`occupied_profiles`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleUserManagement) {
        statement.bindText(1, entity.finOrVin)
        // Nullable Ints are widened to Long because SQLite binds integers as 64-bit, and null
        // becomes SQL NULL. For example, maxProfiles null and occupiedProfiles 2 bind as (vin,
        // NULL, 2).
        val _tmpMaxProfiles: Int? = entity.maxProfiles
        if (_tmpMaxProfiles == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpMaxProfiles.toLong())
        }
        val _tmpOccupiedProfiles: Int? = entity.occupiedProfiles
        if (_tmpOccupiedProfiles == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOccupiedProfiles.toLong())
        }
      }
    }
    this.__insertAdapterOfVehicleAssignedUser = object : EntityInsertAdapter<VehicleAssignedUser>() {
      // The placeholder order must match the bind indices below: authorization_id is 1 and
      // fin_or_vin is 9.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_assigned_users` (`authorization_id`,`first_name`,`last_name`,`email`,`mobile_number`,`profile_picture_link`,`status`,`valid_until`,`fin_or_vin`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleAssignedUser) {
        statement.bindText(1, entity.authorizationId)
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLastName)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpEmail)
        }
        val _tmpMobileNumber: String? = entity.mobileNumber
        if (_tmpMobileNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMobileNumber)
        }
        val _tmpProfilePictureLink: String? = entity.profilePictureLink
        if (_tmpProfilePictureLink == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProfilePictureLink)
        }
        // Status is stored as free text and is not checked against any set of values here.
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatus)
        }
        val _tmpValidUntil: Long? = entity.validUntil
        if (_tmpValidUntil == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpValidUntil)
        }
        // fin_or_vin is bound as non-null text and links the user to its vehicle row.
        statement.bindText(9, entity.finOrVin)
      }
    }
    this.__insertAdapterOfVehicleLocalProfile = object : EntityInsertAdapter<VehicleLocalProfile>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vehicle_local_profiles` (`id`,`name`,`fin_or_vin`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleLocalProfile) {
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindText(3, entity.finOrVin)
      }
    }
  }

  /**
   * The third argument to performBlocking opens a transaction, so the parent row, users and
   * profiles are written together. If any insert throws, none of them is kept. Empty lists insert
   * nothing.
   */
  public override fun insert(
    vehicleUserManagement: VehicleUserManagement,
    users: List<VehicleAssignedUser>,
    profiles: List<VehicleLocalProfile>,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVehicleUserManagement.insert(_connection, vehicleUserManagement)
    // Elements are inserted in list order, so when two entries share a key the later one wins.
    __insertAdapterOfVehicleAssignedUser.insert(_connection, users)
    __insertAdapterOfVehicleLocalProfile.insert(_connection, profiles)
  }

  /**
   * Returns null when no vehicle_user_management row matches. Otherwise it returns that row with
   * its users and profiles, and each list is empty if the vehicle has none.
   */
  public override fun loadUserManagementByVin(finOrVin: String): CombinedVehicleUserManagement? {
    val _sql: String = "SELECT * FROM vehicle_user_management WHERE fin_or_vin = ?"
    // The second argument marks the work read-only. The third still runs it in a transaction, so
    // the parent read and the child reads see the same data.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        // Throws if the result lacks one of these columns, rather than reading a wrong index.
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _columnIndexOfMaxProfiles: Int = getColumnIndexOrThrow(_stmt, "max_profiles")
        val _columnIndexOfOccupiedProfiles: Int = getColumnIndexOrThrow(_stmt, "occupied_profiles")
        // These maps, keyed by fin_or_vin, collect the child rows. Every key gets an empty list
        // first, so getValue further down always finds it.
        val _collectionVehicleAssignedUsers: ArrayMap<String, MutableList<VehicleAssignedUser>> = ArrayMap<String, MutableList<VehicleAssignedUser>>()
        val _collectionVehicleLocalProfiles: ArrayMap<String, MutableList<VehicleLocalProfile>> = ArrayMap<String, MutableList<VehicleLocalProfile>>()
        // The first pass only gathers keys, and containsKey adds each key once even if several
        // rows share it. For example, one match for "V1" leaves "V1" mapped to an empty list in
        // both maps.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionVehicleAssignedUsers.containsKey(_tmpKey)) {
            _collectionVehicleAssignedUsers.put(_tmpKey, mutableListOf<VehicleAssignedUser>())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfFinOrVin)
          if (!_collectionVehicleLocalProfiles.containsKey(_tmpKey_1)) {
            _collectionVehicleLocalProfiles.put(_tmpKey_1, mutableListOf<VehicleLocalProfile>())
          }
        }
        // Rewinds the statement so the same result set can be stepped again after the child
        // queries have run.
        _stmt.reset()
        // Both child queries run on this same connection before the parent row is read again.
        fetchRelationshipVehicleAssignedUsers(_connection, _collectionVehicleAssignedUsers)
        fetchRelationshipVehicleLocalProfiles(_connection, _collectionVehicleLocalProfiles)
        val _result: CombinedVehicleUserManagement?
        if (_stmt.step()) {
          val _tmpVehicleUserManagement: VehicleUserManagement
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          val _tmpMaxProfiles: Int?
          if (_stmt.isNull(_columnIndexOfMaxProfiles)) {
            _tmpMaxProfiles = null
          } else {
            // Read as Long and narrowed to Int, mirroring the widening in the insert adapter.
            _tmpMaxProfiles = _stmt.getLong(_columnIndexOfMaxProfiles).toInt()
          }
          val _tmpOccupiedProfiles: Int?
          if (_stmt.isNull(_columnIndexOfOccupiedProfiles)) {
            _tmpOccupiedProfiles = null
          } else {
            _tmpOccupiedProfiles = _stmt.getLong(_columnIndexOfOccupiedProfiles).toInt()
          }
          _tmpVehicleUserManagement = VehicleUserManagement(_tmpFinOrVin,_tmpMaxProfiles,_tmpOccupiedProfiles)
          val _tmpUsersCollection: MutableList<VehicleAssignedUser>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfFinOrVin)
          // getValue cannot throw here because the first pass put this key in both maps. For
          // example, V1 with two stored users yields a list of those two users.
          _tmpUsersCollection = _collectionVehicleAssignedUsers.getValue(_tmpKey_2)
          val _tmpProfilesCollection: MutableList<VehicleLocalProfile>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpProfilesCollection = _collectionVehicleLocalProfiles.getValue(_tmpKey_3)
          _result = CombinedVehicleUserManagement(_tmpVehicleUserManagement,_tmpUsersCollection,_tmpProfilesCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a column throws.
        _stmt.close()
      }
    }
  }

  public override fun updateUserStatus(
    finOrVin: String,
    authorizationId: String,
    status: String,
  ) {
    // Changing the status also clears valid_until, so any expiry is dropped together with the old
    // status.
    val _sql: String = "UPDATE vehicle_assigned_users SET status = ?, valid_until = null WHERE fin_or_vin = ? AND authorization_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, status)
        _argIndex = 2
        _stmt.bindText(_argIndex, finOrVin)
        _argIndex = 3
        _stmt.bindText(_argIndex, authorizationId)
        // If no row matches the pair, the update changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteUserManagement(finOrVin: String) {
    // This statement touches only the vehicle_user_management table.
    val _sql: String = "DELETE FROM vehicle_user_management WHERE fin_or_vin = ?"
    return performBlocking(__db, false, true) { _connection ->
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

  public override fun deleteUser(finOrVin: String, authId: String) {
    // Removes one user matched by both vehicle and authorization id, so the same id stored under
    // another vehicle is kept.
    val _sql: String = "DELETE FROM vehicle_assigned_users WHERE fin_or_vin = ? AND authorization_id = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        _argIndex = 2
        _stmt.bindText(_argIndex, authId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll() {
    // There is no WHERE clause, so every row of vehicle_user_management is removed in one
    // statement.
    val _sql: String = "DELETE FROM vehicle_user_management"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the assigned users whose fin_or_vin equals that key. Keys with no
   * users keep their empty list, and the lists are changed in place.
   */
  private fun fetchRelationshipVehicleAssignedUsers(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<VehicleAssignedUser>>) {
    // No keys means no query is needed, for example when the parent query found no row.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are split into chunks to stay below SQLite's bound variable limit.
    if (_map.size > 999) {
      // For more than 999 keys, the map is split into smaller maps and this method runs on each
      // one, so no single SELECT binds more placeholders than that limit.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchRelationshipVehicleAssignedUsers(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `authorization_id`,`first_name`,`last_name`,`email`,`mobile_number`,`profile_picture_link`,`status`,`valid_until`,`fin_or_vin` FROM `vehicle_assigned_users` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _map.size
    // Adds one ? per key, comma separated; three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order starting at index 1, matching the placeholders
    // one to one.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      // Without a fin_or_vin column, rows cannot be matched to keys, so nothing is filled. The
      // finally block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the column order written in the SELECT above, so reordering
      // that list means changing them too.
      val _columnIndexOfAuthorizationId: Int = 0
      val _columnIndexOfFirstName: Int = 1
      val _columnIndexOfLastName: Int = 2
      val _columnIndexOfEmail: Int = 3
      val _columnIndexOfMobileNumber: Int = 4
      val _columnIndexOfProfilePictureLink: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfValidUntil: Int = 7
      val _columnIndexOfFinOrVin: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose key is absent from the map are skipped.
        val _tmpRelation: MutableList<VehicleAssignedUser>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VehicleAssignedUser
          val _tmpAuthorizationId: String
          _tmpAuthorizationId = _stmt.getText(_columnIndexOfAuthorizationId)
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpLastName: String?
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpMobileNumber: String?
          if (_stmt.isNull(_columnIndexOfMobileNumber)) {
            _tmpMobileNumber = null
          } else {
            _tmpMobileNumber = _stmt.getText(_columnIndexOfMobileNumber)
          }
          val _tmpProfilePictureLink: String?
          if (_stmt.isNull(_columnIndexOfProfilePictureLink)) {
            _tmpProfilePictureLink = null
          } else {
            _tmpProfilePictureLink = _stmt.getText(_columnIndexOfProfilePictureLink)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpValidUntil: Long?
          if (_stmt.isNull(_columnIndexOfValidUntil)) {
            _tmpValidUntil = null
          } else {
            _tmpValidUntil = _stmt.getLong(_columnIndexOfValidUntil)
          }
          // The constructor takes eight values, so fin_or_vin is set afterwards as a property.
          _item_1 = VehicleAssignedUser(_tmpAuthorizationId,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpMobileNumber,_tmpProfilePictureLink,_tmpStatus,_tmpValidUntil)
          // Taken from this row's own fin_or_vin column, which is the same text as _tmpKey.
          _item_1.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Follows the same pattern as the users fetch, applied to the three columns of
   * vehicle_local_profiles.
   */
  private fun fetchRelationshipVehicleLocalProfiles(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<VehicleLocalProfile>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are split into chunks to stay below SQLite's bound variable limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchRelationshipVehicleLocalProfiles(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`fin_or_vin` FROM `vehicle_local_profiles` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      // These indices match the order id, name, fin_or_vin in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfFinOrVin: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<VehicleLocalProfile>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VehicleLocalProfile
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item_1 = VehicleLocalProfile(_tmpId,_tmpName)
          // fin_or_vin is not a constructor argument, so it is assigned after construction.
          _item_1.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column here maps directly to text or an integer, so no
     * type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
