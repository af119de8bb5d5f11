/*
 * Implements SearchApi by passing each auto-suggestion query and its result callback straight to
 * the injected SearchAutoSuggestApi, adding no filtering, caching or threading of its own.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.search

import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult

internal class DefaultSearchApi(private val searchApi: SearchAutoSuggestApi) :
    SearchApi {
    override fun getAutoSearchSuggestion(
        autoSuggestion: AutoSuggestionQuery,
        result: (List<AutoSuggestionResult>) -> Unit,
    ) {
        // The callback goes through unchanged, so when and on which thread it runs depends on the
        // delegate.
        searchApi.getSearchSuggestion(autoSuggestion, result)
    }
}
