// Replacement: the user PIN backend of the mobile SDK (under /bff/v1/user/pin) as a small working server handler. It
// keeps each signed-in user's PIN: POST sets it (refused while one is set), PUT changes it when the current PIN is
// given (403 for a wrong one), /validate checks a PIN (OK, or INVALID with the tries left; the third wrong one in a
// row locks the PIN: LOCKED), /reset drops it. [statusOf] gives the user's PIN status that the profile carries.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class UserPinBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val pins = mutableMapOf<String, String>()
    private val wrongTries = mutableMapOf<String, Int>()

    /** The PIN [user] has set, null for none. */
    @Synchronized
    fun pinOf(user: String): String? = pins[user]

    /** Sets [user]'s PIN, as the user's earlier PIN setup did. */
    @Synchronized
    fun setPin(user: String, pin: String) {
        pins[user] = pin
    }

    /** SET, NOT_SET or LOCKED, as the user profile names it. */
    @Synchronized
    fun statusOf(user: String): String = when {
        (wrongTries[user] ?: 0) >= MAX_TRIES -> "LOCKED"
        pins.containsKey(user) -> "SET"
        else -> "NOT_SET"
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val body = request.body.readUtf8().takeIf { it.isNotBlank() }?.let { JSONObject(it) } ?: JSONObject()
        return when (request.method to request.requestUrl?.encodedPath) {
            "POST" to "/bff/v1/user/pin" ->
                if (pins.containsKey(user)) status(409) else { pins[user] = body.getString("newPin"); status(201) }
            "PUT" to "/bff/v1/user/pin" ->
                if (pins[user] != body.optString("currentPin")) status(403) else { pins[user] = body.getString("newPin"); status(200) }
            "POST" to "/bff/v1/user/pin/validate" -> validate(user, body.optString("givenPin"))
            "POST" to "/bff/v1/user/pin/reset" -> { pins.remove(user); wrongTries.remove(user); status(200) }
            else -> status(404)
        }
    }

    private fun validate(user: String, pin: String): MockResponse {
        val result = when {
            pins[user] == null -> JSONObject().put("validationResult", "INVALID").put("remainingRetries", 0)
            statusOf(user) == "LOCKED" -> JSONObject().put("validationResult", "LOCKED")
            pins[user] == pin -> JSONObject().put("validationResult", "OK").also { wrongTries.remove(user) }
            else -> {
                val tries = (wrongTries[user] ?: 0) + 1
                wrongTries[user] = tries
                if (tries >= MAX_TRIES) JSONObject().put("validationResult", "LOCKED")
                else JSONObject().put("validationResult", "INVALID").put("remainingRetries", MAX_TRIES - tries)
            }
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(result.toString())
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        const val MAX_TRIES = 3
    }
}
