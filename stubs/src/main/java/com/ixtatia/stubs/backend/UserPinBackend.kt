// Replacement: the user PIN backend of the mobile SDK (under /bff/v1/user/pin) as a small working server handler. It
// keeps each signed-in user's PIN: POST sets it (refused while one is set), PUT changes it when the current PIN is
// given (403 for a wrong one), /validate checks a PIN (403 for a wrong one), /reset drops it.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class UserPinBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val pins = mutableMapOf<String, String>()

    /** The PIN [user] has set, null for none. */
    @Synchronized
    fun pinOf(user: String): String? = pins[user]

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()
        return when (request.method to request.requestUrl?.encodedPath) {
            "POST" to "/bff/v1/user/pin" ->
                if (pins.containsKey(user)) status(409) else { pins[user] = body.getString("newPin"); status(201) }
            "PUT" to "/bff/v1/user/pin" ->
                if (pins[user] != body.optString("currentPin")) status(403) else { pins[user] = body.getString("newPin"); status(200) }
            "POST" to "/bff/v1/user/pin/validate" ->
                if (pins[user] != null && pins[user] == body.optString("givenPin")) status(200) else status(403)
            "POST" to "/bff/v1/user/pin/reset" -> { pins.remove(user); status(200) }
            else -> status(404)
        }
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
