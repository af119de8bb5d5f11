// Replacement: the EV assistant (learned departure times, under /mobileapp/v1/ev-assistant/ of the app's own BFF, and
// its NTG 7 form's v2/vehicles/{vin}/ev-assistant/config and v2/ev-assistant/departure-time) as a small working server
// handler. It keeps per user (the bearer token's) the vehicle's assistant setting and its predicted departures that it
// is given (the data file's form: vin, preconditionEnabled, lastUpdated and the "profile" list of predictions: timestamp
// in seconds, weekday 1 = Sunday, time, valid, reason) and answers them
// (GET config, GET predicted-departure-time); a PUT config ({"preconditionEnabled": ...}) sets the setting. Asked
// whether it set a departure time (GET departure-time?departureTime=minutes), it keeps the time asked and answers yes when
// it is on and one of its valid predictions departs at that time of day (a time counted from today's midnight, as the
// NTG 7 form's next departure is: 2160 is tomorrow's 12:00). Every answer is in the service's envelope (code "0" for
// success).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class EvAssistantBackend(private val signIn: SignInStandIn) : Dispatcher() {

    /** Per user name, the vehicle's setting and predictions. */
    private val assistants = mutableMapOf<String, JSONObject>()

    /** The data file's assistants: user name to its vehicle's setting and predictions. */
    @Synchronized
    fun load(data: JSONObject) = data.keys().forEach { assistants[it] = JSONObject(data.getJSONObject(it).toString()) }

    /** Whether the assistant of [userName]'s vehicle is on, as it is kept now. */
    @Synchronized
    fun isEnabled(userName: String): Boolean = assistants[userName]?.optBoolean("preconditionEnabled") == true

    /** Sets the assistant of [userName]'s vehicle on or off, as the car's own settings would. */
    @Synchronized
    fun setEnabled(userName: String, on: Boolean) { assistants.getOrPut(userName) { JSONObject() }.put("preconditionEnabled", on) }

    /** The departure time (minutes from midnight) that [userName]'s app last asked about, if any. */
    @Synchronized
    fun departureTimeAsked(userName: String): Int? = assistants[userName]?.takeIf { it.has("departureTimeAsked") }?.getInt("departureTimeAsked")

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val user = signIn.userOf(request.getHeader("Authorization"))?.let { signIn.userName(it) } ?: return MockResponse().setResponseCode(401)
        val assistant = assistants.getOrPut(user) { JSONObject() }
        return when ("${request.method} ${url.encodedPath.substringAfter("/ev-assistant/")}") {
            "GET config" -> config(assistant, if ("/v2/" in url.encodedPath) "precondEnabled" else "preconditionEnabled")
            "PUT config" -> {
                assistant.put("preconditionEnabled", JSONObject(request.body.readUtf8()).optBoolean("preconditionEnabled"))
                config(assistant, "preconditionEnabled")
            }
            "GET predicted-departure-time" -> answer(JSONObject().put("vin", assistant.optString("vin"))
                .put("lastUpdated", assistant.optString("lastUpdated")).put("profile", assistant.optJSONArray("profile") ?: JSONArray()))
            "GET departure-time" -> {
                val time = url.queryParameter("departureTime")?.toIntOrNull() ?: return MockResponse().setResponseCode(400)
                val profile = assistant.optJSONArray("profile") ?: JSONArray()
                assistant.put("departureTimeAsked", time)
                answer(JSONObject().put("hasSetDepartureTime", assistant.optBoolean("preconditionEnabled") &&
                    (0 until profile.length()).map { profile.getJSONObject(it) }.any { it.optBoolean("valid") && it.optInt("time", -1) == time % 1440 }))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The setting, its flag named [name] (the NTG 7 form, under v2/, names it "precondEnabled"). */
    private fun config(assistant: JSONObject, name: String) =
        answer(JSONObject().put(name, assistant.optBoolean("preconditionEnabled")).put("vin", assistant.optString("vin")))

    private fun answer(data: JSONObject) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("code", "0").put("message", "").put("data", data).toString())
}
