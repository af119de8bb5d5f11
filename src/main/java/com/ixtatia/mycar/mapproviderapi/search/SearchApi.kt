package com.ixtatia.mycar.mapproviderapi.search

import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult

/**
 * The search of the map screens.
 */
interface SearchApi {

    fun getAutoSearchSuggestion(autoSuggestion: AutoSuggestionQuery, result: (List<AutoSuggestionResult>) -> Unit)
}
