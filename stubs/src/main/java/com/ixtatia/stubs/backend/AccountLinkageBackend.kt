// Replacement: the vehicle backend's linked accounts of each vehicle (GET /bff/v1/vehicle/{vin}/accounts, DELETE
// /bff/v1/vehicle/{vin}/accounts?vendorId=&accountType=, PUT /bff/v1/vehicle/{vin}/accounts/pause?accountType=), beside
// VehicleBackendStandIn. It keeps the accounts it is told per vehicle, grouped by account type (MUSIC, IN_CAR_OFFICE,
// ...): a deleted account is listed as DISCONNECTED from then on, a paused type carries isPaused. No sign-in is 401,
// an unknown account 404.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class AccountLinkageBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Account(val vendorId: String, val displayName: String, val type: String, var state: String)

    private val accounts = mutableMapOf<String, MutableList<Account>>()
    private val paused = mutableMapOf<String, MutableSet<String>>()

    /** The account of [vendorId] of [accountType] (e.g. "MUSIC") on [vin], connected unless told otherwise. */
    @Synchronized
    fun addAccount(vin: String, vendorId: String, displayName: String, accountType: String, connected: Boolean = true) {
        accounts.getOrPut(vin) { mutableListOf() } +=
            Account(vendorId, displayName, accountType, if (connected) "CONNECTED" else "DISCONNECTED")
    }

    /** The connection state (CONNECTED, DISCONNECTED) of [vendorId]'s account on [vin], null when unknown. */
    @Synchronized
    fun stateOf(vin: String, vendorId: String): String? = accounts[vin]?.firstOrNull { it.vendorId == vendorId }?.state

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val url = request.requestUrl ?: return status(400)
        val vin = url.pathSegments[3]
        val list = accounts[vin].orEmpty()
        return when (request.method) {
            "GET" -> MockResponse().setHeader("Content-Type", "application/json").setBody(groups(vin, list).toString())
            "DELETE" -> {
                val account = list.firstOrNull {
                    it.vendorId == url.queryParameter("vendorId") && it.type == url.queryParameter("accountType")
                } ?: return status(404)
                account.state = "DISCONNECTED"
                status(204)
            }
            "PUT" -> {
                val type = url.queryParameter("accountType") ?: return status(400)
                val pause = JSONObject(request.body.readUtf8()).optBoolean("pause")
                paused.getOrPut(vin) { mutableSetOf() }.apply { if (pause) add(type) else remove(type) }
                status(204)
            }
            else -> status(405)
        }
    }

    private fun groups(vin: String, list: List<Account>) = JSONObject().put("accountTypes", JSONArray().apply {
        list.groupBy { it.type }.forEach { (type, ofType) ->
            put(JSONObject().put("accountType", type).put("name", type).put("visible", true)
                .put("isPaused", type in paused[vin].orEmpty())
                .put("accounts", JSONArray().apply {
                    ofType.forEach {
                        val action = if (it.state == "CONNECTED") "DELETE" else "CONNECT"
                        put(JSONObject().put("connectionState", it.state).put("vendorId", it.vendorId)
                            .put("vendorDisplayName", it.displayName).put("accountType", it.type)
                            .put("possibleActions", JSONArray().put(JSONObject().put("action", action).put("label", action))))
                    }
                }))
        }
    })

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
