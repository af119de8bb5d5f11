// Stand-in: the payment service of the payment methods SDK (it handles card data and takes money, so it is not
// rebuilt). It keeps the payment assets (cards, SEPA mandates, PayPal billing agreements), SEPA mandates and
// transactions it is told or sent, per user (the sign-in stand-in's user of a token, else the token), and answers the
// SDK's calls from them. A card number it is given is kept as its last four digits only. It approves no real payment
// and takes no money: a transaction only changes state when a test says so, or through the stand-in pages (3-D Secure,
// hosted payment page, PayPal) that redirect to the return URL the SDK waits for with the outcome the test chose. Its
// relative API is under /mpay/; the SDK's absolute calls (/transactions/, /phrase/) reach it too.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class PaymentServiceStandIn(private val signIn: SignInStandIn) : Dispatcher() {

    private val assets = mutableMapOf<String, MutableList<JSONObject>>()
    private val defaults = mutableMapOf<String, String>()
    private val transactions = mutableMapOf<String, JSONObject>()
    private val initTokens = mutableMapOf<String, String>()
    private var nextId = 1

    /** The creditor named on SEPA mandates. */
    var creditor: JSONObject = JSONObject().put("id", "DE98ZZZ09999999999").put("name", "Stand-in Creditor")
        .put("streetName", "Main Street").put("streetNumber", "1").put("postalCode", "10115").put("city", "Berlin")
        .put("country", "DE")

    /** How the card form is offered: "native" or "web" (with an integration id). */
    var cardCaptureMode: String = "native"

    /**
     * Whether a card added through the older entry API's native form needs a 3-D Secure challenge (its transaction
     * stays PENDING until the challenge page or a test decides it); without one the issuer lets it through.
     */
    var cardChallenge: Boolean = true

    /** The card session's key pair: init tokens carry its public key, the card form encrypts the card with it. */
    private val sessionKeys by lazy { java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair() }
    private val tokenizedCards = mutableMapOf<String, JSONObject>()
    private val assetIntents = mutableMapOf<String, Pair<String, JSONObject>>()
    private var cardTokenUrl = "/mpay/cse/tokenize"

    /** The outcome the stand-in pages report: REFUSED (unpaid) until a test sets AUTHORIZED. */
    var pageOutcome: String = "REFUSED"

    /** Gives [token]'s user a card; only the last four digits of [cardNumber] are kept. Returns its id. */
    @Synchronized
    fun addCard(token: String, cardNumber: String, brand: String, expiryMonth: Int, expiryYear: Int, holder: String): String =
        store(userOf(token), JSONObject().put("data", JSONObject().put("verified", true).put("brand", brand)
            .put("lastDigits", cardNumber.takeLast(4)).put("expiryMonth", expiryMonth).put("expiryYear", expiryYear)
            .put("holder", holder)))

    /** A pending transaction of [token]'s user that needs [page] ("threeds", "hpp" or "paypal"). Returns its id. */
    @Synchronized
    fun createTransaction(page: String): String {
        val id = "tx-${nextId++}"
        val forward = JSONObject().put("redirectUrl", "pages/$page/$id")
        transactions[id] = JSONObject().put("id", id).put("status", "PENDING").put("forwardUrl", forward)
            .put("type", page).put("paymentMethod", mapOf("threeds" to "creditcard", "paypal" to "paypal")[page] ?: page)
        return id
    }

    @Synchronized
    fun setTransactionStatus(id: String, status: String) {
        transactions[id]?.put("status", status)
    }

    @Synchronized
    fun transactionStatus(id: String): String? = transactions[id]?.optString("status")

    @Synchronized
    fun assetsOf(token: String): List<JSONObject> = assets[userOf(token)].orEmpty().toList()

    /** Gives the user [ciamId] a stored asset in the service's form (e.g. a card's "data"). Returns its id. */
    @Synchronized
    fun addAsset(ciamId: String, asset: JSONObject): String = store(ciamId, asset)

    /** The user whose token (an init token or the sign-in's access token) [token] is, else the token itself. */
    private fun userOf(token: String) = initTokens[token] ?: signIn.userOf(token) ?: token

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "BadRequest", "no url")
        val path = url.encodedPath
        val segments = path.trim('/').split('/')
        cardTokenUrl = url.newBuilder().encodedPath("/mpay/cse/tokenize").query(null).build().toString()
        if (path.startsWith("/mpay/pages/")) return page(segments, url.queryParameter("returnUrl"))
        // (a HEAD's answer carries no body: one left on the connection would be read as the next answer's start)
        if (path.startsWith("/phrase/")) return MockResponse().setResponseCode(200).apply { if (request.method != "HEAD") setBody("{}") }
        if (path == "/mpay/integrations/ccFormWrapper") return api("GET", segments.drop(1), "", null, null)
        // The older entry API's native card form: the card session (tokenizing), the asset intent and its confirmation
        // carry no bearer token.
        if (request.method == "POST" && path == "/mpay/cse/tokenize") return tokenize(request.body.readUtf8())
        // The native card form's brand lookup by the card number's first digits: the scheme only, no local brands.
        if (path.startsWith("/mpay/cse/tokenize/bins/")) return ok(JSONObject().put("scheme", brandOf(segments.last())))
        if (request.method == "POST" && path == "/mpay/asset-intents") return createAssetIntent(JSONObject(request.body.readUtf8()))
        if (request.method == "POST" && path == "/mpay/assets") return confirmAsset(JSONObject(request.body.readUtf8()))
        // The older entry API's 3-D Secure flow polls a transaction's status without a token.
        if (path.startsWith("/mpay/transactions/") && path.endsWith("/threedsecure/status")) {
            return transactions[segments[2]]?.let { ok(threedsStatus(it, url)) } ?: error(404, "NotFound", segments[2])
        }
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrEmpty()) return error(401, "Unauthorized", "no token")
        val user = userOf(token)
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let(::JSONObject)
        return when {
            path.startsWith("/transactions/") -> transactions[segments[1]]?.let { ok(withChallenge(it, url)) }
                ?: error(404, "NotFound", "transaction ${segments[1]}")
            !path.startsWith("/mpay/") -> error(404, "NotFound", path)
            // The older entry API's client sends no reporting header and reads a deletion's answer as a string.
            request.method == "DELETE" && request.getHeader("source-mpay") == null && segments.size == 3 ->
                find(user, segments[2])?.let { assets[user]?.remove(it); MockResponse().setBody("\"deleted ${segments[2]}\"") }
                    ?: error(404, "NotFound", segments[2])
            else -> api(request.method.orEmpty(), segments.drop(1), user, body, url.queryParameter("assetTypes"))
        }
    }

    private fun api(method: String, at: List<String>, user: String, body: JSONObject?, types: String?): MockResponse {
        val route = "$method " + at.joinToString("/") { if (it.startsWith("asset-") || it.startsWith("tx-")) "*" else it }
        val id = at.firstOrNull { it.startsWith("asset-") || it.startsWith("tx-") }.orEmpty()
        return when (route) {
            "GET assets", "PUT assets" -> list(user, types?.split(',').orEmpty())
            "GET assets/*", "GET sepa/mandates/*" -> find(user, id)?.let { ok(it) } ?: error(404, "NotFound", id)
            "DELETE assets/*" -> find(user, id)?.let { assets[user]?.remove(it); ok(it) } ?: error(404, "NotFound", id)
            "PUT assets/*/default" -> find(user, id)?.let { defaults[user] = id; ok(it) } ?: error(404, "NotFound", id)
            "GET integrations/ccConfig" -> ok(JSONObject().put("mode", cardCaptureMode).put("requireConsent", false)
                .put("integrationId", if (cardCaptureMode == "web") "stand-in-form" else null))
            "POST ciam/init-token" -> ok(JSONObject().put("value", initToken(user, body?.optString("merchantId"), cardTokenUrl)))
            "GET integrations/ccFormWrapper" -> MockResponse().setBody(
                "<html><body><form method=\"POST\" action=\"stand-in-form/cards\">" +
                    "<input name=\"cardNumber\"><input name=\"holder\"><input name=\"expiryMonth\"><input name=\"expiryYear\">" +
                    "</form></body></html>",
            )
            "POST integrations/stand-in-form/cards" -> addFormCard(user, body)
            "GET sepa/creditor" -> ok(creditor)
            "POST sepa/mandates" -> createMandate(user, body)
            "POST paypal/billing-agreements" -> ok(
                transactions.getValue(createTransaction("paypal")).put("currency", body?.optString("currency"))
                    .put("agreementOf", user),
            )
            "POST paypal/transactions/*/execute", "GET paypal/transactions/*" ->
                transactions[id]?.let { ok(it) } ?: error(404, "NotFound", id)
            else -> error(404, "NotFound", at.joinToString("/"))
        }
    }

    /**
     * An init token for [user]: an unsigned JWT with the card session's claims. Its key is no real key: the stand-in
     * decrypts no card data.
     */
    fun initToken(user: String, merchantId: String?, cardTokenUrl: String = "/mpay/"): String {
        fun base64(json: JSONObject) = java.util.Base64.getUrlEncoder().withoutPadding()
            .encodeToString(json.toString().toByteArray())
        val claims = JSONObject().put("sub", user).put("sessionId", "session-${nextId++}").put("publicKey", java.util.Base64.getEncoder().encodeToString(sessionKeys.public.encoded))
            .put("merchantId", merchantId ?: "merchant").put("cardTokenUrl", cardTokenUrl).put("consentActive", true)
            .put("allowedCardBrands", "visa,mastercard")
        val token = base64(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + base64(claims) + ".unsigned"
        initTokens[token] = user
        return token
    }

    /**
     * A pending 3-D Secure transaction asks for a 3-D Secure 2 challenge: a Base64 token naming the stand-in's
     * challenge page on this server.
     */
    private fun withChallenge(transaction: JSONObject, url: okhttp3.HttpUrl): JSONObject {
        if (transaction.optString("type") != "threeds" || transaction.optString("status") != "PENDING") return transaction
        val id = transaction.getString("id")
        val token = JSONObject().put("threeDSServerTransID", id).put("acsTransID", "acs-$id").put("messageVersion", "2.2.0")
            .put("acsURL", url.newBuilder().encodedPath("/mpay/pages/threeds/$id").query(null).build().toString())
        transaction.getJSONObject("forwardUrl")
            .put("threeDSChallenge", java.util.Base64.getEncoder().encodeToString(token.toString().toByteArray()))
        return transaction
    }

    /**
     * The card of the older native form, encrypted with the session's public key (RSA OAEP, SHA-512): checked (Luhn)
     * and kept, as its last four digits, until an asset intent takes it. Answers its card token.
     */
    private fun tokenize(body: String): MockResponse {
        val cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPwithSHA-512andMGF1Padding")
        cipher.init(
            javax.crypto.Cipher.DECRYPT_MODE, sessionKeys.private,
            javax.crypto.spec.OAEPParameterSpec("SHA-512", "MGF1", java.security.spec.MGF1ParameterSpec.SHA512,
                javax.crypto.spec.PSource.PSpecified.DEFAULT),
        )
        val card = JSONObject(String(cipher.doFinal(java.util.Base64.getDecoder().decode(JSONObject(body).getString("encryptedData")))))
        val number = card.optString("number").filter(Char::isDigit)
        if (!luhn(number)) return error(422, "ValidationError", "invalid card number")
        val token = "cse-${nextId++}"
        tokenizedCards[token] = JSONObject().put("data", JSONObject().put("verified", true).put("brand", brandOf(number))
            .put("lastDigits", number.takeLast(4)).put("expiryMonth", card.optInt("expiryMonth"))
            .put("expiryYear", card.optInt("expiryYear")).put("holder", card.optString("holder")))
        return ok(JSONObject().put("token", token))
    }

    /** An intent to keep a tokenized card as the init token's user's asset, with the 3-D Secure transaction to pass. */
    private fun createAssetIntent(body: JSONObject): MockResponse {
        // The older client names the card token "approvalToken", the newer one "cseToken".
        val card = tokenizedCards.remove(body.optString("approvalToken").ifEmpty { body.optString("cseToken") })
            ?: return error(404, "NotFound", "card token")
        val user = initTokens[body.optString("initToken")] ?: return error(401, "Unauthorized", "init token")
        val transaction = createTransaction("threeds")
        if (!cardChallenge) setTransactionStatus(transaction, "AUTHORIZED")
        val intent = "intent-${nextId++}"
        assetIntents[intent] = user to card.put("consentGiven", body.optBoolean("consentGiven")).put("transaction", transaction)
        return ok(JSONObject().put("id", intent).put("assetId", intent).put("transactionId", transaction))
    }

    /** Keeps the intent's card as the user's asset once its 3-D Secure transaction is authorized. */
    private fun confirmAsset(body: JSONObject): MockResponse {
        val (user, card) = assetIntents[body.optString("intentId")] ?: return error(404, "NotFound", "asset intent")
        if (transactionStatus(card.getString("transaction")) != "AUTHORIZED") return error(409, "Conflict", "not authorized")
        assetIntents.remove(body.optString("intentId"))
        card.remove("transaction")
        return ok(find(user, store(user, card))!!)
    }

    private fun luhn(number: String) = number.length in 12..19 && number.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0

    private fun brandOf(number: String) = if (number.startsWith("4")) "visa" else if (number.startsWith("5")) "mastercard" else "unknown"

    /** A transaction in the older entry API's form: a pending 3-D Secure one carries its challenge token. */
    private fun threedsStatus(transaction: JSONObject, url: okhttp3.HttpUrl): JSONObject {
        val challenge = withChallenge(transaction, url).getJSONObject("forwardUrl").optString("threeDSChallenge")
        return JSONObject().put("transactionId", transaction.getString("id")).put("status", transaction.getString("status"))
            .put("threeDS2ChallengeToken", challenge.takeIf { it.isNotEmpty() && transaction.getString("status") == "PENDING" })
    }

    /** The web card form's submission: the card is checked (Luhn) and kept as its last four digits. */
    private fun addFormCard(user: String, body: JSONObject?): MockResponse {
        val number = body?.optString("cardNumber").orEmpty().filter(Char::isDigit)
        if (!luhn(number)) return error(422, "ValidationError", "invalid card number")
        val id = addCard(user, number, brandOf(number), body!!.optInt("expiryMonth"), body.optInt("expiryYear"), body.optString("holder"))
        return ok(find(user, id)!!)
    }

    private fun createMandate(user: String, body: JSONObject?): MockResponse {
        val iban = body?.optString("iban").orEmpty().replace(" ", "")
        if (!iban.matches(Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}"))) {
            return error(422, "ValidationError", "invalid IBAN")
        }
        val id = store(user, JSONObject().put("recurring", body?.optString("signedType") == "recurrent")
            .put("sepaData", JSONObject().put("iban", iban.take(4) + "*".repeat(iban.length - 8) + iban.takeLast(4))
                .put("accountHolder", body?.optString("name")).put("status", "ACTIVE")
                .put("sepaMandateReference", "MANDATE-$nextId").put("creditor", creditor)))
        return ok(find(user, id)!!)
    }

    private fun page(segments: List<String>, returnUrl: String?): MockResponse {
        val id = segments.getOrNull(3) ?: return error(404, "NotFound", "page")
        val transaction = transactions[id]
        transaction?.put("status", pageOutcome)
        val agreementOf = transaction?.optString("agreementOf").orEmpty()
        if (agreementOf.isNotEmpty() && pageOutcome == "AUTHORIZED") {
            transaction?.put("asset", store(agreementOf, JSONObject().put("payPalBillingData", JSONObject()
                .put("brand", "PayPal").put("billingAgreementId", "BA-$id").put("customerAccountId", "payer@example.com"))))
        }
        val target = returnUrl ?: transaction?.getJSONObject("forwardUrl")?.optString("returnUrl")
        return if (target.isNullOrEmpty()) {
            // The page tells the SDK's web view through its JavaScript bridge that it is done: a billing agreement page
            // that it finished, a payment approval page whether the payer approved.
            val call = when {
                agreementOf.isNotEmpty() -> "drasaZoFinished('finished')"
                pageOutcome == "AUTHORIZED" -> "drasaZoSuccessCallback('approved')"
                else -> "drasaZoErrorCallback('refused')"
            }
            MockResponse().setBody(
                "<html><body>$pageOutcome<script>if (window.drasazo_android_sdk) window.drasazo_android_sdk.$call</script></body></html>",
            )
        } else {
            MockResponse().setResponseCode(302).addHeader("Location", "$target?transactionId=$id&status=$pageOutcome")
        }
    }

    private fun store(user: String, asset: JSONObject): String {
        val id = "asset-${nextId++}"
        asset.put("id", id).put("createdAt", System.currentTimeMillis() + nextId).put("invalid", false)
            .put("consentGiven", true).put("isDefault", false)
        if (!asset.has("recurring")) asset.put("recurring", true)
        assets.getOrPut(user) { mutableListOf() }.add(asset)
        return id
    }

    private fun find(user: String, id: String) = assets[user]?.firstOrNull { it.getString("id") == id }

    private fun list(user: String, types: List<String>): MockResponse {
        val wanted = assets[user].orEmpty().filter { asset ->
            types.isEmpty() || types.any { type ->
                when (type) {
                    "creditcard" -> asset.has("data")
                    "sepa" -> asset.has("sepaData")
                    "paypalba" -> asset.has("payPalBillingData")
                    else -> false
                }
            }
        }
        val default = wanted.firstOrNull { it.getString("id") == defaults[user] }
        val others = JSONArray().also { array -> wanted.filter { it !== default }.forEach { array.put(it) } }
        // "data" is the older entry API's name of the list.
        return ok(JSONObject().put("defaultAsset", default).put("assets", others).put("data", others))
    }

    private fun ok(json: JSONObject) = MockResponse().setResponseCode(200).setBody(json.toString())

    private fun error(code: Int, type: String, message: String) = MockResponse().setResponseCode(code).setBody(
        JSONObject().put("errors", JSONArray().put(JSONObject().put("id", "err-$code").put("type", type)
            .put("message", message))).toString()
    )
}
