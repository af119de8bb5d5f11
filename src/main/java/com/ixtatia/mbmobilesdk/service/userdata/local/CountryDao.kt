/*
 * Room DAO that stores countries together with their locale rows, and loads or deletes countries
 * by translation locale.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CombinedCountry
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.Country
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CountryLocale

@Dao
abstract class CountryDao {
    /**
     * Both the country and its locale rows use REPLACE, so a row with a clashing key overwrites
     * the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(country: Country, countryLocales: List<CountryLocale>)

    /**
     * Runs the country query and the locale relation query in one transaction, so both see the
     * same data.
     */
    @Transaction
    @Query("SELECT * FROM country WHERE translationLocale = :locale")
    abstract fun load(locale: String): List<CombinedCountry>

    @Query("DELETE FROM country WHERE translationLocale = :locale")
    abstract fun deleteByLocale(locale: String)

    @Query("DELETE FROM country")
    abstract fun deleteAll()
}
