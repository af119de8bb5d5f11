// Replacement: the beta program service (the head unit's beta programs a vehicle may join, under /beta-program/api/v1/)
// as a small working server handler. It keeps the programs it is given (the service's form: appKey, name, description,
// supportedFrontends, ...) and the program terms' text, per vehicle the programs it is enrolled in and per user whether
// beta notifications are on: the program list carries the vehicle's enrolment ("enabled"), enrolling and leaving set
// it, the terms answer the address of their text on this server, and the feedback a user leaves on a program (created
// once, then updated) is kept and read back. Its calls to action (a page the app opens from a link with their id) are
// answered by id, and each one a user asked for is kept.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class BetaProgramBackend(private val signIn: SignInStandIn, private val agreements: AgreementsBackend) : Dispatcher() {

    private val programs = mutableListOf<JSONObject>()
    private var terms = ""

    /** Per VIN, the app keys of the programs it is enrolled in. */
    private val enrolments = mutableMapOf<String, MutableSet<String>>()
    private val notifications = mutableMapOf<String, Boolean>()
    private val ctas = mutableMapOf<String, JSONObject>()

    /** Per user, the ids of the calls to action the app asked for. */
    private val ctasAsked = mutableMapOf<String, MutableList<String>>()

    /** Per user, VIN and app key, the feedback left (the service's form: rating, feedback, huVersion, locale, ...). */
    private val feedbacks = mutableMapOf<Triple<String, String, String>, JSONObject>()

    /** Per user, the app keys of the programs whose feedback the app read. */
    private val feedbackAsked = mutableMapOf<String, MutableList<String>>()

    /**
     * The data file's beta programs: its "programs" (the service's form), "terms" (their text, HTML), "enrolments" (VIN
     * to app keys) and the "userAgreement" that joining the program asks for (documentId, displayName, html), which
     * [agreements] offers as a terms of use document of the connected services (CODO), and its "ctas" (id to the call to
     * action in the service's form: title, body (HTML), image, cta with its text, type and payload).
     */
    @Synchronized
    fun load(data: JSONObject) {
        terms = data.optString("terms")
        data.optJSONObject("userAgreement")?.let { agreements.addDocument("CODO", it.getString("documentId"), it.getString("displayName"), it.getString("html")) }
        data.optJSONArray("programs")?.let { for (i in 0 until it.length()) programs += it.getJSONObject(i) }
        data.optJSONObject("ctas")?.let { c -> c.keys().forEach { ctas[it] = c.getJSONObject(it) } }
        data.optJSONObject("enrolments")?.let { e ->
            e.keys().forEach { vin -> e.getJSONArray(vin).let { keys -> for (i in 0 until keys.length()) enrolments.getOrPut(vin) { mutableSetOf() } += keys.getString(i) } }
        }
    }

    @Synchronized
    fun isEnrolled(vin: String, appKey: String) = enrolments[vin]?.contains(appKey) == true

    @Synchronized
    fun ctasAskedBy(user: String): List<String> = ctasAsked[user].orEmpty().toList()

    /** The app keys of the programs whose feedback the app read for [user]. */
    @Synchronized
    fun feedbackAskedBy(user: String): List<String> = feedbackAsked[user].orEmpty().toList()

    /** The feedback [user] left on the program [appKey] for [vin], as sent; null if none. */
    @Synchronized
    fun feedbackOf(user: String, vin: String, appKey: String): JSONObject? = feedbacks[Triple(user, vin, appKey)]?.let { JSONObject(it.toString()) }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (url.encodedPath == TERMS) return MockResponse().setHeader("Content-Type", "text/html").setBody(terms)
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val body = if (request.method == "POST") JSONObject(request.body.readUtf8().ifEmpty { "{}" }) else JSONObject()
        val vin = body.optString("vin")
        val appKey = body.optString("appKey")
        return when ("${request.method} ${url.encodedPath.substringAfter("/api/v1/")}") {
            "GET app/terms" -> json(JSONObject().put("terms_url", url.resolve(TERMS).toString()))
            "POST app/apps" -> json(JSONArray().apply {
                programs.forEach { put(JSONObject(it.toString()).put("enabled", isEnrolled(vin, it.getString("appKey")))) }
            })
            "POST app/enrollments", "POST app/enrollments/delete" -> {
                if (programs.none { it.getString("appKey") == appKey }) return MockResponse().setResponseCode(404)
                val vehicle = enrolments.getOrPut(vin) { mutableSetOf() }
                if (url.encodedPath.endsWith("/delete")) vehicle -= appKey else vehicle += appKey
                MockResponse().setResponseCode(200)
            }
            "POST app/notifications/get" -> MockResponse().setHeader("Content-Type", "application/json")
                .setBody(JSONObject().put("meID", user).put("enabled", notifications[user] == true).toString())
            "POST app/notifications" -> MockResponse().setResponseCode(200).also { notifications[user] = body.optBoolean("enabled") }
            "POST app/cta" -> body.optString("ctaID").let { id ->
                ctasAsked.getOrPut(user) { mutableListOf() } += id
                ctas[id]?.let { json(JSONObject(it.toString()).put("ctaID", id)) } ?: MockResponse().setResponseCode(404)
            }
            "POST app/feedback/get" -> {
                feedbackAsked.getOrPut(user) { mutableListOf() } += appKey
                val feedback = feedbacks[Triple(user, vin, appKey)]?.let { JSONObject(it.toString()) } ?: JSONObject().put("appKey", "")
                json(feedback.put("meID", user).put("vin", vin).put("name", programs.firstOrNull { it.getString("appKey") == appKey }?.optString("name")))
            }
            "POST app/feedback", "POST app/feedback/update" -> {
                val key = Triple(user, vin, appKey)
                if (url.encodedPath.endsWith("/update") != key in feedbacks) return MockResponse().setResponseCode(if (key in feedbacks) 409 else 404)
                MockResponse().setResponseCode(200).also { feedbacks[key] = body }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(result: Any) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("result", result).toString())

    private companion object {
        const val TERMS = "/beta-program/terms.html"
    }
}
