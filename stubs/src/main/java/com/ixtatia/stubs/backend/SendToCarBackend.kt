// Stand-in: the vehicle backend's send-to-car, beside VehicleBackendStandIn (GET /bff/v1/vehicle/{vin}/capabilities/sendtocar,
// POST /bff/v1/vehicle/{vin}/route). It keeps each vehicle's send-to-car capabilities and preconditions that it is given
// (the data file's "sendToCar": VIN to {"capabilities": [...], "preconditions": [...]}) and the routes and destinations
// that it is sent: a route (singlePOI, staticRoute, dynamicRoute) that the vehicle's capabilities take is kept as the
// car's and answered 204; one they don't take is 400; a vehicle with open preconditions answers 412 with them. No sign-in
// is 401.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class SendToCarBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val capabilities = mutableMapOf<String, JSONObject>()
    private val routes = mutableMapOf<String, MutableList<JSONObject>>()

    /** Sets the send-to-car capabilities of each vehicle: [data] maps a VIN to {"capabilities": [...], "preconditions": [...]}. */
    @Synchronized
    fun load(data: JSONObject) = data.keys().forEach { capabilities[it] = data.getJSONObject(it) }

    /** The routes that [vin] was sent, in the request's form ("routeType", "routeTitle", "waypoints"), oldest first. */
    @Synchronized
    fun routesOf(vin: String): List<JSONObject> = routes[vin].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty()
        val vin = path[3]
        val vehicle = capabilities[vin] ?: JSONObject()
        return when {
            path.last() == "sendtocar" -> MockResponse().setHeader("Content-Type", "application/json").setBody(
                JSONObject().put("capabilities", vehicle.optJSONArray("capabilities") ?: JSONArray())
                    .put("preconditions", vehicle.optJSONArray("preconditions") ?: JSONArray()).toString()
            )
            path.last() == "route" && request.method == "POST" -> {
                val route = JSONObject(request.body.readUtf8())
                val open = vehicle.optJSONArray("preconditions") ?: JSONArray()
                val taken = vehicle.optJSONArray("capabilities")?.let { c -> (0 until c.length()).map { c.getString(it) } }.orEmpty()
                when {
                    open.length() > 0 -> MockResponse().setResponseCode(412).setHeader("Content-Type", "application/json")
                        .setBody(JSONObject().put("preconditions", open).toString())
                    ROUTE_CAPABILITIES[route.optString("routeType")] !in taken -> MockResponse().setResponseCode(400)
                    else -> {
                        routes.getOrPut(vin) { mutableListOf() } += route
                        MockResponse().setResponseCode(204)
                    }
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private companion object {
        /** The capability that lets a vehicle take a route of each type from the backend. */
        val ROUTE_CAPABILITIES = mapOf(
            "singlePOI" to "SINGLE_POI_BACKEND",
            "staticRoute" to "STATIC_ROUTE_BACKEND",
            "dynamicRoute" to "DYNAMIC_ROUTE_BACKEND",
        )
    }
}
