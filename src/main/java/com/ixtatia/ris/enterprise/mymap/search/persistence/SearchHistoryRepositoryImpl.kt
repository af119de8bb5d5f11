/*
 * Stores the whole history as one JSON string under a single key, and every change loads the list,
 * edits it and writes it back.
 */
package com.ixtatia.ris.enterprise.mymap.search.persistence

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository

/**
 * The places the user picked in the map's search, newest first, kept as JSON in the app's preferences: saving a
 * place again moves it to the top instead of listing it twice.
 */
class SearchHistoryRepositoryImpl(
    context: Context,
    private val mapManager: MapManager
) : SearchHistoryRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    @Synchronized
    override fun saveData(item: PoiDetail) {
        // The new item goes first and each stored entry that isSamePlace drops out, so history [A,
        // B, C] saved with B again becomes [B, A, C].
        store(listOf(item) + loadHistory().filterNot { it.isSamePlace(item) })
    }

    @Synchronized
    override fun loadHistory(): List<PoiDetail> =
        preferences.getString(KEY_HISTORY, null)?.let {
            // The TypeToken keeps the element type for Gson; no stored string, or a stored JSON
            // null, yields an empty list.
            gson.fromJson<List<PoiDetail>>(it, object : TypeToken<List<PoiDetail>>() {}.type)
        } ?: emptyList()

    @Synchronized
    override fun deleteData(poiDetail: PoiDetail) {
        store(loadHistory().filterNot { it.isSamePlace(poiDetail) })
    }

    @Synchronized
    override fun updateCoordinate(coordinate: GeoCoordinate, fetchAddressId: String) {
        // Only entries whose fetchAddressId equals the given one get the new coordinate; order and
        // other fields stay unchanged.
        store(loadHistory().map { if (it.fetchAddressId == fetchAddressId) it.copy(coordinate = coordinate) else it })
    }

    @Synchronized
    override fun clear() {
        preferences.edit().remove(KEY_HISTORY).apply()
    }

    private fun store(history: List<PoiDetail>) {
        // apply() updates the in-memory preferences at once, so the next loadHistory already sees
        // this list.
        preferences.edit().putString(KEY_HISTORY, gson.toJson(history)).apply()
    }

    private fun PoiDetail.isSamePlace(other: PoiDetail) =
        if (id != null && other.id != null) id == other.id else name == other.name && coordinate == other.coordinate

    private companion object {
        const val PREFERENCES_NAME = "map_search_history"
        const val KEY_HISTORY = "history"
    }
}
