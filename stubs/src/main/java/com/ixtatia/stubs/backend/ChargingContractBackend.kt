// Replacement: the backend of a vehicle's charging contract and RFID charging cards (under
// /bff/v1/vehicle/{vin}/charging) as a small working server handler. It keeps the contract it is given for each
// vehicle: a stored payment asset of the signed-in user (the payment service stand-in's) set on it (PUT .../charging)
// unlocks it, any other asset leaves it as it is, a card number linked to it (PUT .../charging/cards)
// activates that card (an ordered or shipped card of that number, or a new one), and revoking it (DELETE) ends it.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class ChargingContractBackend(
    private val signIn: SignInStandIn,
    /** Whether the user of an authorization header has the stored payment asset of an id. */
    private val hasAsset: (authorization: String, assetId: String) -> Boolean,
) : Dispatcher() {

    private val contracts = mutableMapOf<String, JSONObject>()

    /**
     * Gives [vin] a charging contract in the answer's form: "status" (ACTIVE, LOCKED), "reason", "rfidCards"
     * ([{status, cardNumber}]), "contractPackages", and optionally "contractId", "merchantId", "paymentId".
     */
    @Synchronized
    fun addContract(vin: String, contract: String) {
        contracts[vin] = JSONObject(contract)
    }

    /** The contract of [vin] as it stands, or null. */
    @Synchronized
    fun contractOf(vin: String): String? = contracts[vin]?.toString()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty()
        val vin = path.getOrNull(3) ?: return MockResponse().setResponseCode(404)
        val contract = contracts[vin] ?: return MockResponse().setResponseCode(404)
        return when {
            path.size == 5 && request.method == "GET" ->
                MockResponse().setHeader("Content-Type", "application/json").setBody(contract.toString())
            path.size == 5 && request.method == "PUT" -> {
                val assetId = JSONObject(request.body.readUtf8()).getString("assetId")
                if (!hasAsset(request.getHeader("Authorization")!!, assetId)) return MockResponse().setResponseCode(422)
                contract.put("paymentId", assetId).put("status", "ACTIVE").put("reason", "NO_REASON")
                MockResponse().setResponseCode(204)
            }
            path.size == 5 && request.method == "DELETE" -> {
                contracts.remove(vin)
                MockResponse().setResponseCode(204)
            }
            path.size == 6 && path[5] == "cards" && request.method == "PUT" -> {
                val number = JSONObject(request.body.readUtf8()).getString("cardNumber")
                val cards = contract.optJSONArray("rfidCards") ?: JSONArray().also { contract.put("rfidCards", it) }
                val card = (0 until cards.length()).map { cards.getJSONObject(it) }.find { it.optString("cardNumber") == number }
                    ?: JSONObject().put("cardNumber", number).also { cards.put(it) }
                card.put("status", "ACTIVE")
                MockResponse().setResponseCode(204)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
