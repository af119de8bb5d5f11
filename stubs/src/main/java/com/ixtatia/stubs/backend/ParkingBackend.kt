// Replacement: the parking backend (spot search, street parking sessions, parking cards and payment) as a
// small working server handler. It keeps the off-street spots and the real-time free places it is given, the
// street parking sessions that the app starts (not while the user has a failed payment) and stops, the parking
// cards that users order and switch on or off, each user's failed parking payments and the payment provider tokens it hands out, and answers the
// parking library's calls from them (also under /oaa/, the onboarding and payment paths). A transaction's details
// (/parking/v1/transactions/transactionId/{id}) are the user's parking of that id as the user's transactions
// (TransactionsBackend, through [parkingOf]) hold it, with its cancellation time, payment status and invoice when it
// has them; a booked parking is cancelled (/api/v1/reservation/mma/cancelBooking/{id}) until that time. It takes no money: a payment (a stopped session's, a retry)
// is paid only when a test decides so (decidePayments). Garages are booked ahead (/api/v1/reservation/mma/: the
// prerequisites, a quote from the garage's hourly price, the booking, the user's bookings); the onboarding
// (oaa/v1/onboarding) answers the user's cards and the consents the user gave (updateconsent). Its spots come from
// the data file's "parking" (load) or a test (addOffStreetSpot); the filtered search (POST /parking/v2/spots) answers
// them as the map's parking filters ask.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ParkingBackend(
    private val parkingOf: (user: String, id: String) -> JSONObject? = { _, _ -> null },
    private val setParkingFields: (user: String, id: String, fields: JSONObject) -> Boolean = { _, _, _ -> false },
) : Dispatcher() {

    private val offStreetSpots = mutableListOf<JSONObject>()
    private val activeSessions = mutableMapOf<String, JSONObject>()
    private val realTimeSpots = mutableListOf<JSONObject>()
    private val cards = mutableMapOf<String, MutableList<JSONObject>>()
    private val failedPayments = mutableMapOf<String, Int>()
    private val mPayTokens = mutableMapOf<String, String>()
    private val paymentOutcomes = mutableMapOf<String, String>()
    private var nextCardId = 1
    private val onStreetSpots = mutableListOf<JSONObject>()
    private val bookings = mutableMapOf<String, MutableList<JSONObject>>()
    private val consents = mutableMapOf<String, MutableMap<String, Boolean>>()
    private var nextBookingId = 1

    /**
     * The data file's "parking": its "offStreetSpots" and "onStreetSpots" in the form the spot search answers them, and its
     * "realTimeSpots" in the real-time search's form, seen now: their "degradingTimestamps" are minutes from now.
     */
    @Synchronized
    fun load(data: JSONObject) {
        data.optJSONArray("offStreetSpots")?.let { spots -> for (i in 0 until spots.length()) offStreetSpots.add(spots.getJSONObject(i)) }
        data.optJSONArray("onStreetSpots")?.let { spots -> for (i in 0 until spots.length()) onStreetSpots.add(spots.getJSONObject(i)) }
        data.optJSONArray("realTimeSpots")?.let { spots -> for (i in 0 until spots.length()) realTimeSpots.add(spots.getJSONObject(i).let { spot ->
            val minutes = spot.optJSONArray("degradingTimestamps") ?: JSONArray()
            JSONObject(spot.toString()).put("degradingTimestamps",
                JSONArray((0 until minutes.length()).map { utc(Date(System.currentTimeMillis() + minutes.getLong(it) * 60_000)) }))
        }) }
    }

    /** The garage bookings of [user] as they were made (spotId, startTime, stopTime, quoteReference, price…). */
    @Synchronized
    fun bookingsOf(user: String): List<JSONObject> = bookings[user].orEmpty().toList()

    /** The street parking session of [user] that runs now, if any (locationId, startTimeUtc…). */
    @Synchronized
    fun sessionOf(user: String): JSONObject? = activeSessions[user]

    /** Adds a free place seen by passing cars: {"spotId","coordinate":{"latitude","longitude"},"details":{...}}. */
    @Synchronized
    fun addRealTimeSpot(spot: String) {
        realTimeSpots.add(JSONObject(spot))
    }

    /** Records a parking payment of [user] that failed, which the user can then retry. */
    @Synchronized
    fun addFailedPayment(user: String) {
        failedPayments[user] = (failedPayments[user] ?: 0) + 1
    }

    /**
     * The outcome of [user]'s parking payments, as a test decides: SUCCESSFUL or FAILED. Until then a stopped session's
     * payment stays PENDING and a retry settles nothing.
     */
    @Synchronized
    fun decidePayments(user: String, outcome: String) {
        paymentOutcomes[user] = outcome
    }

    /** The failed payments of [user] not yet retried. */
    @Synchronized
    fun failedPaymentsOf(user: String): Int = failedPayments[user] ?: 0

    /** The payment provider token last handed to [user], if any. */
    @Synchronized
    fun mPayTokenOf(user: String): String? = mPayTokens[user]

    /** Adds a garage: {"spotId","name","coordinates":{"latitude","longitude"}}. */
    @Synchronized
    fun addOffStreetSpot(spot: String) {
        offStreetSpots.add(JSONObject(spot))
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "client.parameter.invalid")
        val path = url.encodedPath
        if (request.method == "GET") {
            Regex("/parking/v2/onstreet/([^/]+)").matchEntire(path)?.let { match ->
                return ok(JSONObject().put("onStreetSpots", JSONArray(onStreetSpots.filter { it.optString("spotId") == match.groupValues[1] })))
            }
            Regex("/parking/v2/spots/([^/]+)").matchEntire(path)?.let { match ->
                val id = match.groupValues[1]
                return ok(JSONObject().put("offStreetSpots", JSONArray(offStreetSpots.filter { it.optString("spotId") == id }))
                    .put("onStreetSpots", JSONArray(onStreetSpots.filter { it.optString("spotId") == id })))
            }
            Regex("/onstreet/v1/locations/([^/]+)/payabletime").matchEntire(path)?.let { match ->
                return ok(JSONObject().put("locationId", match.groupValues[1]).put("payableHours", JSONArray()).put("payableNow", true))
            }
            // the real-time search names no user (the library sends no CiamID)
            if (path == "/parking/v2/realtime") return searchRealTime(
                url.queryParameter("lat_tl")?.toDoubleOrNull(), url.queryParameter("long_tl")?.toDoubleOrNull(),
                url.queryParameter("lat_br")?.toDoubleOrNull(), url.queryParameter("long_br")?.toDoubleOrNull()
            )
        }
        val user = request.getHeader("CiamID") ?: return error(401, "OAA_UnauthorizedException")
        val action = Regex("/oaa/v1/access/(\\w+)").matchEntire(url.encodedPath)?.groupValues?.get(1)
        if (request.method == "PUT" && action != null && action != "order") {
            return cardAction(user, request.getHeader("accessId"), action)
        }
        Regex("/parking/v1/transactions/transactionId/([^/]+)").matchEntire(url.encodedPath)?.takeIf { request.method == "GET" }
            ?.let { return transaction(user, it.groupValues[1]) }
        Regex("/api/v1/reservation/mma/cancelBooking/([^/]+)").matchEntire(url.encodedPath)?.takeIf { request.method == "DELETE" }
            ?.let { return cancelBooking(user, it.groupValues[1]) }
        return when ("${request.method} ${url.encodedPath}") {
            "POST /oaa/v1/payment/mpay/inittoken" -> ok(JSONObject().put("mPayInitToken", newMPayToken(user)))
            "PUT /oaa/v1/payment/retry" -> retryPayment(user)
            "POST /oaa/v1/access/order" -> orderCard(user, request.getHeader("FinOrVin"), JSONObject(request.body.readUtf8()))
            "GET /parking/v2/offstreet" -> searchOffStreet(
                url.queryParameter("lat_tl")?.toDoubleOrNull(), url.queryParameter("long_tl")?.toDoubleOrNull(),
                url.queryParameter("lat_br")?.toDoubleOrNull(), url.queryParameter("long_br")?.toDoubleOrNull()
            )
            "POST /parking/v2/spots" -> searchFiltered(JSONObject(request.body.readUtf8()).optJSONObject("filterSettings"),
                url.queryParameter("lat_tl")?.toDoubleOrNull(), url.queryParameter("long_tl")?.toDoubleOrNull(),
                url.queryParameter("lat_br")?.toDoubleOrNull(), url.queryParameter("long_br")?.toDoubleOrNull())
            "GET /parking/v2/onstreet" -> inBox(onStreetSpots, "onStreetSpots", url.queryParameter("lat_tl")?.toDoubleOrNull(),
                url.queryParameter("long_tl")?.toDoubleOrNull(), url.queryParameter("lat_br")?.toDoubleOrNull(), url.queryParameter("long_br")?.toDoubleOrNull())
            "GET /api/v1/reservation/mma/checkBookingPrerequisites" -> offStreetSpots.firstOrNull { it.optString("spotId") == request.getHeader("garageID") }
                ?.optJSONObject("bookingApi")?.optJSONArray("providers")?.optJSONObject(0)
                ?.let { ok(JSONObject().put("result", "SUCCESS").put("provider", it.optString("name")).put("linkToC", it.optString("merchantTocLink")).put("isAvpEnabled", false)) }
                ?: error(400, "booking.notsupported")
            "POST /api/v1/reservation/mma/createQuote" -> quote(JSONObject(request.body.readUtf8()))
            "POST /api/v1/reservation/mma/createBooking" -> book(user, request.getHeader("VIN"), JSONObject(request.body.readUtf8()))
            "GET /api/v1/reservation/mma/bookings" -> ok(JSONObject().put("currentTransactions", JSONArray())
                .put("pastTransactions", JSONArray()).put("upcomingTransactions", JSONArray(bookings[user].orEmpty())))
            "GET /oaa/v1/onboarding" -> ok(JSONObject()
                .put("accesspay", JSONObject().put("accessPayLicensePlateAvailable", true).put("accessPayUHFAvailable", true)
                    .put("accessPayStatus", JSONArray(cards[user].orEmpty().filter { it.optString("vin") == request.getHeader("FinOrVin") })))
                .put("paymentinfo", JSONObject().put("consentStatus", JSONArray(consents[user].orEmpty().map { (type, value) ->
                    JSONObject().put("consentType", type).put("consentValue", value) }))))
            "PUT /oaa/v1/onboarding/updateconsent" -> JSONObject(request.body.readUtf8()).let { consent ->
                consents.getOrPut(user) { mutableMapOf() }[consent.getString("consentType")] = consent.getBoolean("consentValue")
                ok(consent)
            }
            "POST /onstreet/v1/parking" -> startSession(user, JSONObject(request.body.readUtf8()))
            "GET /onstreet/v1/parking" -> activeSessions[user]?.let { ok(it) } ?: error(404, "parking.transaction.notfound")
            "PUT /onstreet/v1/parking/stop" -> activeSessions.remove(user)
                ?.let { ok(it.put("stopTimeUtc", now()).put("paymentStatus", paymentOutcomes[user] ?: "PENDING")) }
                ?: error(404, "parking.transaction.notfound")
            else -> error(404, "resource.notfound")
        }
    }

    private fun searchOffStreet(top: Double?, left: Double?, bottom: Double?, right: Double?): MockResponse {
        if (top == null || left == null || bottom == null || right == null) {
            return MockResponse().setResponseCode(400).setBody(JSONObject().put("code", 7004).toString())
        }
        val inBox = JSONArray()
        offStreetSpots.filter {
            // a garage's point as the app reads it (position), else as a test gives it
            val coordinates = it.optJSONObject("position")?.optJSONObject("coordinates") ?: it.getJSONObject("coordinates")
            val latitude = coordinates.getDouble("latitude")
            val longitude = coordinates.getDouble("longitude")
            latitude in bottom..top && longitude in left..right
        }.forEach { inBox.put(it) }
        return ok(JSONObject().put("offStreetSpots", inBox))
    }

    /**
     * The filtered search: the garages and streets in the box that meet each filter the request sets true (isOffStreet,
     * isOnStreet: that kind only; isPayable: a payment api; isReservable: a booking api; isAvpSupported: avp details).
     */
    private fun searchFiltered(settings: JSONObject?, top: Double?, left: Double?, bottom: Double?, right: Double?): MockResponse {
        if (top == null || left == null || bottom == null || right == null) return error(400, "client.parameter.invalid")
        val asked = settings?.keys()?.asSequence()?.filter { settings.optBoolean(it) }?.toSet().orEmpty()
        fun kind(name: String) = name in asked || asked.none { it == "isOffStreet" || it == "isOnStreet" }
        fun meets(spot: JSONObject) = ("isPayable" !in asked || spot.has("offStreetPaymentApi") || spot.has("paymentApi")) &&
            ("isReservable" !in asked || spot.has("bookingApi")) && ("isAvpSupported" !in asked || spot.optBoolean("isSpotContainsAvpDetails"))
        fun inside(point: JSONObject) = point.getDouble("latitude") in bottom..top && point.getDouble("longitude") in left..right
        return ok(JSONObject()
            .put("offStreetSpots", JSONArray(offStreetSpots.filter { kind("isOffStreet") && meets(it) &&
                inside(it.optJSONObject("position")?.optJSONObject("coordinates") ?: it.getJSONObject("coordinates")) }))
            .put("onStreetSpots", JSONArray(onStreetSpots.filter { kind("isOnStreet") && meets(it) &&
                inside(it.getJSONObject("geometry").getJSONObject("centerCoordinate")) })))
    }

    private fun searchRealTime(top: Double?, left: Double?, bottom: Double?, right: Double?): MockResponse {
        if (top == null || left == null || bottom == null || right == null) return error(400, "client.parameter.invalid")
        val inBox = JSONArray()
        realTimeSpots.filter {
            val coordinate = it.getJSONObject("coordinate")
            coordinate.getDouble("latitude") in bottom..top && coordinate.getDouble("longitude") in left..right
        }.forEach { inBox.put(it) }
        return ok(JSONObject().put("realtimeSpots", inBox))
    }

    private fun inBox(spots: List<JSONObject>, key: String, top: Double?, left: Double?, bottom: Double?, right: Double?): MockResponse {
        if (top == null || left == null || bottom == null || right == null) return error(400, "client.parameter.invalid")
        return ok(JSONObject().put(key, JSONArray(spots.filter {
            val center = it.getJSONObject("geometry").getJSONObject("centerCoordinate")
            center.getDouble("latitude") in bottom..top && center.getDouble("longitude") in left..right
        })))
    }

    /** A quote for the garage's hourly price ("parkingDetails.payment.pricePerHour") over the asked time, whole hours begun. */
    private fun quote(request: JSONObject): MockResponse {
        val spot = offStreetSpots.firstOrNull { it.optString("spotId") == request.optString("spotId") } ?: return error(404, "spot.notfound")
        val hourly = spot.optJSONObject("parkingDetails")?.optJSONObject("payment")?.optDouble("pricePerHour", 0.0) ?: 0.0
        val minutes = Duration.between(utcTime(request.getString("startTime")), utcTime(request.getString("stopTime"))).toMinutes()
        val price = hourly * ((minutes + 59) / 60)
        return ok(JSONObject().put("quoteReference", "quote-${spot.optString("spotId")}-${request.getString("startTime")}")
            .put("currency", "EUR").put("price", price).put("priceText", String.format(Locale.US, "%.2f EUR", price)))
    }

    /** A booking of a quote: kept as asked, upcoming; the garage is paid there (nothing is charged here). */
    private fun book(user: String, vin: String?, request: JSONObject): MockResponse {
        val spot = offStreetSpots.firstOrNull { it.optString("spotId") == request.optString("spotId") } ?: return error(404, "spot.notfound")
        if (request.optString("quoteReference").isEmpty()) return error(400, "client.parameter.invalid")
        val id = "booking-${nextBookingId++}"
        bookings.getOrPut(user) { mutableListOf() }.add(JSONObject().put("transactionId", id).put("ciamId", user).put("vin", vin)
            .put("transactionStatus", "BOOKED").put("spotId", request.optString("spotId"))
            .put("startTime", request.getString("startTime")).put("endTime", request.getString("stopTime"))
            .put("price", request.opt("price")?.toString()).put("currency", request.optString("currency"))
            .put("quoteReference", request.getString("quoteReference")).put("bookingTimeUtc", now())
            .put("parkingSpace", JSONObject().put("parkingSpaceName", spot.optString("name"))))
        return ok(JSONObject().put("transactionId", id).put("quoteReference", request.getString("quoteReference")))
    }

    private fun utcTime(text: String): java.time.LocalDateTime = java.time.LocalDateTime.parse(text.removeSuffix("Z").take(19))

    /** The parking [id] of [user] in the parking library's form (times in UTC, without zone). */
    private fun transaction(user: String, id: String): MockResponse {
        val parking = parkingOf(user, id) ?: return error(404, "parking.transaction.notfound")
        val start = OffsetDateTime.parse(parking.getString("startDateTime"))
        val stop = OffsetDateTime.parse(parking.getString("stopDateTime"))
        fun utc(time: OffsetDateTime) = time.withOffsetSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
        return ok(JSONObject().put("transactionId", id).put("ciamId", user)
            .put("transactionStatus", parking.optString("transactionStatus"))
            .put("startTime", utc(start)).put("endTime", utc(stop)).put("duration", Duration.between(start, stop).toMinutes())
            .put("price", parking.get("grossPrice").toString()).put("currency", parking.optString("currency"))
            .put("parkingSpace", JSONObject().put("parkingSpaceName", parking.getJSONObject("location").optString("name")))
            .put("cancelByUTCTime", parking.opt("cancelByUTCTime")).put("invoicePdfUrl", parking.opt("invoicePdfUrl"))
            .put("paymentInfo", parking.optString("paymentStatus").takeIf { it.isNotEmpty() }?.let { JSONArray().put(JSONObject().put("paymentStatus", it)) }))
    }

    /** Cancels the booked parking [id] of [user] while its cancellation time (UTC, without zone) has not passed. */
    private fun cancelBooking(user: String, id: String): MockResponse {
        val parking = parkingOf(user, id) ?: return error(404, "parking.transaction.notfound")
        if (parking.optString("transactionStatus") != "BOOKED") return error(400, "client.parameter.invalid")
        val by = parking.optString("cancelByUTCTime").takeIf { it.isNotEmpty() }?.let { java.time.LocalDateTime.parse(it) }
        if (by != null && by.isBefore(java.time.LocalDateTime.now(ZoneOffset.UTC))) return error(400, "ERR_BOOKING_CANNOT_REFUND")
        setParkingFields(user, id, JSONObject().put("transactionStatus", "CANCELLED"))
        return ok(JSONObject().put("successMessage", "Booking $id cancelled"))
    }

    private fun newMPayToken(user: String): String = java.util.UUID.randomUUID().toString().also { mPayTokens[user] = it }

    private fun retryPayment(user: String): MockResponse {
        val failed = failedPayments[user] ?: return error(404, "payment.notfound")
        if (paymentOutcomes[user] != "SUCCESSFUL") return error(402, "ERR_AUTHORIZATION_FAILED")
        if (failed > 1) failedPayments[user] = failed - 1 else failedPayments.remove(user)
        return ok(JSONObject())
    }

    /** A card of one type per vehicle: a second order of the same type is refused. */
    private fun orderCard(user: String, vin: String?, order: JSONObject): MockResponse {
        vin ?: return error(400, "client.parameter.invalid")
        val type = order.optString("accessType").takeIf { it == "UHF" || it == "LICENSE" }
            ?: return error(400, "client.parameter.invalid")
        val userCards = cards.getOrPut(user) { mutableListOf() }
        if (userCards.any { it.getString("vin") == vin && it.getString("accessType") == type && it.getString("accessStatus") != "DELETED" }) {
            return error(409, "access.alreadyordered")
        }
        val card = JSONObject().put("accessId", "card-${nextCardId++}").put("accessStatus", "ORDERED")
            .put("accessType", type).put("orderedDate", now()).put("vin", vin)
        userCards.add(card)
        return ok(card)
    }

    private fun cardAction(user: String, accessId: String?, action: String): MockResponse {
        val card = cards[user]?.firstOrNull { it.getString("accessId") == accessId } ?: return error(404, "access.notfound")
        val status = when (action) {
            "activate" -> "ACTIVE"
            "deactivate" -> "INACTIVE"
            "delete" -> "DELETED"
            "reactivate" -> "REACTIVATION_PENDING"
            else -> return error(400, "client.parameter.invalid")
        }
        return ok(card.put("accessStatus", status))
    }

    private fun startSession(user: String, body: JSONObject): MockResponse {
        if (activeSessions.containsKey(user)) return error(409, "parking.transaction.alreadyinprogress")
        if (failedPayments.containsKey(user)) return error(409, "FAILED_PAYMENT_TRANSACTION_FOUND")
        val session = JSONObject()
            .put("locationId", body.getString("vehicleId"))
            .put("parkingType", "parkingSpace")
            .put("paymentStatus", "OPEN")
            .put("startTimeUtc", now())
        // the street's address, as the running session names it (the map's banner shows it)
        onStreetSpots.firstOrNull { it.optString("spotId") == body.getString("vehicleId") }?.let { spot ->
            listOf("street", "streetNo", "postcode", "city", "country", "countryCode").forEach { session.put(it, spot.opt(it)) }
        }
        activeSessions[user] = session
        return ok(session)
    }

    private fun now(): String = utc(Date())

    private fun utc(time: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)

    private fun ok(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, errorCode: String) = MockResponse().setResponseCode(code)
        .setBody(JSONObject().put("errors", JSONArray().put(JSONObject().put("errorCode", errorCode))).toString())
}
