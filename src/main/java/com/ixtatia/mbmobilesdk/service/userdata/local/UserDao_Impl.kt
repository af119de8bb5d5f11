/*
 * Implements UserDao on top of Room. It writes a user and its related rows through six insert
 * adapters, reads the stored user back as a CombinedUser, and updates or deletes rows with fixed
 * SQL. Each DAO method runs on a connection obtained through performBlocking or createFlow, and
 * every write runs inside a transaction. Reading takes two passes over the user query: the first
 * collects ciam_id keys into maps, the fetch…Relationship helpers fill those maps with one IN
 * query per related table, and the second builds the User and looks up its related objects by key.
 * Unit preferences add one nested level, because each carries a list of consumption unit options
 * fetched the same way.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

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

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.Address
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedUnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedUser
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CommunicationPreferences
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ConsumptionUnitOptions
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.User
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UserAdaptionValues

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one database and one insert adapter per entity table and keeps no other state; the query
 * methods prepare and close their own statements within each call.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao() {
  /**
   * The database that every call borrows a connection from, through performBlocking or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Each adapter supplies its table's INSERT OR REPLACE SQL and column binding; the adapters are
   * created once in init and reused by every insert call.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User>

  private val __insertAdapterOfAddress: EntityInsertAdapter<Address>

  private val __insertAdapterOfCommunicationPreferences: EntityInsertAdapter<CommunicationPreferences>

  private val __insertAdapterOfUnitPreferences: EntityInsertAdapter<UnitPreferences>

  private val __insertAdapterOfConsumptionUnitOptions: EntityInsertAdapter<ConsumptionUnitOptions>

  private val __insertAdapterOfUserAdaptionValues: EntityInsertAdapter<UserAdaptionValues>

  /**
   * Assigns the constructor's database to the field of the same name and then builds the six
   * adapters; the this. prefix is needed because the constructor parameter shadows the field.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUser = UserInsertAdapter()
    this.__insertAdapterOfAddress = AddressInsertAdapter()
    this.__insertAdapterOfCommunicationPreferences = CommunicationPreferencesInsertAdapter()
    this.__insertAdapterOfUnitPreferences = UnitPreferencesInsertAdapter()
    this.__insertAdapterOfConsumptionUnitOptions = ConsumptionUnitOptionsInsertAdapter()
    this.__insertAdapterOfUserAdaptionValues = UserAdaptionValuesInsertAdapter()
  }

  /**
   * Stores a user with all related records in one writable transaction, so if any insert throws,
   * none of the six writes is kept. Because every adapter uses INSERT OR REPLACE, a row that
   * conflicts with a stored one on a unique or primary key replaces it instead of raising an
   * error.
   */
  public override fun insertUser(
    user: User,
    address: Address,
    communicationPreferences: CommunicationPreferences?,
    unitPreferences: UnitPreferences?,
    consumptionUnitOptions: List<ConsumptionUnitOptions>,
    userAdaptionValues: UserAdaptionValues?,
  ): Unit {
    // The arguments false and true request a writable connection inside a transaction; the
    // statements in the block are kept together when the block returns normally.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUser.insert(_connection, user)
      __insertAdapterOfAddress.insert(_connection, address)
      // communicationPreferences, unitPreferences and userAdaptionValues may be null here.
      // However, loadUser and loadUserAsFlow throw when any of those rows is missing for the
      // stored user's ciam_id, so a user can only be read back when all three rows exist.
      __insertAdapterOfCommunicationPreferences.insert(_connection, communicationPreferences)
      __insertAdapterOfUnitPreferences.insert(_connection, unitPreferences)
      // Each list element is inserted with its own bound statement; an empty list writes nothing
      // to consumption_unit_options.
      __insertAdapterOfConsumptionUnitOptions.insert(_connection, consumptionUnitOptions)
      __insertAdapterOfUserAdaptionValues.insert(_connection, userAdaptionValues)
    }
  }

  /**
   * Writes unit preferences and their consumption unit options together in one transaction and
   * leaves the user and its other related rows as they are. Existing option rows that no new row
   * conflicts with remain in the table; deleteConsumptionUnitOptions is the method that clears it.
   */
  public override fun insertUnitPreferences(unitPreferences: UnitPreferences, consumptionUnitOptions: List<ConsumptionUnitOptions>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUnitPreferences.insert(_connection, unitPreferences)
      __insertAdapterOfConsumptionUnitOptions.insert(_connection, consumptionUnitOptions)
    }
  }

  /**
   * Writes a single row of adaption values and, like the other inserts, replaces a row it
   * conflicts with.
   */
  public override fun insertAdaptionValues(adaptionValues: UserAdaptionValues): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUserAdaptionValues.insert(_connection, adaptionValues)
    }
  }

  /**
   * Returns the first row of the user table together with its four relations, or null when the
   * table is empty. It throws IllegalStateException when a user row exists but its address,
   * communication preferences, unit preferences or adaption values row is missing.
   */
  public override fun loadUser(): CombinedUser? {
    // Because of LIMIT 1, the first pass below sees at most one ciam_id, so each relation map
    // holds at most one key; with no ORDER BY, which row counts as first is not fixed.
    val _sql: String = "SELECT * FROM user LIMIT 1"
    // The arguments true and true request a read-only connection in a transaction, so the user
    // query and the four relation queries all read one consistent state of the database.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * leaves the column order to the table; if
        // a column is missing, getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfLastName2: Int = getColumnIndexOrThrow(_stmt, "last_name2")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfNamePrefix: Int = getColumnIndexOrThrow(_stmt, "name_prefix")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
        val _columnIndexOfLandlinePhone: Int = getColumnIndexOrThrow(_stmt, "landline_phone")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "language_code")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfPinStatus: Int = getColumnIndexOrThrow(_stmt, "pin_status")
        val _columnIndexOfAccountIdentifier: Int = getColumnIndexOrThrow(_stmt, "account_identifier")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSalutationCode: Int = getColumnIndexOrThrow(_stmt, "salutation_code")
        val _columnIndexOfTaxNumber: Int = getColumnIndexOrThrow(_stmt, "tax_number")
        val _columnIndexOfAccountVerified: Int = getColumnIndexOrThrow(_stmt, "account_verified")
        val _columnIndexOfIsEmailVerified: Int = getColumnIndexOrThrow(_stmt, "is_email_verified")
        val _columnIndexOfIsMobileVerified: Int = getColumnIndexOrThrow(_stmt, "is_mobile_verified")
        val _columnIndexOfCiamId: Int = getColumnIndexOrThrow(_stmt, "ciam_id")
        // There is one map per relation, keyed by ciam_id. Each key starts with a null value, and
        // the matching fetch helper fills it in place. The value type for unit preferences is
        // CombinedUnitPreferences because those rows carry their own nested options list.
        val _collectionAddress: ArrayMap<String, Address?> = ArrayMap<String, Address?>()
        val _collectionCommunicationPreferences: ArrayMap<String, CommunicationPreferences?> = ArrayMap<String, CommunicationPreferences?>()
        val _collectionUnitPreferences: ArrayMap<String, CombinedUnitPreferences?> = ArrayMap<String, CombinedUnitPreferences?>()
        val _collectionUserAdaptionValues: ArrayMap<String, UserAdaptionValues?> = ArrayMap<String, UserAdaptionValues?>()
        // The first pass only collects keys. Putting a key that is already present just overwrites
        // its null, so duplicates cannot create extra entries.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCiamId)
          _collectionAddress.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCiamId)
          _collectionCommunicationPreferences.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCiamId)
          _collectionUnitPreferences.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfCiamId)
          _collectionUserAdaptionValues.put(_tmpKey_3, null)
        }
        // Rewinds the statement so that the step below reads the same row again after the relation
        // queries have run on this connection.
        _stmt.reset()
        // Each helper runs one SELECT … WHERE ciam_id IN (…) for the collected keys and replaces a
        // key's null with the object it finds; a key with no matching row keeps null. For an empty
        // user table all four maps are empty, and the helpers return at once.
        fetchAddressRelationship(_connection, _collectionAddress)
        fetchCommunicationPreferencesRelationship(_connection, _collectionCommunicationPreferences)
        fetchUnitPreferencesRelationship(_connection, _collectionUnitPreferences)
        fetchUserAdaptionValuesRelationship(_connection, _collectionUserAdaptionValues)
        // This is the second pass. With LIMIT 1 there is only one row, so a single step decides
        // between building a CombinedUser and returning null.
        val _result: CombinedUser?
        if (_stmt.step()) {
          val _tmp: User
          // Each nullable text column is checked with isNull first, so SQL NULL becomes Kotlin
          // null instead of being read as text.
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
          val _tmpLastName2: String?
          if (_stmt.isNull(_columnIndexOfLastName2)) {
            _tmpLastName2 = null
          } else {
            _tmpLastName2 = _stmt.getText(_columnIndexOfLastName2)
          }
          val _tmpMiddleName: String?
          if (_stmt.isNull(_columnIndexOfMiddleName)) {
            _tmpMiddleName = null
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpNamePrefix: String?
          if (_stmt.isNull(_columnIndexOfNamePrefix)) {
            _tmpNamePrefix = null
          } else {
            _tmpNamePrefix = _stmt.getText(_columnIndexOfNamePrefix)
          }
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpMobilePhone: String?
          if (_stmt.isNull(_columnIndexOfMobilePhone)) {
            _tmpMobilePhone = null
          } else {
            _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
          }
          val _tmpLandlinePhone: String?
          if (_stmt.isNull(_columnIndexOfLandlinePhone)) {
            _tmpLandlinePhone = null
          } else {
            _tmpLandlinePhone = _stmt.getText(_columnIndexOfLandlinePhone)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpLanguageCode: String?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpPinStatus: String?
          if (_stmt.isNull(_columnIndexOfPinStatus)) {
            _tmpPinStatus = null
          } else {
            _tmpPinStatus = _stmt.getText(_columnIndexOfPinStatus)
          }
          val _tmpAccountIdentifier: String?
          if (_stmt.isNull(_columnIndexOfAccountIdentifier)) {
            _tmpAccountIdentifier = null
          } else {
            _tmpAccountIdentifier = _stmt.getText(_columnIndexOfAccountIdentifier)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSalutationCode: String?
          if (_stmt.isNull(_columnIndexOfSalutationCode)) {
            _tmpSalutationCode = null
          } else {
            _tmpSalutationCode = _stmt.getText(_columnIndexOfSalutationCode)
          }
          val _tmpTaxNumber: String?
          if (_stmt.isNull(_columnIndexOfTaxNumber)) {
            _tmpTaxNumber = null
          } else {
            _tmpTaxNumber = _stmt.getText(_columnIndexOfTaxNumber)
          }
          val _tmpAccountVerified: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAccountVerified)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAccountVerified).toInt()
          }
          // Booleans are stored as integers: NULL stays null, 0 becomes false, and any other
          // value, such as 1 or 2, becomes true. This matches the 1 or 0 that UserInsertAdapter
          // writes.
          _tmpAccountVerified = _tmp_1?.let { it != 0 }
          val _tmpIsEmailVerified: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsEmailVerified)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsEmailVerified).toInt()
          }
          _tmpIsEmailVerified = _tmp_2?.let { it != 0 }
          val _tmpIsMobileVerified: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsMobileVerified)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsMobileVerified).toInt()
          }
          _tmpIsMobileVerified = _tmp_3?.let { it != 0 }
          // The constructor takes the 21 data columns in the same order as the INSERT column list.
          // ciam_id is not a constructor argument and is set on the object afterwards.
          _tmp = User(_tmpFirstName,_tmpLastName,_tmpLastName2,_tmpMiddleName,_tmpNamePrefix,_tmpBirthday,_tmpEmail,_tmpMobilePhone,_tmpLandlinePhone,_tmpCountryCode,_tmpLanguageCode,_tmpCreatedAt,_tmpUpdatedAt,_tmpPinStatus,_tmpAccountIdentifier,_tmpTitle,_tmpSalutationCode,_tmpTaxNumber,_tmpAccountVerified,_tmpIsEmailVerified,_tmpIsMobileVerified)
          // ciam_id is read with getText directly, without the isNull check used for the other
          // columns, and it is also the key for the relation lookups below.
          _tmp.ciamId = _stmt.getText(_columnIndexOfCiamId)
          val _tmpAddress: Address?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCiamId)
          _tmpAddress = _collectionAddress.get(_tmpKey_4)
          // A null here means fetchAddressRelationship found no user_address row with this
          // ciam_id, or the key column was absent. error then throws IllegalStateException with
          // this message instead of returning a partial CombinedUser.
          if (_tmpAddress == null) {
            error("Relationship item 'address' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpCommunicationPreferences: CommunicationPreferences?
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfCiamId)
          _tmpCommunicationPreferences = _collectionCommunicationPreferences.get(_tmpKey_5)
          if (_tmpCommunicationPreferences == null) {
            error("Relationship item 'communicationPreferences' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpUnitPreferences: CombinedUnitPreferences?
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfCiamId)
          _tmpUnitPreferences = _collectionUnitPreferences.get(_tmpKey_6)
          if (_tmpUnitPreferences == null) {
            error("Relationship item 'unitPreferences' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpUserAdaptionValues: UserAdaptionValues?
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfCiamId)
          _tmpUserAdaptionValues = _collectionUserAdaptionValues.get(_tmpKey_7)
          if (_tmpUserAdaptionValues == null) {
            error("Relationship item 'userAdaptionValues' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          // The result is assembled only after all four lookups have passed their null checks, so
          // every related part is present.
          _result = CombinedUser(_tmp,_tmpAddress,_tmpCommunicationPreferences,_tmpUnitPreferences,_tmpUserAdaptionValues)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement on every path, including the IllegalStateException thrown for a
        // missing relation.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping and relation lookups as loadUser, but as a Flow. It runs the query
   * when collected and again whenever Room sees a write to one of the listed tables, and it emits
   * null while the user table is empty.
   */
  public override fun loadUserAsFlow(): Flow<CombinedUser?> {
    val _sql: String = "SELECT * FROM user LIMIT 1"
    // The six table names cover every table the block reads, including consumption_unit_options,
    // which is reached only through the unit preferences relation. A change to any of them
    // triggers a new query; a table read in the block but missing from this list would not trigger
    // one.
    return createFlow(__db, true, arrayOf(
      "user_address",
      "communication_preferences",
      "consumption_unit_options",
      "unit_preferences",
      "user_adaption_values",
      "user"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The body below repeats loadUser step for step, so any change to the row mapping or the
      // relation checks must be made in both methods.
      try {
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfLastName2: Int = getColumnIndexOrThrow(_stmt, "last_name2")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfNamePrefix: Int = getColumnIndexOrThrow(_stmt, "name_prefix")
        val _columnIndexOfBirthday: Int = getColumnIndexOrThrow(_stmt, "birthday")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfMobilePhone: Int = getColumnIndexOrThrow(_stmt, "mobile_phone")
        val _columnIndexOfLandlinePhone: Int = getColumnIndexOrThrow(_stmt, "landline_phone")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "language_code")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfPinStatus: Int = getColumnIndexOrThrow(_stmt, "pin_status")
        val _columnIndexOfAccountIdentifier: Int = getColumnIndexOrThrow(_stmt, "account_identifier")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSalutationCode: Int = getColumnIndexOrThrow(_stmt, "salutation_code")
        val _columnIndexOfTaxNumber: Int = getColumnIndexOrThrow(_stmt, "tax_number")
        val _columnIndexOfAccountVerified: Int = getColumnIndexOrThrow(_stmt, "account_verified")
        val _columnIndexOfIsEmailVerified: Int = getColumnIndexOrThrow(_stmt, "is_email_verified")
        val _columnIndexOfIsMobileVerified: Int = getColumnIndexOrThrow(_stmt, "is_mobile_verified")
        val _columnIndexOfCiamId: Int = getColumnIndexOrThrow(_stmt, "ciam_id")
        val _collectionAddress: ArrayMap<String, Address?> = ArrayMap<String, Address?>()
        val _collectionCommunicationPreferences: ArrayMap<String, CommunicationPreferences?> = ArrayMap<String, CommunicationPreferences?>()
        val _collectionUnitPreferences: ArrayMap<String, CombinedUnitPreferences?> = ArrayMap<String, CombinedUnitPreferences?>()
        val _collectionUserAdaptionValues: ArrayMap<String, UserAdaptionValues?> = ArrayMap<String, UserAdaptionValues?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCiamId)
          _collectionAddress.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfCiamId)
          _collectionCommunicationPreferences.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCiamId)
          _collectionUnitPreferences.put(_tmpKey_2, null)
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfCiamId)
          _collectionUserAdaptionValues.put(_tmpKey_3, null)
        }
        // As in loadUser, rewinding lets the relation queries run before the same row is read into
        // objects.
        _stmt.reset()
        fetchAddressRelationship(_connection, _collectionAddress)
        fetchCommunicationPreferencesRelationship(_connection, _collectionCommunicationPreferences)
        fetchUnitPreferencesRelationship(_connection, _collectionUnitPreferences)
        fetchUserAdaptionValuesRelationship(_connection, _collectionUserAdaptionValues)
        val _result: CombinedUser?
        if (_stmt.step()) {
          val _tmp: User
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
          val _tmpLastName2: String?
          if (_stmt.isNull(_columnIndexOfLastName2)) {
            _tmpLastName2 = null
          } else {
            _tmpLastName2 = _stmt.getText(_columnIndexOfLastName2)
          }
          val _tmpMiddleName: String?
          if (_stmt.isNull(_columnIndexOfMiddleName)) {
            _tmpMiddleName = null
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpNamePrefix: String?
          if (_stmt.isNull(_columnIndexOfNamePrefix)) {
            _tmpNamePrefix = null
          } else {
            _tmpNamePrefix = _stmt.getText(_columnIndexOfNamePrefix)
          }
          val _tmpBirthday: String?
          if (_stmt.isNull(_columnIndexOfBirthday)) {
            _tmpBirthday = null
          } else {
            _tmpBirthday = _stmt.getText(_columnIndexOfBirthday)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpMobilePhone: String?
          if (_stmt.isNull(_columnIndexOfMobilePhone)) {
            _tmpMobilePhone = null
          } else {
            _tmpMobilePhone = _stmt.getText(_columnIndexOfMobilePhone)
          }
          val _tmpLandlinePhone: String?
          if (_stmt.isNull(_columnIndexOfLandlinePhone)) {
            _tmpLandlinePhone = null
          } else {
            _tmpLandlinePhone = _stmt.getText(_columnIndexOfLandlinePhone)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpLanguageCode: String?
          if (_stmt.isNull(_columnIndexOfLanguageCode)) {
            _tmpLanguageCode = null
          } else {
            _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpPinStatus: String?
          if (_stmt.isNull(_columnIndexOfPinStatus)) {
            _tmpPinStatus = null
          } else {
            _tmpPinStatus = _stmt.getText(_columnIndexOfPinStatus)
          }
          val _tmpAccountIdentifier: String?
          if (_stmt.isNull(_columnIndexOfAccountIdentifier)) {
            _tmpAccountIdentifier = null
          } else {
            _tmpAccountIdentifier = _stmt.getText(_columnIndexOfAccountIdentifier)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSalutationCode: String?
          if (_stmt.isNull(_columnIndexOfSalutationCode)) {
            _tmpSalutationCode = null
          } else {
            _tmpSalutationCode = _stmt.getText(_columnIndexOfSalutationCode)
          }
          val _tmpTaxNumber: String?
          if (_stmt.isNull(_columnIndexOfTaxNumber)) {
            _tmpTaxNumber = null
          } else {
            _tmpTaxNumber = _stmt.getText(_columnIndexOfTaxNumber)
          }
          val _tmpAccountVerified: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAccountVerified)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAccountVerified).toInt()
          }
          _tmpAccountVerified = _tmp_1?.let { it != 0 }
          val _tmpIsEmailVerified: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsEmailVerified)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsEmailVerified).toInt()
          }
          _tmpIsEmailVerified = _tmp_2?.let { it != 0 }
          val _tmpIsMobileVerified: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsMobileVerified)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsMobileVerified).toInt()
          }
          _tmpIsMobileVerified = _tmp_3?.let { it != 0 }
          _tmp = User(_tmpFirstName,_tmpLastName,_tmpLastName2,_tmpMiddleName,_tmpNamePrefix,_tmpBirthday,_tmpEmail,_tmpMobilePhone,_tmpLandlinePhone,_tmpCountryCode,_tmpLanguageCode,_tmpCreatedAt,_tmpUpdatedAt,_tmpPinStatus,_tmpAccountIdentifier,_tmpTitle,_tmpSalutationCode,_tmpTaxNumber,_tmpAccountVerified,_tmpIsEmailVerified,_tmpIsMobileVerified)
          _tmp.ciamId = _stmt.getText(_columnIndexOfCiamId)
          val _tmpAddress: Address?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCiamId)
          _tmpAddress = _collectionAddress.get(_tmpKey_4)
          // A missing related row makes error throw inside the flow, so the collector receives the
          // IllegalStateException instead of a value.
          if (_tmpAddress == null) {
            error("Relationship item 'address' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpCommunicationPreferences: CommunicationPreferences?
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfCiamId)
          _tmpCommunicationPreferences = _collectionCommunicationPreferences.get(_tmpKey_5)
          if (_tmpCommunicationPreferences == null) {
            error("Relationship item 'communicationPreferences' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpUnitPreferences: CombinedUnitPreferences?
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfCiamId)
          _tmpUnitPreferences = _collectionUnitPreferences.get(_tmpKey_6)
          if (_tmpUnitPreferences == null) {
            error("Relationship item 'unitPreferences' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          val _tmpUserAdaptionValues: UserAdaptionValues?
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfCiamId)
          _tmpUserAdaptionValues = _collectionUserAdaptionValues.get(_tmpKey_7)
          if (_tmpUserAdaptionValues == null) {
            error("Relationship item 'userAdaptionValues' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'ciam_id' and entityColumn named 'ciam_id'.")
          }
          _result = CombinedUser(_tmp,_tmpAddress,_tmpCommunicationPreferences,_tmpUnitPreferences,_tmpUserAdaptionValues)
        } else {
          // An empty user table, for example right after deleteUser, produces a null emission.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets pin_status for the row whose ciam_id matches. When no row matches, the UPDATE changes
   * nothing and no error is raised.
   */
  public override fun updateUserPinStatus(ciamId: String, userPinStatus: String): Unit {
    val _sql: String = "UPDATE user SET pin_status = ? WHERE ciam_id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters start at 1 and follow the SQL text, so the new status binds to index 1 and
        // the ciam_id to index 2, the reverse of the method's argument order.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userPinStatus)
        _argIndex = 2
        _stmt.bindText(_argIndex, ciamId)
        // A single step runs the UPDATE; it returns no rows, so the result of step is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the user table, because the statement has no WHERE clause; afterwards
   * loadUser returns null.
   */
  public override fun deleteUser(): Unit {
    val _sql: String = "DELETE FROM user"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears consumption_unit_options for all ciam_ids at once, not only those of one user.
   */
  public override fun deleteConsumptionUnitOptions(): Unit {
    val _sql: String = "DELETE FROM consumption_unit_options"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills _map with the user_address row for each ciam_id key, overwriting the null placeholders;
   * keys without a row keep null. It runs on the caller's connection and so inside the caller's
   * transaction.
   */
  private fun fetchAddressRelationship(_connection: SQLiteConnection, _map: ArrayMap<String, Address?>) {
    val _mapKeySet: Set<String> = _map.keys
    // With no keys, no query runs at all, which is what happens for an empty user table.
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchArrayMap splits the map into smaller maps and passes each one
    // back to this method, so no single IN list binds more than 999 parameters. The false argument
    // marks one object per key rather than a list.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchAddressRelationship(_connection, _tmpMap)
      }
      return
    }
    // The column list is written out in full, so the result column positions are known and are
    // used as constants below.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `street`,`house_number`,`zip_code`,`city`,`country_code`,`state`,`province`,`street_type`,`house_name`,`floor_number`,`door_number`,`address_line_1`,`address_line_2`,`address_line_3`,`post_office_box`,`formatted_address`,`ciam_id` FROM `user_address` WHERE `ciam_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    // Adds one ? for each key; with the keys a, b and c, the query ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys bind to parameters 1 to n in the set's iteration order. The order does not matter,
    // because rows are matched back by their ciam_id value.
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 when the column is absent. Returning then leaves every value
      // null, and the return still passes through finally, so the statement is closed.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ciam_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These constants must match the SELECT list above position by position, starting at 0;
      // reordering that list without updating them would put values into the wrong fields.
      val _columnIndexOfStreet: Int = 0
      val _columnIndexOfHouseNumber: Int = 1
      val _columnIndexOfZipCode: Int = 2
      val _columnIndexOfCity: Int = 3
      val _columnIndexOfCountryCode: Int = 4
      val _columnIndexOfState: Int = 5
      val _columnIndexOfProvince: Int = 6
      val _columnIndexOfStreetType: Int = 7
      val _columnIndexOfHouseName: Int = 8
      val _columnIndexOfFloorNumber: Int = 9
      val _columnIndexOfDoorNumber: Int = 10
      val _columnIndexOfAddressLine1: Int = 11
      val _columnIndexOfAddressLine2: Int = 12
      val _columnIndexOfAddressLine3: Int = 13
      val _columnIndexOfPostOfficeBox: Int = 14
      val _columnIndexOfFormattedAddress: Int = 15
      val _columnIndexOfCiamId: Int = 16
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose key is not in this map are skipped, and when several rows match one key, the
        // last row read wins.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Address
          val _tmpStreet: String?
          if (_stmt.isNull(_columnIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_columnIndexOfStreet)
          }
          val _tmpHouseNumber: String?
          if (_stmt.isNull(_columnIndexOfHouseNumber)) {
            _tmpHouseNumber = null
          } else {
            _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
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
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpState: String?
          if (_stmt.isNull(_columnIndexOfState)) {
            _tmpState = null
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpProvince: String?
          if (_stmt.isNull(_columnIndexOfProvince)) {
            _tmpProvince = null
          } else {
            _tmpProvince = _stmt.getText(_columnIndexOfProvince)
          }
          val _tmpStreetType: String?
          if (_stmt.isNull(_columnIndexOfStreetType)) {
            _tmpStreetType = null
          } else {
            _tmpStreetType = _stmt.getText(_columnIndexOfStreetType)
          }
          val _tmpHouseName: String?
          if (_stmt.isNull(_columnIndexOfHouseName)) {
            _tmpHouseName = null
          } else {
            _tmpHouseName = _stmt.getText(_columnIndexOfHouseName)
          }
          val _tmpFloorNumber: String?
          if (_stmt.isNull(_columnIndexOfFloorNumber)) {
            _tmpFloorNumber = null
          } else {
            _tmpFloorNumber = _stmt.getText(_columnIndexOfFloorNumber)
          }
          val _tmpDoorNumber: String?
          if (_stmt.isNull(_columnIndexOfDoorNumber)) {
            _tmpDoorNumber = null
          } else {
            _tmpDoorNumber = _stmt.getText(_columnIndexOfDoorNumber)
          }
          val _tmpAddressLine1: String?
          if (_stmt.isNull(_columnIndexOfAddressLine1)) {
            _tmpAddressLine1 = null
          } else {
            _tmpAddressLine1 = _stmt.getText(_columnIndexOfAddressLine1)
          }
          val _tmpAddressLine2: String?
          if (_stmt.isNull(_columnIndexOfAddressLine2)) {
            _tmpAddressLine2 = null
          } else {
            _tmpAddressLine2 = _stmt.getText(_columnIndexOfAddressLine2)
          }
          val _tmpAddressLine3: String?
          if (_stmt.isNull(_columnIndexOfAddressLine3)) {
            _tmpAddressLine3 = null
          } else {
            _tmpAddressLine3 = _stmt.getText(_columnIndexOfAddressLine3)
          }
          val _tmpPostOfficeBox: String?
          if (_stmt.isNull(_columnIndexOfPostOfficeBox)) {
            _tmpPostOfficeBox = null
          } else {
            _tmpPostOfficeBox = _stmt.getText(_columnIndexOfPostOfficeBox)
          }
          val _tmpFormattedAddress: String?
          if (_stmt.isNull(_columnIndexOfFormattedAddress)) {
            _tmpFormattedAddress = null
          } else {
            _tmpFormattedAddress = _stmt.getText(_columnIndexOfFormattedAddress)
          }
          _item_1 =
              Address(_tmpStreet,_tmpHouseNumber,_tmpZipCode,_tmpCity,_tmpCountryCode,_tmpState,_tmpProvince,_tmpStreetType,_tmpHouseName,_tmpFloorNumber,_tmpDoorNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpPostOfficeBox,_tmpFormattedAddress)
          // ciam_id is set after construction because the Address constructor takes only the 16
          // address fields.
          _item_1.ciamId = _stmt.getText(_columnIndexOfCiamId)
          // Overwrites the null placeholder, so the lookup in loadUser finds a value.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      // The prepared statement is released here whether the loop ends normally, returns early or
      // throws.
      _stmt.close()
    }
  }

  /**
   * Follows the same pattern as fetchAddressRelationship, for communication_preferences: one
   * batched IN query, recursive splitting above 999 keys, and one object per key, with null kept
   * for keys that have no row.
   */
  private fun fetchCommunicationPreferencesRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, CommunicationPreferences?>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchCommunicationPreferencesRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `contact_by_phone`,`contact_by_letter`,`contact_by_mail`,`contact_by_sms`,`ciam_id` FROM `communication_preferences` WHERE `ciam_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ciam_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfContactByPhone: Int = 0
      val _columnIndexOfContactByLetter: Int = 1
      val _columnIndexOfContactByMail: Int = 2
      val _columnIndexOfContactBySms: Int = 3
      val _columnIndexOfCiamId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CommunicationPreferences
          val _tmpContactByPhone: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfContactByPhone)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfContactByPhone).toInt()
          }
          // The four contact flags are read like the user flags: NULL becomes null, 0 becomes
          // false and anything else becomes true, which matches the 1 or 0 written by
          // CommunicationPreferencesInsertAdapter.
          _tmpContactByPhone = _tmp?.let { it != 0 }
          val _tmpContactByLetter: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfContactByLetter)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfContactByLetter).toInt()
          }
          _tmpContactByLetter = _tmp_1?.let { it != 0 }
          val _tmpContactByMail: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfContactByMail)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfContactByMail).toInt()
          }
          _tmpContactByMail = _tmp_2?.let { it != 0 }
          val _tmpContactBySms: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContactBySms)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContactBySms).toInt()
          }
          _tmpContactBySms = _tmp_3?.let { it != 0 }
          _item_1 =
              CommunicationPreferences(_tmpContactByPhone,_tmpContactByLetter,_tmpContactByMail,_tmpContactBySms)
          // ciam_id is assigned after construction because the constructor takes only the four
          // flags.
          _item_1.ciamId = _stmt.getText(_columnIndexOfCiamId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Unlike the other helpers, this one receives mutable lists from the caller as map values and
   * appends every matching row. One ciam_id can therefore collect any number of options, and a key
   * with no rows keeps its empty list.
   */
  private fun fetchConsumptionUnitOptionsRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ConsumptionUnitOptions>>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // true marks the map values as collections rather than single objects when the map is split
      // above 999 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        fetchConsumptionUnitOptionsRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `consumption_unit_options`,`id`,`ciam_id` FROM `consumption_unit_options` WHERE `ciam_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ciam_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions follow the SELECT list: the option text is at 0, id at 1 and ciam_id at 2.
      val _columnIndexOfConsumptionUnitOptions: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfCiamId: Int = 2
      while (_stmt.step()) {
        // ciam_id can be NULL in this table, so the key is read as nullable, and rows without one
        // are never attached to any unit preferences.
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<ConsumptionUnitOptions>? = _map.get(_tmpKey)
          // A null list means the row's key is not among the requested keys, and such rows are
          // ignored.
          if (_tmpRelation != null) {
            val _item_1: ConsumptionUnitOptions
            val _tmpConsumptionUnitOptions: String?
            if (_stmt.isNull(_columnIndexOfConsumptionUnitOptions)) {
              _tmpConsumptionUnitOptions = null
            } else {
              _tmpConsumptionUnitOptions = _stmt.getText(_columnIndexOfConsumptionUnitOptions)
            }
            _item_1 = ConsumptionUnitOptions(_tmpConsumptionUnitOptions)
            _item_1.id = _stmt.getLong(_columnIndexOfId).toInt()
            if (_stmt.isNull(_columnIndexOfCiamId)) {
              _item_1.ciamId = null
            } else {
              _item_1.ciamId = _stmt.getText(_columnIndexOfCiamId)
            }
            // Rows are appended in the order the query returns them, and the query has no ORDER
            // BY.
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds a CombinedUnitPreferences for each key in two passes over one unit_preferences query.
   * The first pass gathers the ciam_ids of the rows found, the options helper then fills a list
   * for each, and the second pass pairs each UnitPreferences with its list.
   */
  private fun fetchUnitPreferencesRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, CombinedUnitPreferences?>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchUnitPreferencesRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `clock_hours`,`speed_distance`,`consumption_co`,`consumption_ev`,`consumption_gas`,`tire_pressure`,`temperature`,`length`,`ciam_id` FROM `unit_preferences` WHERE `ciam_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ciam_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Indexes 0 to 8 follow the SELECT list; index 8 is ciam_id, which the first pass reads
      // directly.
      val _columnIndexOfClockHours: Int = 0
      val _columnIndexOfSpeedDistance: Int = 1
      val _columnIndexOfConsumptionCo: Int = 2
      val _columnIndexOfConsumptionEv: Int = 3
      val _columnIndexOfConsumptionGas: Int = 4
      val _columnIndexOfTirePressure: Int = 5
      val _columnIndexOfTemperature: Int = 6
      val _columnIndexOfLength: Int = 7
      val _columnIndexOfCiamId: Int = 8
      // Maps each unit_preferences ciam_id to its list of options; the map is local and lives only
      // for this call.
      val _collectionConsumptionUnitOptions: ArrayMap<String, MutableList<ConsumptionUnitOptions>> = ArrayMap<String, MutableList<ConsumptionUnitOptions>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCiamId)
        // A new ArrayList is added once for each distinct key, and a second row with the same
        // ciam_id reuses the existing list.
        if (!_collectionConsumptionUnitOptions.containsKey(_tmpKey)) {
          _collectionConsumptionUnitOptions.put(_tmpKey, ArrayList<ConsumptionUnitOptions>())
        }
      }
      // Rewinds so that the same rows can be read again after the nested options query has run.
      _stmt.reset()
      // Fills the lists before any UnitPreferences object is built, so the second pass can attach
      // complete lists.
      fetchConsumptionUnitOptionsRelationship(_connection, _collectionConsumptionUnitOptions)
      // The second pass reads the key through _itemKeyIndex, which refers to the same ciam_id
      // column as the index 8 used in the first pass.
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _item_1: UnitPreferences
          val _tmpClockHours: String?
          if (_stmt.isNull(_columnIndexOfClockHours)) {
            _tmpClockHours = null
          } else {
            _tmpClockHours = _stmt.getText(_columnIndexOfClockHours)
          }
          val _tmpSpeedDistance: String?
          if (_stmt.isNull(_columnIndexOfSpeedDistance)) {
            _tmpSpeedDistance = null
          } else {
            _tmpSpeedDistance = _stmt.getText(_columnIndexOfSpeedDistance)
          }
          val _tmpConsumptionCo: String?
          if (_stmt.isNull(_columnIndexOfConsumptionCo)) {
            _tmpConsumptionCo = null
          } else {
            _tmpConsumptionCo = _stmt.getText(_columnIndexOfConsumptionCo)
          }
          val _tmpConsumptionEv: String?
          if (_stmt.isNull(_columnIndexOfConsumptionEv)) {
            _tmpConsumptionEv = null
          } else {
            _tmpConsumptionEv = _stmt.getText(_columnIndexOfConsumptionEv)
          }
          val _tmpConsumptionGas: String?
          if (_stmt.isNull(_columnIndexOfConsumptionGas)) {
            _tmpConsumptionGas = null
          } else {
            _tmpConsumptionGas = _stmt.getText(_columnIndexOfConsumptionGas)
          }
          val _tmpTirePressure: String?
          if (_stmt.isNull(_columnIndexOfTirePressure)) {
            _tmpTirePressure = null
          } else {
            _tmpTirePressure = _stmt.getText(_columnIndexOfTirePressure)
          }
          val _tmpTemperature: String?
          if (_stmt.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            _tmpTemperature = _stmt.getText(_columnIndexOfTemperature)
          }
          val _tmpLength: String?
          if (_stmt.isNull(_columnIndexOfLength)) {
            _tmpLength = null
          } else {
            _tmpLength = _stmt.getText(_columnIndexOfLength)
          }
          _item_1 =
              UnitPreferences(_tmpClockHours,_tmpSpeedDistance,_tmpConsumptionCo,_tmpConsumptionEv,_tmpConsumptionGas,_tmpTirePressure,_tmpTemperature,_tmpLength)
          _item_1.ciamId = _stmt.getText(_columnIndexOfCiamId)
          val _tmpConsumptionUnitOptionsCollection: MutableList<ConsumptionUnitOptions>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCiamId)
          // getValue would throw for a missing key, but the first pass put every row's ciam_id
          // into the map. A list is therefore always found, and it is empty when the user has no
          // options.
          _tmpConsumptionUnitOptionsCollection = _collectionConsumptionUnitOptions.getValue(_tmpKey_2)
          val _tmpUnitPreferences: CombinedUnitPreferences
          // A unit_preferences row without options still yields a CombinedUnitPreferences, with an
          // empty list.
          _tmpUnitPreferences = CombinedUnitPreferences(_item_1,_tmpConsumptionUnitOptionsCollection)
          // Replaces the null placeholder, so the unitPreferences check in loadUser passes.
          _map.put(_tmpKey_1, _tmpUnitPreferences)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same batch-and-match pattern for user_adaption_values, producing one
   * UserAdaptionValues per key or leaving the value null.
   */
  private fun fetchUserAdaptionValuesRelationship(_connection: SQLiteConnection,
      _map: ArrayMap<String, UserAdaptionValues?>) {
    val _mapKeySet: Set<String> = _map.keys
    if (_mapKeySet.isEmpty()) {
      return
    }
    // Splits above 999 keys exactly as the other single-object helpers do.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        fetchUserAdaptionValuesRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `body_height`,`pre_adjustment`,`alias`,`ciam_id` FROM `user_adaption_values` WHERE `ciam_id` IN (")
    val _inputSize: Int = _mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ciam_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfBodyHeight: Int = 0
      val _columnIndexOfPreAdjustment: Int = 1
      val _columnIndexOfAlias: Int = 2
      val _columnIndexOfCiamId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: UserAdaptionValues
          val _tmpBodyHeight: Int?
          if (_stmt.isNull(_columnIndexOfBodyHeight)) {
            _tmpBodyHeight = null
          } else {
            // body_height is stored as an integer and narrowed from Long to Int; NULL stays null.
            _tmpBodyHeight = _stmt.getLong(_columnIndexOfBodyHeight).toInt()
          }
          val _tmpPreAdjustment: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfPreAdjustment)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfPreAdjustment).toInt()
          }
          // pre_adjustment follows the same integer-to-Boolean rule: NULL becomes null, 0 becomes
          // false and any other value becomes true.
          _tmpPreAdjustment = _tmp?.let { it != 0 }
          val _tmpAlias: String?
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          }
          _item_1 = UserAdaptionValues(_tmpBodyHeight,_tmpPreAdjustment,_tmpAlias)
          // ciam_id is assigned after construction because the constructor takes only the three
          // value fields.
          _item_1.ciamId = _stmt.getText(_columnIndexOfCiamId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * No type converters are declared for this DAO, so the list is empty; every column is read and
   * written directly as text or as an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
