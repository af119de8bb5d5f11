// Replacement: the dealer backend of the mobile SDK (under /bff/) as a small working server handler. It keeps the
// dealers it is given and each vehicle's preferred dealers (one per role, sales and service). It searches the dealers
// by text (name, street, zip code or city), by a map area, around a position within a radius and by activity, in the
// dealer locator's form (POST /bff/v2/dealers/search) and in the outlet form (POST /bff/v1/outlets); it stores a
// vehicle's preferred dealers (PUT /bff/v1/vehicle/{vin}/dealers), removes one (DELETE /bff/v1/vehicle/{vin}/dealer)
// and hands them, with each dealer's data, to the vehicle list of the vehicle backend stand-in.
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

class DealerBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val dealers = mutableListOf<JSONObject>()
    private val preferred = mutableMapOf<String, MutableMap<String, String>>()

    /**
     * Adds a dealer in the search answer's form: "id", "name", "address" (street, zipCode, city, countryIsoCode),
     * "geoCoordinates" (latitude, longitude), "contact" (phone, email, website, ...) and "activities" (SALES, SERVICE);
     * it replaces a dealer of the same id (e.g. the data file's).
     */
    @Synchronized
    fun addDealer(dealer: String) {
        JSONObject(dealer).let { new -> dealers.removeAll { it.getString("id") == new.getString("id") }; dealers += new }
    }

    /** Makes the dealer [id] [vin]'s preferred dealer of [role] (SALES or SERVICE), as the garage's choice stores it. */
    @Synchronized
    fun setPreferredDealer(vin: String, role: String, id: String) {
        preferred.getOrPut(vin) { mutableMapOf() }[role] = id
    }

    /** The dealer [id] in the search answer's form, or null. */
    @Synchronized
    fun dealer(id: String): JSONObject? = dealers.find { it.getString("id") == id }

    /** The preferred dealers of [vin] in the vehicle list's form: {"items": [{dealerId, role, dealerData}]}. */
    @Synchronized
    fun preferredDealersOf(vin: String): JSONObject = JSONObject().put("items", JSONArray(
        preferred[vin].orEmpty().map { (role, id) ->
            JSONObject().put("dealerId", id).put("role", role).apply { dealers.find { it.getString("id") == id }?.let { put("dealerData", outlet(it)) } }
        }
    ))

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty()
        return when {
            request.method == "POST" && path == listOf("bff", "v2", "dealers", "search") ->
                json(JSONArray(search(JSONObject(request.body.readUtf8().ifEmpty { "{}" }))))
            request.method == "POST" && path == listOf("bff", "v1", "outlets") -> {
                val query = JSONObject(request.body.readUtf8().ifEmpty { "{}" })
                val area = query.optJSONObject("searchArea")
                val criteria = JSONObject().put("searchQuery", query.optString("searchQuery").ifEmpty { query.optString("zipOrCity") })
                    .put("activity", query.opt("activity"))
                area?.let {
                    val center = it.getJSONObject("center")
                    criteria.put("devicePosition", JSONObject().put("latitude", center.optString("latitude").toDouble())
                        .put("longitude", center.optString("longitude").toDouble()))
                    val radius = it.getJSONObject("radius")
                    criteria.put("searchRadius", JSONObject().put("value", radius.getString("value").toDouble()).put("unit", radius.getString("unit").uppercase()))
                }
                json(JSONArray(search(criteria).map(::outlet)))
            }
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "dealers" && request.method == "PUT" -> {
                val roles = preferred.getOrPut(path[3]) { mutableMapOf() }
                val items = JSONObject(request.body.readUtf8()).getJSONArray("items")
                for (i in 0 until items.length()) items.getJSONObject(i).let { roles[it.getString("role")] = it.getString("dealerId") }
                MockResponse().setResponseCode(204)
            }
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "dealer" && request.method == "DELETE" -> {
                val activity = request.requestUrl?.queryParameter("activity")
                if (activity == null) preferred.remove(path[3]) else preferred[path[3]]?.remove(activity.uppercase())
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The dealers that match every criterion given; around a position, nearest first with their air distance. */
    private fun search(criteria: JSONObject): List<JSONObject> {
        val text = criteria.optString("searchQuery").trim().lowercase()
        val activity = criteria.optString("activity").uppercase()
        val area = criteria.optJSONObject("searchArea")
        val position = criteria.optJSONObject("devicePosition")
        val radius = criteria.optJSONObject("searchRadius")
        val found = dealers.filter { dealer ->
            val address = dealer.optJSONObject("address") ?: JSONObject()
            val place = dealer.optJSONObject("geoCoordinates")
            (text.isEmpty() || listOf(dealer.optString("name"), address.optString("street"), address.optString("zipCode"), address.optString("city"))
                .any { it.lowercase().contains(text) }) &&
                (activity.isEmpty() || activity == "NULL" || dealer.optJSONArray("activities")?.toString()?.contains("\"$activity\"") == true) &&
                (area == null || place != null && inArea(place, area)) &&
                (position == null || radius == null || place != null && distanceKm(position, place) <= radiusKm(radius))
        }
        if (position == null) return found
        return found.sortedBy { distanceKm(position, it.getJSONObject("geoCoordinates")) }.map { dealer ->
            val km = distanceKm(position, dealer.getJSONObject("geoCoordinates"))
            JSONObject(dealer.toString()).put("airDistance", JSONObject().put("displayValue", "%.1f km".format(km)).put("value", km).put("unit", "KM"))
        }
    }

    private fun inArea(place: JSONObject, area: JSONObject): Boolean {
        val topLeft = area.getJSONObject("topLeft")
        val bottomRight = area.getJSONObject("bottomRight")
        val latitude = place.getDouble("latitude")
        val longitude = place.getDouble("longitude")
        return latitude <= topLeft.getDouble("latitude") && latitude >= bottomRight.getDouble("latitude") &&
            longitude >= topLeft.getDouble("longitude") && longitude <= bottomRight.getDouble("longitude")
    }

    private fun radiusKm(radius: JSONObject) = radius.getDouble("value") * if (radius.optString("unit") == "MI") 1.609344 else 1.0

    /** Great-circle distance in km. */
    private fun distanceKm(from: JSONObject, to: JSONObject): Double {
        val lat1 = Math.toRadians(from.getDouble("latitude"))
        val lat2 = Math.toRadians(to.getDouble("latitude"))
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.getDouble("longitude") - from.getDouble("longitude"))
        return 2 * 6371.0 * asin(sqrt(sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)))
    }

    /** A dealer in the outlet form of the older dealer API. */
    private fun outlet(dealer: JSONObject): JSONObject = JSONObject().put("id", dealer.getString("id"))
        .put("name", dealer.opt("name")).put("legalName", dealer.opt("name")).put("address", dealer.opt("address"))
        .put("geoCoordinates", dealer.opt("geoCoordinates")).put("communication", dealer.opt("contact"))
        .put("activities", dealer.opt("activities"))

    private fun json(body: JSONArray) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
}
