// Replacement: the charging backends (charging API, billing proxy, query service) as a small
// working server handler. It keeps the pools it is given, the comments and ratings that users write,
// the users' charging sessions and the stations that users add, and answers the charging library's
// calls from them. It answers under /charging/ (the library's base URL setting points there). Under
// /charging-stations/ it is the map's charging stations API (its BaseUrlMapper setting points there): it keeps the
// pools it is given in that API's form (each with its stations and their EVSEs), finds a pool by an EVSE's id, and
// answers a search in the map's area (v5/cspools/boundingbox) with the pools in it (those available now, those of the
// asked charging power levels, the recommended ones, the brand's own, the operator's network, the free ones, those with an asked way to
// start charging, when the map's filters ask so), a pool's details with its pictures ("images": files, answered as urls
// under v5/cspools/{id}/images/{index}, which give the file) and a tariff ask
// (v1/tariffs, v1/tariffs/simple) with the "tariffs" of the pool that has the EVSE, an estimated costs ask
// (v1/estimatedcosts) with the "estimatedCosts" of the asked pool (by charging mode: ac1, ac3, dc), and
// keeps each vehicle's charging session at an EVSE of those pools, which it starts and stops as it is asked (a stop
// also ends the car's charging, [chargingStopped]). Its
// customer information (v1/information/{ciamId}) names the vehicle's charging contract, read from [contractOf].
// It keeps each user's own charging stations (v1/chargingstations: created, listed, changed, deleted, by the ciamId
// header; a created one gets its id and, when the app sends none, its emspEvseId, by which the app asks its tariff),
// the vehicles each station records (cdrVins) and reimburses (vbrVins) as the app saves them, answered per
// station (v3/chargingstations/{cdr,vbr}/hct/vins), an own station's tariff (v1/tariffs/simple by its emspEvseId: its
// "currency" and "tariff" per kWh) and the user's vehicles that can be recorded or reimbursed at home
// (v1/chargingstations/{cdr,vbr}/vins). A user's residual credit
// (v1/customerdata/residualvolume) is the one a test gives ([setResidualVolume]) or the data file's, else none (404).
// [loadUser] takes a user's data from the data file ("stations", "cdrVins", "vbrVins", "residualVolume").
package com.ixtatia.stubs.backend

import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.time.Instant

class ChargingBackend(
    /** The charging contract of a vehicle (ChargingContractBackend's form: contractId, status), null when it has none. */
    private val contractOf: (vin: String) -> String? = { null },
    /** Tells the vehicle [vin] that its charging session was stopped (the car then reports that it no longer charges). */
    private val chargingStopped: (vin: String) -> Unit = {},
) : Dispatcher() {

    private val pools = mutableListOf<JSONObject>()
    private val comments = mutableMapOf<String, MutableList<JSONObject>>()
    private val ratings = mutableMapOf<String, MutableList<JSONObject>>()
    private val activeSessions = mutableMapOf<String, JSONObject>()
    private val userStations = mutableMapOf<String, MutableList<JSONObject>>()
    private var nextId = 1
    private val stationPools = mutableListOf<JSONObject>()
    private val vehicleSessions = mutableMapOf<String, JSONObject>()
    private val myStations = mutableMapOf<String, MutableList<JSONObject>>()
    private val residualVolumes = mutableMapOf<String, JSONObject>()
    private val homeVins = mutableMapOf<String, JSONObject>()

    /** Adds a pool in the charging stations API's form (id, contentProvider, stations with their "evse", …). */
    @Synchronized
    fun addStationPool(pool: String) {
        stationPools.add(JSONObject(pool))
    }

    /** The charging session of [vin] as the stations API keeps it (its state is "state"), null when it has none. */
    @Synchronized
    fun sessionOf(vin: String): JSONObject? = vehicleSessions[vin]

    /** The user's own charging stations as the stations API keeps them (by the ciamId the app sends). */
    @Synchronized
    fun myStationsOf(ciamId: String): List<JSONObject> = myStations[ciamId].orEmpty().toList()

    /** Gives [ciamId] the residual credit [volume] (currency, unit, value) that the stations API answers. */
    @Synchronized
    fun setResidualVolume(ciamId: String, volume: String) {
        residualVolumes[ciamId] = JSONObject(volume)
    }

    /** Takes [ciamId]'s data at the stations API: own "stations", home "cdrVins" and "vbrVins", "residualVolume". */
    @Synchronized
    fun loadUser(ciamId: String, data: JSONObject) {
        data.optJSONArray("stations")?.let { list -> myStations.getOrPut(ciamId) { mutableListOf() } += (0 until list.length()).map { list.getJSONObject(it) } }
        data.optJSONObject("residualVolume")?.let { residualVolumes[ciamId] = it }
        homeVins[ciamId] = data
    }

    /**
     * Starts [vin]'s charging session at the EVSE [cpoEvseId] of the kept pools, as the stations API's start does (a
     * test's call: the car charging at a public station); null when no pool has that EVSE.
     */
    @Synchronized
    fun startSession(vin: String, cpoEvseId: String, providerName: String = "DigitalChargingSolutions"): JSONObject? {
        val pool = stationPools.firstOrNull { evseOf(it, cpoEvseId) != null } ?: return null
        return JSONObject().put("id", "${nextId++}").put("poolId", pool.getString("id")).put("stationId", evseOf(pool, cpoEvseId)!!.getString("id"))
            .put("cpoEvseId", cpoEvseId).put("providerName", providerName).put("state", "STARTED").also { vehicleSessions[vin] = it }
    }

    /** Adds a pool in the charging API's form; its place is addressGeoLocation.geoLocation. */
    @Synchronized
    fun addPool(pool: String) {
        pools.add(JSONObject(pool))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "CHARGING_ERROR")
        if (url.pathSegments.firstOrNull() == STATIONS_MOUNT) return stationsApi(request, url.pathSegments.drop(1))
        val user = request.getHeader("CiamId") ?: return error(401, "CHARGING_AUTH_FAILED")
        val path = url.pathSegments.filter { it.isNotEmpty() }.let { if (it.firstOrNull() == MOUNT) it.drop(1) else it }
        val body = request.body.readUtf8().takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
        return when {
            request.method == "GET" && path == listOf("pools") -> ok(JSONArray(pools.filter { inBox(it, url.queryParameter("bbox")) }))
            request.method == "GET" && path.size == 2 && path[0] == "pools" ->
                pools.firstOrNull { it.getString("id") == path[1] }?.let { ok(it) } ?: error(404, "CHARGING_SESSION_NOT_FOUND")
            path.size >= 3 && path[0] == "pools" && (path[2] == "comments" || path[2] == "ratings") ->
                feedback(request.method ?: "", user, path, body)
            path == listOf("charging-sessions") && request.method == "POST" -> startSession(user, body!!)
            path == listOf("charging-sessions", "current") ->
                activeSessions[user]?.let { ok(it) } ?: error(404, "CHARGING_SESSION_NOT_FOUND")
            path.size == 3 && path[0] == "charging-sessions" && path[2] == "stop" -> stopSession(user, path[1])
            path == listOf("user") -> ok(JSONObject().put("ciamId", user).put("displayName", user))
            path.firstOrNull() == "user-specific-charging-stations" -> userStation(request.method ?: "", user, path, body)
            path == listOf("unpaid-bill") -> ok(JSONObject().put("amount", 0.0))
            else -> error(404, "CHARGING_SESSION_NOT_FOUND")
        }
    }

    private fun inBox(pool: JSONObject, bbox: String?): Boolean {
        val corners = bbox?.split(",")?.mapNotNull { it.toDoubleOrNull() } ?: return true
        if (corners.size != 4) return false
        val place = pool.getJSONObject("addressGeoLocation").getJSONObject("geoLocation")
        return place.getDouble("latitude") in corners[2]..corners[0] && place.getDouble("longitude") in corners[1]..corners[3]
    }

    private fun feedback(method: String, user: String, path: List<String>, body: JSONObject?): MockResponse {
        val isComment = path[2] == "comments"
        val store = (if (isComment) comments else ratings).getOrPut(path[1]) { mutableListOf() }
        val field = if (isComment) "comment" else "rating"
        val existing = path.getOrNull(3)?.let { id -> store.firstOrNull { it.getJSONObject("id").getString("id") == id } }
        return when (method) {
            "GET" -> ok(JSONArray(store))
            "POST" -> JSONObject().put("id", JSONObject().put("id", "${nextId++}")).put("author", user)
                .put(field, body!!.get(field)).put("timestamp", Instant.now().toString()).also { store.add(it) }.let { ok(it) }
            "PUT" -> existing?.put(field, body!!.get(field))?.let { ok(it) } ?: error(404, "CHARGING_SESSION_NOT_FOUND")
            "DELETE" -> ok(JSONObject().put("deleted", existing != null && store.remove(existing)))
            else -> error(405, "CHARGING_ERROR")
        }
    }

    private fun startSession(user: String, body: JSONObject): MockResponse {
        if (activeSessions.containsKey(user)) return error(422, "CHARGING_ERROR")
        val evse = body.getString("cpoEvseId")
        val pool = pools.firstOrNull { it.getString("id") == body.optString("poolId") }
            ?: return error(404, "CHARGING_EVSEID_NOT_FOUND")
        val session = JSONObject().put("id", "${nextId++}").put("ciamId", user).put("poolId", pool.getString("id"))
            .put("stationId", body.optString("stationId")).put("cpoEvseId", evse).put("providerId", body.getString("contentProvider"))
            .put("states", JSONArray().put(state("ACTIVE")))
        activeSessions[user] = session
        return ok(session)
    }

    private fun stopSession(user: String, id: String): MockResponse {
        val session = activeSessions[user]?.takeIf { it.getString("id") == id } ?: return error(404, "CHARGING_SESSION_NOT_FOUND")
        activeSessions.remove(user)
        session.getJSONArray("states").put(state("STOPPED"))
        return ok(session)
    }

    private fun userStation(method: String, user: String, path: List<String>, body: JSONObject?): MockResponse {
        val store = userStations.getOrPut(user) { mutableListOf() }
        val existing = path.getOrNull(1)?.let { id -> store.firstOrNull { it.getJSONObject("id").getString("id") == id } }
        return when (method) {
            "GET" -> ok(JSONArray(store))
            "POST" -> body!!.put("id", JSONObject().put("id", "${nextId++}")).also { store.add(it) }.let { ok(it) }
            "PUT" -> existing?.let { store.remove(it); store.add(body!!); ok(body) } ?: error(404, "CHARGING_SESSION_NOT_FOUND")
            "DELETE" -> ok(JSONObject().put("deleted", existing != null && store.remove(existing)))
            else -> error(405, "CHARGING_ERROR")
        }
    }

    /** The charging stations API: pools by id or by an EVSE's id, and the vehicle's charging session. */
    private fun stationsApi(request: RecordedRequest, path: List<String>): MockResponse {
        // a pool's picture (the image loader sends no vin): the file of its "images" at that index
        if (request.method == "GET" && path.size == 5 && path.take(2) == listOf("v5", "cspools") && path[3] == "images")
            return stationPools.firstOrNull { it.getString("id") == path[2] }?.optJSONArray("images")?.optJSONObject(path[4].toIntOrNull() ?: -1)
                ?.let { File(it.getString("url")) }?.takeIf { it.isFile }
                ?.let { MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it.readBytes())) } ?: error(404, "RESOURCE_NOT_FOUND")
        val vin = request.getHeader("vin") ?: request.requestUrl?.queryParameter("vin") ?: return error(400, "CHARGING_ERROR")
        val pool = { id: String -> stationPools.firstOrNull { it.getString("id") == id } }
        return when {
            request.method == "GET" && path.take(3) == listOf("v5", "cspools", "cpoevse") && path.size == 4 ->
                stationPools.firstOrNull { evseOf(it, path[3]) != null }?.let { ok(it) } ?: error(404, "RESOURCE_NOT_FOUND")
            request.method == "POST" && path.take(3) == listOf("v5", "cspools", "boundingbox") -> {
                // the box between its two corners, in whichever order the app names them
                val box = JSONObject(request.body.readUtf8())
                val lats = listOf(box.getDouble("latBottomLeft"), box.getDouble("latTopRight")).sorted()
                val lons = listOf(box.getDouble("lonBottomLeft"), box.getDouble("lonTopRight")).sorted()
                // the map's filters that the pools' data decides: available now; a charging power in one of the asked levels
                val asked = box.optJSONObject("filterToggle")?.optJSONArray("filters")?.let { f -> (0 until f.length()).map { f.getString(it) } }.orEmpty()
                val levels = mapOf("LESSTHAN50" to 0.0..49.99, "BETWEEN50AND150" to 50.0..149.99, "MORETHANEQUALS150" to 150.0..Double.MAX_VALUE).filterKeys { it in asked }.values
                // and the pool's own marks, as the app's pool model has them: recommended ("eqRecommended"), the brand's own
                // stations ("features"), the operator's network ("operator"), free charging ("paymentMethods" NO_PAYMENT), a way to
                // start charging ("authenticationMethods", any asked)
                val methods = mapOf("PLUGANDCHARGE" to listOf("ISO_15118"), "MERCEDESMECHARGECARD" to listOf("RFID"), "MERCEDESME" to listOf("REMOTE_QR_ONLY"),
                    "MERCEDESMEANDMBUX" to listOf("REMOTE_START", "REMOTE_START_STOP"), "INTELLIGENTFINDER" to listOf("INTELLIGENT_FINDER")).filterKeys { it in asked }.values.flatten()
                val named = { p: JSONObject, key: String -> p.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty() }
                ok(JSONArray(stationPools.filter { p ->
                    val at = p.getJSONObject("addressGeoLocation").getJSONObject("geoLocation")
                    at.getDouble("latitude") in lats[0]..lats[1] && at.getDouble("longitude") in lons[0]..lons[1] &&
                        ("AVAILABLE" !in asked || p.optString("availability") == "AVAILABLE") &&
                        (levels.isEmpty() || levels.any { p.optDouble("chargePower", 0.0) in it }) &&
                        ("MBRECOMMENDED" !in asked || p.optBoolean("eqRecommended")) &&
                        ("MBBRANDED" !in asked || named(p, "features").any { it == "MB_HPC_NETWORK" || it == "MB_DEALERSHIP_LOCATION" }) &&
                        ("IONITY" !in asked || p.optJSONObject("operator")?.optString("name") == "IONITY GmbH") &&
                        ("FORFREE" !in asked || "NO_PAYMENT" in named(p, "paymentMethods")) &&
                        (methods.isEmpty() || named(p, "authenticationMethods").any { it in methods })
                }))
            }
            request.method == "POST" && path.take(2) == listOf("v1", "tariffs") && path.size in 2..3 -> {
                val asked = JSONObject(request.body.readUtf8())
                val evse = asked.optString("evseId").ifEmpty { asked.getJSONArray("stations").getJSONObject(0).getJSONArray("evses").getJSONObject(0).getString("cpoEvseId") }
                val own = myStations[request.getHeader("ciamId")].orEmpty().firstOrNull { it.optString("emspEvseId") == evse }?.let { JSONArray().put(JSONObject()
                    .put("currency", it.optString("currency", "EUR")).put("tariffElements", JSONArray().put(JSONObject().put("priceComponents",
                        JSONArray().put(JSONObject().put("tariffDimensionType", "Energy").put("price", it.getDouble("tariff"))))))) }
                ok(JSONObject().put("tariffs", stationPools.firstOrNull { evseOf(it, evse) != null }?.optJSONArray("tariffs") ?: own ?: JSONArray()))
            }
            request.method == "POST" && path == listOf("v1", "estimatedcosts") ->
                pool(JSONObject(request.body.readUtf8()).getString("poolId"))?.optJSONObject("estimatedCosts")?.let { ok(it) } ?: error(404, "RESOURCE_NOT_FOUND")
            request.method == "GET" && path.take(2) == listOf("v5", "cspools") && path.size in 3..4 && path.getOrNull(3) in listOf(null, "poolandstations") ->
                pool(path[2])?.let { ok(withPictureUrls(it, request.requestUrl!!)) } ?: error(404, "RESOURCE_NOT_FOUND")
            request.method == "GET" && path.size == 3 && path.take(2) == listOf("v1", "information") -> {
                val contract = contractOf(vin)?.let { JSONObject(it) }?.takeIf { it.optString("contractId").isNotEmpty() }
                ok(JSONObject().put("emspUserId", path[2]).put("ciamId", path[2]).put("userStatus", "ACTIVE").put("companyCodeId", "")
                    .put("registrationDate", "").put("email", "").put("providerId", "").apply {
                        contract?.let { put("vehicleIdentifier", JSONObject().put("vin", vin).put("services", JSONArray()).put("emspContractId", it.getString("contractId"))) }
                    })
            }
            path.take(2) == listOf("v1", "chargingstations") && path.size <= 3 -> {
                val store = myStations.getOrPut(request.getHeader("ciamId") ?: vin) { mutableListOf() }
                val existing = path.getOrNull(2)?.let { id -> store.firstOrNull { it.getString("id") == id } }
                when {
                    request.method == "GET" && path.size == 2 -> ok(JSONArray(store))
                    request.method == "POST" && path.size == 2 -> ok(JSONObject(request.body.readUtf8()).put("id", "${nextId++}")
                        .apply { if (isNull("emspEvseId")) put("emspEvseId", "DE*EMS*EOWN" + getString("id")) }.also { store.add(it) })
                    request.method == "PUT" && existing != null -> { store[store.indexOf(existing)] = JSONObject(request.body.readUtf8()).put("id", path[2]); ok(JSONObject()) }
                    request.method == "DELETE" && existing != null -> { store.remove(existing); ok(JSONObject()) }
                    else -> error(404, "RESOURCE_NOT_FOUND")
                }
            }
            // the user's vehicles that can be recorded (cdr) or reimbursed (vbr) at home, and per own station those it does
            request.method == "GET" && path.size == 4 && path.take(2) == listOf("v1", "chargingstations") && path[3] == "vins" ->
                ok(homeVins[request.getHeader("ciamId")]?.optJSONArray("${path[2]}Vins") ?: JSONArray())
            request.method == "GET" && path.size == 5 && path.take(2) == listOf("v3", "chargingstations") && path.takeLast(2) == listOf("hct", "vins") ->
                ok(JSONArray(myStations[request.getHeader("ciamId")].orEmpty().map { JSONObject().put("locationId", it.getString("id")).put("vins", it.optJSONArray("${path[2]}Vins") ?: JSONArray()) }))
            request.method == "POST" && path == listOf("v1", "customerdata", "residualvolume") -> {
                val asked = JSONObject(request.body.readUtf8())
                residualVolumes[asked.getString("ciamId")]?.let { ok(it) } ?: error(404, "RESOURCE_NOT_FOUND")
            }
            request.method == "GET" && path == listOf("v3", "chargingsession") ->
                vehicleSessions[vin]?.let { ok(it) } ?: error(404, "NO_ACTIVE_SESSION")
            request.method == "POST" && path == listOf("v2", "chargingsession", "start") -> {
                val asked = JSONObject(request.body.readUtf8())
                val station = pool(asked.getString("poolId"))?.let { evseOf(it, asked.getString("cpoEvseId")) }
                when {
                    station == null || station.getString("id") != asked.getString("stationId") -> error(404, "RESOURCE_NOT_FOUND")
                    vehicleSessions[vin]?.getString("state") == "STARTED" -> error(409, "SESSION_ALREADY_STARTED")
                    else -> ok(JSONObject().put("id", "${nextId++}").put("poolId", asked.getString("poolId"))
                        .put("stationId", asked.getString("stationId")).put("cpoEvseId", asked.getString("cpoEvseId"))
                        .put("providerName", asked.getString("providerName")).put("state", "STARTED").also { vehicleSessions[vin] = it })
                }
            }
            request.method == "POST" && path == listOf("v2", "chargingsession", "stop") ->
                vehicleSessions[vin]?.takeIf { it.getString("state") == "STARTED" }?.put("state", "STOPPED")?.also { chargingStopped(vin) }?.let { ok(it) }
                    ?: error(404, "NO_ACTIVE_SESSION")
            else -> error(404, "RESOURCE_NOT_FOUND")
        }
    }

    /** The station of [pool] that has the EVSE [cpoEvseId], null when none has it. */
    private fun evseOf(pool: JSONObject, cpoEvseId: String): JSONObject? {
        val stations = pool.optJSONArray("stations") ?: return null
        return (0 until stations.length()).map { stations.getJSONObject(it) }.firstOrNull { station ->
            val evses = station.optJSONArray("evse") ?: JSONArray()
            (0 until evses.length()).any { evses.getJSONObject(it).getString("cpoId") == cpoEvseId }
        }
    }

    private companion object {
        const val MOUNT = "charging"
        const val STATIONS_MOUNT = "charging-stations"
    }

    private fun state(state: String) = JSONObject().put("state", state).put("timestampUTC", Instant.now().toString())

    private fun ok(json: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    /** [pool] as answered: each of its "images" (a picture file) as its url under this server (.../v5/cspools/{id}/images/{index}). */
    private fun withPictureUrls(pool: JSONObject, url: HttpUrl): JSONObject {
        val images = pool.optJSONArray("images")?.takeIf { it.length() > 0 } ?: return pool
        val segments = url.pathSegments.let { it.take(it.indexOf("cspools") + 2) } + "images"
        return JSONObject(pool.toString()).put("images", JSONArray((0 until images.length()).map { index ->
            JSONObject().put("url", url.newBuilder().query(null).encodedPath("/").apply { (segments + "$index").forEach { addPathSegment(it) } }.build().toString())
        }))
    }

    private fun error(code: Int, errorCode: String) =
        MockResponse().setResponseCode(code).setBody(JSONObject().put("code", errorCode).toString())
}
