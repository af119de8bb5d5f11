// Replacement: the user PIN backend of the mobile SDK (under /bff/v1/user/pin) as a small working server handler. It
// keeps each signed-in user's PIN: POST sets it (refused while one is set), PUT changes it when the current PIN is
// given (403 for a wrong one), /validate checks a PIN (OK, or INVALID with the tries left; the third wrong one in a
// row locks the PIN: LOCKED; [check] judges the vehicle backend's commands the same way), /reset drops it. [statusOf]
// gives the user's PIN status that the profile carries.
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

    /** Sets [user]'s PIN, as the user's earlier PIN setup did (a test's call, the start data's account "pin"). */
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
        val result = JSONObject().put("validationResult", check(user, pin))
        if (result.getString("validationResult") == "INVALID") result.put("remainingRetries", if (pins[user] == null) 0 else MAX_TRIES - (wrongTries[user] ?: 0))
        return MockResponse().setHeader("Content-Type", "application/json").setBody(result.toString())
    }

    /** Checks [pin] against [user]'s PIN: OK, INVALID (a wrong one counts) or LOCKED (the third wrong one in a row). */
    @Synchronized
    fun check(user: String, pin: String): String = when {
        pins[user] == null -> "INVALID"
        statusOf(user) == "LOCKED" -> "LOCKED"
        pins[user] == pin -> "OK".also { wrongTries.remove(user) }
        else -> {
            val tries = (wrongTries[user] ?: 0) + 1
            wrongTries[user] = tries
            if (tries >= MAX_TRIES) "LOCKED" else "INVALID"
        }
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    private companion object {
        const val MAX_TRIES = 3
    }
}
