/*
 * Stores and reads RegionalInformation rows in the regional_information table of a Room database,
 * and runs each call as a blocking operation on a connection obtained through performBlocking.
 * Inserts go through one adapter that binds the four entity fields to an INSERT OR REPLACE
 * statement. load binds locale and country code and reads only the first matching row. deleteAll
 * clears the table. Each hand-prepared statement is closed in a finally block, so it is released
 * even when binding or stepping throws.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.RegionalInformation
import kotlin.reflect.KClass

@Suppress(names = ["ClassName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName"])
public class RegionalInformationDao_Impl(
  private val __db: RoomDatabase,
) : RegionalInformationDao() {
  /**
   * Binds by position, so the order of the bind calls must match the column list in createQuery:
   * title 1, url 2, locale 3, country_code 4.
   */
  private val __insertAdapterOfRegionalInformation: EntityInsertAdapter<RegionalInformation> =
      object : EntityInsertAdapter<RegionalInformation>() {
        // When the new row breaks a uniqueness constraint, SQLite deletes the conflicting row and
        // inserts this one instead of raising an error.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `regional_information` (`title`,`url`,`locale`,`country_code`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: RegionalInformation) {
          statement.bindText(1, entity.title)
          statement.bindText(2, entity.url)
          statement.bindText(3, entity.locale)
          statement.bindText(4, entity.countryCode)
        }
      }

  public override fun insert(regionalInformation: RegionalInformation) {
    // Runs on a writable connection (read-only false) inside a transaction (true).
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfRegionalInformation.insert(_connection, regionalInformation)
    }
  }

  public override fun load(locale: String, countryCode: String): RegionalInformation? {
    val _sql: String = "SELECT * FROM regional_information WHERE locale = ? AND country_code = ?"
    // Runs on a read-only connection without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locale)
        _argIndex = 2
        _stmt.bindText(_argIndex, countryCode)
        // SELECT * leaves the column order out of the query text, so each index is looked up by
        // name; a missing column throws.
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_stmt, "locale")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _result: RegionalInformation?
        if (_stmt.step()) {
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpLocale: String
          _tmpLocale = _stmt.getText(_columnIndexOfLocale)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          _result = RegionalInformation(_tmpTitle,_tmpUrl,_tmpLocale,_tmpCountryCode)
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
    val _sql: String = "DELETE FROM regional_information"
    // One statement removes every row, on a writable connection inside a transaction.
    performBlocking(__db, false, true) { _connection ->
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
     * Returns an empty list because every column is bound and read as plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
