// Replacement: the vehicle backend's geofences ("My areas") of each vehicle, beside VehicleBackendStandIn: the fences
// (GET and POST /bff/v2/vehicle/{vin}/fences, GET, PUT and DELETE …/fences/{id}, PUT …/fences/{id}/toggle) and their
// violations (GET and DELETE /bff/v1/geofencing/vehicles/{vin}/fences/violations, DELETE …/violations/{id}). It keeps
// the fences it is sent (name, active times, violation type and shape as sent; a new one gets the next id and is
// active) and the violations it is given (the data file's "geofences": VIN to {"fences": [...], "violations": [...]},
// or a test's call), each violation with the snapshot of its fence. An unknown fence or violation is 404, no sign-in
// 401.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class GeofenceBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val fences = mutableMapOf<String, MutableList<JSONObject>>()
    private val violations = mutableMapOf<String, MutableList<JSONObject>>()
    private var lastId = 0

    /** Keeps the fences and violations of each vehicle: [data] maps a VIN to {"fences": [...], "violations": [...]}. */
    @Synchronized
    fun load(data: JSONObject) = data.keys().forEach { vin ->
        val vehicle = data.getJSONObject(vin)
        vehicle.optJSONArray("fences")?.let { list -> (0 until list.length()).forEach { addFence(vin, list.getJSONObject(it)) } }
        vehicle.optJSONArray("violations")?.let { list -> (0 until list.length()).forEach { addViolation(vin, list.getJSONObject(it)) } }
    }

    /** Keeps [fence] (the fence's form: "name", "activeTimes", "violationType", "shape", optional "isActive") for [vin]; returns it with its id. */
    @Synchronized
    fun addFence(vin: String, fence: JSONObject): JSONObject {
        val kept = JSONObject(fence.toString()).put("id", ++lastId).put("isActive", fence.optBoolean("isActive", true))
        fences.getOrPut(vin) { mutableListOf() } += kept
        return kept
    }

    /** Keeps a violation of [vin] ("fenceId", "time" in seconds, "type", "coordinates"), with its fence's snapshot. */
    @Synchronized
    fun addViolation(vin: String, violation: JSONObject) {
        val fence = fencesOf(vin).first { it.getInt("id") == violation.getInt("fenceId") }
        violations.getOrPut(vin) { mutableListOf() } += JSONObject(violation.toString()).put("id", ++lastId).put("snapshot", fence)
    }

    /** The fences of [vin] as kept, oldest first. */
    @Synchronized
    fun fencesOf(vin: String): List<JSONObject> = fences[vin].orEmpty().toList()

    /** The violations of [vin] as kept. */
    @Synchronized
    fun violationsOf(vin: String): List<JSONObject> = violations[vin].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val path = request.requestUrl?.pathSegments.orEmpty()
        val vin = path[3].takeIf { path[2] == "vehicle" } ?: path[4]
        if ("violations" in path) {
            val list = violations.getOrPut(vin) { mutableListOf() }
            return when {
                request.method == "GET" -> json(JSONArray(list).toString())
                request.method == "DELETE" && path.last() == "violations" -> status(204).also { list.clear() }
                request.method == "DELETE" -> if (list.removeIf { it.getInt("id").toString() == path.last() }) status(204) else status(404)
                else -> status(405)
            }
        }
        val list = fences.getOrPut(vin) { mutableListOf() }
        if (path.last() == "fences") return when (request.method) {
            "GET" -> json(JSONArray(list).toString())
            "POST" -> json(addFence(vin, JSONObject(request.body.readUtf8())).toString())
            else -> status(405)
        }
        val fence = list.firstOrNull { it.getInt("id").toString() == path[5] } ?: return status(404)
        return when {
            path.last() == "toggle" && request.method == "PUT" ->
                status(204).also { fence.put("isActive", JSONObject(request.body.readUtf8()).getBoolean("isActive")) }
            request.method == "GET" -> json(fence.toString())
            request.method == "PUT" -> status(204).also {
                val sent = JSONObject(request.body.readUtf8())
                sent.keys().forEach { key -> fence.put(key, sent.get(key)) }
            }
            request.method == "DELETE" -> status(204).also { list.remove(fence) }
            else -> status(405)
        }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
