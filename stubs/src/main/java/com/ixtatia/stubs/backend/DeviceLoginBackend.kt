// Replacement: the device login's code confirmation (POST /bff/v1/user/devicecodeflow). It keeps the user codes that
// devices (a vehicle, a watch, a retail screen) show while they wait for the user's authorization, each with the user
// the device expects, if it names one; the signed-in user confirms a code once, and the device is then authorized for
// that user. An unknown or already used code is 400, a code that expects another user 409, no sign-in 401.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class DeviceLoginBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val waiting = mutableMapOf<String, String?>()
    private val authorized = mutableMapOf<String, String>()

    /** A device waiting with [userCode]; [expectedUser] is the user it expects, if it names one. */
    @Synchronized
    fun addCode(userCode: String, expectedUser: String? = null) {
        waiting[userCode] = expectedUser
    }

    /** The user who authorized the device that showed [userCode], if any. */
    @Synchronized
    fun authorizedBy(userCode: String): String? = authorized[userCode]

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        if (request.method != "POST") return status(405)
        val body = JSONObject(request.body.readUtf8())
        val code = body.optString("userCode")
        if (code !in waiting) return status(400)
        val expectedUser = waiting[code]
        if (expectedUser != null && expectedUser != user) return status(409)
        waiting.remove(code)
        authorized[code] = user
        return status(204)
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
