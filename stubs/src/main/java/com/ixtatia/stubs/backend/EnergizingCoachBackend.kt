// Replacement: the energizing coach's backend (/users/energizingcoach/v1/, where the coach's base-URL setting points) as
// a small working server handler. It keeps what each signed-in user uploads: the sleep data and physical effort data
// (as sent), and the vehicle whose driver the user is (a VIN assigned by .../vin/{vin}/driver).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class EnergizingCoachBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val uploads = mutableMapOf<Pair<String, String>, MutableList<JSONObject>>()
    private val drivers = mutableMapOf<String, String>()

    /** What the user of [ciamId] uploaded of [kind] ("sleep" or "physical-effort"), oldest first. */
    @Synchronized
    fun uploadsOf(ciamId: String, kind: String): List<JSONObject> = uploads[ciamId to kind].orEmpty().toList()

    /** The user whose car [vin] is, as the coach assigned its driver, or null. */
    @Synchronized
    fun driverOf(vin: String): String? = drivers[vin]

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty().drop(3)
        if (request.method != "POST") return MockResponse().setResponseCode(405)
        return when {
            path == listOf("sleep") || path == listOf("physical-effort") -> {
                val body = request.body.readUtf8().takeIf { it.isNotBlank() } ?: return MockResponse().setResponseCode(400)
                uploads.getOrPut(user to path[0]) { mutableListOf() }.add(JSONObject(body))
                MockResponse().setResponseCode(200)
            }
            path.size == 3 && path[0] == "vin" && path[2] == "driver" -> {
                drivers[path[1]] = user
                MockResponse().setResponseCode(200)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }
}
