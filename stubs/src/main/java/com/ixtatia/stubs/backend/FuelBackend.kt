// Stand-in: the fuel-and-pay backend (it commands the pumps of filling stations and takes money, so it is not rebuilt)
// and the POI backend's filling station search. It keeps the stations and pumps it is told (the data file's "fuel"
// key, a test's addStation) with their payment methods, opening hours, services and discount campaigns as given, hands
// out the payment service stand-in's init token for the signed-in user and a payment transaction of that service for
// each fueling (it follows that transaction's outcome, which only a test decides), opens a fueling session
// (token) per station for a signed-in user, and keeps the fueling transactions it is sent; a transaction stays where it
// is until a test moves it on: the payment authorised or refused, fueling finished with the litres pumped. Totals are
// the litres times the unit price, capped by the pre-authorised amount. Under /pay/api/v3/ (fuel and pay) and
// /poi/api/v1/ (station search). It also serves the provider's legal pages per station country (further information,
// seller information) under /pay/legal/, which the payment start's legal notice links. It answers the rating template of
// the data ("ratingTemplate") and keeps the ratings of fuelings that users send. Business fuel and pay: the fleet card
// kept for a vehicle (the data's "fleetCards") is the vehicle's payment asset; a fueling paid with it waits until a test
// authorises its payment (authorise), then goes on as a pay-first one.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class FuelBackend(private val signIn: SignInStandIn, private val payment: PaymentServiceStandIn) : Dispatcher() {

    /**
     * A pump of a station; an automatic pump takes the pre-commit flow (pay first). With [litres] it pumps them by
     * itself once it may (its payment authorised, or, after payment, reserved), as a customer at the pump would.
     */
    data class Pump(val id: String, val title: String, val automatic: Boolean, val litres: Double? = null)

    private class Station(
        val id: String, val name: String, val brand: String, val address: String, val lat: Double, val lng: Double,
        val pumps: List<Pump>, val fuelTypeId: String, val fuelName: String, val unitPrice: Double,
        /** As the search answers them: "paymentMethods", "openingHours", "nextOpeningTimes", "isOpen247", "services", "discountCampaigns". */
        val given: JSONObject,
    ) {
        val busyPumps = mutableSetOf<String>()
    }

    private val stations = linkedMapOf<String, Station>()
    private val sessions = mutableMapOf<String, String>()
    private val transactions = linkedMapOf<String, JSONObject>()
    private val ratings = mutableMapOf<String, JSONObject>()
    private var ratingTemplate: JSONObject? = null
    private val fleetCards = mutableMapOf<String, JSONObject>()
    private var nextId = 1

    /** Adds a station with [pumps], selling [fuelName] at [unitPrice] euros a litre. */
    @Synchronized
    fun addStation(
        id: String, name: String, brand: String, address: String, lat: Double, lng: Double, pumps: List<Pump>,
        fuelTypeId: String = "e10", fuelName: String = "Super E10", unitPrice: Double = 1.799, given: JSONObject = JSONObject(),
    ) {
        stations[id] = Station(id, name, brand, address, lat, lng, pumps, fuelTypeId, fuelName, unitPrice, given)
    }

    /**
     * Adds the stations of the data file's "fuel" key: {"stations": [{"id", "name", "brand", "address" ("street, city"),
     * "lat", "lng", "pumps": [{"id", "title", "automatic", "litres" ([Pump.litres])}], "fuelTypeId", "fuelName",
     * "unitPrice"} and what the search answers as given: "paymentMethods", "openingHours", "nextOpeningTimes",
     * "isOpen247", "services", "discountCampaigns" (the campaigns themselves); the station page's "priceSuggestions"
     * (the amounts offered to pre-authorise: {"isoCurrency", "denominator", "values", "preSelectedIndex"})], "ratingTemplate":
     * the rating sheet asked after a fueling ({"title", "description", "stars": [{"value", "label", "feedback"}]}),
     * "fleetCards": the business fleet cards [{"vin", "referenceId", "cardLastDigits", "brand", "holder"}]}.
     */
    @Synchronized
    fun load(fuel: JSONObject) {
        val list = fuel.optJSONArray("stations") ?: JSONArray()
        for (i in 0 until list.length()) {
            val s = list.getJSONObject(i)
            val pumps = s.optJSONArray("pumps") ?: JSONArray()
            addStation(s.getString("id"), s.getString("name"), s.getString("brand"), s.getString("address"), s.getDouble("lat"),
                s.getDouble("lng"), (0 until pumps.length()).map { pumps.getJSONObject(it) }
                    .map { Pump(it.getString("id"), it.getString("title"), it.optBoolean("automatic"), it.optDouble("litres").takeUnless(Double::isNaN)) },
                s.optString("fuelTypeId", "e10"), s.optString("fuelName", "Super E10"), s.optDouble("unitPrice", 1.799), s)
        }
        fuel.optJSONObject("ratingTemplate")?.let { ratingTemplate = it }
        fuel.optJSONArray("fleetCards")?.let { cards -> for (i in 0 until cards.length()) cards.getJSONObject(i).let { fleetCards[it.getString("vin")] = it } }
    }

    /** The rating that a user sent for the fueling [transactionId] ({"transactionId", "rating", "feedback"}), or null. */
    @Synchronized
    fun ratingOf(transactionId: String): JSONObject? = ratings[transactionId]

    /** Transaction [id] as kept ("flow", "pumpId", "vin", "odometerReading", "fuelingStatus", ...), or null. */
    @Synchronized
    fun transaction(id: String): JSONObject? = transactions[id]

    /** The state of transaction [id] as the backend names it, or null. */
    @Synchronized
    fun state(id: String): String? = transactions[id]?.getString("fuelingStatus")

    /** The ids of the transactions sent, oldest first. */
    @Synchronized
    fun transactionIds(): List<String> = transactions.keys.toList()

    /**
     * The payment of transaction [id] is authorised (its 3-D Secure check passed): a pre-authorisation unlocks the
     * pump; a payment after fueling (post-commit) settles the fueling.
     */
    @Synchronized
    fun authorise(id: String) {
        val tx = transactions.getValue(id)
        val state = tx.getString("fuelingStatus")
        when {
            tx.getString("flow") == "post-commit" && state == "payment_verification" -> finish(tx, "fueling_done")
            // The authorisation is the next look's news; the pump moves on the look after it.
            state == "fueling_process_initiated" || state == "payment_verification" -> tx.put("fuelingStatus", "payment_verified").put("held", true)
        }
    }

    /** The payment of transaction [id] is refused. */
    @Synchronized
    fun refuse(id: String) {
        transactions.getValue(id).put("fuelingStatus", "payment_error")
        release(transactions.getValue(id))
    }

    /**
     * The pump of transaction [id] is hung up after [litres]: a pre-paid fueling is charged and done, a post-commit
     * one waits for its payment. Nothing pumped is an error ("zero_filling").
     */
    @Synchronized
    fun finishPumping(id: String, litres: Double) {
        val tx = transactions.getValue(id)
        if (litres <= 0.0) {
            tx.put("fuelingStatus", "pumping_error").put("errorReason", "zero_filling")
            release(tx)
            return
        }
        val unitPrice = tx.getDouble("unitPrice")
        val total = Math.round(litres * unitPrice * 100) / 100.0
        val max = tx.getInt("maxAmount") / 100.0
        tx.put("quantity", litres).put("totalPrice", if (tx.getString("flow") != "post-commit" && max > 0) minOf(total, max) else total)
        // The pump is hung up: free for the next customer, whether the fueling is paid already or not.
        finish(tx, if (tx.getString("flow") != "post-commit") "fueling_done" else "pumping_finished")
    }

    /**
     * Moves [tx] on as its payment and pump have: the payment service's transaction authorised or refused (when a test
     * decided it), and a pump that pumps by itself ([Pump.litres]) starts once it may and hangs up on the next look.
     */
    private fun moveOn(tx: JSONObject) {
        val state = tx.getString("fuelingStatus")
        if (state == "fueling_process_initiated" || state == "payment_verification") {
            when (payment.transactionStatus(tx.optString("paymentGatewayTxId"))) {
                "AUTHORIZED" -> authorise(tx.getString("id"))
                "REFUSED" -> refuse(tx.getString("id"))
            }
            // The payment's outcome is this look's news; the pump moves on the next one.
            if (tx.getString("fuelingStatus") != state) return
        }
        if (tx.remove("held") != null) return
        val litres = stations[tx.getString("poiId")]?.pumps?.firstOrNull { it.id == tx.getString("pumpId") }?.litres ?: return
        val mayPump = if (tx.getString("flow") != "post-commit") "payment_verified" else "fueling_process_initiated"
        when (tx.getString("fuelingStatus")) {
            mayPump -> tx.put("fuelingStatus", "pumping_in_progress")
            "pumping_in_progress" -> finishPumping(tx.getString("id"), litres)
        }
    }

    private fun finish(tx: JSONObject, state: String) {
        tx.put("fuelingStatus", state)
        release(tx)
    }

    private fun release(tx: JSONObject) {
        stations[tx.getString("poiId")]?.busyPumps?.remove(tx.getString("pumpId"))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val path = url.encodedPath.trimEnd('/')
        if (path.startsWith("/poi/api/v1/gas-stations")) return poi(path.removePrefix("/poi/api/v1/gas-stations"), url.queryParameter("polygon"))
        if (path.startsWith("/pay/legal/")) return legalPage(path.removePrefix("/pay/legal/").split('/'))
        val route = path.removePrefix("/pay/api/v3")
        val auth = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (auth.isNullOrBlank()) return status(401)
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JSONObject(it) }
        val segments = route.trim('/').split('/')
        return when {
            request.method == "POST" && route == "/auth/fueling-session/token" -> session(body)
            request.method == "POST" && route == "/mpay-init-token" ->
                // The SDK reads the token as the resource's id.
                payment.initToken(signIn.userOf(auth) ?: auth, "fuel-and-pay").let { token ->
                    json(JSONObject().put("data", JSONObject().put("id", token).put("type", "mpay_init_token")
                        .put("attributes", JSONObject().put("token", token))))
                }
            request.method == "GET" && route == "/transactions" -> history()
            request.method == "GET" && route == "/ratings/template" -> ratingTemplate?.let { json(it) } ?: status(404)
            request.method == "GET" && route == "/payment-assets/fleet-card" ->
                fleetCards[request.getHeader("X-Vehicle-FinOrVin")]?.let { card ->
                    json(JSONObject().put("payment_token", JSONObject().put("data", JSONObject().put("reference_id", card.getString("referenceId"))
                        .put("orig", JSONObject().put("card_last_digits", card.getString("cardLastDigits")).put("brand", card.optString("brand"))
                            .put("holder", card.optString("holder"))))))
                } ?: status(404)
            request.method == "POST" && route == "/ratings" && body != null -> {
                ratings[body.getString("transactionId")] = body
                status(204)
            }
            sessions[auth] == null -> status(401)
            request.method == "GET" && segments.size == 2 && segments[0] == "pois" ->
                stations[segments[1]]?.let { json(JSONObject().put("data", stationDetails(it))) } ?: status(404)
            request.method == "POST" && segments.size == 3 && segments[0] == "pois" && segments[2] == "transactions" ->
                create(segments[1], body)
            request.method == "POST" && segments.size == 4 && segments[0] == "pois" && segments[2] == "transactions" && segments[3] == "b2b" ->
                createB2B(segments[1], body)
            segments.firstOrNull() == "transactions" && segments.size >= 2 -> transaction(request.method.orEmpty(), segments)
            else -> status(404)
        }
    }

    private fun session(body: JSONObject?): MockResponse {
        val poiId = body?.optJSONObject("data")?.optJSONObject("attributes")?.optString("poi_id")
        if (poiId == null || poiId !in stations) return customError("poi_not_found")
        val token = "session-${nextId++}"
        sessions[token] = poiId
        return json(JSONObject().put("access_token", token))
    }

    private fun create(poiId: String, body: JSONObject?): MockResponse {
        val station = stations[poiId] ?: return status(404)
        val attributes = body?.optJSONObject("data")?.optJSONObject("attributes") ?: return status(400)
        val pumpId = attributes.getString("pumpId")
        val pump = station.pumps.firstOrNull { it.id == pumpId } ?: return customError("pump_not_found")
        if (!station.busyPumps.add(pump.id)) return customError("pump_not_available")
        val id = "fuel-${nextId++}"
        transactions[id] = JSONObject().put("id", id).put("poiId", poiId).put("flow", attributes.getString("flow"))
            .put("maxAmount", attributes.optInt("maxAmount")).put("pumpId", pump.id).put("pumpTitle", pump.title)
            .put("fuelType", station.fuelName).put("unitPrice", station.unitPrice).put("isoCurrency", "EUR")
            // A pre-authorisation (pay first) waits for its card's 3-D Secure check; fuel first reserves the pump.
            .put("fuelingStatus", if (attributes.getString("flow") == "pre-commit") "payment_verification" else "fueling_process_initiated")
            .put("paymentGatewayTxId", payment.createTransaction("threeds"))
        return fuelingData(transactions.getValue(id))
    }

    /** A fueling paid with the vehicle's fleet card: it waits for its payment's authorisation (a test's [authorise]). */
    private fun createB2B(poiId: String, body: JSONObject?): MockResponse {
        val station = stations[poiId] ?: return status(404)
        val attributes = body?.optJSONObject("data")?.optJSONObject("attributes") ?: return status(400)
        val vin = attributes.optString("vin")
        if (vin !in fleetCards) return customError("payment_asset_not_found")
        val pump = station.pumps.firstOrNull { it.id == attributes.optString("pumpId") } ?: return customError("pump_not_found")
        if (!station.busyPumps.add(pump.id)) return customError("pump_not_available")
        val id = "fuel-${nextId++}"
        transactions[id] = JSONObject().put("id", id).put("poiId", poiId).put("flow", "b2b").put("maxAmount", 0)
            .put("pumpId", pump.id).put("pumpTitle", pump.title).put("vin", vin).put("odometerReading", attributes.optInt("odometerReading"))
            .put("fuelType", station.fuelName).put("unitPrice", station.unitPrice).put("isoCurrency", "EUR")
            .put("fuelingStatus", "fueling_process_initiated")
        return fuelingData(transactions.getValue(id))
    }

    private fun transaction(method: String, segments: List<String>): MockResponse {
        val tx = transactions[segments[1]] ?: return status(404)
        return when {
            method == "GET" && segments.size == 2 -> fuelingData(tx.also(::moveOn))
            method == "POST" && segments.getOrNull(2) == "payment" ->
                if (tx.getString("fuelingStatus") == "pumping_finished") {
                    tx.put("fuelingStatus", "payment_verification")
                    fuelingData(tx)
                } else customError("transaction_not_payable")
            method == "DELETE" && segments.size == 2 ->
                if (tx.getString("fuelingStatus") in setOf("fueling_process_initiated", "payment_verification", "payment_verified")) {
                    transactions.remove(tx.getString("id"))
                    release(tx)
                    status(204)
                } else customError("transaction_cannot_be_cancelled")
            else -> status(404)
        }
    }

    private fun history(): MockResponse {
        val done = JSONArray()
        transactions.values.filter { it.getString("fuelingStatus") == "fueling_done" }.forEach { tx ->
            val station = stations.getValue(tx.getString("poiId"))
            done.put(JSONObject().put("fuelType", tx.getString("fuelType")).put("unitPrice", tx.getDouble("unitPrice"))
                .put("totalPrice", tx.optDouble("totalPrice")).put("quantity", tx.optDouble("quantity"))
                .put("poiAddress", station.address).put("poiBrand", station.brand).put("status", "fueling_done")
                .put("isoCurrency", "EUR"))
        }
        return json(JSONObject().put("data", JSONObject().put("id", "history").put("type", "transactions")
            .put("attributes", JSONObject().put("transactions", done))))
    }

    private fun poi(rest: String, polygon: String?): MockResponse {
        if (rest.isNotEmpty()) {
            return stations[rest.trim('/')]?.let { json(JSONObject().put("data", stationDetails(it))) } ?: status(404)
        }
        val corners = polygon?.split(',')?.mapNotNull { it.toDoubleOrNull() }.orEmpty()
        if (corners.size < 4) return status(400)
        val lats = corners.filterIndexed { i, _ -> i % 2 == 0 }
        val lngs = corners.filterIndexed { i, _ -> i % 2 == 1 }
        val inside = stations.values.filter { it.lat in lats.min()..lats.max() && it.lng in lngs.min()..lngs.max() }
        val results = JSONArray()
        val campaigns = JSONArray()
        inside.forEach { station ->
            results.put(searchStation(station))
            station.given.optJSONArray("discountCampaigns")?.let { given -> for (i in 0 until given.length()) campaigns.put(given.get(i)) }
        }
        return json(JSONObject().put("meta", JSONObject().put("paymentsUnavailable", false)).put("results", results)
            .put("discountCampaigns", campaigns))
    }

    private fun address(station: Station) = JSONObject().put("street", station.address.substringBefore(','))
        .put("zipcode", "").put("city", station.address.substringAfter(", ", "")).put("countryCode", "DE")

    private fun prices(station: Station) = JSONArray().put(JSONObject().put("type", station.fuelTypeId)
        .put("name", station.fuelName).put("unit", "l").put("isoCurrency", "EUR").put("denominator", 1000)
        .put("value", Math.round(station.unitPrice * 1000).toInt()))

    private fun searchStation(station: Station) = JSONObject().put("id", station.id).put("name", station.name)
        .put("brandId", station.brand.lowercase()).put("brandName", station.brand).put("lat", station.lat)
        .put("lng", station.lng).put("address", station.address).put("structuredAddress", address(station))
        .put("prices", prices(station)).put("isOpen247", station.given.optBoolean("isOpen247")).put("isHoliday", false)
        .also { json ->
            listOf("paymentMethods", "openingHours", "nextOpeningTimes", "services").forEach { key ->
                station.given.optJSONArray(key)?.let { json.put(key, it) }
            }
            // Without slots of its own, a station is open in the coming week's slots of its opening hours.
            if (!station.given.has("nextOpeningTimes")) station.given.optJSONArray("openingHours")?.let { json.put("nextOpeningTimes", slots(it)) }
            station.given.optJSONArray("discountCampaigns")?.let { given ->
                // The station names its campaigns by id; the search's answer carries them.
                json.put("discountCampaigns", JSONArray((0 until given.length()).map { JSONObject().put("id", given.getJSONObject(it).getString("id")) }))
            }
        }

    /** The opening slots of today and the next six days from opening [hours] ({"day", "from", "to"}), in this zone. */
    private fun slots(hours: JSONArray): JSONArray {
        val slots = JSONArray()
        for (d in 0L..6L) {
            val date = java.time.LocalDate.now().plusDays(d)
            fun at(time: String) = date.atTime(java.time.LocalTime.parse(time)).atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime().toString()
            (0 until hours.length()).map { hours.getJSONObject(it) }.filter { it.getString("day") == date.dayOfWeek.name.lowercase() }
                .forEach { slots.put(JSONObject().put("opensAt", at(it.getString("from"))).put("closesAt", at(it.getString("to")))) }
        }
        return slots
    }

    private fun stationDetails(station: Station): JSONObject {
        val pumps = JSONArray()
        station.pumps.forEach { pump ->
            pumps.put(JSONObject().put("id", pump.id).put("title", pump.title)
                .put("status", if (pump.id in station.busyPumps) "UNAVAILABLE" else "AVAILABLE")
                .put("automaticPump", pump.automatic)
                .put("fuelTypes", JSONArray().put(JSONObject().put("id", station.fuelTypeId).put("marketingName", station.fuelName))))
        }
        return JSONObject().put("id", station.id).put("type", "poi").put("attributes", searchStation(station)
            .put("online", true).put("brand", station.brand).put("autocommit", false).put("country", "DE")
            .put("pumps", pumps).put("priceSuggestions", station.given.optJSONObject("priceSuggestions")))
    }

    private fun fuelingData(tx: JSONObject): MockResponse {
        val attributes = JSONObject()
        listOf("pumpId", "pumpTitle", "quantity", "isoCurrency", "fuelingStatus", "unitPrice", "fuelType", "totalPrice",
            "paymentGatewayTxId", "errorReason").forEach { key -> tx.opt(key)?.let { attributes.put(key, it) } }
        return json(JSONObject().put("data", JSONObject().put("id", tx.getString("id")).put("type", "transaction")
            .put("attributes", attributes)))
    }

    /** A plain page titled by its kind and country, e.g. `germany/seller-information`. */
    private fun legalPage(segments: List<String>): MockResponse {
        if (segments.size != 2 || segments[1] !in setOf("further-information", "seller-information")) return status(404)
        val title = "Fuel and pay: ${segments[1].replace('-', ' ')} (${segments[0]})"
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>$title</title></head><body><h1>$title</h1></body></html>")
    }

    private fun customError(code: String) =
        json(JSONObject().put("errors", JSONArray().put(JSONObject().put("code", code).put("detail", code))), 422)

    private fun json(body: JSONObject, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
