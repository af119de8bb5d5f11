// Replacement: the profile fields backend of the mobile SDK (GET /bff/v1/profile/fields?countryCode=) as a small
// working server handler. It keeps the profile fields it is given for each country (the field type and its usage:
// MANDATORY, OPTIONAL, INVISIBLE, ...) and answers a country's fields in the order given; a country it was given none
// for has none.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class ProfileFieldsBackend : Dispatcher() {

    private val fields = mutableMapOf<String, List<Pair<String, String>>>()

    /** Sets the profile fields of [countryCode]: each a field type with its usage. */
    @Synchronized
    fun setFields(countryCode: String, vararg typeAndUsage: Pair<String, String>) {
        fields[countryCode] = typeAndUsage.toList()
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "GET") return MockResponse().setResponseCode(405)
        val country = request.requestUrl?.queryParameter("countryCode").orEmpty()
        val answer = JSONArray()
        fields[country].orEmpty().forEachIndexed { index, (type, usage) ->
            answer.put(JSONObject().put("fieldType", type).put("fieldUsage", usage).put("sequenceOrder", index))
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("customerDataFields", answer).toString())
    }
}
