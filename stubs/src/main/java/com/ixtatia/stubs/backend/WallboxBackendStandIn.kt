// Stand-in: the wallbox backend (MB.cx's charging stations, their capabilities and charging sessions) under /wallbox/,
// where the wallbox BaseUrlMapper setting points. The wallbox is a machine that this backend commands: it keeps each
// user's wallboxes as it is given them (the data file's "wallboxes": user name to the stations in the list's form),
// lists them with their capabilities, and a start charging command finishes at once: the station's first connector is
// then CHARGING and the user has a running session there, which a stop command (its transaction id) ends, leaving the
// connector OCCUPIED: the ended session is the user's wallbox charging (handed to [charged]: the transactions' form,
// its energy at the wallbox's price). It keeps the wallbox models that can be added (the data's "models", in the models list's form);
// a station activated with one of them (onboarding) joins the user's wallboxes, named as it is sent, its connector
// AVAILABLE, and an edit sets the name, price and firmware update choice it is sent. It keeps the RFID cards (tokens)
// that a user adds (or the data or a test gives it), renames (their reference) and deletes, and lists them. A wallbox's compatible firmwares are its
// data's "compatibleFirmwares" (the firmwares list's form): an install command finishes at once, the wallbox's
// firmware version (its details') is then that firmware's; the release note texts are none (an empty list). It keeps
// a wallbox's charging schedules (preset jobs) as they are created and updated, each with its job id, and lists them.
// It keeps each user's charging locations (the data's "chargingParks": user name to the charging parks list's form) and
// lists them; a location assigned to a wallbox is then the wallbox's location (its "locationName").
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.OffsetDateTime
import java.time.ZonedDateTime

class WallboxBackendStandIn(
    private val signIn: SignInStandIn,
    private val charged: (String, String, String, String, String, Double, Double, String) -> Unit = { _, _, _, _, _, _, _, _ -> },
) : Dispatcher() {

    private val stations = mutableMapOf<String, MutableList<JSONObject>>()
    private val sessions = mutableMapOf<String, MutableList<JSONObject>>()
    private val tokens = mutableMapOf<String, MutableList<JSONObject>>()
    private var nextId = 1

    private var models = JSONArray()
    private var parks = JSONObject()

    /**
     * The data file's "wallboxes": user name to that user's stations (ApiChargingStationDetails' form, "capabilities"
     * beside), and under "models" the models that can be added (ApiModelDetails' form); its "rfidCards" (user name to
     * cards) are given once the accounts are there ([addRfidCard], by LocalBackend.load).
     */
    @Synchronized
    fun load(data: JSONObject) {
        models = data.optJSONArray("models") ?: models
        parks = data.optJSONObject("chargingParks") ?: parks
        data.keys().asSequence().filter { it !in listOf("models", "chargingParks", "rfidCards") }.forEach { user -> data.getJSONArray(user).let { list -> for (i in 0 until list.length()) addWallbox(user, list.getJSONObject(i)) } }
    }

    /** The wallboxes of the user of [userName], as kept (the list's form, with their capabilities). */
    @Synchronized
    fun wallboxesOf(userName: String): List<JSONObject> = stations[userName].orEmpty().toList()

    /** Gives the user of [userName] the wallbox [station]. */
    @Synchronized
    fun addWallbox(userName: String, station: JSONObject) {
        stations.getOrPut(userName) { mutableListOf() }.add(station)
    }

    /** The running charging sessions of the user of [userName] (the sessions list's form). */
    @Synchronized
    fun sessionsOf(userName: String): List<JSONObject> = sessions[userName].orEmpty().toList()

    /** The RFID cards of the user of [userName] (the tokens list's form). */
    @Synchronized
    fun rfidCardsOf(userName: String): List<JSONObject> = tokens[userName].orEmpty().toList()

    /** Gives the user of [userName] the RFID card [card] (the tokens list's form), as one added before. */
    @Synchronized
    fun addRfidCard(userName: String, card: JSONObject) {
        tokens.getOrPut(userName) { mutableListOf() }.add(card)
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val ciamId = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty().drop(1)
        if (path.firstOrNull() == "user-specific-cs") return MockResponse().setHeader("Content-Type", "application/json").setBody("[]")
        val user = signIn.userName(ciamId)
        if (user == null || ciamId !in path) return MockResponse().setResponseCode(403)
        val own = stations[user].orEmpty()
        val station = { id: String -> own.firstOrNull { it.getString("cscsStationId") == id || it.optInt("mbcxStationId").toString() == id } }
        val rest = path.dropWhile { it != ciamId }.drop(1)
        return when {
            request.method == "GET" && rest == listOf("models") -> ok(models)
            request.method == "GET" && rest == listOf("charging-parks") -> ok(parks.optJSONArray(user) ?: JSONArray())
            request.method == "PUT" && rest.size == 5 && rest[0] == "charging-parks" && rest[4] == "assignment" -> {
                val list = parks.optJSONArray(user) ?: JSONArray()
                val park = (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optInt("id").toString() == rest[1] } ?: return notFound()
                station(rest[3])?.put("locationName", park.getString("chargingParkName"))?.let { MockResponse() } ?: notFound()
            }
            rest == listOf("tokens") -> {
                val cards = tokens.getOrPut(user) { mutableListOf() }
                val card = { cards.firstOrNull { it.getString("id") == request.getHeader("tokenId") } }
                when (request.method) {
                    "GET" -> ok(JSONArray(cards))
                    "POST" -> JSONObject(request.body.readUtf8()).let { sent ->
                        val added = JSONObject().put("id", "TK-${nextId++}").put("type", sent.getString("type")).put("uid", sent.getString("uid"))
                            .put("userId", ciamId).put("activationStatus", sent.optString("activationStatus", "ACTIVATED"))
                            .put("reference", sent.optString("reference")).put("visualNumber", sent.optString("visualNumber"))
                        cards.add(added)
                        ok(added)
                    }
                    "PUT" -> card()?.put("reference", JSONObject(request.body.readUtf8()).getString("reference"))?.let { ok(it) } ?: notFound()
                    "DELETE" -> card()?.let { cards.remove(it); MockResponse() } ?: notFound()
                    else -> MockResponse().setResponseCode(405)
                }
            }
            request.method == "POST" && rest.getOrNull(1) == "connected-charging-stations" && rest.size <= 3 -> {
                val sent = JSONObject(request.body.readUtf8())
                val model = (0 until models.length()).map { models.getJSONObject(it) }.firstOrNull { it.getString("id") == sent.optString("modelId") }
                    ?: return MockResponse().setResponseCode(400)
                val mbcxId = (stations.values.flatten().maxOfOrNull { it.optInt("mbcxStationId") } ?: 100) + 1
                val prices = sent.getJSONObject("chargingPrices")
                val added = JSONObject().put("activationStatus", "ACTIVE").put("chargingStationName", sent.optString("locationName"))
                    .put("cscsStationId", "CS-$mbcxId").put("mbcxStationId", mbcxId).put("identityCode", sent.optString("identityCode"))
                    .put("online", true).put("isConnected", true).put("sharedUser", false)
                    .put("allowUpdateFirmwareAutomatically", sent.optBoolean("allowUpdateFirmwareAutomatically"))
                    .put("details", JSONObject().put("model", model.getString("model")).put("modelId", model.getString("id")).put("vendor", model.optString("vendor")))
                    .put("evses", JSONArray().put(JSONObject().put("id", 1).put("chargingState", "Idle").put("connectors", JSONArray()
                        .put(JSONObject().put("id", 1).put("status", "AVAILABLE").put("timestamp", ZonedDateTime.now().toString()).put("type", "TYPE_2_AC")))))
                    .put("pricingDetails", JSONArray().put(JSONObject().put("id", 1).put("currency", prices.getString("currency"))
                        .put("pricePerKwh", prices.getDouble("pricePerKwh")).put("startDate", prices.optString("startDate").ifEmpty { ZonedDateTime.now().toString() })))
                    .put("capabilities", JSONArray())
                addWallbox(user, added)
                ok(JSONObject().put("chargingStationName", added.getString("chargingStationName")).put("ciamId", ciamId)
                    .put("cscsStationId", added.getString("cscsStationId")).put("identityCode", added.getString("identityCode"))
                    .put("mbcxStationId", mbcxId).put("modelId", model.getString("id")).put("type", "CONNECTED").put("capabilities", JSONArray()))
            }
            request.method == "PUT" && rest.size == 3 && rest[1] == "connected-charging-stations" -> {
                val target = station(rest[2]) ?: return notFound()
                val sent = JSONObject(request.body.readUtf8())
                target.put("chargingStationName", sent.getString("chargingStationName"))
                if (sent.has("allowUpdateFirmwareAutomatically")) target.put("allowUpdateFirmwareAutomatically", sent.getBoolean("allowUpdateFirmwareAutomatically"))
                sent.optJSONObject("chargingPrice")?.let { price ->
                    target.put("pricingDetails", JSONArray().put(JSONObject().put("id", 1).put("currency", price.getString("currency"))
                        .put("pricePerKwh", price.getDouble("pricePerKwh")).put("startDate", ZonedDateTime.now().toString())))
                }
                ok(details(target).apply { remove("evses"); remove("activationStatus"); remove("details") })
            }
            request.method == "GET" && path.take(2) == listOf("v1", "users") && rest == listOf("charging-stations") ->
                ok(JSONArray(own.map { details(it) }))
            request.method == "GET" && path.take(2) == listOf("v1", "users") && rest.size == 2 && rest[0] == "charging-stations" ->
                station(rest[1])?.let { ok(details(it)) } ?: notFound()
            request.method == "GET" && rest.size == 3 && rest[0] == "charging-stations" && rest[2] == "compatible-versions" ->
                station(rest[1])?.let { ok(it.optJSONArray("compatibleFirmwares") ?: JSONArray()) } ?: notFound()
            request.method == "POST" && rest.size == 3 && rest[0] == "charging-stations" && rest[2] == "install" -> {
                val target = station(rest[1]) ?: return notFound()
                val id = JSONObject(request.body.readUtf8()).getString("firmwareId")
                val firmwares = target.optJSONArray("compatibleFirmwares") ?: JSONArray()
                val firmware = (0 until firmwares.length()).map { firmwares.getJSONObject(it) }.firstOrNull { it.getString("id") == id } ?: return notFound()
                (target.optJSONObject("details") ?: JSONObject().also { target.put("details", it) }).put("firmwareVersion", firmware.getString("firmwareVersion"))
                MockResponse().setResponseCode(202)
            }
            rest.size == 3 && rest[0] == "charging-stations" && rest[2] == "jobs" -> {
                val jobs = (station(rest[1]) ?: return notFound()).let { it.optJSONArray("presetJobs") ?: JSONArray().also { jobs -> it.put("presetJobs", jobs) } }
                val sent = if (request.method == "GET") JSONArray() else JSONArray(request.body.readUtf8())
                for (i in 0 until sent.length()) sent.getJSONObject(i).let { job ->
                    val index = (0 until jobs.length()).firstOrNull { jobs.getJSONObject(it).optInt("jobId", -1) == job.optInt("jobId", -2) }
                    if (index != null) jobs.put(index, job) else jobs.put(job.put("jobId", nextId++).put("oneTimeJob", job.optBoolean("oneTimeJob")))
                }
                if (request.method == "GET") ok(jobs) else MockResponse().setResponseCode(if (request.method == "POST") 201 else 200)
            }
            request.method == "GET" && rest.size == 3 && rest[0] == "charging-stations" && rest[2] == "capabilities" ->
                station(rest[1])?.let { ok(it.optJSONArray("capabilities") ?: JSONArray()) } ?: notFound()
            request.method == "GET" && rest == listOf("sessions") ->
                ok(JSONArray(sessions[user].orEmpty().filter { s -> request.requestUrl?.queryParameter("cscsStationId")?.let { it == s.getString("cscsStationId") } ?: true }))
            rest.size == 3 && rest[0] == "charging-stations" && rest[2] == "sessions" -> {
                val target = station(rest[1]) ?: return notFound()
                val running = sessions.getOrPut(user) { mutableListOf() }
                val id = target.getString("cscsStationId")
                when (request.method) {
                    "POST" -> {
                        if (running.any { it.getString("cscsStationId") == id }) return MockResponse().setResponseCode(409)
                        running.add(JSONObject().put("chargingDuration", 0).put("chargingStartedAt", ZonedDateTime.now().toString())
                            .put("cscsStationId", id).put("csmsId", id).put("energyConsumption", 0)
                            .put("idToken", JSONObject().put("userId", ciamId)).put("transactionId", "T-${nextId++}"))
                        connectorStatus(target, "CHARGING")
                        MockResponse().setResponseCode(202)
                    }
                    "DELETE" -> {
                        val session = running.firstOrNull { it.getString("cscsStationId") == id && it.getString("transactionId") == request.getHeader("transactionId") }
                            ?: return notFound()
                        running.remove(session)
                        connectorStatus(target, "OCCUPIED")
                        val kwh = session.optDouble("energyConsumption", 0.0)
                        val price = target.optJSONArray("pricingDetails")?.optJSONObject(0) ?: JSONObject()
                        charged(ciamId, "PRIVATE_WALLBOX", target.getString("chargingStationName"), ZonedDateTime.parse(session.getString("chargingStartedAt")).toOffsetDateTime().toString(),
                            OffsetDateTime.now().toString(), kwh, kwh * price.optDouble("pricePerKwh", 0.0), price.optString("currency", "EUR"))
                        MockResponse().setResponseCode(202)
                    }
                    else -> MockResponse().setResponseCode(405)
                }
            }
            else -> notFound()
        }
    }

    /** The station as the list answers it: its fields without the capabilities, firmwares and schedules kept beside them. */
    private fun details(station: JSONObject) = JSONObject(station.toString()).apply { remove("capabilities"); remove("compatibleFirmwares"); remove("presetJobs") }

    private fun connectorStatus(station: JSONObject, status: String) {
        val evses = station.optJSONArray("evses") ?: return
        if (evses.length() == 0) return
        val evse = evses.getJSONObject(0).put("chargingState", if (status == "CHARGING") "Charging" else "EVConnected")
        evse.optJSONArray("connectors")?.takeIf { it.length() > 0 }?.getJSONObject(0)?.put("status", status)?.put("timestamp", ZonedDateTime.now().toString())
    }

    private fun ok(data: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("data", data).toString())

    private fun notFound() = MockResponse().setResponseCode(404)
}
