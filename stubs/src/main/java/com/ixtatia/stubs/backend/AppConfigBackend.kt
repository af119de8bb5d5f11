// Replacement: the app configuration backend of the mobile SDK (GET /bff/v1/config) as a small working server handler.
// It keeps the minimum app version it is given with the store address of the update, and answers the force-update
// state of the version the request names (its ris-application-version header): FORCE with the store address below the
// minimum, OK at or above it, and OK for every version while no minimum is set. Versions compare by their numbers
// (1.10 is above 1.9); a request without a version counts as below any minimum.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class AppConfigBackend : Dispatcher() {

    private var minimumVersion: String? = null
    private var storeUrl = ""

    /** Sets the lowest app version that may run on; an older one is sent to [storeUrl] to update. */
    @Synchronized
    fun setMinimumVersion(version: String, storeUrl: String) {
        minimumVersion = version
        this.storeUrl = storeUrl
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "GET" || request.requestUrl?.encodedPath != "/bff/v1/config") return MockResponse().setResponseCode(404)
        val minimum = minimumVersion
        val forced = minimum != null && compare(request.getHeader("ris-application-version").orEmpty(), minimum) < 0
        val update = if (forced) JSONObject().put("status", "FORCE").put("storeUrl", storeUrl) else JSONObject().put("status", "OK")
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("forceUpdate", update).toString())
    }

    private fun compare(version: String, other: String): Int {
        val a = numbers(version)
        val b = numbers(other)
        for (i in 0 until maxOf(a.size, b.size)) {
            val order = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (order != 0) return order
        }
        return 0
    }

    private fun numbers(version: String) = Regex("\\d+").findAll(version).map { it.value.toLong() }.toList()
}
