// Stand-in: the vehicle backend's assignment of vehicles by VIN and VAC code (POST and DELETE
// /bff/v1/vehicle/{vin}/assignment, PUT .../assignment/vac) and by QR code (POST /bff/v1/vehicle/assignment/qr), beside
// VehicleBackendStandIn. It knows the vehicles it is given with their connectivity; a VIN request for one of them sends
// it a VAC code (kept here), and the right code assigns the vehicle to the signed-in user in the vehicle backend
// stand-in's list. Each vehicle's display shows a QR code link (kept here); that link assigns it the same way, to its
// first user as owner and to later ones as user. An unknown VIN or QR link is 404, a vehicle the user already has is
// 409, a wrong code is 400. The check of an assigned vehicle (GET .../assignment/check) answers the steps of its
// assignment that are still missing, as given for the vehicle (none unless given).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class VehicleAssignmentBackend(
    private val signIn: SignInStandIn,
    private val vehicles: VehicleBackendStandIn
) : Dispatcher() {

    private class Vehicle(val vin: String, val json: String, val connectivity: String, val canReceiveVac: Boolean)

    private val known = mutableMapOf<String, Vehicle>()
    private val codes = mutableMapOf<String, String>()
    private val qrLinks = mutableMapOf<String, String>()
    private val assigned = mutableMapOf<String, MutableSet<String>>()
    private val missingSteps = mutableMapOf<String, JSONArray>()

    /** A vehicle that can be assigned: [json] in the vehicle list's form, [connectivity] NONE, ADAPTER or BUILTIN. */
    @Synchronized
    fun addVehicle(vin: String, json: String, connectivity: String = "BUILTIN", canReceiveVac: Boolean = true) {
        known[vin] = Vehicle(vin, json, connectivity, canReceiveVac)
    }

    /** The steps of the vehicle [vin]'s assignment still missing (the check's "missingSteps": VAC, TERMS_OF_USE, PIN, SERVICE_ACTIVATION, IDENTITY_CHECK). */
    @Synchronized
    fun setMissingSteps(vin: String, steps: JSONArray) {
        missingSteps[vin] = steps
    }

    /** The VAC code last sent to the vehicle [vin], as the car shows it. */
    @Synchronized
    fun codeOf(vin: String): String? = codes[vin]

    /** The QR code link that the vehicle [vin]'s display shows (the app's universal link for a vehicle assignment). */
    @Synchronized
    fun qrLinkOf(vin: String): String = qrLinks.getOrPut(vin) {
        "https://link.prod.mobilesdk.automaker.example/vehicle-assignment?finOrVin=$vin" +
            "&correlationId=${UUID.randomUUID()}&token=${UUID.randomUUID()}"
    }

    /** The VINs assigned to [user] here. */
    @Synchronized
    fun assignedTo(user: String): Set<String> = assigned[user].orEmpty().toSet()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val path = request.requestUrl?.encodedPath.orEmpty()
        if (request.method == "POST" && path == "/bff/v1/vehicle/assignment/qr") return assignByQrCode(user, request)
        val vin = path.removePrefix("/bff/v1/vehicle/").substringBefore('/')
        if (request.method == "GET" && path.endsWith("/assignment/check")) {
            return MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("missingSteps", missingSteps[vin] ?: JSONArray()).toString())
        }
        val vehicle = known[vin] ?: return status(404)
        val mine = assigned.getOrPut(user) { mutableSetOf() }
        return when (request.method to path.substringAfter("/assignment")) {
            "POST" to "" -> {
                if (vin in mine) return status(409)
                codes[vin] = (10000000..99999999).random().toString()
                MockResponse().setHeader("Content-Type", "application/json").setBody(
                    JSONObject().put("vehicleConnectivity", vehicle.connectivity).put("canReceiveVAC", vehicle.canReceiveVac)
                        .put("isRifSupportedForVAC", vehicle.canReceiveVac).put("isPushNotificationSupportedForVAC", false)
                        .put("canCarReceiveVACs", vehicle.canReceiveVac).toString()
                )
            }
            "PUT" to "/vac" -> {
                val vac = JSONObject(request.body.readUtf8()).optString("vac")
                if (codes[vin] == null || codes[vin] != vac) return status(400)
                codes.remove(vin)
                mine += vin
                vehicles.assignVehicle(user, vehicle.json)
                MockResponse().setHeader("Content-Type", "application/json").setBody("{}")
            }
            else -> status(405)
        }
    }

    private fun assignByQrCode(user: String, request: RecordedRequest): MockResponse {
        val link = JSONObject(request.body.readUtf8()).optString("link")
        val vehicle = qrLinks.entries.firstOrNull { it.value == link }?.key?.let(known::get) ?: return status(404)
        val mine = assigned.getOrPut(user) { mutableSetOf() }
        if (vehicle.vin in mine) return status(409)
        val owner = assigned.values.none { vehicle.vin in it }
        mine += vehicle.vin
        vehicles.assignVehicle(user, vehicle.json)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(
            JSONObject().put("vin", vehicle.vin).put("assignmentType", if (owner) "OWNER" else "USER").toString()
        )
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
