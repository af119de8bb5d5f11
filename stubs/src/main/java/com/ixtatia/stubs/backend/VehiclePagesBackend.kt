// Replacement: the data of the vehicle's leaf pages on the vehicle backend, beside VehicleBackendStandIn. It keeps per
// vehicle what it is given (the data file's "vehiclePages", a test's call) or sent, by page: the damage pictures'
// metadata (/bff/v1/picturetransmission/vehicles/{vin}), the car monitoring pictures by type
// (/bff/v1/vehicles/{vin}/monitoringimage?monitoringImageType=), the speed alert's violations
// (/bff/v1/speedalert/vehicles/{vin}/violations[/{id}]), the speed fences and their violations
// (/bff/v1/vehicle/{vin}/speedfences[/violations]), the valet protect item (/bff/v1/valetprotect/vehicles/{vin}/protectitem),
// the trip data (/bff/v{1,2,3}/vehicle/{vin}/consumption), the software updates (/bff/v{1,2}/vehicle/{vin}/softwareupdate)
// and the phone's car key pairing status (/bff/v1/vehicle/{vin}/digitalkey/pairingstatus). GET answers what it keeps
// (404 when nothing), POST and PUT keep the body, DELETE drops the item, a list's element by id (or ids=) or the whole
// list. A damage detection reset (DELETE /bff/v1/vehicle/{vin}/damagedetection) is kept with its PIN and ends the
// vehicle's last park event: the vehicle stand-in's collision attributes are cleared.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class VehiclePagesBackend(private val signIn: SignInStandIn, private val vehicles: VehicleBackendStandIn) : Dispatcher() {

    private val pages = mutableMapOf<String, MutableMap<String, Any>>()
    private val resets = mutableMapOf<String, MutableList<String>>()

    /** Keeps [data] (a JSON object or array) as the page [page] of [vin] (e.g. "valetProtect", "monitoringImage.INTERIOR"). */
    @Synchronized
    fun setPage(vin: String, page: String, data: Any) {
        pages.getOrPut(vin) { mutableMapOf() }[page] = data
    }

    /** What [vin]'s page [page] holds now, null for nothing. */
    @Synchronized
    fun pageOf(vin: String, page: String): Any? = pages[vin]?.get(page)

    /** The PINs of the damage detection resets sent for [vin], in their order. */
    @Synchronized
    fun damageDetectionResets(vin: String): List<String> = resets[vin].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val url = request.requestUrl ?: return status(404)
        val path = url.encodedPath
        RESET.matchEntire(path)?.takeIf { request.method == "DELETE" }?.let { match ->
            val vin = match.groupValues[1]
            resets.getOrPut(vin) { mutableListOf() } += JSONObject(request.body.readUtf8().ifBlank { "{}" }).optString("pin")
            vehicles.setAttribute(vin, "lastParkEvent", 0L)
            vehicles.setAttribute(vin, "lastParkEventNotConfirmed", false)
            return status(200)
        }
        val (regex, name) = PAGES.firstOrNull { it.first.matches(path) } ?: return status(404)
        val match = regex.matchEntire(path)!!
        val vin = match.groups["vin"]!!.value
        val more = runCatching { match.groups["more"]?.value }.getOrNull()
        val page = when (name) {
            "monitoringImage" -> "$name.${url.queryParameter("monitoringImageType")}"
            "consumption", "softwareUpdate" -> "$name.$more"
            else -> name
        }
        val kept = pages.getOrPut(vin) { mutableMapOf() }
        return when (request.method) {
            "GET" -> kept[page]?.let { json(it) } ?: status(404)
            "POST", "PUT" -> {
                val body = JSONTokener(request.body.readUtf8()).nextValue()
                kept[page] = body
                json(body)
            }
            "DELETE" -> {
                val list = kept[page] as? JSONArray
                val ids = more?.takeIf { name == "speedAlertViolations" }?.let { listOf(it) }
                    ?: url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }.ifEmpty { null }
                when {
                    list != null && ids != null ->
                        kept[page] = JSONArray((0 until list.length()).map { list.getJSONObject(it) }.filter { it.opt("id")?.toString() !in ids })
                    list != null -> kept[page] = JSONArray()
                    else -> kept.remove(page)
                }
                status(200)
            }
            else -> status(405)
        }
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        /** The paths of the pages, each with its vehicle ("vin") and, where it has one, the version or the item's id ("more"). */
        val PAGES: List<Pair<Regex, String>> = listOf(
            Regex("/bff/v1/picturetransmission/vehicles/(?<vin>[^/]+)") to "damagePictures",
            Regex("/bff/v1/vehicles/(?<vin>[^/]+)/monitoringimage") to "monitoringImage",
            Regex("/bff/v1/speedalert/vehicles/(?<vin>[^/]+)/violations(?:/(?<more>[^/]+))?") to "speedAlertViolations",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/speedfences") to "speedFences",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/speedfences/violations") to "speedFenceViolations",
            Regex("/bff/v1/valetprotect/vehicles/(?<vin>[^/]+)/protectitem") to "valetProtect",
            Regex("/bff/(?<more>v[123])/vehicle/(?<vin>[^/]+)/consumption") to "consumption",
            Regex("/bff/(?<more>v[12])/vehicle/(?<vin>[^/]+)/softwareupdate") to "softwareUpdate",
            Regex("/bff/v1/vehicle/(?<vin>[^/]+)/digitalkey/pairingstatus") to "carKeyPairing",
        )
        val RESET = Regex("/bff/v1/vehicle/([^/]+)/damagedetection")
    }
}
