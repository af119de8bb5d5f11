// Replacement: the map's routing adapter (POST /routing/v3/vehicles/{vin}/routes, the electric and oversized-vehicle
// routes of the route page). It keeps each route request it is sent (the request's form: "vehicle", "waypoints",
// "routeSettings", "electric") and answers a route through the request's waypoints in their order: its shape is the
// waypoints, its length the sum of the great-circle distances between them (metres), its time that length at 50 km/h
// (seconds); fewer than two waypoints is 400. Its other paths (the oversized-vehicle settings) are 404.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class RoutingBackend : Dispatcher() {

    private val requests = mutableMapOf<String, MutableList<JSONObject>>()

    /** The route requests that [vin]'s routes were asked with, oldest first. */
    @Synchronized
    fun requestsOf(vin: String): List<JSONObject> = requests[vin].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.pathSegments.orEmpty()
        if (request.method != "POST" || path.last() != "routes") return MockResponse().setResponseCode(404)
        val sent = JSONObject(request.body.readUtf8())
        val list = requests.getOrPut(path[path.size - 2]) { mutableListOf() }.apply { add(sent) }
        val points = sent.optJSONArray("waypoints") ?: JSONArray()
        if (points.length() < 2) return MockResponse().setResponseCode(400)
        val shape = (0 until points.length()).map { points.getJSONObject(it) }
        val metres = shape.zipWithNext { a, b -> distance(a, b) }.sum()
        val route = JSONObject().put("id", "route-${list.size}").put("providerName", "local")
            .put("shape", JSONArray(shape.map { JSONObject().put("latitude", it.getDouble("latitude")).put("longitude", it.getDouble("longitude")) }))
            .put("totalDistance", metres).put("totalTime", metres / SPEED)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(route.toString())
    }

    /** The great-circle distance in metres between two points ("latitude", "longitude"). */
    private fun distance(a: JSONObject, b: JSONObject): Double {
        val (la1, lo1, la2, lo2) = listOf(a.getDouble("latitude"), a.getDouble("longitude"), b.getDouble("latitude"), b.getDouble("longitude")).map { Math.toRadians(it) }
        val h = sin((la2 - la1) / 2).pow(2) + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).pow(2)
        return 2 * EARTH * asin(sqrt(h))
    }

    private companion object {
        const val EARTH = 6_371_000.0
        /** 50 km/h in metres a second. */
        const val SPEED = 50_000.0 / 3600
    }
}
