// Replacement: the aftersales backend (under /domains/vehicles and /aftersales/ of LocalBackend) as a small working
// server handler. It keeps each vehicle's aftersales data that it is given, by kind, in the answers' form: the vehicle
// ("vehicle"), the next service ("nextService") and general inspection ("nextGeneralInspection"), the tyre season
// ("tyreSeason"), the mobility guarantee ("mobilo"), the warranties ("warranties": {warranties, offer}) and the service
// offers ("offers": a list, each with its "id"). A request for a kind answers the data of the vehicle it names (the
// x-vehicle-id header, or the warranty search's "vin") to a signed-in user; 404 where the vehicle has none.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class AftersalesBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val vehicles = mutableMapOf<String, JSONObject>()

    /** Gives [vin] its aftersales data: an object of kinds (see above) to their answers. */
    @Synchronized
    fun setVehicle(vin: String, data: JSONObject) {
        vehicles[vin] = JSONObject(data.toString())
    }

    /** Sets one [kind] of [vin]'s data to [value] (an object, or the offers' list). */
    @Synchronized
    fun set(vin: String, kind: String, value: Any) {
        vehicles.getOrPut(vin) { JSONObject() }.put(kind, value)
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.encodedPath.orEmpty().removeSuffix("/")
        val vin = when {
            path.endsWith("/warranties/search") -> JSONObject(request.body.readUtf8()).optString("vin")
            else -> request.getHeader("x-vehicle-id").orEmpty()
        }
        val data = vehicles[vin] ?: return MockResponse().setResponseCode(404)
        val offer = Regex(".*/ors-basic-information/offers/([^/]+)").matchEntire(path)?.groupValues?.get(1)
        val answer: Any? = when {
            offer != null -> data.optJSONArray("offers")?.let { offers ->
                (0 until offers.length()).map { offers.getJSONObject(it) }.find { it.optString("id") == offer }
            }
            path.endsWith("/ors-basic-information/offers") -> data.optJSONArray("offers")
            path.endsWith("/warranties/search") -> data.optJSONObject("warranties")
            else -> KINDS[path]?.let { data.opt(it) }
        }
        return answer?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString()) }
            ?: MockResponse().setResponseCode(404)
    }

    private companion object {
        val KINDS = mapOf(
            "/domains/vehicles" to "vehicle",
            "/domains/vehicles/maintenances/next-service" to "nextService",
            "/domains/vehicles/maintenances/next-general-inspection" to "nextGeneralInspection",
            "/domains/vehicles/maintenances/tire-season" to "tyreSeason",
            "/domains/vehicles/contracts/mobilo" to "mobilo",
        )
    }
}
