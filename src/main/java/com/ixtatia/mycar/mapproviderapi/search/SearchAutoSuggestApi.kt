package com.ixtatia.mycar.mapproviderapi.search

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult

/**
 * The map provider's place suggestions for a typed text, and the details of a suggested place.
 */
interface SearchAutoSuggestApi {

    fun getSearchSuggestion(autoSuggestion: AutoSuggestionQuery, result: (List<AutoSuggestionResult>) -> Unit)

    /**
     * Blocks until the details are there; null when the place has none.
     */
    fun fetchDetails(placeId: String): Pair<GeoCoordinate, Address>?
}
