// Replacement: the user's parking, fuel and pay and charging transactions (GET /bff/v1/transactions/parking?year=&month=,
// /bff/v1/transactions/fuel?year=&month= and /bff/v2/transactions/charging?year=&month=, month 1..12), beside
// VehicleBackendStandIn. It keeps the transactions it is given per user and answers those of the asked month: the
// parkings by their start, the fuellings and chargings by day with the month's totals (charging's per kind too). No
// sign-in is 401.
package com.ixtatia.stubs.backend

import java.time.LocalDate
import java.time.OffsetDateTime
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class TransactionsBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Parking(val start: OffsetDateTime, val json: JSONObject)
    private class Fuelling(val time: OffsetDateTime, val json: JSONObject)
    private class Charging(val start: OffsetDateTime, val json: JSONObject)

    private val parkings = mutableMapOf<String, MutableList<Parking>>()
    private val fuellings = mutableMapOf<String, MutableList<Fuelling>>()
    private val chargings = mutableMapOf<String, MutableList<Charging>>()
    private var nextParkingId = 1L

    /**
     * A charging of [user] of [type] (PUBLIC, PRIVATE_HOME, PRIVATE_WALLBOX, PRIVATE_VBR) at [place] from [start] to
     * [stop] (ISO offset times): [kwh] for [price] in [currency].
     */
    @Synchronized
    fun addCharging(user: String, type: String, place: String, start: String, stop: String, kwh: Double, price: Double, currency: String) {
        val minutes = java.time.Duration.between(OffsetDateTime.parse(start), OffsetDateTime.parse(stop)).toMinutes()
        chargings.getOrPut(user) { mutableListOf() } += Charging(
            OffsetDateTime.parse(start),
            JSONObject().put("type", type).put("startDateTime", start).put("stopDateTime", stop).put("grossPrice", price)
                .put("currency", currency).put("chargingAmountInKwh", kwh).put("chargingDurationInMinutes", minutes)
                .put("location", JSONObject().put("name", place))
        )
    }

    /**
     * A parking of [user] at [place] from [start] to [stop] (ISO offset times) for [price] in [currency]; returns its
     * transaction id.
     */
    @Synchronized
    fun addParking(user: String, place: String, start: String, stop: String, price: Double, currency: String): Long {
        val id = nextParkingId++
        parkings.getOrPut(user) { mutableListOf() } += Parking(
            OffsetDateTime.parse(start),
            JSONObject().put("startDateTime", start).put("stopDateTime", stop).put("grossPrice", price)
                .put("currency", currency).put("transactionStatus", "ENDED")
                .put("location", JSONObject().put("name", place)).put("transactionId", id).put("ciamId", user)
        )
        return id
    }

    /**
     * Sets [fields] of the parking [id] of [user] (e.g. its "transactionStatus", "cancelByUTCTime", "paymentStatus",
     * "invoicePdfUrl", as the parking backend's details give them); false when the user has no such parking.
     */
    @Synchronized
    fun setParkingFields(user: String, id: String, fields: JSONObject): Boolean {
        val parking = parkings[user]?.firstOrNull { it.json.optLong("transactionId").toString() == id } ?: return false
        fields.keys().forEach { parking.json.put(it, fields.get(it)) }
        return true
    }

    /**
     * A parking of [user] from the data file's "parking" "transactions", in the list's form with the details' fields (as
     * [setParkingFields] takes them); its "startDateTime", "stopDateTime" and "cancelByUTCTime" are times ("HH:mm", the
     * device's zone) of the day it is loaded, so the list's month (the one it opens on) holds it.
     */
    @Synchronized
    fun loadParking(user: String, data: JSONObject) {
        fun today(key: String) = todayAt(data.getString(key))
        fun time(key: String) = today(key).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val fields = JSONObject(data.toString())
        listOf("user", "location", "startDateTime", "stopDateTime", "grossPrice", "currency").forEach { fields.remove(it) }
        if (data.has("cancelByUTCTime")) fields.put("cancelByUTCTime", today("cancelByUTCTime").withZoneSameInstant(java.time.ZoneOffset.UTC)
            .toLocalDateTime().format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        val id = addParking(user, data.getJSONObject("location").getString("name"), time("startDateTime"), time("stopDateTime"),
            data.getDouble("grossPrice"), data.getString("currency"))
        setParkingFields(user, id.toString(), fields)
    }

    /** The parking [id] of [user] in the list's form, or null (the parking backend's transaction details read it). */
    @Synchronized
    fun parkingOf(user: String, id: String): JSONObject? =
        parkings[user]?.firstOrNull { it.json.optLong("transactionId").toString() == id }?.json?.let { JSONObject(it.toString()) }

    /** A fuelling of [user] at [brand]'s station at [time] (ISO offset time): [litres] for [price] in [currency]. */
    @Synchronized
    fun addFuelling(user: String, brand: String, time: String, litres: Double, price: Double, currency: String) {
        fuellings.getOrPut(user) { mutableListOf() } += Fuelling(
            OffsetDateTime.parse(time),
            JSONObject().put("dateTime", time).put("poiBrand", brand).put("quantity", litres).put("quantityUnit", "L")
                .put("totalPrice", price).put("unitPrice", price / litres).put("currency", currency)
        )
    }

    /**
     * The fuellings and chargings of [user] from the data file's "transactions" (by user name): its "fuel" ("brand",
     * "time", "litres", "price", "currency") and "charging" ("type", "place", "start", "stop", "kwh", "price",
     * "currency"); their times are times ("HH:mm", the device's zone) of the day it is loaded, as [loadParking]'s.
     */
    @Synchronized
    fun load(user: String, data: JSONObject) {
        fun time(value: String) = todayAt(value).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val fuel = data.optJSONArray("fuel") ?: JSONArray()
        for (i in 0 until fuel.length()) fuel.getJSONObject(i).let {
            addFuelling(user, it.getString("brand"), time(it.getString("time")), it.getDouble("litres"), it.getDouble("price"), it.getString("currency"))
        }
        val charging = data.optJSONArray("charging") ?: JSONArray()
        for (i in 0 until charging.length()) charging.getJSONObject(i).let {
            addCharging(user, it.getString("type"), it.getString("place"), time(it.getString("start")), time(it.getString("stop")),
                it.getDouble("kwh"), it.getDouble("price"), it.getString("currency"))
        }
    }

    /** The time [time] ("HH:mm") of today in the device's zone: the data file's times of the day it is loaded. */
    private fun todayAt(time: String) = LocalDate.now().atTime(java.time.LocalTime.parse(time)).atZone(java.time.ZoneId.systemDefault())

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val year = url.queryParameter("year")?.toIntOrNull() ?: return MockResponse().setResponseCode(400)
        val month = url.queryParameter("month")?.toIntOrNull() ?: return MockResponse().setResponseCode(400)
        val body = when (url.pathSegments.last()) {
            "parking" -> JSONObject().put("transactions", JSONArray().apply {
                parkings[user].orEmpty().filter { it.start.year == year && it.start.monthValue == month }.forEach { put(it.json) }
            })
            "fuel" -> fuel(fuellings[user].orEmpty().filter { it.time.year == year && it.time.monthValue == month })
            "charging" -> charging(chargings[user].orEmpty().filter { it.start.year == year && it.start.monthValue == month })
            else -> return MockResponse().setResponseCode(404)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun fuel(month: List<Fuelling>): JSONObject {
        val price = month.sumOf { it.json.getDouble("totalPrice") }
        val litres = month.sumOf { it.json.getDouble("quantity") }
        return JSONObject().put("registrationDate", LocalDate.now().withDayOfMonth(1).minusYears(1).toString())
            .put("totalPrice", price).put("totalQuantity", litres).put("averagePrice", if (litres > 0) price / litres else 0.0)
            .put("currency", month.firstOrNull()?.json?.getString("currency")).put("quantityUnit", "L")
            .put("transactionsByDay", JSONObject().apply {
                month.groupBy { it.time.toLocalDate().toString() }.forEach { (day, list) ->
                    put(day, JSONArray().apply { list.forEach { put(it.json) } })
                }
            })
    }

    private fun charging(month: List<Charging>): JSONObject {
        fun sum(list: List<Charging>) = if (list.isEmpty()) null else JSONObject()
            .put("currency", list.first().json.getString("currency"))
            .put("sumOfGrossPrices", list.sumOf { it.json.getDouble("grossPrice") })
            .put("sumOfChargingAmountInKwh", list.sumOf { it.json.getDouble("chargingAmountInKwh") })
            .put("sumOfChargingDurationInMinutes", list.sumOf { it.json.getDouble("chargingDurationInMinutes") })
        fun sumOf(type: String) = sum(month.filter { it.json.getString("type") == type })
        return JSONObject().put("registrationDate", LocalDate.now().withDayOfMonth(1).minusYears(1).toString())
            .put("total", sum(month)).put("private", sumOf("PRIVATE_WALLBOX")).put("privateHome", sumOf("PRIVATE_HOME"))
            .put("privateVbr", sumOf("PRIVATE_VBR")).put("public", sumOf("PUBLIC"))
            .put("transactionsByDay", JSONObject().apply {
                month.groupBy { it.start.toLocalDate().toString() }.forEach { (day, list) ->
                    put(day, JSONArray().apply { list.forEach { put(it.json) } })
                }
            })
    }
}
