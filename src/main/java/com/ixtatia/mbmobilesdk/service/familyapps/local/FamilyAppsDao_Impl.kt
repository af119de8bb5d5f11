/*
 * Stores and reads family-app data in SQLite through a Room database: apps with their deep links,
 * the vehicle identifiers and parameters of each deep link, the app identifiers of each app, and a
 * separate flat table of family app infos. Writes go through six insert adapters built once in the
 * constructor, each pairing an INSERT OR REPLACE statement with a bind method that fills its
 * placeholders from an entity. Reads that return nested objects take two passes over the main
 * query. The first pass collects parent keys into maps of empty lists. Helper fetches then fill
 * those lists with one IN query per level, and the second pass assembles the results from the
 * filled maps.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local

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
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.AppIdentifier
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.CombinedDeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.CombinedFamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.DeepLinkParameter
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyApp
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.familyapps.local.entities.VehicleIdentifier
import kotlin.reflect.KClass

/**
 * Implements FamilyAppsDao on top of the given RoomDatabase. Every public method opens its own
 * connection scope through performBlocking, so callers never handle connections or statements
 * themselves.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "FunctionName", "LocalVariableName")
public class FamilyAppsDao_Impl(
  __db: RoomDatabase,
) : FamilyAppsDao() {
  /**
   * Database whose connection pool and transactions back every read and write here; it is set once
   * in init.
   */
  private val __db: RoomDatabase

  /**
   * Each insert adapter owns one SQL text and its bind logic. All six are created in init and
   * reused by every insert call.
   */
  private val __insertAdapterOfFamilyApp: EntityInsertAdapter<FamilyApp>

  private val __insertAdapterOfDeepLink: EntityInsertAdapter<DeepLink>

  private val __insertAdapterOfVehicleIdentifier: EntityInsertAdapter<VehicleIdentifier>

  private val __insertAdapterOfDeepLinkParameter: EntityInsertAdapter<DeepLinkParameter>

  private val __insertAdapterOfAppIdentifier: EntityInsertAdapter<AppIdentifier>

  private val __insertAdapterOfFamilyAppInfo: EntityInsertAdapter<FamilyAppInfo>

  init {
    this.__db = __db
    // Writes family_app rows; on a key or unique conflict SQLite deletes the old row and inserts
    // this one, so re-inserting an app overwrites it.
    this.__insertAdapterOfFamilyApp = object : EntityInsertAdapter<FamilyApp>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `family_app` (`app_id`,`name`,`description`,`scheme`,`iconUrl`,`storeLink`,`marketingLink`,`showInMenuBar`,`app_type`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based and follow the column list in createQuery; reordering
      // either side without the other would store values in the wrong columns. Nullable properties
      // bind SQL NULL instead of text.
      protected override fun bind(statement: SQLiteStatement, entity: FamilyApp) {
        statement.bindText(1, entity.appId)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindText(4, entity.scheme)
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIconUrl)
        }
        val _tmpStoreLink: String? = entity.storeLink
        if (_tmpStoreLink == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStoreLink)
        }
        val _tmpMarketingLink: String? = entity.marketingLink
        if (_tmpMarketingLink == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMarketingLink)
        }
        // SQLite has no boolean type, so showInMenuBar is stored as 1 for true and 0 for false;
        // the loaders read any nonzero value back as true.
        val _tmp: Int = if (entity.showInMenuBar) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmpAppType: String? = entity.appType
        if (_tmpAppType == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpAppType)
        }
      }
    }
    // Writes deep_link rows; family_app_id ties each deep link to its app and is the column the
    // deep link relation fetch filters on.
    this.__insertAdapterOfDeepLink = object : EntityInsertAdapter<DeepLink>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `deep_link` (`id`,`title`,`scheme`,`host`,`iconUrl`,`family_app_id`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DeepLink) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.scheme)
        val _tmpHost: String? = entity.host
        if (_tmpHost == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpHost)
        }
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIconUrl)
        }
        statement.bindText(6, entity.familyAppId)
      }
    }
    // Writes one vehicle identifier per row, linked to its deep link by deep_link_id.
    this.__insertAdapterOfVehicleIdentifier = object : EntityInsertAdapter<VehicleIdentifier>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `deep_link_vehicle_identifier` (`vehicleIdentifier`,`deep_link_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleIdentifier) {
        statement.bindText(1, entity.vehicleIdentifier)
        statement.bindText(2, entity.deepLinkId)
      }
    }
    // Writes one key/value parameter per row, linked to its deep link by deep_link_id.
    this.__insertAdapterOfDeepLinkParameter = object : EntityInsertAdapter<DeepLinkParameter>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `deep_link_parameter` (`key`,`value`,`deep_link_id`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DeepLinkParameter) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.value)
        statement.bindText(3, entity.deepLinkId)
      }
    }
    // Writes one app identifier per row, linked to its app by family_app_id.
    this.__insertAdapterOfAppIdentifier = object : EntityInsertAdapter<AppIdentifier>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `family_app_identifier` (`appIdentifier`,`family_app_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AppIdentifier) {
        statement.bindText(1, entity.appIdentifier)
        statement.bindText(2, entity.familyAppId)
      }
    }
    // Writes family_app_info rows. id and finOrVin are bound from properties that the loader sets
    // after construction rather than through the constructor.
    this.__insertAdapterOfFamilyAppInfo = object : EntityInsertAdapter<FamilyAppInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `family_app_info` (`appId`,`name`,`description`,`scheme`,`iconUrl`,`storeLink`,`id`,`finOrVin`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FamilyAppInfo) {
        statement.bindText(1, entity.appId)
        statement.bindText(2, entity.name)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        statement.bindText(4, entity.scheme)
        val _tmpIconUrl: String? = entity.iconUrl
        if (_tmpIconUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpIconUrl)
        }
        val _tmpStoreLink: String? = entity.storeLink
        if (_tmpStoreLink == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStoreLink)
        }
        statement.bindText(7, entity.id)
        val _tmpFinOrVin: String? = entity.finOrVin
        if (_tmpFinOrVin == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFinOrVin)
        }
      }
    }
  }

  /**
   * Inserts a whole app graph. Apps are written first, then deep links, then the rows that
   * reference deep links, and finally the app identifiers. All five batches share one write
   * transaction, so an exception in any batch leaves none of them applied. An empty list simply
   * inserts nothing.
   */
  public override fun insertFamilyApps(
    familyApps: List<FamilyApp>,
    deepLinks: List<DeepLink>,
    vehicleIdentifiers: List<VehicleIdentifier>,
    deepLinkParameters: List<DeepLinkParameter>,
    appIdentifiers: List<AppIdentifier>,
  ): Unit {
    // performBlocking takes the database, a read-only flag and an in-transaction flag. Here the
    // arguments mean a writable connection inside a transaction, and the call blocks the calling
    // thread until the block finishes.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfFamilyApp.insert(_connection, familyApps)
      __insertAdapterOfDeepLink.insert(_connection, deepLinks)
      __insertAdapterOfVehicleIdentifier.insert(_connection, vehicleIdentifiers)
      __insertAdapterOfDeepLinkParameter.insert(_connection, deepLinkParameters)
      __insertAdapterOfAppIdentifier.insert(_connection, appIdentifiers)
    }
  }

  /**
   * Inserts or replaces family app infos in one write transaction; an empty list writes nothing.
   */
  public override fun insertFamilyAppInfos(familyAppInfos: List<FamilyAppInfo>): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfFamilyAppInfo.insert(_connection, familyAppInfos)
    }
  }

  /**
   * Returns every family app with its deep links, each carrying its vehicle identifiers and
   * parameters, and with its app identifiers. Apps with no related rows get empty lists, and an
   * empty table returns an empty list.
   */
  public override fun loadFamilyApps(): List<CombinedFamilyApp> {
    val _sql: String = "SELECT * FROM family_app"
    // The read runs in a read-only transaction so that the main query and the relation queries
    // after it see the same data.
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfScheme: Int = getColumnIndexOrThrow(_stmt, "scheme")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfStoreLink: Int = getColumnIndexOrThrow(_stmt, "storeLink")
        val _columnIndexOfMarketingLink: Int = getColumnIndexOrThrow(_stmt, "marketingLink")
        val _columnIndexOfShowInMenuBar: Int = getColumnIndexOrThrow(_stmt, "showInMenuBar")
        val _columnIndexOfAppType: Int = getColumnIndexOrThrow(_stmt, "app_type")
        // Both maps are keyed by app_id and start with an empty list per app. The relation fetches
        // only append to lists that already exist here.
        val _collectionDeepLinks: ArrayMap<String, MutableList<CombinedDeepLink>> = ArrayMap()
        val _collectionAppIdentifiers: ArrayMap<String, MutableList<AppIdentifier>> =
            ArrayMap()
        // First pass: only the app_id of each row is read, so that every app has an entry before
        // any relation query runs. A duplicate app_id keeps its first list.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfAppId)
          if (!_collectionDeepLinks.containsKey(_tmpKey)) {
            _collectionDeepLinks.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfAppId)
          if (!_collectionAppIdentifiers.containsKey(_tmpKey_1)) {
            _collectionAppIdentifiers.put(_tmpKey_1, mutableListOf())
          }
        }
        // reset rewinds the statement so that the second loop steps through the same rows again,
        // without preparing the query a second time.
        _stmt.reset()
        // Fills each app's list with CombinedDeepLink objects; that call in turn loads the vehicle
        // identifiers and parameters of those deep links.
        __fetchRelationshipdeepLinkAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesCombinedDeepLink(_connection,
            _collectionDeepLinks)
        // Fills each app's list with its app identifier rows.
        __fetchRelationshipfamilyAppIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesAppIdentifier(_connection,
            _collectionAppIdentifiers)
        val _result: MutableList<CombinedFamilyApp> = mutableListOf()
        // Second pass: builds each FamilyApp from the current row and attaches the lists already
        // filled for its app_id.
        while (_stmt.step()) {
          val _item: CombinedFamilyApp
          val _tmpFamilyApp: FamilyApp
          val _tmpAppId: String
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScheme: String
          _tmpScheme = _stmt.getText(_columnIndexOfScheme)
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpStoreLink: String?
          if (_stmt.isNull(_columnIndexOfStoreLink)) {
            _tmpStoreLink = null
          } else {
            _tmpStoreLink = _stmt.getText(_columnIndexOfStoreLink)
          }
          val _tmpMarketingLink: String?
          if (_stmt.isNull(_columnIndexOfMarketingLink)) {
            _tmpMarketingLink = null
          } else {
            _tmpMarketingLink = _stmt.getText(_columnIndexOfMarketingLink)
          }
          val _tmpShowInMenuBar: Boolean
          val _tmp: Int
          // The column is read as a long and compared with zero, so a stored 2 gives true just as
          // 1 does.
          _tmp = _stmt.getLong(_columnIndexOfShowInMenuBar).toInt()
          _tmpShowInMenuBar = _tmp != 0
          val _tmpAppType: String?
          if (_stmt.isNull(_columnIndexOfAppType)) {
            _tmpAppType = null
          } else {
            _tmpAppType = _stmt.getText(_columnIndexOfAppType)
          }
          _tmpFamilyApp = FamilyApp(_tmpAppId,_tmpName,_tmpDescription,_tmpScheme,_tmpIconUrl,_tmpStoreLink,_tmpMarketingLink,_tmpShowInMenuBar,_tmpAppType)
          val _tmpDeepLinksCollection: MutableList<CombinedDeepLink>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfAppId)
          // getValue throws if the key is absent. Every app_id seen in this pass was added to both
          // maps in the first pass, so the lookup finds its list.
          _tmpDeepLinksCollection = _collectionDeepLinks.getValue(_tmpKey_2)
          val _tmpAppIdentifiersCollection: MutableList<AppIdentifier>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfAppId)
          _tmpAppIdentifiersCollection = _collectionAppIdentifiers.getValue(_tmpKey_3)
          _item = CombinedFamilyApp(_tmpFamilyApp,_tmpDeepLinksCollection,_tmpAppIdentifiersCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the app whose app_id equals the argument, with its relations, or null when no row
   * matches. It follows the same two-pass steps as loadFamilyApps, limited to one row.
   */
  public override fun loadFamilyAppById(appId: String): CombinedFamilyApp? {
    val _sql: String = "SELECT * FROM family_app WHERE app_id = ? LIMIT 1"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument is bound as text to the single placeholder; Room binds from index 1.
        _stmt.bindText(_argIndex, appId)
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "app_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfScheme: Int = getColumnIndexOrThrow(_stmt, "scheme")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfStoreLink: Int = getColumnIndexOrThrow(_stmt, "storeLink")
        val _columnIndexOfMarketingLink: Int = getColumnIndexOrThrow(_stmt, "marketingLink")
        val _columnIndexOfShowInMenuBar: Int = getColumnIndexOrThrow(_stmt, "showInMenuBar")
        val _columnIndexOfAppType: Int = getColumnIndexOrThrow(_stmt, "app_type")
        val _collectionDeepLinks: ArrayMap<String, MutableList<CombinedDeepLink>> = ArrayMap()
        val _collectionAppIdentifiers: ArrayMap<String, MutableList<AppIdentifier>> =
            ArrayMap()
        // With LIMIT 1 this loop runs at most once. When nothing matches, both maps stay empty and
        // the relation fetches return at once.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfAppId)
          if (!_collectionDeepLinks.containsKey(_tmpKey)) {
            _collectionDeepLinks.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfAppId)
          if (!_collectionAppIdentifiers.containsKey(_tmpKey_1)) {
            _collectionAppIdentifiers.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdeepLinkAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesCombinedDeepLink(_connection,
            _collectionDeepLinks)
        __fetchRelationshipfamilyAppIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesAppIdentifier(_connection,
            _collectionAppIdentifiers)
        val _result: CombinedFamilyApp?
        if (_stmt.step()) {
          val _tmpFamilyApp: FamilyApp
          val _tmpAppId: String
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScheme: String
          _tmpScheme = _stmt.getText(_columnIndexOfScheme)
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpStoreLink: String?
          if (_stmt.isNull(_columnIndexOfStoreLink)) {
            _tmpStoreLink = null
          } else {
            _tmpStoreLink = _stmt.getText(_columnIndexOfStoreLink)
          }
          val _tmpMarketingLink: String?
          if (_stmt.isNull(_columnIndexOfMarketingLink)) {
            _tmpMarketingLink = null
          } else {
            _tmpMarketingLink = _stmt.getText(_columnIndexOfMarketingLink)
          }
          val _tmpShowInMenuBar: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInMenuBar).toInt()
          _tmpShowInMenuBar = _tmp != 0
          val _tmpAppType: String?
          if (_stmt.isNull(_columnIndexOfAppType)) {
            _tmpAppType = null
          } else {
            _tmpAppType = _stmt.getText(_columnIndexOfAppType)
          }
          _tmpFamilyApp =
              FamilyApp(_tmpAppId,_tmpName,_tmpDescription,_tmpScheme,_tmpIconUrl,_tmpStoreLink,_tmpMarketingLink,_tmpShowInMenuBar,_tmpAppType)
          val _tmpDeepLinksCollection: MutableList<CombinedDeepLink>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfAppId)
          _tmpDeepLinksCollection = _collectionDeepLinks.getValue(_tmpKey_2)
          val _tmpAppIdentifiersCollection: MutableList<AppIdentifier>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfAppId)
          _tmpAppIdentifiersCollection = _collectionAppIdentifiers.getValue(_tmpKey_3)
          _result = CombinedFamilyApp(_tmpFamilyApp,_tmpDeepLinksCollection,_tmpAppIdentifiersCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every family app info row. With no relations to load it passes false for the
   * transaction flag, so it makes a single read-only query.
   */
  public override fun loadFamilyAppInfos(): List<FamilyAppInfo> {
    val _sql: String = "SELECT * FROM family_app_info"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfScheme: Int = getColumnIndexOrThrow(_stmt, "scheme")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfStoreLink: Int = getColumnIndexOrThrow(_stmt, "storeLink")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "finOrVin")
        val _result: MutableList<FamilyAppInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: FamilyAppInfo
          val _tmpAppId: String
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpScheme: String
          _tmpScheme = _stmt.getText(_columnIndexOfScheme)
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpStoreLink: String?
          if (_stmt.isNull(_columnIndexOfStoreLink)) {
            _tmpStoreLink = null
          } else {
            _tmpStoreLink = _stmt.getText(_columnIndexOfStoreLink)
          }
          _item =
              FamilyAppInfo(_tmpAppId,_tmpName,_tmpDescription,_tmpScheme,_tmpIconUrl,_tmpStoreLink)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          // id and finOrVin are assigned after construction because the constructor takes only the
          // first six columns.
          _item.id = _tmpId
          if (_stmt.isNull(_columnIndexOfFinOrVin)) {
            _item.finOrVin = null
          } else {
            _item.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of family_app in one write transaction. Only this table is named in the
   * statement.
   */
  public override fun deleteAllFamilyApps(): Unit {
    val _sql: String = "DELETE FROM family_app"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so one step executes the whole statement.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of family_app_info in one write transaction.
   */
  public override fun deleteAllFamilyAppInfos(): Unit {
    val _sql: String = "DELETE FROM family_app_info"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Appends to each list in the map the vehicle identifier rows whose deep_link_id equals that
       * list's key. Keys with no rows keep their empty lists.
       */
      fun __fetchRelationshipdeepLinkVehicleIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesVehicleIdentifier(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<VehicleIdentifier>>): Unit {
        // No keys means nothing to query, and it also avoids building an IN clause with no
        // placeholders.
        if (_map.isEmpty()) {
          return
        }
        // Above 999 keys the map is split: recursiveFetchArrayMap passes batches of at most 999
        // keys back to this method. This keeps the number of bound parameters in each statement
        // within that limit; for example, 2500 keys become batches of 999, 999 and 502.
        if (_map.size > 999) {
          recursiveFetchArrayMap(_map, true) { _tmpMap ->
            __fetchRelationshipdeepLinkVehicleIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesVehicleIdentifier(_connection,
                _tmpMap)
          }
          return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // The IN list gets one placeholder per key, so with 3 keys the text ends in IN (?,?,?).
        _stringBuilder.append("SELECT `vehicleIdentifier`,`deep_link_id` FROM `deep_link_vehicle_identifier` WHERE `deep_link_id` IN (")
        val _inputSize: Int = _map.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound in the map's iteration order starting at index 1. The order does not
        // matter for an IN match, only the count does.
        for (_item: String in _map.keys) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        try {
          // If the result has no deep_link_id column no row can be matched to a key, so the method
          // returns and the finally block still closes the statement.
          val _itemKeyIndex: Int = getColumnIndex(_stmt, "deep_link_id")
          if (_itemKeyIndex == -1) {
            return
          }
          // These fixed indexes follow the order of the columns named in the SELECT above.
          val _columnIndexOfVehicleIdentifier: Int = 0
          val _columnIndexOfDeepLinkId: Int = 1
          while (_stmt.step()) {
            val _tmpKey: String
            _tmpKey = _stmt.getText(_itemKeyIndex)
            // Rows whose key is not in the map are skipped. With the IN filter this only happens
            // if the stored key differs from every bound key.
            val _tmpRelation: MutableList<VehicleIdentifier>? = _map[_tmpKey]
            if (_tmpRelation != null) {
              val _item_1: VehicleIdentifier
              val _tmpVehicleIdentifier: String
              _tmpVehicleIdentifier = _stmt.getText(_columnIndexOfVehicleIdentifier)
              _item_1 = VehicleIdentifier(_tmpVehicleIdentifier)
              val _tmpDeepLinkId: String
              _tmpDeepLinkId = _stmt.getText(_columnIndexOfDeepLinkId)
              _item_1.deepLinkId = _tmpDeepLinkId
              _tmpRelation.add(_item_1)
            }
          }
        } finally {
          _stmt.close()
        }
      }

  private
      /**
       * Appends to each list in the map the parameter rows whose deep_link_id equals that list's
       * key. Empty input, batching above 999 keys and rows that cannot be matched are handled as
       * in the vehicle identifier fetch.
       */
      fun __fetchRelationshipdeepLinkParameterAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesDeepLinkParameter(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<DeepLinkParameter>>): Unit {
        if (_map.isEmpty()) {
          return
        }
        if (_map.size > 999) {
          recursiveFetchArrayMap(_map, true) { _tmpMap ->
            __fetchRelationshipdeepLinkParameterAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesDeepLinkParameter(_connection,
                _tmpMap)
          }
          return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `key`,`value`,`deep_link_id` FROM `deep_link_parameter` WHERE `deep_link_id` IN (")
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
          val _itemKeyIndex: Int = getColumnIndex(_stmt, "deep_link_id")
          if (_itemKeyIndex == -1) {
            return
          }
          // Indexes 0, 1 and 2 follow the SELECT order of key, value and deep_link_id.
          val _columnIndexOfKey: Int = 0
          val _columnIndexOfValue: Int = 1
          val _columnIndexOfDeepLinkId: Int = 2
          while (_stmt.step()) {
            val _tmpKey: String
            _tmpKey = _stmt.getText(_itemKeyIndex)
            val _tmpRelation: MutableList<DeepLinkParameter>? = _map[_tmpKey]
            if (_tmpRelation != null) {
              val _item_1: DeepLinkParameter
              val _tmpKey_1: String
              _tmpKey_1 = _stmt.getText(_columnIndexOfKey)
              val _tmpValue: String
              _tmpValue = _stmt.getText(_columnIndexOfValue)
              _item_1 = DeepLinkParameter(_tmpKey_1,_tmpValue)
              val _tmpDeepLinkId: String
              _tmpDeepLinkId = _stmt.getText(_columnIndexOfDeepLinkId)
              _item_1.deepLinkId = _tmpDeepLinkId
              _tmpRelation.add(_item_1)
            }
          }
        } finally {
          _stmt.close()
        }
      }

  private
      /**
       * Appends to each list in the map, keyed by app id, the deep links whose family_app_id
       * matches that key. It then repeats the two-pass steps one level down, loading vehicle
       * identifiers and parameters by deep link id before it builds each CombinedDeepLink.
       */
      fun __fetchRelationshipdeepLinkAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesCombinedDeepLink(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CombinedDeepLink>>): Unit {
        if (_map.isEmpty()) {
          return
        }
        if (_map.size > 999) {
          recursiveFetchArrayMap(_map, true) { _tmpMap ->
            __fetchRelationshipdeepLinkAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesCombinedDeepLink(_connection,
                _tmpMap)
          }
          return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`title`,`scheme`,`host`,`iconUrl`,`family_app_id` FROM `deep_link` WHERE `family_app_id` IN (")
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
          val _itemKeyIndex: Int = getColumnIndex(_stmt, "family_app_id")
          if (_itemKeyIndex == -1) {
            return
          }
          val _columnIndexOfId: Int = 0
          val _columnIndexOfTitle: Int = 1
          val _columnIndexOfScheme: Int = 2
          val _columnIndexOfHost: Int = 3
          val _columnIndexOfIconUrl: Int = 4
          val _columnIndexOfFamilyAppId: Int = 5
          // These inner maps are keyed by deep link id, not by app id, because the child tables
          // reference deep_link_id.
          val _collectionVehicleIdentifiers: ArrayMap<String, MutableList<VehicleIdentifier>> =
              ArrayMap()
          val _collectionDeepLinkParameters: ArrayMap<String, MutableList<DeepLinkParameter>> =
              ArrayMap()
          // The first pass records each deep link id once. For example, rows d1 and d2 under app
          // a1 and d3 under a2 give three keys, d1, d2 and d3, each with an empty list.
          while (_stmt.step()) {
            val _tmpKey: String
            _tmpKey = _stmt.getText(_columnIndexOfId)
            if (!_collectionVehicleIdentifiers.containsKey(_tmpKey)) {
              _collectionVehicleIdentifiers.put(_tmpKey, mutableListOf())
            }
            val _tmpKey_1: String
            _tmpKey_1 = _stmt.getText(_columnIndexOfId)
            if (!_collectionDeepLinkParameters.containsKey(_tmpKey_1)) {
              _collectionDeepLinkParameters.put(_tmpKey_1, mutableListOf())
            }
          }
          // Rewinds the deep link query so the second loop can read the rows again after the child
          // lists are filled.
          _stmt.reset()
          __fetchRelationshipdeepLinkVehicleIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesVehicleIdentifier(_connection,
              _collectionVehicleIdentifiers)
          __fetchRelationshipdeepLinkParameterAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesDeepLinkParameter(_connection,
              _collectionDeepLinkParameters)
          // Second pass: each deep link is appended to its app's list. With the example above, a1
          // receives d1 and d2 and a2 receives d3, each with its own vehicle identifiers and
          // parameters.
          while (_stmt.step()) {
            val _tmpKey_2: String
            _tmpKey_2 = _stmt.getText(_itemKeyIndex)
            val _tmpRelation: MutableList<CombinedDeepLink>? = _map[_tmpKey_2]
            if (_tmpRelation != null) {
              val _item_1: CombinedDeepLink
              val _tmpDeepLink: DeepLink
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpTitle: String
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
              val _tmpScheme: String
              _tmpScheme = _stmt.getText(_columnIndexOfScheme)
              val _tmpHost: String?
              if (_stmt.isNull(_columnIndexOfHost)) {
                _tmpHost = null
              } else {
                _tmpHost = _stmt.getText(_columnIndexOfHost)
              }
              val _tmpIconUrl: String?
              if (_stmt.isNull(_columnIndexOfIconUrl)) {
                _tmpIconUrl = null
              } else {
                _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
              }
              _tmpDeepLink = DeepLink(_tmpId,_tmpTitle,_tmpScheme,_tmpHost,_tmpIconUrl)
              val _tmpFamilyAppId: String
              _tmpFamilyAppId = _stmt.getText(_columnIndexOfFamilyAppId)
              // familyAppId is assigned after construction because DeepLink's constructor takes
              // only the first five columns.
              _tmpDeepLink.familyAppId = _tmpFamilyAppId
              val _tmpVehicleIdentifiersCollection: MutableList<VehicleIdentifier>
              val _tmpKey_3: String
              _tmpKey_3 = _stmt.getText(_columnIndexOfId)
              // Every deep link id read here was added to both inner maps in the first pass, so
              // getValue finds a list for it.
              _tmpVehicleIdentifiersCollection = _collectionVehicleIdentifiers.getValue(_tmpKey_3)
              val _tmpDeepLinkParametersCollection: MutableList<DeepLinkParameter>
              val _tmpKey_4: String
              _tmpKey_4 = _stmt.getText(_columnIndexOfId)
              _tmpDeepLinkParametersCollection = _collectionDeepLinkParameters.getValue(_tmpKey_4)
              _item_1 = CombinedDeepLink(_tmpDeepLink,_tmpVehicleIdentifiersCollection,_tmpDeepLinkParametersCollection)
              _tmpRelation.add(_item_1)
            }
          }
        } finally {
          _stmt.close()
        }
      }

  private
      /**
       * Appends to each list in the map the app identifier rows whose family_app_id equals that
       * list's key. Empty input, batching above 999 keys and rows that cannot be matched are
       * handled as in the other relation fetches.
       */
      fun __fetchRelationshipfamilyAppIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesAppIdentifier(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<AppIdentifier>>): Unit {
        if (_map.isEmpty()) {
          return
        }
        if (_map.size > 999) {
          recursiveFetchArrayMap(_map, true) { _tmpMap ->
            __fetchRelationshipfamilyAppIdentifierAscomDaimlerMbmobilesdkServiceFamilyappsLocalEntitiesAppIdentifier(_connection,
                _tmpMap)
          }
          return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `appIdentifier`,`family_app_id` FROM `family_app_identifier` WHERE `family_app_id` IN (")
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
          val _itemKeyIndex: Int = getColumnIndex(_stmt, "family_app_id")
          if (_itemKeyIndex == -1) {
            return
          }
          // Indexes 0 and 1 follow the SELECT order of appIdentifier and family_app_id.
          val _columnIndexOfAppIdentifier: Int = 0
          val _columnIndexOfFamilyAppId: Int = 1
          while (_stmt.step()) {
            val _tmpKey: String
            _tmpKey = _stmt.getText(_itemKeyIndex)
            val _tmpRelation: MutableList<AppIdentifier>? = _map[_tmpKey]
            if (_tmpRelation != null) {
              val _item_1: AppIdentifier
              val _tmpAppIdentifier: String
              _tmpAppIdentifier = _stmt.getText(_columnIndexOfAppIdentifier)
              _item_1 = AppIdentifier(_tmpAppIdentifier)
              val _tmpFamilyAppId: String
              _tmpFamilyAppId = _stmt.getText(_columnIndexOfFamilyAppId)
              _item_1.familyAppId = _tmpFamilyAppId
              _tmpRelation.add(_item_1)
            }
          }
        } finally {
          _stmt.close()
        }
      }

  public companion object {
    /**
     * Returns an empty list: every column here is read and bound as text or as a long, so this DAO
     * needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
