package com.ixtatia.mycar.mapproviderapi.search

import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult

/**
 * The search of the map screens.
 */
interface SearchApi {

    /** The radius in kilometers of the area searched around a chosen location. */
    val fetchPoiRadius: Double
        get() = DEFAULT_FETCH_POI_RADIUS_KM

    fun getAutoSearchSuggestion(autoSuggestion: AutoSuggestionQuery, result: (List<AutoSuggestionResult>) -> Unit)
}

/** As far as the parking and fueling searches grow the visible area for their requests. */
private const val DEFAULT_FETCH_POI_RADIUS_KM = 2.5
