/*
 * Stores and reads one locale- and country-specific set of user agreements in SQLite through Room.
 * A header row goes in user_agreements, its documents in user_agreement, and its captions and
 * checkboxes in their own tables, each of which owns rows in agreement_entry. Five insert
 * adapters, built once in init, turn entity fields into bound parameters, and insertUserAgreements
 * runs all of them in one write transaction. load reads the header rows and fills three relation
 * maps keyed by agreement_id through private fetch helpers. The caption and checkbox helpers in
 * turn fill entry maps through two entry helpers, so a read goes two levels deep.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local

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
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementEntry
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedAgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedAgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedUserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreements
import kotlin.reflect.KClass

/**
 * Implements the abstract UserAgreementsDao on one RoomDatabase. Besides that database it holds
 * only the five insert adapters and no per-call state. Each public method borrows a connection for
 * the length of its block through performBlocking.
 */
@Suppress("ktlint")
public class UserAgreementsDao_Impl(
    __db: RoomDatabase,
) : UserAgreementsDao() {
  /**
   * Database passed to every performBlocking call. It is assigned once in init from the
   * constructor parameter of the same name, which shadows it there, hence the explicit this.
   */
  private val __db: RoomDatabase

  /**
   * Writes the header row. Because of INSERT OR REPLACE, a row that conflicts on a unique key
   * replaces the stored row instead of failing the insert.
   */
  private val __insertAdapterOfUserAgreements: EntityInsertAdapter<UserAgreements>

  /**
   * Writes document rows into the 25-column user_agreement table. The first value goes through
   * nullif, so an entity id of 0 is stored as NULL.
   */
  private val __insertAdapterOfUserAgreement: EntityInsertAdapter<UserAgreement>

  /**
   * Writes caption rows, all three columns as text.
   */
  private val __insertAdapterOfAgreementCaption: EntityInsertAdapter<AgreementCaption>

  /**
   * Writes checkbox rows, including a nullable consent flag stored as an integer.
   */
  private val __insertAdapterOfAgreementCheckbox: EntityInsertAdapter<AgreementCheckbox>

  /**
   * Writes entry rows. Like the document adapter, it maps an id of 0 to NULL.
   */
  private val __insertAdapterOfAgreementEntry: EntityInsertAdapter<AgreementEntry>

  /**
   * Each adapter is an anonymous EntityInsertAdapter. createQuery gives the SQL, and bind fills
   * its ? markers by 1-based position in the order of the column list. The adapter's insert
   * prepares that SQL and calls bind once for each entity it writes.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUserAgreements = object : EntityInsertAdapter<UserAgreements>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_agreements` (`agreement_id`,`locale`,`country_code`,`accept_all_text`,`description`,`title`) VALUES (?,?,?,?,?,?)"

      // Nullable text fields bind SQL NULL when absent, so a missing value is stored as NULL
      // rather than as text. agreementId is non-null and goes straight to position 1, keeping
      // positions 1 to 6 in line with the six listed columns.
      protected override fun bind(statement: SQLiteStatement, entity: UserAgreements) {
        statement.bindText(1, entity.agreementId)
        val _tmpLocale: String? = entity.locale
        if (_tmpLocale == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLocale)
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountryCode)
        }
        val _tmpAcceptAllText: String? = entity.acceptAllText
        if (_tmpAcceptAllText == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAcceptAllText)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
      }
    }
    this.__insertAdapterOfUserAgreement = object : EntityInsertAdapter<UserAgreement>() {
      // nullif(?, 0) yields NULL when the bound value is 0 and the value itself otherwise. An
      // entity built with id 0 therefore inserts a NULL id, which lets SQLite pick the value if
      // the column is an integer primary key. An entity with id 7 is written as 7 and, under OR
      // REPLACE, overwrites a conflicting row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_agreement` (`id`,`user_agreement_id`,`document_id`,`url`,`document_version`,`display_name`,`locale`,`country_code`,`content_type`,`file_path`,`accepted_by_user`,`subsystem`,`app_id`,`display_order`,`category`,`display_location`,`implicit_consent`,`description`,`mandatory`,`language`,`general_user_agreement`,`checkbox_text`,`checkbox_text_key`,`title_text`,`is_onboarding_relevant`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserAgreement) {
        // The Int id is widened to Long for bindLong. A 0 here is the case the nullif in the query
        // turns into NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.agreementId)
        statement.bindText(3, entity.documentId)
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpDocumentVersion: String? = entity.documentVersion
        if (_tmpDocumentVersion == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDocumentVersion)
        }
        val _tmpDisplayName: String? = entity.displayName
        if (_tmpDisplayName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDisplayName)
        }
        val _tmpLocale: String? = entity.locale
        if (_tmpLocale == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpLocale)
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCountryCode)
        }
        // contentType, acceptedByUser, subsystem and checkboxTextKey are non-null in the entity,
        // so they are bound without a null branch, unlike the optional fields around them.
        statement.bindText(9, entity.contentType)
        val _tmpFilePath: String? = entity.filePath
        if (_tmpFilePath == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpFilePath)
        }
        statement.bindText(11, entity.acceptedByUser)
        statement.bindText(12, entity.subsystem)
        val _tmpAppId: String? = entity.appId
        if (_tmpAppId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpAppId)
        }
        // displayOrder is an optional Int and is widened to Long when present. It becomes NULL
        // when absent, not 0.
        val _tmpDisplayOrder: Int? = entity.displayOrder
        if (_tmpDisplayOrder == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDisplayOrder.toLong())
        }
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCategory)
        }
        val _tmpDisplayLocation: String? = entity.displayLocation
        if (_tmpDisplayLocation == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDisplayLocation)
        }
        // A Boolean? is stored in three states: true binds 1, false binds 0 and null binds SQL
        // NULL. The read side in the document fetch helper turns these back the same way. The same
        // pattern repeats for mandatory and generalUserAgreement below.
        val _tmp: Boolean? = entity.implicitConsent
        val _tmp_1: Int?
        if (_tmp == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmp) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_1.toLong())
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpDescription)
        }
        val _tmp_2: Boolean? = entity.mandatory
        val _tmp_3: Int?
        if (_tmp_2 == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmp_2) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_3.toLong())
        }
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLanguage)
        }
        val _tmp_4: Boolean? = entity.generalUserAgreement
        val _tmp_5: Int?
        if (_tmp_4 == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmp_4) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_5.toLong())
        }
        val _tmpCheckboxText: String? = entity.checkboxText
        if (_tmpCheckboxText == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpCheckboxText)
        }
        statement.bindText(23, entity.checkboxTextKey)
        val _tmpTitleText: String? = entity.titleText
        if (_tmpTitleText == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpTitleText)
        }
        // isOnboardingRelevant is a non-null Boolean, so column 25 always receives 0 or 1 and
        // never NULL.
        val _tmp_6: Int = if (entity.isOnboardingRelevant) 1 else 0
        statement.bindLong(25, _tmp_6.toLong())
      }
    }
    // Every caption field is non-null, so all three bind as text.
    this.__insertAdapterOfAgreementCaption = object : EntityInsertAdapter<AgreementCaption>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `agreement_caption` (`id`,`agreement_id`,`caption`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AgreementCaption) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.agreementId)
        statement.bindText(3, entity.caption)
      }
    }
    // Writes checkbox rows with the same OR REPLACE rule as the other adapters.
    this.__insertAdapterOfAgreementCheckbox = object : EntityInsertAdapter<AgreementCheckbox>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `agreement_checkbox` (`id`,`agreement_id`,`caption`,`consent_required`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AgreementCheckbox) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.agreementId)
        statement.bindText(3, entity.caption)
        // consentRequired keeps three states, like the document flags: true is 1, false is 0 and
        // null is NULL.
        val _tmpConsentRequired: Boolean? = entity.consentRequired
        val _tmp: Int?
        if (_tmpConsentRequired == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpConsentRequired) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp.toLong())
        }
      }
    }
    this.__insertAdapterOfAgreementEntry = object : EntityInsertAdapter<AgreementEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `agreement_entry` (`id`,`agreement_caption_id`,`agreement_checkbox_id`,`display_name`,`document_id`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AgreementEntry) {
        statement.bindLong(1, entity.id.toLong())
        // An entry refers to a caption through agreement_caption_id, to a checkbox through
        // agreement_checkbox_id, or to both. Either link may be NULL. The read side selects
        // entries by one link or the other.
        val _tmpAgreementCaptionId: String? = entity.agreementCaptionId
        if (_tmpAgreementCaptionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAgreementCaptionId)
        }
        val _tmpAgreementCheckboxId: String? = entity.agreementCheckboxId
        if (_tmpAgreementCheckboxId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAgreementCheckboxId)
        }
        statement.bindText(4, entity.displayName)
        statement.bindText(5, entity.documentId)
      }
    }
  }

  /**
   * performBlocking is called with isReadOnly false and inTransaction true, so all five inserts
   * share one write transaction. If any of them throws, the rows written by the earlier ones are
   * rolled back with it. The header goes first and entries go last, after the captions and
   * checkboxes whose ids they reference.
   */
  public override fun insertUserAgreements(
    userAgreements: UserAgreements,
    subsystemUserAgreements: List<UserAgreement>,
    agreementContent: List<AgreementCaption>,
    agreementCheckbox: List<AgreementCheckbox>,
    entries: List<AgreementEntry>,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserAgreements.insert(_connection, userAgreements)
    // The list overloads of insert run the adapter's statement once per element. An empty list
    // writes nothing and is not an error.
    __insertAdapterOfUserAgreement.insert(_connection, subsystemUserAgreements)
    __insertAdapterOfAgreementCaption.insert(_connection, agreementContent)
    __insertAdapterOfAgreementCheckbox.insert(_connection, agreementCheckbox)
    __insertAdapterOfAgreementEntry.insert(_connection, entries)
  }

  /**
   * Returns one CombinedUserAgreements per user_agreements row whose locale and country_code equal
   * the arguments exactly. No match gives an empty list. The read runs inside a read-only
   * transaction, so the header query and all child queries read the same database state.
   */
  public override fun load(locale: String, countryCode: String): List<CombinedUserAgreements> = performBlocking(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM user_agreements WHERE locale = ? AND country_code = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, locale)
      _argIndex = 2
      _stmt.bindText(_argIndex, countryCode)
      // SELECT * leaves column order to the table, so indices are looked up by name. A missing
      // column throws instead of returning -1.
      val _columnIndexOfAgreementId: Int = getColumnIndexOrThrow(_stmt, "agreement_id")
      val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
      val _columnIndexOfAcceptAllText: Int = getColumnIndexOrThrow(_stmt, "accept_all_text")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      // Three maps keyed by agreement_id, one per relation. Each value list starts empty, is
      // filled by a fetch helper, and is then handed unchanged to the result objects.
      val _collectionUserAgreements: ArrayMap<String, MutableList<UserAgreement>> = ArrayMap()
      val _collectionAgreementContent: ArrayMap<String, MutableList<CombinedAgreementCaption>> = ArrayMap()
      val _collectionAgreementCheckbox: ArrayMap<String, MutableList<CombinedAgreementCheckbox>> = ArrayMap()
      // First pass over the header rows: it only collects distinct agreement_ids, and containsKey
      // stops duplicates from resetting a list. For example, rows with ids A, B, A leave each map
      // with exactly the keys A and B, each holding an empty list.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfAgreementId)
        if (!_collectionUserAgreements.containsKey(_tmpKey)) {
          _collectionUserAgreements[_tmpKey] = mutableListOf()
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfAgreementId)
        if (!_collectionAgreementContent.containsKey(_tmpKey_1)) {
          _collectionAgreementContent[_tmpKey_1] = mutableListOf()
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfAgreementId)
        if (!_collectionAgreementCheckbox.containsKey(_tmpKey_2)) {
          _collectionAgreementCheckbox[_tmpKey_2] = mutableListOf()
        }
      }
      // reset rewinds the query while keeping its bound locale and country code. The second loop
      // therefore steps through the same rows again, after the child lists have been filled.
      _stmt.reset()
      // The relation fetches run between the two passes, each on its own prepared statement on the
      // same connection. The second pass then only has to look up finished lists.
      __fetchRelationshipuserAgreementAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityUserAgreement(_connection,
          _collectionUserAgreements)
      __fetchRelationshipagreementCaptionAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCaption(_connection,
          _collectionAgreementContent)
      __fetchRelationshipagreementCheckboxAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCheckbox(_connection,
          _collectionAgreementCheckbox)
      val _result: MutableList<CombinedUserAgreements> = mutableListOf()
      // Second pass: it builds one header per row, reading each nullable column as null when it
      // holds SQL NULL.
      while (_stmt.step()) {
        val _item: CombinedUserAgreements
        val _tmpAgreements: UserAgreements
        val _tmpAgreementId: String
        _tmpAgreementId = _stmt.getText(_columnIndexOfAgreementId)
        val _tmpLocale: String?
        if (_stmt.isNull(_columnIndexOfLocale)) {
          _tmpLocale = null
        } else {
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
        }
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpAcceptAllText: String?
        if (_stmt.isNull(_columnIndexOfAcceptAllText)) {
          _tmpAcceptAllText = null
        } else {
          _tmpAcceptAllText = _stmt.getText(_columnIndexOfAcceptAllText)
        }
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        _tmpAgreements = UserAgreements(_tmpAgreementId,_tmpLocale,_tmpCountryCode,_tmpAcceptAllText,_tmpDescription,_tmpTitle)
        val _tmpUserAgreementsCollection: List<UserAgreement>
        val _tmpKey_3: String = _stmt.getText(_columnIndexOfAgreementId)
        // getValue cannot miss here, because the first pass put every agreement_id from these same
        // rows into all three maps. A header with no stored children receives an empty list.
        _tmpUserAgreementsCollection = _collectionUserAgreements.getValue(_tmpKey_3)
        val _tmpAgreementContentCollection: List<CombinedAgreementCaption>
        val _tmpKey_4: String = _stmt.getText(_columnIndexOfAgreementId)
        _tmpAgreementContentCollection = _collectionAgreementContent.getValue(_tmpKey_4)
        val _tmpAgreementCheckboxCollection: List<CombinedAgreementCheckbox>
        val _tmpKey_5: String = _stmt.getText(_columnIndexOfAgreementId)
        _tmpAgreementCheckboxCollection = _collectionAgreementCheckbox.getValue(_tmpKey_5)
        // The result holds the map's own lists. Two header rows with the same agreement_id would
        // therefore share the same child list instances.
        _item = CombinedUserAgreements(_tmpAgreements,_tmpUserAgreementsCollection,_tmpAgreementContentCollection,_tmpAgreementCheckboxCollection)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Sets accepted_by_user on every user_agreement row whose document_id equals the argument,
   * inside a write transaction. When no row matches, nothing changes and no error is raised.
   */
  public override fun updateAcceptedByUser(documentId: String, acceptedByUser: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE user_agreement SET accepted_by_user = ? WHERE document_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, acceptedByUser)
      _argIndex = 2
      _stmt.bindText(_argIndex, documentId)
      // step executes the UPDATE. An UPDATE returns no rows, so the boolean result is ignored.
      _stmt.step()
    }
  }

  /**
   * The DELETE names only user_agreements and has no WHERE clause, so it removes every header row
   * for every locale and country.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_agreements"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Appends to each list in _map the user_agreement rows whose user_agreement_id equals that
   * list's key. An empty map returns at once without preparing any query.
   */
  private fun __fetchRelationshipuserAgreementAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityUserAgreement(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<UserAgreement>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query's bound variables: fetch in chunks
    if (_map.size > 999) {
      // The chunks hold the same list objects as _map, so rows added through a chunk land in the
      // caller's lists. For example, 2,500 keys become calls with 999, 999 and 502 keys.
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipuserAgreementAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityUserAgreement(_connection, _tmpMap)
      }
      return
    }
    // The IN list gets one placeholder per key. For example, three keys produce IN (?,?,?), so the
    // query size follows the map size.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`user_agreement_id`,`document_id`,`url`,`document_version`,`display_name`,`locale`,`country_code`,`content_type`,`file_path`,`accepted_by_user`,`subsystem`,`app_id`,`display_order`,`category`,`display_location`,`implicit_consent`,`description`,`mandatory`,`language`,`general_user_agreement`,`checkbox_text`,`checkbox_text_key`,`title_text`,`is_onboarding_relevant` FROM `user_agreement` WHERE `user_agreement_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the ArrayMap's iteration order at positions 1 to n, one per placeholder
    // appended above.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex gives -1 when the key column is absent. The method then returns with the
      // lists untouched, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "user_agreement_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices 0 to 24 follow the explicit column list in the SELECT above. Changing
      // that list requires changing these numbers with it.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAgreementId: Int = 1
      val _columnIndexOfDocumentId: Int = 2
      val _columnIndexOfUrl: Int = 3
      val _columnIndexOfDocumentVersion: Int = 4
      val _columnIndexOfDisplayName: Int = 5
      val _columnIndexOfLocale: Int = 6
      val _columnIndexOfCountryCode: Int = 7
      val _columnIndexOfContentType: Int = 8
      val _columnIndexOfFilePath: Int = 9
      val _columnIndexOfAcceptedByUser: Int = 10
      val _columnIndexOfSubsystem: Int = 11
      val _columnIndexOfAppId: Int = 12
      val _columnIndexOfDisplayOrder: Int = 13
      val _columnIndexOfCategory: Int = 14
      val _columnIndexOfDisplayLocation: Int = 15
      val _columnIndexOfImplicitConsent: Int = 16
      val _columnIndexOfDescription: Int = 17
      val _columnIndexOfMandatory: Int = 18
      val _columnIndexOfLanguage: Int = 19
      val _columnIndexOfGeneralUserAgreement: Int = 20
      val _columnIndexOfCheckboxText: Int = 21
      val _columnIndexOfCheckboxTextKey: Int = 22
      val _columnIndexOfTitleText: Int = 23
      val _columnIndexOfIsOnboardingRelevant: Int = 24
      // Each row is appended to the list of its user_agreement_id. A row whose key is not in _map
      // is skipped. The query has no ORDER BY, so the order within a list is whatever order SQLite
      // returns the rows in.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<UserAgreement>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: UserAgreement
          val _tmpId: Int
          // id and displayOrder are read as Long and narrowed with toInt, matching the Int fields
          // they were bound from.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAgreementId: String
          _tmpAgreementId = _stmt.getText(_columnIndexOfAgreementId)
          val _tmpDocumentId: String
          _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDocumentVersion: String?
          if (_stmt.isNull(_columnIndexOfDocumentVersion)) {
            _tmpDocumentVersion = null
          } else {
            _tmpDocumentVersion = _stmt.getText(_columnIndexOfDocumentVersion)
          }
          val _tmpDisplayName: String?
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          }
          val _tmpLocale: String?
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _tmpLocale = null
          } else {
            _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          }
          val _tmpCountryCode: String?
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          }
          val _tmpContentType: String
          _tmpContentType = _stmt.getText(_columnIndexOfContentType)
          val _tmpFilePath: String?
          if (_stmt.isNull(_columnIndexOfFilePath)) {
            _tmpFilePath = null
          } else {
            _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          }
          val _tmpAcceptedByUser: String
          _tmpAcceptedByUser = _stmt.getText(_columnIndexOfAcceptedByUser)
          val _tmpSubsystem: String
          _tmpSubsystem = _stmt.getText(_columnIndexOfSubsystem)
          val _tmpAppId: String?
          if (_stmt.isNull(_columnIndexOfAppId)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          }
          val _tmpDisplayOrder: Int?
          if (_stmt.isNull(_columnIndexOfDisplayOrder)) {
            _tmpDisplayOrder = null
          } else {
            _tmpDisplayOrder = _stmt.getLong(_columnIndexOfDisplayOrder).toInt()
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpDisplayLocation: String?
          if (_stmt.isNull(_columnIndexOfDisplayLocation)) {
            _tmpDisplayLocation = null
          } else {
            _tmpDisplayLocation = _stmt.getText(_columnIndexOfDisplayLocation)
          }
          val _tmpImplicitConsent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfImplicitConsent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfImplicitConsent).toInt()
          }
          // An integer column is turned back into a Boolean?: NULL gives null, 0 gives false, and
          // any other value gives true. For example, a stored 2 reads as true.
          _tmpImplicitConsent = _tmp?.let { it != 0 }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpMandatory: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfMandatory)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfMandatory).toInt()
          }
          _tmpMandatory = _tmp_1?.let { it != 0 }
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpGeneralUserAgreement: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfGeneralUserAgreement)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfGeneralUserAgreement).toInt()
          }
          _tmpGeneralUserAgreement = _tmp_2?.let { it != 0 }
          val _tmpCheckboxText: String?
          if (_stmt.isNull(_columnIndexOfCheckboxText)) {
            _tmpCheckboxText = null
          } else {
            _tmpCheckboxText = _stmt.getText(_columnIndexOfCheckboxText)
          }
          val _tmpCheckboxTextKey: String
          _tmpCheckboxTextKey = _stmt.getText(_columnIndexOfCheckboxTextKey)
          val _tmpTitleText: String?
          if (_stmt.isNull(_columnIndexOfTitleText)) {
            _tmpTitleText = null
          } else {
            _tmpTitleText = _stmt.getText(_columnIndexOfTitleText)
          }
          val _tmpIsOnboardingRelevant: Boolean
          val _tmp_3: Int
          // is_onboarding_relevant is read without a null check, because the entity field is
          // non-null, so any nonzero value reads as true.
          _tmp_3 = _stmt.getLong(_columnIndexOfIsOnboardingRelevant).toInt()
          _tmpIsOnboardingRelevant = _tmp_3 != 0
          _item_1 = UserAgreement(_tmpId,_tmpAgreementId,_tmpDocumentId,_tmpUrl,_tmpDocumentVersion,_tmpDisplayName,_tmpLocale,_tmpCountryCode,_tmpContentType,_tmpFilePath,_tmpAcceptedByUser,_tmpSubsystem,_tmpAppId,_tmpDisplayOrder,_tmpCategory,_tmpDisplayLocation,_tmpImplicitConsent,_tmpDescription,_tmpMandatory,_tmpLanguage,_tmpGeneralUserAgreement,_tmpCheckboxText,_tmpCheckboxTextKey,_tmpTitleText,_tmpIsOnboardingRelevant)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each list in _map the agreement_entry rows whose agreement_caption_id equals that
   * list's key. The caption helper uses it to attach entries to captions.
   */
  private fun __fetchRelationshipagreementEntryAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityAgreementEntry(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AgreementEntry>>) {
    if (_map.isEmpty()) {
      return
    }
    // Oversized maps are chunked in the same way as in the document helper, at 999 keys per query.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipagreementEntryAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityAgreementEntry(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`agreement_caption_id`,`agreement_checkbox_id`,`display_name`,`document_id` FROM `agreement_entry` WHERE `agreement_caption_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "agreement_caption_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAgreementCaptionId: Int = 1
      val _columnIndexOfAgreementCheckboxId: Int = 2
      val _columnIndexOfDisplayName: Int = 3
      val _columnIndexOfDocumentId: Int = 4
      while (_stmt.step()) {
        // agreement_caption_id is nullable, so a NULL key is skipped with continue instead of
        // being read as text. In practice the IN filter already excludes such rows.
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey == null) {
          continue
        }
        val _tmpRelation: MutableList<AgreementEntry>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AgreementEntry
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAgreementCaptionId: String?
          if (_stmt.isNull(_columnIndexOfAgreementCaptionId)) {
            _tmpAgreementCaptionId = null
          } else {
            _tmpAgreementCaptionId = _stmt.getText(_columnIndexOfAgreementCaptionId)
          }
          val _tmpAgreementCheckboxId: String?
          if (_stmt.isNull(_columnIndexOfAgreementCheckboxId)) {
            _tmpAgreementCheckboxId = null
          } else {
            _tmpAgreementCheckboxId = _stmt.getText(_columnIndexOfAgreementCheckboxId)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpDocumentId: String
          _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
          // agreement_caption_id is read back from its own column rather than taken from the key,
          // so it keeps NULL handling like the checkbox link.
          _item_1 = AgreementEntry(_tmpId,_tmpAgreementCaptionId,_tmpAgreementCheckboxId,_tmpDisplayName,_tmpDocumentId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends a CombinedAgreementCaption to the list of each agreement_id in _map. Each caption
   * carries its agreement_entry rows. Like load, it reads its result twice: first to collect
   * caption ids, then to build the objects once the entries have been fetched.
   */
  private fun __fetchRelationshipagreementCaptionAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCaption(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CombinedAgreementCaption>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipagreementCaptionAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCaption(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`agreement_id`,`caption` FROM `agreement_caption` WHERE `agreement_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "agreement_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAgreementId: Int = 1
      val _columnIndexOfCaption: Int = 2
      // This map is keyed by the caption's own id column, not by agreement_id, because entries
      // point to captions through agreement_caption_id.
      val _collectionEntries: ArrayMap<String, MutableList<AgreementEntry>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionEntries.containsKey(_tmpKey)) {
          _collectionEntries[_tmpKey] = mutableListOf()
        }
      }
      // Rewinds the caption query, with its bound keys intact, so the second loop sees the same
      // rows after the entry lists are filled.
      _stmt.reset()
      // Fills _collectionEntries with entries matched on agreement_caption_id. This must run
      // before the second loop, which hands those lists to the results.
      __fetchRelationshipagreementEntryAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityAgreementEntry(_connection,
          _collectionEntries)
      while (_stmt.step()) {
        val _tmpKey_1: String
        // The parent list is found through agreement_id, the same column the IN clause filtered
        // on.
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedAgreementCaption>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: CombinedAgreementCaption
          val _tmpContent: AgreementCaption
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAgreementId: String
          _tmpAgreementId = _stmt.getText(_columnIndexOfAgreementId)
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          _tmpContent = AgreementCaption(_tmpId,_tmpAgreementId,_tmpCaption)
          val _tmpEntriesCollection: List<AgreementEntry>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          // getValue is safe because the first loop registered every caption id returned by this
          // query. A caption without entries gets an empty list.
          _tmpEntriesCollection = _collectionEntries.getValue(_tmpKey_2)
          _item_1 = CombinedAgreementCaption(_tmpContent,_tmpEntriesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as the caption-entry helper, except that it matches on agreement_checkbox_id. An entry
   * with both links set is therefore returned under its caption and under its checkbox.
   */
  private fun __fetchRelationshipagreementEntryForCheckbox(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AgreementEntry>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipagreementEntryForCheckbox(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`agreement_caption_id`,`agreement_checkbox_id`,`display_name`,`document_id` FROM `agreement_entry` WHERE `agreement_checkbox_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "agreement_checkbox_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAgreementCaptionId: Int = 1
      val _columnIndexOfAgreementCheckboxId: Int = 2
      val _columnIndexOfDisplayName: Int = 3
      val _columnIndexOfDocumentId: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // NULL checkbox links are skipped in the same way as NULL caption links in the
        // caption-entry helper.
        if (_tmpKey == null) {
          continue
        }
        val _tmpRelation: MutableList<AgreementEntry>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AgreementEntry
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAgreementCaptionId: String?
          if (_stmt.isNull(_columnIndexOfAgreementCaptionId)) {
            _tmpAgreementCaptionId = null
          } else {
            _tmpAgreementCaptionId = _stmt.getText(_columnIndexOfAgreementCaptionId)
          }
          val _tmpAgreementCheckboxId: String?
          if (_stmt.isNull(_columnIndexOfAgreementCheckboxId)) {
            _tmpAgreementCheckboxId = null
          } else {
            _tmpAgreementCheckboxId = _stmt.getText(_columnIndexOfAgreementCheckboxId)
          }
          val _tmpDisplayName: String
          _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
          val _tmpDocumentId: String
          _tmpDocumentId = _stmt.getText(_columnIndexOfDocumentId)
          _item_1 = AgreementEntry(_tmpId,_tmpAgreementCaptionId,_tmpAgreementCheckboxId,_tmpDisplayName,_tmpDocumentId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends a CombinedAgreementCheckbox to the list of each agreement_id in _map. It uses the same
   * two-pass scheme as the caption helper, but fetches entries through the checkbox-keyed entry
   * helper.
   */
  private fun __fetchRelationshipagreementCheckboxAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCheckbox(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CombinedAgreementCheckbox>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipagreementCheckboxAscomDaimlerMbmobilesdkServiceAgreementsSharedLocalEntityCombinedAgreementCheckbox(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`agreement_id`,`caption`,`consent_required` FROM `agreement_checkbox` WHERE `agreement_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "agreement_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAgreementId: Int = 1
      val _columnIndexOfCaption: Int = 2
      val _columnIndexOfConsentRequired: Int = 3
      // This map is keyed by checkbox id, which is what agreement_entry.agreement_checkbox_id
      // holds.
      val _collectionEntries: ArrayMap<String, MutableList<AgreementEntry>> = ArrayMap()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        if (!_collectionEntries.containsKey(_tmpKey)) {
          _collectionEntries[_tmpKey] = mutableListOf()
        }
      }
      // The reset is needed so that the second loop can reread the checkbox rows after the nested
      // fetch has filled every entry list.
      _stmt.reset()
      __fetchRelationshipagreementEntryForCheckbox(_connection, _collectionEntries)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedAgreementCheckbox>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: CombinedAgreementCheckbox
          val _tmpAgreementCheckbox: AgreementCheckbox
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpAgreementId: String
          _tmpAgreementId = _stmt.getText(_columnIndexOfAgreementId)
          val _tmpCaption: String
          _tmpCaption = _stmt.getText(_columnIndexOfCaption)
          val _tmpConsentRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfConsentRequired)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfConsentRequired).toInt()
          }
          // consent_required uses the same three-state read as the document flags: NULL gives
          // null, 0 gives false, and any other value gives true.
          _tmpConsentRequired = _tmp?.let { it != 0 }
          _tmpAgreementCheckbox = AgreementCheckbox(_tmpId,_tmpAgreementId,_tmpCaption,_tmpConsentRequired)
          val _tmpEntriesCollection: List<AgreementEntry>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfId)
          // The first loop put every returned checkbox id into _collectionEntries, so this lookup
          // finds a list, empty when the checkbox has no entries.
          _tmpEntriesCollection = _collectionEntries.getValue(_tmpKey_2)
          _item_1 = CombinedAgreementCheckbox(_tmpAgreementCheckbox,_tmpEntriesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field here is bound and read directly as text or
     * integer, so this DAO declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
