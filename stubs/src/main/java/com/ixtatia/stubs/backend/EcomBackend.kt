// Replacement: the shop's service layer (the e-commerce SDK's backend, under /ecom/) as a small working server handler.
// It hands a signed-in user (by the sign-in's token) a shop token, keeps the catalog it is given (products as the SDK
// reads them, their prices, and per vehicle their status and availability), each user's carts, orders and
// subscriptions, each user's billing address with the rules it is checked against, the vehicles' registration
// countries, and the payment modes it offers. A cart takes variants by code and prices them from the catalog; a
// checkout starts a payment transaction (its state is PENDING until a test decides it, as no payment is taken here)
// and, once that is AUTHORIZED, turns the cart into an order: each bought product is acquired by the vehicle, and a
// subscription variant becomes an active subscription, which the user can cancel.
package com.ixtatia.stubs.backend

import java.time.LocalDateTime
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class EcomBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val tokens = mutableMapOf<String, String>()
    private val products = linkedMapOf<String, JSONObject>()
    private val prices = linkedMapOf<String, JSONObject>()
    private val statuses = mutableMapOf<String, LinkedHashMap<String, JSONObject>>()
    private val availabilities = mutableMapOf<String, LinkedHashMap<String, JSONObject>>()
    private val carts = mutableMapOf<String, JSONObject>()
    private val cartOwners = mutableMapOf<String, String>()
    private val transactions = mutableMapOf<String, JSONObject>()
    private val subscriptions = mutableMapOf<String, MutableList<JSONObject>>()
    private val orders = mutableMapOf<String, MutableList<JSONObject>>()
    private val paymentModes = JSONArray()
    private val addresses = mutableMapOf<String, JSONObject>()
    private var addressRules = JSONArray()
    private val registrationCountries = mutableMapOf<String, String>()
    private var allowedRegistrationCountries = JSONArray()

    /** Sets the countries (the SDK's JSON array of isocode and name) a vehicle may be registered in. */
    @Synchronized
    fun setAllowedRegistrationCountries(countries: String) {
        allowedRegistrationCountries = JSONArray(countries)
    }

    /** Sets the rules (the SDK's rule JSON array) that billing addresses are checked against. */
    @Synchronized
    fun setAddressRules(rules: String) {
        addressRules = JSONArray(rules)
    }

    /** The shop features the service layer announces (the SDK's features JSON); at first none is enabled. */
    @Volatile
    private var features = JSONObject().put("eGui", false).put("priceBreakdown", false)
        .put("registrationCountryMandatory", false).put("showAsctLink", false).put("hasCreditUpselling", false)

    /** Sets the shop features that the service layer announces. */
    fun setFeatures(features: String) {
        this.features = JSONObject(features)
    }

    /** The state a new payment transaction answers with; PENDING until a test sets it ([decideTransaction]). */
    @Volatile
    var transactionOutcome: String = "PENDING"

    /** Adds a product to the catalog (the SDK's product JSON, keyed by its "code"). */
    @Synchronized
    fun addProduct(product: String) {
        JSONObject(product).let { products[it.getString("code")] = it }
    }

    /** Removes a product from the catalog: it is no longer offered. */
    @Synchronized
    fun removeProduct(code: String) {
        products.remove(code)
    }

    /** Sets a product's prices (the SDK's price item JSON, keyed by its "productCode"). */
    @Synchronized
    fun setPrice(priceItem: String) {
        JSONObject(priceItem).let { prices[it.getString("productCode")] = it }
    }

    /** Sets a product's status for a vehicle (the SDK's product status JSON, keyed by its "code"). */
    @Synchronized
    fun setStatus(vin: String, status: String) {
        JSONObject(status).let { statuses.getOrPut(vin) { linkedMapOf() }[it.getString("code")] = it }
    }

    /** Sets a product's availability for a vehicle (the SDK's product availability JSON, keyed by its "code"). */
    @Synchronized
    fun setAvailability(vin: String, availability: String) {
        JSONObject(availability).let { availabilities.getOrPut(vin) { linkedMapOf() }[it.getString("code")] = it }
    }

    /** Offers a payment mode ("card", "paypal", ...). */
    @Synchronized
    fun addPaymentMode(id: String, subscriptionSupported: Boolean = true) {
        paymentModes.put(JSONObject().put("id", id).put("subscriptionSupported", subscriptionSupported))
    }

    /** Decides a started transaction (AUTHORIZED or REFUSED). */
    @Synchronized
    fun decideTransaction(transactionId: String, status: String) {
        transactions[transactionId]?.put("status", status)
    }

    /** The orders of [user] (their ids, vehicle and bought variant codes). */
    @Synchronized
    fun ordersOf(user: String): List<JSONObject> = orders[user].orEmpty().toList()

    /** Adds a subscription of the user [user] (a user id; the subscriptions list's JSON, as an order's checkout records one). */
    @Synchronized
    fun addSubscription(user: String, subscription: String) {
        subscriptions.getOrPut(user) { mutableListOf() } += JSONObject(subscription)
    }

    /** The subscriptions of [user] as the SDK reads them. */
    @Synchronized
    fun subscriptionsOf(user: String): List<JSONObject> = subscriptions[user].orEmpty().toList()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "No URL")
        val path = url.encodedPath.removePrefix("/ecom/")
        if (path == "v1/auth/token" && request.method == "POST") {
            val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
            val token = UUID.randomUUID().toString().also { tokens[it] = user }
            return json(JSONObject().put("expirationDate", LocalDateTime.now().plusHours(1).toString()).put("token", token))
        }
        if (path == "v1/locale/check") return MockResponse().setBody(url.queryParameter("locale").orEmpty())
        val user = tokens[request.getHeader("Authorization")?.removePrefix("Bearer ")] ?: return error(401, "Unauthorized")
        val vin = url.queryParameter("vin").orEmpty()
        val segments = path.split('/')
        return when {
            path == "v4/products" -> json(JSONArray(products.values.filter {
                url.queryParameter("archived") == "true" || !it.optBoolean("archived")
            }))
            path.startsWith("v4/products/") -> products[segments[2]]?.let { json(it) } ?: error(404, "Unknown product")
            path == "v4/prices" -> {
                val codes = url.queryParameterValues("productOrVariantCodes").filterNotNull()
                json(JSONArray(prices.values.filter { codes.isEmpty() || it.getString("productCode") in codes }))
            }
            path == "v4/productstatus" -> json(JSONArray(statuses[vin].orEmpty().values.filter { it.getString("code") in products }))
            path == "v4/availability/products" -> json(JSONArray(availabilities[vin].orEmpty().values.filter { it.getString("code") in products }))
            path == "v4/activate/cache" -> MockResponse().setResponseCode(200)
            path == "v6/payment/modes" -> json(JSONObject().put("modes", paymentModes).put("merchantId", "shop").put("currencyIso", "EUR"))
            path == "v6/cart" && request.method == "POST" -> {
                val id = UUID.randomUUID().toString()
                cartOwners[id] = user
                carts[id] = JSONObject().put("id", id).put("cartType", url.queryParameter("type") ?: "STANDARD").put("entries", JSONArray())
                addEntries(id, JSONArray(request.body.readUtf8()))
            }
            path == "v6/cart/initiateTransaction" -> initiateTransaction(user, JSONObject(request.body.readUtf8()))
            path == "v6/cart/finishTransaction" -> finishTransaction(user, JSONObject(request.body.readUtf8()))
            segments.size >= 3 && segments[0] == "v6" && segments[1] == "cart" -> {
                val cartId = segments[2]
                if (cartOwners[cartId] != user) return error(404, "Unknown cart")
                when (segments.getOrNull(3)) {
                    null -> json(priced(cartId))
                    "entries" -> addEntries(cartId, JSONArray(request.body.readUtf8()))
                    "agreements" -> json(JSONArray())
                    "invoiceAddress" -> {
                        // the cart's invoice address is the user's billing address
                        addresses[user] = JSONObject(request.body.readUtf8())
                        MockResponse().setResponseCode(200)
                    }
                    else -> MockResponse().setResponseCode(200)
                }
            }
            path == "v1/suse/subscriptions" -> json(JSONArray(subscriptions[user].orEmpty().filter { vin.isEmpty() || it.getString("vehicleId") == vin }))
            path.startsWith("v1/suse/subscriptions/") && request.method == "DELETE" -> {
                val subscription = subscriptions[user].orEmpty().firstOrNull { it.getString("id") == segments[3] }
                    ?: return error(404, "Unknown subscription")
                subscription.put("cancellationInProgress", true)
                MockResponse().setResponseCode(200)
            }
            path == "v1/suse/paymentasset" -> {
                val orderSubscriptions = subscriptions[user].orEmpty().filter { it.getString("orderId") == url.queryParameter("orderId") }
                if (orderSubscriptions.isEmpty()) return error(404, "Unknown order")
                orderSubscriptions.forEach { it.put("paymentAssetId", url.queryParameter("paymentAssetId")) }
                MockResponse().setResponseCode(200)
            }
            path == "v1/features" -> json(features)
            path == "v2/checkout/address/payment" && request.method == "PUT" -> {
                addresses[user] = JSONObject(request.body.readUtf8())
                MockResponse().setResponseCode(200)
            }
            path == "v2/checkout/address/payment" ->
                json(JSONObject().put("address", addresses[user] ?: JSONObject()).put("rules", addressRules))
            path == "v2/checkout/registration-countries" -> json(allowedRegistrationCountries)
            path.startsWith("v2/checkout/registration-countries/") && request.method == "PUT" -> {
                registrationCountries[segments[3]] = JSONObject(request.body.readUtf8()).getString("isocode")
                MockResponse().setResponseCode(200)
            }
            path.startsWith("v2/checkout/vehicleInformation/") ->
                json(JSONObject().put("vin", segments[3]).put("registrationCountry", registrationCountries[segments[3]] ?: JSONObject.NULL))
            else -> error(404, "Not found")
        }
    }

    /** Adds the requested variants (by code) to a cart, priced from the catalog. */
    private fun addEntries(cartId: String, requests: JSONArray): MockResponse {
        val cart = carts.getValue(cartId)
        val vin = (0 until requests.length()).map { requests.getJSONObject(it) }
            .firstNotNullOfOrNull { it.optJSONObject("vehicleContext")?.optString("vehicleId")?.takeIf(String::isNotEmpty) }
        if (vin != null) cart.put("vehicleContext", JSONObject().put("vehicleId", vin))
        for (i in 0 until requests.length()) {
            val code = requests.getJSONObject(i).getString("productCode")
            val (productCode, price) = variantPrice(code) ?: return error(400, "Unknown variant $code")
            if (productCode !in products) return error(400, "Product $productCode is no longer offered")
            val entries = cart.getJSONArray("entries")
            val existing = (0 until entries.length()).firstOrNull { entries.getJSONObject(it).getString("productCode") == productCode }
            val entry = JSONObject().put("variantCode", code).put("productCode", productCode).put("price", price)
                .put("isSubscriptionTrial", false)
            if (existing != null) entries.put(existing, entry) else entries.put(entry)
        }
        return json(priced(cartId))
    }

    /** The product code and price of a variant code. */
    private fun variantPrice(code: String): Pair<String, JSONObject>? {
        for (item in prices.values) {
            val variants = item.optJSONArray("variantPrices") ?: continue
            for (i in 0 until variants.length()) {
                val variant = variants.getJSONObject(i)
                if (variant.getString("code") == code) return item.getString("productCode") to variant.getJSONObject("price")
            }
        }
        return null
    }

    /** The cart with its totals summed from its entries. */
    private fun priced(cartId: String): JSONObject {
        val cart = carts.getValue(cartId)
        val entries = cart.getJSONArray("entries")
        val entryPrices = (0 until entries.length()).map { entries.getJSONObject(it).getJSONObject("price") }
        val currency = entryPrices.firstOrNull()?.getString("currencyIso") ?: "EUR"
        val total = entryPrices.sumOf { it.getDouble("value") }
        val totalPrice = JSONObject().put("value", total).put("currencyIso", currency).put("isGross", true)
            .put("formattedValue", String.format(java.util.Locale.ROOT, "%.2f %s", total, currency))
        return JSONObject(cart.toString()).put("isGross", true)
            .put("cartTotals", JSONObject().put("oneOffPriceDetails", JSONObject().put("totalGross", totalPrice)))
    }

    private fun initiateTransaction(user: String, request: JSONObject): MockResponse {
        val cartId = request.getString("cartId")
        if (cartOwners[cartId] != user) return error(404, "Unknown cart")
        if (carts.getValue(cartId).getJSONArray("entries").length() == 0) return error(400, "Empty cart")
        val id = UUID.randomUUID().toString()
        transactions[id] = JSONObject().put("cartId", cartId).put("status", transactionOutcome)
            .put("paymentDetails", request.getJSONObject("paymentDetails"))
        return json(JSONObject().put("transactionId", id).put("paymentActionRequired", false).put("status", transactionOutcome))
    }

    private fun finishTransaction(user: String, request: JSONObject): MockResponse {
        val cartId = request.getString("cartId")
        if (cartOwners[cartId] != user) return error(404, "Unknown cart")
        if (!request.getJSONObject("customerAgreements").optBoolean("allMandatoryAgreementsAccepted")) {
            return error(400, "Mandatory agreements not accepted")
        }
        val transaction = transactions.values.lastOrNull { it.getString("cartId") == cartId }
        if (transaction?.getString("status") != "AUTHORIZED") return error(402, "Payment not authorized")
        val cart = carts.remove(cartId)!!
        cartOwners.remove(cartId)
        val vin = cart.optJSONObject("vehicleContext")?.optString("vehicleId").orEmpty()
        val orderId = "ORDER-" + UUID.randomUUID().toString().take(8)
        val entries = cart.getJSONArray("entries")
        val bought = (0 until entries.length()).map { entries.getJSONObject(it) }
        orders.getOrPut(user) { mutableListOf() } += JSONObject().put("orderId", orderId).put("vehicleId", vin)
            .put("variantCodes", JSONArray(bought.map { it.getString("variantCode") }))
        for (entry in bought) {
            val productCode = entry.getString("productCode")
            val variant = products[productCode]?.optJSONArray("variants")?.let { variants ->
                (0 until variants.length()).map { variants.getJSONObject(it) }.firstOrNull { it.getString("code") == entry.getString("variantCode") }
            }
            val type = variant?.optString("type") ?: "UNLIMITED"
            statuses.getOrPut(vin) { linkedMapOf() }[productCode]?.put("acquired", true)?.put("licenseType", type)
                ?.put("purchasedVariantCode", entry.getString("variantCode"))
            if (type == "SUBSCRIPTION") {
                subscriptions.getOrPut(user) { mutableListOf() } += JSONObject().put("id", UUID.randomUUID().toString())
                    .put("orderId", orderId).put("vehicleId", vin).put("productId", productCode)
                    .put("productVariantId", entry.getString("variantCode"))
                    .put("productName", products[productCode]?.optJSONObject("name")?.optString("value") ?: productCode)
                    .put("paymentAssetId", transaction.getJSONObject("paymentDetails").optString("assetId"))
                    .put("status", "ACTIVE").put("cancellationInProgress", false).put("failedPayment", false)
                    .put("inTrialPeriod", false).put("monthlyPay", entry.getJSONObject("price").getString("formattedValue"))
                    .put("leasing", false)
            }
        }
        return json(JSONObject().put("orderId", orderId))
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())
}
