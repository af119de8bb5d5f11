// Replacement: the vehicle backend's linked accounts of each vehicle (GET /bff/v1/vehicle/{vin}/accounts, DELETE
// /bff/v1/vehicle/{vin}/accounts?vendorId=&accountType=, PUT /bff/v1/vehicle/{vin}/accounts/pause?accountType=), beside
// VehicleBackendStandIn. It keeps the accounts it is told per vehicle, grouped by account type (MUSIC, IN_CAR_OFFICE,
// ...): a deleted account is listed as DISCONNECTED from then on, a paused type carries isPaused. No sign-in is 401,
// an unknown account 404. A disconnected account's CONNECT action links to the provider's page here
// (GET /bff/v1/vehicle/{vin}/accounts/connect?vendorId=&accountType=&redirect=, the redirect the list was asked with):
// opening it connects the account and sends the user back to the redirect with the vendor id.
package com.ixtatia.stubs.backend

import okhttp3.HttpUrl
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
        val url = request.requestUrl ?: return status(400)
        val vin = url.pathSegments[3]
        val list = accounts[vin].orEmpty()
        if (url.pathSegments.last() == "connect") return connect(list, url)
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        return when (request.method) {
            "GET" -> MockResponse().setHeader("Content-Type", "application/json").setBody(groups(vin, list, url).toString())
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

    /** The provider's page: the account is connected, the browser sent back to the app's redirect. */
    private fun connect(list: List<Account>, url: HttpUrl): MockResponse {
        val account = list.firstOrNull {
            it.vendorId == url.queryParameter("vendorId") && it.type == url.queryParameter("accountType")
        } ?: return status(404)
        account.state = "CONNECTED"
        val redirect = url.queryParameter("redirect") ?: return status(200)
        return status(302).setHeader("Location", "$redirect?vendorId=${account.vendorId}&success=true")
    }

    private fun groups(vin: String, list: List<Account>, url: HttpUrl) = JSONObject().put("accountTypes", JSONArray().apply {
        list.groupBy { it.type }.forEach { (type, ofType) ->
            put(JSONObject().put("accountType", type).put("name", type).put("visible", true)
                .put("isPaused", type in paused[vin].orEmpty())
                .put("accounts", JSONArray().apply {
                    ofType.forEach {
                        val action = if (it.state == "CONNECTED") "DELETE" else "CONNECT"
                        val page = url.newBuilder().encodedPath("/bff/v1/vehicle/$vin/accounts/connect").query(null)
                            .addQueryParameter("vendorId", it.vendorId).addQueryParameter("accountType", it.type)
                            .apply { url.queryParameter("connectRedirectURL")?.let { r -> addQueryParameter("redirect", r) } }
                            .build()
                        put(JSONObject().put("connectionState", it.state).put("vendorId", it.vendorId)
                            .put("vendorDisplayName", it.displayName).put("accountType", it.type)
                            .put("possibleActions", JSONArray().put(JSONObject().put("action", action).put("label", action)
                                .apply { if (action == "CONNECT") put("url", page.toString()) })))
                    }
                }))
        }
    })

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
