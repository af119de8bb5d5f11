package com.ixtatia.mycar.charging_experience.data.remote.extension

import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The map search's suggestions for a query, awaited.
 */
suspend fun SearchApi.getAutoSearchSuggestion(query: AutoSuggestionQuery): List<AutoSuggestionResult> =
    suspendCancellableCoroutine { continuation ->
        getAutoSearchSuggestion(query) { results ->
            if (continuation.isActive) continuation.resume(results)
        }
    }
