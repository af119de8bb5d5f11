/*
 * Room's implementation of CountryDao, where each method runs its SQL on a connection obtained
 * through performBlocking and binds entity fields by column position. insert writes the country
 * row and then its locale rows, using INSERT OR REPLACE, inside one write transaction. load steps
 * through the matching country rows twice: the first pass collects their ids as map keys,
 * fetchRelationshipCountryLocale fills each key's list from country_locale, and the second pass
 * builds each Country and pairs it with its list as a CombinedCountry. The two insert adapters are
 * built once in init and reused for every insert.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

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
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedCountry
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.Country
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CountryLocale
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName", "RedundantVisibilityModifier")
public class CountryDao_Impl(
  __db: RoomDatabase,
) : CountryDao() {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT statement text and the binding code for Country rows.
   */
  private val __insertAdapterOfCountry: EntityInsertAdapter<Country>

  private val __insertAdapterOfCountryLocale: EntityInsertAdapter<CountryLocale>
  init {
    this.__db = __db
    this.__insertAdapterOfCountry = object : EntityInsertAdapter<Country>() {
      // The ten placeholders follow this column order, and bind uses positions 1 to 10 in the same
      // order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `country` (`id`,`countryCode`,`countryName`,`instance`,`legalRegion`,`defaultLocale`,`natconCountry`,`connectCountry`,`translationLocale`,`availability`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Country) {
        // id and translationLocale are bound without a null check, so both must be present on
        // every Country.
        statement.bindText(1, entity.id)
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpCountryCode)
        }
        val _tmpCountryName: String? = entity.countryName
        if (_tmpCountryName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCountryName)
        }
        val _tmpInstance: String? = entity.instance
        if (_tmpInstance == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInstance)
        }
        val _tmpLegalRegion: String? = entity.legalRegion
        if (_tmpLegalRegion == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLegalRegion)
        }
        val _tmpDefaultLocale: String? = entity.defaultLocale
        if (_tmpDefaultLocale == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDefaultLocale)
        }
        // A nullable Boolean is stored as 1, 0 or NULL, so a missing flag stays distinguishable
        // from false.
        val _tmp: Int? = entity.natconCountry?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp.toLong())
        }
        val _tmp_1: Int? = entity.connectCountry?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1.toLong())
        }
        statement.bindText(9, entity.translationLocale)
        // availability is non-null and is always written as 0 or 1.
        val _tmp_2: Int = if (entity.availability) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
      }
    }
    this.__insertAdapterOfCountryLocale = object : EntityInsertAdapter<CountryLocale>() {
      // A CountryLocale with id 0 is written with a NULL key instead of 0; any other id is written
      // as given and, under REPLACE, overwrites a row with that key.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `country_locale` (`country_locale_id`,`country_id`,`code`,`name`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CountryLocale) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.countryId)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpName)
        }
      }
    }
  }

  public override fun insert(country: Country, countryLocales: List<CountryLocale>): Unit {
    // Write mode with a transaction: if the locale insert throws, the country row written just
    // before it is rolled back too.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCountry.insert(_connection, country)
      __insertAdapterOfCountryLocale.insert(_connection, countryLocales)
    }
  }

  /**
   * Read-only but transactional, so the country rows and the relation query read one consistent
   * state.
   */
  public override fun load(locale: String): List<CombinedCountry> = performBlocking(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM country WHERE translationLocale = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, locale)
      // Each lookup throws if the column is absent from the SELECT * result, which stops a
      // mismatch between schema and entity early.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
      val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_stmt, "countryName")
      val _columnIndexOfInstance: Int = getColumnIndexOrThrow(_stmt, "instance")
      val _columnIndexOfLegalRegion: Int = getColumnIndexOrThrow(_stmt, "legalRegion")
      val _columnIndexOfDefaultLocale: Int = getColumnIndexOrThrow(_stmt, "defaultLocale")
      val _columnIndexOfNatconCountry: Int = getColumnIndexOrThrow(_stmt, "natconCountry")
      val _columnIndexOfConnectCountry: Int = getColumnIndexOrThrow(_stmt, "connectCountry")
      val _columnIndexOfTranslationLocale: Int = getColumnIndexOrThrow(_stmt, "translationLocale")
      val _columnIndexOfAvailability: Int = getColumnIndexOrThrow(_stmt, "availability")
      // Keyed by country id; each list starts empty and is filled in place by the relation fetch.
      val _collectionCountryLocales: ArrayMap<String, MutableList<CountryLocale>> = ArrayMap<String, MutableList<CountryLocale>>()
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
        // A repeated id keeps its first list, so rows that share an id would share one list
        // object.
        if (!_collectionCountryLocales.containsKey(_tmpKey)) {
          _collectionCountryLocales.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds the statement to the first row so that the second pass below steps over the same
      // rows again; the bound locale stays in place.
      _stmt.reset()
      // Must run before the second pass, because that pass expects every list to be complete
      // already.
      fetchRelationshipCountryLocale(_connection, _collectionCountryLocales)
      val _result: MutableList<CombinedCountry> = ArrayList<CombinedCountry>()
      while (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpCountryCode: String?
        if (_stmt.isNull(_columnIndexOfCountryCode)) {
          _tmpCountryCode = null
        } else {
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
        }
        val _tmpCountryName: String?
        if (_stmt.isNull(_columnIndexOfCountryName)) {
          _tmpCountryName = null
        } else {
          _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
        }
        val _tmpInstance: String?
        if (_stmt.isNull(_columnIndexOfInstance)) {
          _tmpInstance = null
        } else {
          _tmpInstance = _stmt.getText(_columnIndexOfInstance)
        }
        val _tmpLegalRegion: String?
        if (_stmt.isNull(_columnIndexOfLegalRegion)) {
          _tmpLegalRegion = null
        } else {
          _tmpLegalRegion = _stmt.getText(_columnIndexOfLegalRegion)
        }
        val _tmpDefaultLocale: String?
        if (_stmt.isNull(_columnIndexOfDefaultLocale)) {
          _tmpDefaultLocale = null
        } else {
          _tmpDefaultLocale = _stmt.getText(_columnIndexOfDefaultLocale)
        }
        val _tmp: Int?
        if (_stmt.isNull(_columnIndexOfNatconCountry)) {
          _tmp = null
        } else {
          // Any nonzero integer reads as true, e.g. a stored 2 becomes true; NULL stays null.
          _tmp = _stmt.getLong(_columnIndexOfNatconCountry).toInt()
        }
        val _tmpNatconCountry: Boolean? = _tmp?.let { it != 0 }
        val _tmp_1: Int?
        if (_stmt.isNull(_columnIndexOfConnectCountry)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getLong(_columnIndexOfConnectCountry).toInt()
        }
        val _tmpConnectCountry: Boolean? = _tmp_1?.let { it != 0 }
        val _tmpTranslationLocale: String
        _tmpTranslationLocale = _stmt.getText(_columnIndexOfTranslationLocale)
        val _tmpAvailability: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfAvailability).toInt()
        _tmpAvailability = _tmp_2 != 0
        val country: Country = Country(
          id = _tmpId,
          countryCode = _tmpCountryCode,
          countryName = _tmpCountryName,
          instance = _tmpInstance,
          legalRegion = _tmpLegalRegion,
          defaultLocale = _tmpDefaultLocale,
          natconCountry = _tmpNatconCountry,
          connectCountry = _tmpConnectCountry,
          translationLocale = _tmpTranslationLocale,
          availability = _tmpAvailability,
        )
        val _tmpCountryLocalesKey: String
        _tmpCountryLocalesKey = _stmt.getText(_columnIndexOfId)
        // getValue does not fail here, because the first pass added every id in the result set, so
        // the list is never null at the !! below.
        val _tmpCountryLocalesCollection: MutableList<CountryLocale>? = _collectionCountryLocales.getValue(_tmpCountryLocalesKey)
        _result.add(
          CombinedCountry(
            country = country,
            countryLocale = _tmpCountryLocalesCollection!!,
          ),
        )
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * A single step executes the DELETE; only rows in the country table are targeted by this
   * statement.
   */
  public override fun deleteByLocale(locale: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM country WHERE translationLocale = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, locale)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row from the country table regardless of its translation locale.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM country"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends the CountryLocale rows whose country_id matches a key to that key's list in _map; it
   * returns nothing and changes only the lists.
   */
  private fun fetchRelationshipCountryLocale(
    _connection: SQLiteConnection,
    _map: ArrayMap<String, MutableList<CountryLocale>>,
  ) {
    val __mapKeySet: MutableSet<String> = _map.keys
    // With no keys the IN list would be empty, so no query is run and every list stays as it is.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query's bind arguments: fetch in chunks.
    if (_map.size > 999) {
      // The callback runs this same method on each smaller map, which then passes the size check
      // and queries normally; the chunk maps hold the same list objects as _map, so rows added to
      // them show up in the caller's lists.
      recursiveFetchArrayMap(_map, true) { _tmpMap -> 
        fetchRelationshipCountryLocale(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `country_locale_id`,`country_id`,`code`,`name` FROM `country_locale` WHERE `country_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Writes one comma-separated placeholder per key, e.g. three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in set iteration order starting at index 1, one key per placeholder appended
    // above.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column cannot be found, no rows are read and every list keeps whatever it
      // already held.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "country_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are safe here because the SELECT names its four columns explicitly in this
      // order.
      val _columnIndexOfCountryLocaleId: Int = 0
      val _columnIndexOfCountryId: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfName: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CountryLocale>? = _map[_tmpKey]
        // A row whose country_id has no entry in the map is skipped instead of creating a new
        // list.
        if (_tmpRelation != null) {
          val _item_1: CountryLocale
          val _tmpId: Int
          // The key is read as a 64-bit value and narrowed to Int to fit the entity field.
          _tmpId = _stmt.getLong(_columnIndexOfCountryLocaleId).toInt()
          val _tmpCountryId: String
          _tmpCountryId = _stmt.getText(_columnIndexOfCountryId)
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item_1 = CountryLocale(
            id = _tmpId,
            countryId = _tmpCountryId,
            code = _tmpCode,
            name = _tmpName,
          )
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO binds and reads only text and integers, so no type converter classes are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
