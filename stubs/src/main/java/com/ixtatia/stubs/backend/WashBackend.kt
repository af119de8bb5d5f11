// Replacement: wash and pay's app backend (under /wnp/app-bff/v1/) as a small working server handler. It keeps the wash
// stations that it is given (the data file's "wash" key: each with its address, opening hours and wash programmes) and
// the seller's information, answers the stations inside the polygon asked for and a station's details, and keeps each
// signed-in user's transactions and the order each is started with (station, programme, payment asset). An order's
// payment is a transaction of the payment service stand-in, which only a test decides: the order stays unpaid until then.
// Not served yet: the transaction's event stream (transactions/{id}/stream) and the user's tickets (products).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class WashBackend(private val signIn: SignInStandIn, private val payment: PaymentServiceStandIn) : Dispatcher() {

    private val stations = mutableListOf<JSONObject>()
    private var seller = JSONObject()
    private val transactions = mutableMapOf<String, JSONObject>()
    private var nextId = 1

    /**
     * The data file's "wash": {"stations": [{"id", "name", "status", "location": {"point": {"lat", "lng"}, "address":
     * {"countryCode", "zip", "city", "street", "houseNumber"}}, "washOpeningHours": [{"day", "from", "to"}],
     * "washProductOfferings": [{"id", "name", "description": [..], "vat", "price": {"amount", "currency"}}]}], "seller":
     * the configuration's seller ({"info", "legalDocuments"})}.
     */
    @Synchronized
    fun load(data: JSONObject) {
        data.optJSONArray("stations")?.let { list -> for (i in 0 until list.length()) stations += list.getJSONObject(i) }
        data.optJSONObject("seller")?.let { seller = it }
    }

    /** The orders of the user [ciamId] as started: {"poiId", "productOfferingId", "assetId"}. */
    @Synchronized
    fun ordersOf(ciamId: String): List<JSONObject> =
        transactions.values.filter { it.getString("user") == ciamId }.mapNotNull { it.optJSONObject("order") }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val path = url.encodedPath.substringAfter("/wnp/app-bff/v1/").trim('/').split('/')
        return when {
            request.method == "GET" && path == listOf("pois") -> pois(url.queryParameter("within"))
            request.method == "GET" && path.size == 2 && path[0] == "pois" ->
                stations.firstOrNull { it.optString("id") == path[1] }?.let { json(it.toString()) } ?: status(404)
            request.method == "GET" && path == listOf("configuration") -> json(JSONObject().put("seller", seller).toString())
            request.method == "POST" && path == listOf("transactions") -> {
                val id = "wash-${nextId++}"
                transactions[id] = JSONObject().put("id", id).put("user", user).put("state", "TRANSACTION_CREATED")
                    .put("createdAt", java.time.OffsetDateTime.now().toString())
                json(transaction(transactions.getValue(id)).toString())
            }
            request.method == "GET" && path == listOf("transactions") ->
                json(JSONArray(transactions.values.filter { it.getString("user") == user }.map { transaction(it) }).toString())
            path.size >= 2 && path[0] == "transactions" -> {
                val tx = transactions[path[1]]?.takeIf { it.getString("user") == user } ?: return status(404)
                when {
                    request.method == "GET" && path.size == 2 -> json(transaction(tx).toString())
                    request.method == "POST" && path.getOrNull(2) == "start" -> start(tx, JSONObject(request.body.readUtf8()))
                    else -> status(404)
                }
            }
            else -> status(404)
        }
    }

    /** Starts [tx] with the order and payment asset it is sent; the payment waits for the card's 3-D Secure check. */
    private fun start(tx: JSONObject, body: JSONObject): MockResponse {
        val order = body.optJSONObject("order") ?: return status(400)
        val station = stations.firstOrNull { it.optString("id") == order.optString("poiId") } ?: return status(404)
        val offers = station.optJSONArray("washProductOfferings") ?: JSONArray()
        if ((0 until offers.length()).none { offers.getJSONObject(it).optString("id") == order.optString("productOfferingId") }) return status(404)
        tx.put("order", JSONObject().put("poiId", order.getString("poiId")).put("productOfferingId", order.getString("productOfferingId"))
            .put("assetId", body.optJSONObject("payment")?.optString("assetId")))
            .put("paymentId", payment.createTransaction("threeds")).put("state", "TRANSACTION_STARTED")
        return status(204)
    }

    /** [tx] in the API's form, its payment's state as the payment service has it. */
    private fun transaction(tx: JSONObject): JSONObject {
        val paid = tx.optString("paymentId").takeIf { it.isNotEmpty() }?.let { payment.transactionStatus(it) }
        val state = when (paid) {
            "AUTHORIZED" -> "TRANSACTION_AUTHORIZED"
            "REFUSED" -> "TRANSACTION_REFUSED"
            else -> tx.getString("state")
        }
        return JSONObject().put("id", tx.getString("id")).put("state", state)
            .put("metadata", JSONObject().put("createdAt", tx.getString("createdAt")).put("updatedAt", tx.getString("createdAt")))
            .put("principal", JSONObject().put("id", tx.getString("user")).put("type", "ciam"))
            .apply { tx.optJSONObject("order")?.let { put("order", JSONObject().put("poiId", it.getString("poiId")).put("productOfferingId", it.getString("productOfferingId"))) } }
    }

    /** The stations inside the polygon "lon,lat,lon,lat,..." (all when none is given). */
    private fun pois(within: String?): MockResponse {
        val corners = within?.split(',')?.mapNotNull { it.toDoubleOrNull() }?.chunked(2)?.filter { it.size == 2 }
        val inside = stations.filter { station ->
            val point = station.optJSONObject("location")?.optJSONObject("point") ?: return@filter false
            corners.isNullOrEmpty() || (point.getDouble("lng") in corners.minOf { it[0] }..corners.maxOf { it[0] } &&
                point.getDouble("lat") in corners.minOf { it[1] }..corners.maxOf { it[1] })
        }
        return json(JSONArray(inside).toString())
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
