// Replacement: the feature highlights service (under /marketing/) as a small working server handler. It keeps each
// vehicle's highlights that it is given (the service's form: id, highlightKey, title, description, images, topics,
// call to actions) and answers a signed-in user's request for them (GET v2/highlights/{finOrVin}?language=) with an
// entity tag of their content: a request that names the current tag (If-None-Match) is answered 304, as unchanged.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class FeatureHighlightsBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val highlights = mutableMapOf<String, JSONArray>()

    /** Gives the vehicle [vin] its [list] of highlights (the service's form). */
    @Synchronized
    fun setHighlights(vin: String, list: JSONArray) {
        highlights[vin] = JSONArray(list.toString())
    }

    /** The data file's highlights: VIN to its list. */
    fun load(data: JSONObject) = data.keys().forEach { setHighlights(it, data.getJSONArray(it)) }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val vin = url.encodedPath.substringAfter("/highlights/", "")
        if (request.method != "GET" || vin.isEmpty() || '/' in vin) return MockResponse().setResponseCode(404)
        val list = highlights[vin] ?: JSONArray()
        val tag = "\"${list.toString().hashCode().toUInt().toString(16)}\""
        if (request.getHeader("If-None-Match") == tag) return MockResponse().setResponseCode(304).setHeader("etag", tag)
        return MockResponse().setHeader("Content-Type", "application/json").setHeader("etag", tag)
            .setBody(JSONObject().put("highlights", list).toString())
    }
}
