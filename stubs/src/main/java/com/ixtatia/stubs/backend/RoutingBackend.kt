// Replacement: the map's routing adapter (POST /routing/v3/vehicles/{vin}/routes, the electric and oversized-vehicle
// routes of the route page). It keeps each route request it is sent (the request's form: "vehicle", "waypoints",
// "routeSettings", "electric") and answers a route through the request's waypoints in their order: its shape is the
// waypoints, its length the sum of the great-circle distances between them (metres), its time that length at 50 km/h
// (seconds); fewer than two waypoints is 400. It keeps each vehicle's oversized-vehicle settings (the data file's
// "routing": {"ovnSettings": VIN to the settings' v3 form: "vehicle", "trailers", "vin", "userSettings", "bikeRack"}):
// GET and PUT …/{vin}/ovn-settings (v3 as kept; v2 with the first trailer as its "trailer"), POST …/ovn-settings/reset
// (back to the data's settings, the disclaimer's answer kept), PUT v3/…/{vin}/ovn-disclaimer (its "isDisclaimer" into
// "userSettings") and POST v3/…/{vin}/ovn-routes/send (the route ids sent, `ovnRoutesSentOf`); a vehicle with no
// settings is 404. As range assist (POST /range-assist/v1/eq-optimized-routes) it keeps the request ("vin", "origin",
// "destination", the charge figures) and answers the way from its origin to its destination in range assist's form
// (the two points, length and time as above, the two ends as its stops, no charging stop).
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
    private val ovnDefaults = mutableMapOf<String, JSONObject>()
    private val ovnSettings = mutableMapOf<String, JSONObject>()
    private val ovnRoutesSent = mutableMapOf<String, MutableList<String>>()

    /** Keeps the data file's "routing": "ovnSettings" maps a VIN to its oversized-vehicle settings (v3 form), also what a reset goes back to. */
    @Synchronized
    fun load(data: JSONObject) = data.optJSONObject("ovnSettings")?.let { all ->
        all.keys().forEach { vin -> ovnDefaults[vin] = all.getJSONObject(vin); ovnSettings[vin] = JSONObject(all.getJSONObject(vin).toString()) }
    }

    /** The oversized-vehicle settings of [vin] as kept now (v3 form), null if it has none. */
    @Synchronized
    fun ovnSettingsOf(vin: String): JSONObject? = ovnSettings[vin]?.let { JSONObject(it.toString()) }

    /** The route ids sent to [vin] as oversized-vehicle routes, oldest first. */
    @Synchronized
    fun ovnRoutesSentOf(vin: String): List<String> = ovnRoutesSent[vin].orEmpty().toList()

    /** The route requests that [vin]'s routes were asked with, oldest first. */
    @Synchronized
    fun requestsOf(vin: String): List<JSONObject> = requests[vin].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.pathSegments.orEmpty()
        val ovn = path.indexOfFirst { it.startsWith("ovn-") }
        if (ovn > 0) return ovn(request.method.orEmpty(), path[1], path[ovn - 1], path.drop(ovn).joinToString("/"), request.body.readUtf8())
        if (request.method == "POST" && path.last() == "eq-optimized-routes") return rangeAssist(JSONObject(request.body.readUtf8()))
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

    /** Range assist's route from [sent]'s "origin" to its "destination" (kept among the requests of its "vin"). */
    private fun rangeAssist(sent: JSONObject): MockResponse {
        requests.getOrPut(sent.getString("vin")) { mutableListOf() } += sent
        val (from, to) = listOf(sent.getJSONObject("origin"), sent.getJSONObject("destination"))
        val metres = distance(from, to)
        val stops = JSONArray().put(JSONObject().put("typeOfLocation", "origin").put("distanceToTravel", 0).put("timeToTravel", 0).put("departureSoc", sent.opt("startSoc")))
            .put(JSONObject().put("typeOfLocation", "destination").put("distanceToTravel", metres).put("timeToTravel", (metres / SPEED).toInt()))
        val route = JSONObject().put("routePoints", JSONArray().put(from).put(to)).put("index", JSONObject().put("value", 0))
        val extension = JSONObject().put("routeIndex", 0).put("totalTime", (metres / SPEED).toInt()).put("totalDistance", metres.toInt())
            .put("providerName", "local").put("overviews", stops).put("chargeStations", JSONArray())
        val answer = JSONObject().put("routingResponse", JSONObject().put("routes", JSONArray().put(route))).put("extensions", JSONArray().put(extension))
        return MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString())
    }

    /** The oversized-vehicle paths of [vin] ([what]: "ovn-settings", "ovn-settings/reset", "ovn-disclaimer", "ovn-routes/send"), API [version] "v2" or "v3". */
    private fun ovn(method: String, version: String, vin: String, what: String, body: String): MockResponse {
        val kept = ovnSettings[vin] ?: return MockResponse().setResponseCode(404)
        when ("$method $what") {
            "GET ovn-settings" -> {}
            "PUT ovn-settings" -> JSONObject(body).let { sent ->
                if (version == "v2") sent.put("trailers", JSONArray().apply { sent.opt("trailer")?.let { put(it) } }).remove("trailer")
                kept.optJSONObject("bikeRack")?.takeIf { version == "v2" }?.let { sent.put("bikeRack", it) }
                ovnSettings[vin] = sent.put("vin", vin)
                return MockResponse().setResponseCode(200)
            }
            "POST ovn-settings/reset" -> ovnSettings[vin] = JSONObject(ovnDefaults.getValue(vin).toString()).apply {
                put("userSettings", (optJSONObject("userSettings") ?: JSONObject()).put("isDisclaimer", kept.optJSONObject("userSettings")?.optBoolean("isDisclaimer") ?: false))
            }
            "PUT ovn-disclaimer" -> {
                kept.put("userSettings", (kept.optJSONObject("userSettings") ?: JSONObject()).put("isDisclaimer", JSONObject(body).getBoolean("isDisclaimer")))
                return MockResponse().setResponseCode(200)
            }
            "POST ovn-routes/send" -> {
                ovnRoutesSent.getOrPut(vin) { mutableListOf() } += JSONObject(body).getString("routeID")
                return MockResponse().setResponseCode(200)
            }
            else -> return MockResponse().setResponseCode(404)
        }
        val answer = JSONObject(ovnSettings.getValue(vin).toString())
        if (version == "v2") answer.put("trailer", answer.optJSONArray("trailers")?.opt(0)).apply { remove("trailers"); remove("bikeRack") }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString())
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
