// Replacement: the parking backend (spot search and street parking sessions) as a small working
// server handler. It keeps the off-street spots it is given and the street parking sessions that the
// app starts and stops, per user, and answers the parking library's calls from them.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ParkingBackend : Dispatcher() {

    private val offStreetSpots = mutableListOf<JSONObject>()
    private val activeSessions = mutableMapOf<String, JSONObject>()

    /** Adds a garage: {"spotId","name","coordinates":{"latitude","longitude"}}. */
    @Synchronized
    fun addOffStreetSpot(spot: String) {
        offStreetSpots.add(JSONObject(spot))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "client.parameter.invalid")
        val user = request.getHeader("CiamID") ?: return error(401, "OAA_UnauthorizedException")
        return when ("${request.method} ${url.encodedPath}") {
            "GET /parking/v2/offstreet" -> searchOffStreet(
                url.queryParameter("lat_tl")?.toDoubleOrNull(), url.queryParameter("long_tl")?.toDoubleOrNull(),
                url.queryParameter("lat_br")?.toDoubleOrNull(), url.queryParameter("long_br")?.toDoubleOrNull()
            )
            "POST /onstreet/v1/parking" -> startSession(user, JSONObject(request.body.readUtf8()))
            "GET /onstreet/v1/parking" -> activeSessions[user]?.let { ok(it) } ?: error(404, "parking.transaction.notfound")
            "PUT /onstreet/v1/parking/stop" -> activeSessions.remove(user)
                ?.let { ok(it.put("stopTimeUtc", now()).put("paymentStatus", "SUCCESSFUL")) }
                ?: error(404, "parking.transaction.notfound")
            else -> error(404, "resource.notfound")
        }
    }

    private fun searchOffStreet(top: Double?, left: Double?, bottom: Double?, right: Double?): MockResponse {
        if (top == null || left == null || bottom == null || right == null) {
            return MockResponse().setResponseCode(400).setBody(JSONObject().put("code", 7004).toString())
        }
        val inBox = JSONArray()
        offStreetSpots.filter {
            val coordinates = it.getJSONObject("coordinates")
            val latitude = coordinates.getDouble("latitude")
            val longitude = coordinates.getDouble("longitude")
            latitude in bottom..top && longitude in left..right
        }.forEach { inBox.put(it) }
        return ok(JSONObject().put("offStreetSpots", inBox))
    }

    private fun startSession(user: String, body: JSONObject): MockResponse {
        if (activeSessions.containsKey(user)) return error(409, "parking.transaction.alreadyinprogress")
        val session = JSONObject()
            .put("locationId", body.getString("vehicleId"))
            .put("parkingType", "parkingSpace")
            .put("paymentStatus", "OPEN")
            .put("startTimeUtc", now())
        activeSessions[user] = session
        return ok(session)
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun ok(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, errorCode: String) = MockResponse().setResponseCode(code)
        .setBody(JSONObject().put("errors", JSONArray().put(JSONObject().put("errorCode", errorCode))).toString())
}
