// Replacement: the satellite radio accounts of the backend for frontends (GET /bff/v1/vehicles/{vin}/siriusxm/accounts)
// as a small working server handler. It keeps each vehicle's accounts that it is given (the service's form: the
// "subscriptions", each with name, startDate and endDate, and the radio "vehicles", each with deviceId and its audio
// deactivation date and type) and answers them to a signed-in user (404 for a vehicle it keeps none of).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class SiriusXmBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val accounts = mutableMapOf<String, JSONObject>()

    /** Gives the vehicle [vin] its [accounts] ({"subscriptions": [...], "vehicles": [...]}). */
    @Synchronized
    fun setAccounts(vin: String, accounts: JSONObject) {
        this.accounts[vin] = JSONObject(accounts.toString())
    }

    /** The data file's accounts: VIN to the vehicle's accounts. */
    fun load(data: JSONObject) = data.keys().forEach { setAccounts(it, data.getJSONObject(it)) }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val vin = request.requestUrl?.encodedPath.orEmpty().substringAfter("/vehicles/").substringBefore('/')
        val body = accounts[vin]?.takeIf { request.method == "GET" } ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }
}
