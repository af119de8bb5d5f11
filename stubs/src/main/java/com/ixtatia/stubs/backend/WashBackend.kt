// Replacement: wash and pay's app backend (under /wnp/app-bff/v1/) as a small working server handler. It keeps the wash
// stations that it is given (the data file's "wash" key: each with its address, opening hours and wash programmes) and
// the seller's information, answers the stations inside the polygon asked for and a station's details, and keeps each
// signed-in user's transactions and the order each is started with (station, programme, payment asset). An order's
// payment is a transaction of the payment service stand-in, which only a test decides: the order stays unpaid until then;
// once paid, the user has the programme's ticket (products: a code, valid for the offering's "validityDays", else 30);
// a ticket bought before is given (the data file's "wash" "tickets", LocalBackend.load: addTicket).
// A transaction's event stream is served held open by a small local HTTP server of its own (the JDK's), which the stream
// path redirects to: it sends each new state of the transaction and ends once the transaction is done.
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
    private val products = mutableListOf<JSONObject>()
    private val streamKeys = mutableMapOf<String, String>()
    private var nextId = 1
    private var streams: com.sun.net.httpserver.HttpServer? = null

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

    /** The tickets of the user [ciamId] in the API's form. */
    @Synchronized
    fun ticketsOf(ciamId: String): List<JSONObject> = products.filter { it.getJSONObject("principal").getString("id") == ciamId }

    /** Gives the user [ciamId] a paid ticket of station [stationId]'s programme [offeringId] (a test's or the data file's); returns its code. */
    @Synchronized
    fun addTicket(ciamId: String, stationId: String, offeringId: String): String {
        val tx = JSONObject().put("id", "wash-${nextId++}").put("user", ciamId)
            .put("order", JSONObject().put("poiId", stationId).put("productOfferingId", offeringId))
        val id = issueTicket(tx)
        return products.first { it.getString("id") == id }.getJSONObject("attributes").getString("code")
    }

    /** Ends the event streams' server. */
    @Synchronized
    fun stop() {
        streams?.stop(0)
        streams = null
    }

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
                    .put("initToken", payment.initToken(user, "wash-and-pay"))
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
                    request.method == "GET" && path.getOrNull(2) == "stream" -> streamOf(tx.getString("id"))
                    else -> status(404)
                }
            }
            request.method == "GET" && path == listOf("products") -> {
                val redeemed = url.queryParameter("redeemed")?.toBoolean()
                val expired = url.queryParameter("expired")?.toBoolean()
                val now = java.time.OffsetDateTime.now()
                val mine = ticketsOf(user).filter { p ->
                    val attributes = p.getJSONObject("attributes")
                    (redeemed == null || attributes.getBoolean("isRedeemed") == redeemed) &&
                        (expired == null || java.time.OffsetDateTime.parse(attributes.getString("expirationDate")).isBefore(now) == expired)
                }.sortedBy { it.getString("createdAt") }.let { if (url.queryParameter("sort") == "asc") it else it.reversed() }
                val skip = url.queryParameter("skip")?.toBigDecimal()?.toInt() ?: 0
                val limit = url.queryParameter("limit")?.toBigDecimal()?.toInt() ?: 20
                json(JSONArray(mine.drop(skip).take(limit)).toString())
            }
            path.size >= 2 && path[0] == "products" -> {
                val product = ticketsOf(user).firstOrNull { it.getString("id") == path[1] } ?: return status(404)
                when {
                    request.method == "GET" && path.size == 2 -> json(product.toString())
                    request.method == "DELETE" && path.size == 2 -> { products.remove(product); json(product.toString()) }
                    request.method == "PATCH" && path.getOrNull(2) == "mark-redeemed" -> {
                        product.getJSONObject("attributes").put("isRedeemed", JSONObject(request.body.readUtf8()).optBoolean("isRedeemed", true))
                        product.put("updatedAt", java.time.OffsetDateTime.now().toString())
                        status(204)
                    }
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

    /**
     * [tx] in the API's form, its payment's state as the payment service has it: a started order waits for the card's
     * 3-D Secure check; once the payment is authorised the user has the programme's ticket and the order is done.
     */
    private fun transaction(tx: JSONObject): JSONObject {
        val paymentId = tx.optString("paymentId")
        val paid = paymentId.takeIf { it.isNotEmpty() }?.let { payment.transactionStatus(it) }
        if (paid == "AUTHORIZED" && !tx.has("ticket")) tx.put("ticket", issueTicket(tx))
        val state = when (paid) {
            "PENDING" -> "TRANSACTION_VERIFICATION_PENDING"
            "AUTHORIZED" -> "TRANSACTION_SUCCESSFUL"
            "REFUSED" -> "TRANSACTION_REFUSED"
            else -> tx.getString("state")
        }
        val paymentState = mapOf("PENDING" to "PAYMENT_VERIFICATION_PENDING", "AUTHORIZED" to "PAYMENT_AUTHORIZED", "REFUSED" to "PAYMENT_REFUSED")[paid]
        return JSONObject().put("id", tx.getString("id")).put("state", state)
            .put("metadata", JSONObject().put("createdAt", tx.getString("createdAt")).put("updatedAt", tx.getString("createdAt")))
            .put("principal", JSONObject().put("id", tx.getString("user")).put("type", "ciam"))
            .put("payment", JSONObject().put("initToken", tx.getString("initToken")).put("id", paymentId.ifEmpty { null }).put("state", paymentState))
            .apply {
                tx.optJSONObject("order")?.let { order ->
                    val purchases = JSONArray()
                    products.firstOrNull { it.getString("id") == tx.optString("ticket") }?.let { ticket ->
                        val attributes = ticket.getJSONObject("attributes")
                        purchases.put(JSONObject().put("name", attributes.getString("name")).put("productId", ticket.getString("id"))
                            .put("code", attributes.getString("code")).put("expirationDate", attributes.getString("expirationDate")))
                    }
                    put("order", JSONObject().put("poiId", order.getString("poiId")).put("productOfferingId", order.getString("productOfferingId"))
                        .put("productPurchases", purchases))
                }
            }
    }

    /** The ticket of [tx]'s paid order, kept as the user's product; returns its id. */
    private fun issueTicket(tx: JSONObject): String {
        val order = tx.getJSONObject("order")
        val station = stations.first { it.optString("id") == order.getString("poiId") }
        val offers = station.getJSONArray("washProductOfferings")
        val offer = (0 until offers.length()).map { offers.getJSONObject(it) }.first { it.optString("id") == order.getString("productOfferingId") }
        val now = java.time.OffsetDateTime.now()
        val id = "ticket-${nextId++}"
        products += JSONObject().put("id", id).put("transactionId", tx.getString("id")).put("createdAt", now.toString())
            .put("updatedAt", now.toString()).put("principal", JSONObject().put("id", tx.getString("user")).put("type", "ciam"))
            .put("attributes", JSONObject().put("name", offer.getString("name")).put("description", offer.optJSONArray("description") ?: JSONArray())
                .put("code", "%06d".format(java.security.SecureRandom().nextInt(1_000_000))).put("isRedeemed", false)
                .put("price", offer.getJSONObject("price")).put("expirationDate", now.plusDays(offer.optLong("validityDays", 30)).toString())
                .put("poi", JSONObject().put("id", station.getString("id")).put("name", station.getString("name"))
                    .put("productOfferingId", offer.getString("id")).put("location", station.getJSONObject("location"))))
        return id
    }

    /** Redirects to [id]'s event stream on the streams' server (started on the first call), by a key of its own. */
    private fun streamOf(id: String): MockResponse {
        val server = streams ?: com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/", ::stream)
            it.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "wash-stream").apply { isDaemon = true } }
            it.start()
            streams = it
        }
        val key = java.util.UUID.randomUUID().toString()
        streamKeys[key] = id
        return MockResponse().setResponseCode(307)
            .setHeader("Location", "http://${server.address.address.hostAddress}:${server.address.port}/stream/$key")
    }

    /** Sends each new state of the stream's transaction as an event ("data: {event, data}"), until it is done. */
    private fun stream(exchange: com.sun.net.httpserver.HttpExchange) {
        val id = synchronized(this) { streamKeys.remove(exchange.requestURI.path.substringAfterLast('/')) }
        if (id == null) {
            exchange.sendResponseHeaders(404, -1)
            return exchange.close()
        }
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            var sent: String? = null
            var quiet = 0
            while (true) {
                val now = synchronized(this) { transactions[id]?.let { transaction(it) } } ?: break
                val state = now.getString("state")
                if (state != sent) {
                    out.write("data: ${JSONObject().put("event", state).put("data", now)}\n\n".toByteArray())
                    sent = state
                    quiet = 0
                } else if (++quiet % 100 == 0) {
                    out.write(": ping\n\n".toByteArray()) // a comment line, so that the reader's time-out does not end a stream held open
                }
                out.flush()
                if (state in listOf("TRANSACTION_SUCCESSFUL", "TRANSACTION_REFUSED", "TRANSACTION_PROBLEM")) break
                Thread.sleep(200)
            }
        }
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
