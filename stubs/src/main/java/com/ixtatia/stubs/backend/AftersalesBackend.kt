// Replacement: the aftersales backend (under /domains/vehicles and /aftersales/ of LocalBackend) as a small working
// server handler. It keeps each vehicle's aftersales data that it is given, by kind, in the answers' form: the vehicle
// ("vehicle"), the next service ("nextService") and general inspection ("nextGeneralInspection"), the tyre season
// ("tyreSeason"), the mobility guarantee ("mobilo"), the warranties ("warranties": {warranties, offer}) and the service
// offers ("offers": a list, each with its "id"). A request for a kind answers the data of the vehicle it names (the
// x-vehicle-id header, or the warranty search's "vin") to a signed-in user; 404 where the vehicle has none.
// The online appointment booking (/aftersales/proxies/oab/dsdbook/v3/) books from a vehicle's "booking" kind: its
// "market", "languages", "services" (the services answer's form, each with its "basePrice"), "mobilities", and the
// dealer's "hours" (times of day), "days" (ISO weekdays) and "duration" (minutes) that its timeslots are made of. A
// reservation (vehicle and dealer) keeps what its patches set; a booking made of it keeps its services, time slot,
// mobility option (with the pick-up and delivery addresses the user gave it) and dealer (named as [dealerOf] gives it)
// for the user, takes its slot and is listed, rescheduled and cancelled.
// The US service history (/serviceHistory?finOrVin=) is the vehicle's "serviceHistory" kind (a list in its answer's form);
// the US service scheduling lists the vehicle's "usAppointments" (its answer's form, each with its "dealerCode") at the
// dealer asked for, cancels one (it stays, "cancelled", and is no longer listed), answers the dealer's free slots (the
// vehicle's "booking" hours on its days, less those its open appointments take) and reschedules one to the time sent.
// It answers the dealer's services, advisors and transport types from the vehicle's "usServices" (the answer's form) and
// books an appointment of the services sent (by opcode) at the time sent: one more of the vehicle's "usAppointments".
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class AftersalesBackend(private val signIn: SignInStandIn, private val dealerOf: (String) -> JSONObject? = { null }) : Dispatcher() {

    private val vehicles = mutableMapOf<String, JSONObject>()
    private val reservations = mutableMapOf<String, JSONObject>()
    private val bookings = mutableMapOf<String, JSONObject>()

    /** The bookings of [user] (the user id) in the bookings answer's form, with their "vin". */
    @Synchronized
    fun bookingsOf(user: String): List<JSONObject> = bookings.values.filter { it.getString("user") == user }.map { JSONObject(it.toString()) }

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

    /** One [kind] of [vin]'s data, as kept (null where there is none). */
    @Synchronized
    fun get(vin: String, kind: String): Any? = vehicles[vin]?.opt(kind)?.let { if (it is JSONArray) JSONArray(it.toString()) else JSONObject(it.toString()) }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.encodedPath.orEmpty().removeSuffix("/")
        if (path.startsWith(OAB)) return booking(user, request, path.removePrefix(OAB))
        // the US service history of the vehicle the query names (none kept: an empty history)
        if (path == "/serviceHistory") return MockResponse().setHeader("Content-Type", "application/json")
            .setBody((vehicles[request.requestUrl?.queryParameter("finOrVin")]?.optJSONArray("serviceHistory") ?: JSONArray()).toString())
        if (path.startsWith("/serviceScheduling/")) return scheduling(request, path.removePrefix("/serviceScheduling/"))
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

    /** The US service scheduling's appointments of a vehicle at a dealer, and their cancellation. */
    private fun scheduling(request: RecordedRequest, path: String): MockResponse {
        val url = request.requestUrl!!
        val sent = if (request.method == "GET") null else JSONObject(request.body.readUtf8())
        val vin = sent?.let { it.optJSONObject("vehicle") ?: it }?.optString("vin") ?: url.queryParameter("finOrVin")
        val dealer = if (path.contains('/')) path.substringAfter('/') else url.queryParameter("dealerCode")
        val list = vehicles[vin]?.optJSONArray("usAppointments") ?: JSONArray()
        val open = (0 until list.length()).map { list.getJSONObject(it) }.filter { it.optString("dealerCode") == dealer && !it.optBoolean("cancelled") }
        val answer = when {
            path == "appointments" -> JSONObject().put("success", true).put("appointments", JSONArray(open))
            path.startsWith("cancel/") -> open.find { it.optString("appointmentId") == sent?.optString("appointmentId") }
                ?.let { JSONObject().put("success", true).put("appointmentId", it.put("cancelled", true).getString("appointmentId")) }
                ?: JSONObject().put("success", false).put("message", "no such appointment")
            path.startsWith("appointmentAvailabilities/") -> JSONObject().put("success", true)
                .put("availableAppointments", free(vehicles[vin]?.optJSONObject("booking"), open, LocalDate.parse(sent!!.getString("start")), LocalDate.parse(sent.getString("end"))))
            path.startsWith("services/") -> vehicles[vin]?.optJSONObject("usServices")?.let { JSONObject(it.toString()).put("success", true) }
                ?: JSONObject().put("success", false).put("message", "dealer not supported")
            path.startsWith("appointmentBookings/") && vin in vehicles -> {
                val offered = vehicles[vin]?.optJSONObject("usServices")?.optJSONArray("services") ?: JSONArray()
                val chosen = sent!!.getJSONArray("services").let { c -> (0 until c.length()).map { c.getJSONObject(it).getString("opcode") } }
                val appointment = JSONObject().put("appointmentId", "A-${list.length() + 1}").put("vin", vin).put("dealerCode", dealer)
                    .put("appointmentDateTimeLocal", sent.getString("appointmentDateTimeLocal")).put("transportType", sent.opt("transportType"))
                    .put("emailAddress", sent.opt("emailAddress")).put("phoneNumber", sent.opt("phoneNumber"))
                    .put("services", JSONArray((0 until offered.length()).map { offered.getJSONObject(it) }.filter { it.optString("opcode") in chosen }
                        .map { JSONObject().put("serviceName", it.optString("serviceName")).put("opcode", it.optString("opcode")).put("package", false) }))
                vehicles.getValue(vin!!).put("usAppointments", list.put(appointment))
                JSONObject().put("success", true).put("appointmentId", appointment.getString("appointmentId"))
            }
            path.startsWith("reschedule/") -> open.find { it.optString("appointmentId") == sent?.optString("appointmentId") }
                ?.let { it.put("appointmentDateTimeLocal", sent!!.getString("appointmentDateTimeLocal")); JSONObject().put("success", true) }
                ?: JSONObject().put("success", false).put("message", "no such appointment")
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString())
    }

    /** The dealer's slots ([hours]: its "hours" on its "days") from [from] to [to] that no [open] appointment takes. */
    private fun free(hours: JSONObject?, open: List<JSONObject>, from: LocalDate, to: LocalDate): JSONArray {
        val times = hours?.optJSONArray("hours") ?: return JSONArray()
        val days = hours.optJSONArray("days")?.let { d -> (0 until d.length()).map { DayOfWeek.of(d.getInt(it)) } } ?: DayOfWeek.entries
        val taken = open.map { OffsetDateTime.parse(it.getString("appointmentDateTimeLocal")).toInstant() }
        return JSONArray(generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.filter { it.dayOfWeek in days }
            .flatMap { day -> (0 until times.length()).map { day.atTime(LocalTime.parse(times.getString(it))).atZone(ZoneId.systemDefault()).toOffsetDateTime() } }
            .filter { it.toInstant() !in taken }
            .map { JSONObject().put("appointmentDateTimeLocal", it.toString()).put("durationMinutes", hours.optInt("duration", 60)) }.toList())
    }

    private fun booking(user: String, request: RecordedRequest, path: String): MockResponse {
        val url = request.requestUrl!!
        val body = request.body.readUtf8()
        val segments = path.trim('/').split('/')
        val market = Regex("configurations/contexts/[^/]+/markets/([^/]+)(/languages/.+)?").matchEntire(path.trim('/'))
        val answer: Any? = when {
            market != null -> vehicles.values.mapNotNull { it.optJSONObject("booking") }
                .find { it.optString("market").equals(market.groupValues[1], true) }?.let { data ->
                    if (market.groupValues[2].isEmpty()) JSONObject().put("isSupported", true).put("isInMaintenance", false)
                        .put("supportedLanguages", data.optJSONArray("languages") ?: JSONArray())
                    else data.optJSONObject("configuration") ?: JSONObject()
                }
            path == "/reservations" && request.method == "POST" -> JSONObject(body).let { sent ->
                val vin = sent.getJSONObject("vehicle").getJSONObject("descriptor").getString("resolutionId")
                if (vehicles[vin]?.optJSONObject("booking") == null) return MockResponse().setResponseCode(404)
                JSONObject().put("id", "R-${reservations.size + 1}").put("user", user).put("market", sent.opt("market"))
                    .put("language", sent.opt("language")).put("dealer", JSONObject().put("id", sent.getJSONObject("dealer").getString("dealerId")))
                    .put("vehicle", JSONObject().put("fin", vin)).also { reservations[it.getString("id")] = it }
            }
            segments.size == 2 && segments[0] == "reservations" && request.method == "PATCH" ->
                reservations[segments[1]]?.takeIf { it.getString("user") == user }?.let { patch(it, JSONArray(body)); shown(it) }
            path == "/services" -> dataOf(url.queryParameter("reservationId"))?.let { JSONObject().put("services", it.optJSONArray("services") ?: JSONArray()) }
            path == "/mobilities" -> dataOf(url.queryParameter("reservationId"))?.let { JSONObject().put("mobilityOptions", it.optJSONArray("mobilities") ?: JSONArray()) }
            path.startsWith("/mobilities/group-by/") -> dataOf(url.queryParameter("reservationId"))?.let { data ->
                JSONObject().put("groups", JSONObject().apply {
                    data.optJSONArray("mobilities")?.takeIf { it.length() > 0 }?.let { put("DROP_OFF", JSONObject().put("id", "DROP_OFF").put("mobilityOptions", it)) }
                })
            }
            path == "/products/prices/total" -> total(JSONArray(body))
            path == "/timeslots" -> timeslots(url.queryParameter("reservationId") ?: bookings[url.queryParameter("bookingId")]?.getString("reservationId"),
                url.queryParameter("fromDateTime")!!, url.queryParameter("toDateTime")!!)
            path == "/bookings" && request.method == "POST" -> JSONObject(body).let { sent ->
                val reservation = reservations[sent.optString("reservationId")]?.takeIf { it.getString("user") == user }
                    ?: return MockResponse().setResponseCode(404)
                JSONObject().put("id", book(reservation, sent.opt("comments")) ?: return MockResponse().setResponseCode(422))
            }
            path == "/bookings" -> JSONObject().put("bookings", JSONArray(bookings.values.filter {
                it.getString("user") == user && it.getString("user") == url.queryParameter("customerId") && it.getString("vin") == url.queryParameter("chassisNumber")
            }))
            segments.size == 2 && segments[0] == "bookings" && request.method == "PATCH" ->
                bookings[segments[1]]?.takeIf { it.getString("user") == user }?.let { booking ->
                    booking.put("status", JSONObject(body).getString("status")).put("management", management(false))
                    JSONObject().put("id", booking.getString("id"))
                }
            segments.size == 3 && segments[0] == "bookings" && segments[2] == "reschedule" ->
                bookings[segments[1]]?.takeIf { it.getString("user") == user && it.getString("status") != "CANCELED" }?.let { booking ->
                    val slot = JSONObject(body).getJSONObject("booking")
                    val reservation = reservations.getValue(booking.getString("reservationId"))
                    if (taken(reservation, slot.getString("date"))) return MockResponse().setResponseCode(422)
                    booking.put("status", "RESCHEDULED").put("timeslot", JSONObject().put("dateTime", slot.getString("date")).put("duration", slot.getInt("duration")))
                    JSONObject().put("id", booking.getString("id")).put("timeslot", booking.get("timeslot")).put("management", booking.get("management"))
                }
            else -> null
        }
        return answer?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString()) }
            ?: MockResponse().setResponseCode(404)
    }

    /** Books [services] (ids of the vehicle's "booking" data) at [dealer] for [user]'s [vin] at [dateTime] (with offset), as the app does. */
    @Synchronized
    fun addBooking(user: String, vin: String, dealer: String, services: List<String>, dateTime: String): String? {
        val reservation = JSONObject().put("id", "R-${reservations.size + 1}").put("user", user).put("dealer", JSONObject().put("id", dealer))
            .put("vehicle", JSONObject().put("fin", vin)).also { reservations[it.getString("id")] = it }
        patch(reservation, JSONArray().put(JSONObject().put("op", "replace").put("path", "/services").put("value", JSONArray(services.map { JSONObject().put("id", it) })))
            .put(JSONObject().put("op", "replace").put("path", "/timeslot").put("value", JSONObject().put("startDateTime", dateTime).put("duration", 60))))
        return book(reservation, null)
    }

    /** Books [reservation] (its services and slot, if the slot is free); the booking's id, or null. */
    private fun book(reservation: JSONObject, comments: Any?): String? {
        val slot = reservation.optJSONObject("timeslot")
        if (slot == null || reservation.optJSONArray("services")?.length() ?: 0 == 0 || taken(reservation, slot.getString("dateTime"))) return null
        val dealer = reservation.getJSONObject("dealer").getString("id")
        val named = dealerOf(dealer)
        val address = named?.optJSONObject("address")
        val id = "B-${bookings.size + 1}"
        bookings[id] = JSONObject().put("id", id).put("user", reservation.getString("user")).put("vin", reservation.getJSONObject("vehicle").getString("fin"))
            .put("reservationId", reservation.getString("id")).put("status", "BOOKED")
            .put("services", reservation.getJSONArray("services")).put("mobilities", reservation.optJSONArray("mobilityOptions") ?: JSONArray())
            .put("timeslot", slot).put("customerMessage", comments)
            .put("dealer", JSONObject().put("id", dealer).put("renderedData", JSONObject().put("nameLine1", named?.optString("name"))
                .put("addressLine1", address?.optString("street")).put("addressLine2", address?.let { "${it.optString("zipCode")} ${it.optString("city")}" })))
            .put("management", management(true))
        return id
    }

    /** The booking data of the vehicle of the user's reservation [id]. */
    private fun dataOf(id: String?): JSONObject? =
        reservations[id]?.let { vehicles[it.getJSONObject("vehicle").getString("fin")]?.optJSONObject("booking") }

    /** Applies the JSON patch operations [operations] to [reservation]; services and the slot take the data's form. */
    private fun patch(reservation: JSONObject, operations: JSONArray) {
        val data = dataOf(reservation.getString("id")) ?: JSONObject()
        for (i in 0 until operations.length()) {
            val operation = operations.getJSONObject(i)
            val keys = operation.getString("path").trim('/').split('/')
            val target = keys.dropLast(1).fold(reservation) { parent, key -> parent.optJSONObject(key) ?: JSONObject().also { parent.put(key, it) } }
            val value = when (keys.last()) {
                "services" -> operation.getJSONArray("value").let { chosen ->
                    val offered = data.optJSONArray("services") ?: JSONArray()
                    JSONArray((0 until chosen.length()).mapNotNull { n ->
                        val pick = chosen.getJSONObject(n)
                        (0 until offered.length()).map { offered.getJSONObject(it) }.find { it.optString("id") == pick.optString("id") }
                            ?.let { JSONObject(it.toString()).put("remark", pick.opt("remark")) }
                    })
                }
                "fulfillment" -> operation.getJSONObject("value").optString("groupId").let { JSONObject().put("id", it).put("type", it) }
                "timeslot" -> operation.getJSONObject("value").let { JSONObject().put("dateTime", it.getString("startDateTime")).put("duration", it.getInt("duration")) }
                "mobilityOptions" -> operation.getJSONArray("value").let { chosen ->
                    val offered = data.optJSONArray("mobilities") ?: JSONArray()
                    JSONArray((0 until chosen.length()).mapNotNull { n ->
                        val pick = chosen.getJSONObject(n)
                        // the option as offered, its addresses those that the user gave it (pick-up, delivery), in a booking's form
                        (0 until offered.length()).map { offered.getJSONObject(it) }.find { it.optString("id") == pick.optString("id") }
                            ?.let { JSONObject(it.toString()).apply {
                                remove("addresses")
                                pick.optJSONObject("addresses")?.let { a ->
                                    put("addresses", JSONObject().put("pickUpAddress", a.opt("PICK_UP")).put("deliveryAddress", a.opt("DELIVERY")))
                                }
                            } }
                    })
                }
                else -> operation.opt("value")
            }
            if (operation.getString("op") == "remove") target.remove(keys.last()) else target.put(keys.last(), value)
        }
    }

    /** The reservation in the patch answer's form, with the total price of its services. */
    private fun shown(reservation: JSONObject): JSONObject {
        val services = reservation.optJSONArray("services") ?: JSONArray()
        val prices = JSONArray((0 until services.length()).mapNotNull { services.getJSONObject(it).optJSONObject("basePrice") })
        return JSONObject(reservation.toString()).apply { remove("user"); total(prices)?.let { put("price", it) } }
    }

    /** The sum of [prices] (one currency), null for none. */
    private fun total(prices: JSONArray): JSONObject? {
        val all = (0 until prices.length()).map { prices.getJSONObject(it) }
        if (all.isEmpty()) return null
        return JSONObject().put("currency", all.first().optString("currency")).put("model", if (all.all { it.optDouble("gross", 0.0) == 0.0 }) "FREE" else "FIXED")
            .put("gross", all.sumOf { it.optDouble("gross", 0.0) }).put("net", all.sumOf { it.optDouble("net", 0.0) })
    }

    /** The reservation's dealer's slots from [from] to [to], each available unless a booking holds it. */
    private fun timeslots(reservationId: String?, from: String, to: String): JSONArray? {
        val reservation = reservations[reservationId] ?: return null
        val data = dataOf(reservationId) ?: return null
        val start = LocalDateTime.parse(from)
        val end = LocalDateTime.parse(to)
        val hours = data.optJSONArray("hours") ?: JSONArray()
        val days = data.optJSONArray("days")?.let { d -> (0 until d.length()).map { DayOfWeek.of(d.getInt(it)) } } ?: DayOfWeek.entries
        val slots = generateSequence(start.toLocalDate()) { it.plusDays(1) }.takeWhile { !it.isAfter(end.toLocalDate()) }
            .filter { it.dayOfWeek in days }
            .flatMap { day -> (0 until hours.length()).map { day.atTime(LocalTime.parse(hours.getString(it))) } }
            .filter { !it.isBefore(start) && !it.isAfter(end) }
            .map { time ->
                val dateTime = time.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
                JSONObject().put("dateTime", dateTime).put("duration", data.optInt("duration", 60)).put("available", !taken(reservation, dateTime))
            }
        return JSONArray().put(JSONObject().put("timeslots", JSONArray(slots.toList())))
    }

    /** Whether a booking at [reservation]'s dealer holds the slot at [dateTime]. */
    private fun taken(reservation: JSONObject, dateTime: String): Boolean {
        val dealer = reservation.getJSONObject("dealer").getString("id")
        val time = OffsetDateTime.parse(dateTime).toInstant()
        return bookings.values.any { booking ->
            booking.getString("status") != "CANCELED" && reservations[booking.getString("reservationId")]?.getJSONObject("dealer")?.getString("id") == dealer &&
                OffsetDateTime.parse(booking.getJSONObject("timeslot").getString("dateTime")).toInstant() == time
        }
    }

    private fun management(enabled: Boolean) = JSONObject().put("actions", JSONObject()
        .put("reschedule", JSONObject().put("enabled", enabled)).put("cancel", JSONObject().put("enabled", enabled)))

    private companion object {
        const val OAB = "/aftersales/proxies/oab/dsdbook/v3"
        val KINDS = mapOf(
            "/domains/vehicles" to "vehicle",
            "/domains/vehicles/maintenances/next-service" to "nextService",
            "/domains/vehicles/maintenances/next-general-inspection" to "nextGeneralInspection",
            "/domains/vehicles/maintenances/tire-season" to "tyreSeason",
            "/domains/vehicles/contracts/mobilo" to "mobilo",
        )
    }
}
