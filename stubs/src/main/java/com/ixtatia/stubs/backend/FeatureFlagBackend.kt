// Replacement: the feature flag service (LaunchDarkly's role, under /featureflags/) as a small working server handler.
// It keeps the flag values of each environment, for all users or for one user key, and answers
// GET /featureflags/{environment}/contexts/{user key} with the JSON object of the values that apply to that user.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class FeatureFlagBackend : Dispatcher() {

    private val flags = mutableMapOf<String, MutableMap<String, Any?>>()
    private val userFlags = mutableMapOf<Pair<String, String>, MutableMap<String, Any?>>()

    /** Sets flag [key] of [environment] to [value], for every user or, with [userKey], for that user only. */
    @Synchronized
    fun setFlag(environment: String, key: String, value: Any?, userKey: String? = null) {
        val target = if (userKey == null) flags.getOrPut(environment) { mutableMapOf() }
        else userFlags.getOrPut(environment to userKey) { mutableMapOf() }
        target[key] = value
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments.orEmpty()
        if (request.method != "GET" || segments.size != 4 || segments[2] != "contexts") return MockResponse().setResponseCode(404)
        val environment = segments[1]
        val values = flags[environment].orEmpty() + userFlags[environment to segments[3]].orEmpty()
        return MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject(values).toString())
    }
}
