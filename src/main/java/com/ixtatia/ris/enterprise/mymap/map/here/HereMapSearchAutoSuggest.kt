/*
 * Turns a text query near a given position into HERE place suggestions and hands them to a
 * callback as AutoSuggestionResult values. getSearchSuggestion sends a TextAutoSuggestionRequest
 * centred on the query's latitude and longitude. The listener keeps only AutoSuggestPlace entries
 * and maps each one with convertTo. Any error code other than NONE gives the callback an empty
 * list, so the caller receives a list whether the request succeeds or fails.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.search.AutoSuggest
import com.here.android.mpa.search.AutoSuggestPlace
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.ResultListener
import com.here.android.mpa.search.TextAutoSuggestionRequest

class HereMapSearchAutoSuggest : SearchAutoSuggestApi {

    companion object {
        private const val DEFAULT_VALUE = ""
        private const val LINE_BREAK = "<br/>"
        private const val SEPARATOR_BETWEEN_WORDS = ", "
    }

    override fun getSearchSuggestion(
        autoSuggestion: AutoSuggestionQuery,
        result: (List<AutoSuggestionResult>) -> Unit
    ) {
        TextAutoSuggestionRequest(autoSuggestion.text)
            .setSearchCenter(GeoCoordinate(autoSuggestion.latitude, autoSuggestion.longitude))
            .execute(object : ResultListener<List<AutoSuggest>> {

                override fun onCompleted(data: List<AutoSuggest>?, errorCode: ErrorCode?) {
                    // Suggestions that are not AutoSuggestPlace are dropped. Only a NONE code
                    // reaches the data!! access.
                    if (errorCode == ErrorCode.NONE) {
                        result(data!!.filterIsInstance<AutoSuggestPlace>().map { it.convertTo() })
                    } else {
                        result(emptyList())
                    }
                }
            })
    }

    /**
     * Starting the third field with DEFAULT_VALUE makes + concatenate latitude and longitude as
     * text, with no separator, instead of adding the two numbers. Each <br/> in vicinity becomes
     * ", ", so "Main St<br/>Springfield" becomes "Main St, Springfield". The last two fields are
     * DEFAULT_VALUE.
     */
    fun AutoSuggestPlace.convertTo() = AutoSuggestionResult(
        this.position.latitude,
        this.position.longitude,
        DEFAULT_VALUE + this.position.latitude + this.position.longitude,
        this.title,
        this.type.name,
        this.vicinity.replace(LINE_BREAK, SEPARATOR_BETWEEN_WORDS),
        this.category,
        DEFAULT_VALUE,
        DEFAULT_VALUE,
    )
}
