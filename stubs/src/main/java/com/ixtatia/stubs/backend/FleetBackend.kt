// Replacement: the company fleet backend of the mobile SDK (under /bff/v1/companies/) as a small working server
// handler. It keeps the vehicles of each company's fleets and who drives them: it searches a fleet's vehicles by a
// filter on FIN, VIN, alias, model and licence plate, a page at a time in FIN order (the cursor is the last FIN of a
// page), and books (POST .../driverauthorization) or returns (DELETE) a vehicle for the signed-in user.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class FleetBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val fleets = mutableMapOf<Pair<String, Int>, JSONObject>()
    private val vehicles = mutableMapOf<Pair<String, Int>, MutableList<JSONObject>>()
    private val drivers = mutableMapOf<String, String>()

    /** Adds the fleet [fleetId] named [fleetName] to the company [companyId]. */
    @Synchronized
    fun addFleet(companyId: String, fleetId: Int, fleetName: String) {
        fleets[companyId to fleetId] = JSONObject().put("fleetId", fleetId).put("fleetName", fleetName)
    }

    /** Adds a vehicle to a fleet: "fin" and optionally "vin", "alias", "modelName", "licensePlate", "imageUrl". */
    @Synchronized
    fun addVehicle(companyId: String, fleetId: Int, vehicle: String) {
        vehicles.getOrPut(companyId to fleetId) { mutableListOf() } += JSONObject(vehicle)
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val path = url.pathSegments
        if (path.size < 7 || path.take(3) != listOf("bff", "v1", "companies") || path[4] != "fleets" || path[6] != "vehicles") {
            return MockResponse().setResponseCode(404)
        }
        val key = path[3] to (path[5].toIntOrNull() ?: return MockResponse().setResponseCode(404))
        val fleet = fleets[key] ?: return MockResponse().setResponseCode(404)
        val all = vehicles[key].orEmpty().sortedBy { it.getString("fin") }
        return when {
            path.size == 7 && request.method == "GET" -> {
                val filter = url.queryParameter("fleetFilter").orEmpty().trim().lowercase()
                val found = all.filter { vehicle ->
                    filter.isEmpty() || listOf("fin", "vin", "alias", "modelName", "licensePlate").any { vehicle.optString(it).lowercase().contains(filter) }
                }
                val after = url.queryParameter("lastKnownFin")
                val rest = if (after == null) found else found.dropWhile { it.getString("fin") <= after }
                val max = url.queryParameter("maxResults")?.toIntOrNull() ?: rest.size
                val page = rest.take(max)
                val body = JSONObject(fleet.toString()).put("fleetSize", all.size).put("filteredVehicleCount", found.size)
                    .put("vehicles", JSONArray(page.map { JSONObject(it.toString()).put("inUse", drivers.containsKey(it.getString("fin"))) }))
                if (rest.size > page.size) body.put("nextCursor", page.last().getString("fin"))
                MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
            }
            path.size == 9 && path[8] == "driverauthorization" -> {
                val fin = all.find { it.getString("fin") == path[7] || it.optString("vin") == path[7] }?.getString("fin")
                    ?: return MockResponse().setResponseCode(404)
                when (request.method) {
                    "POST" -> if (drivers[fin] == null || drivers[fin] == user) { drivers[fin] = user; MockResponse().setResponseCode(204) }
                        else MockResponse().setResponseCode(409)
                    "DELETE" -> { drivers.remove(fin); MockResponse().setResponseCode(204) }
                    else -> MockResponse().setResponseCode(405)
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
