// Replacement: the user profile backend of the mobile SDK (under /bff/v1/user) as a small working server handler.
// It keeps each signed-in user's profile: a new one holds the user id and the user name as e-mail address, and an
// update stores the fields it is sent.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class UserBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private val profiles = mutableMapOf<String, JSONObject>()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
        if (request.requestUrl?.encodedPath != "/bff/v1/user") return error(404, "Not found")
        val profile = profiles.getOrPut(user) { JSONObject().put("ciamId", user).put("email", signIn.userName(user)) }
        return when (request.method) {
            "GET" -> ok(profile)
            "PUT" -> JSONObject(request.body.readUtf8()).let { update ->
                update.keys().forEach { if (it != "ciamId") profile.put(it, update.get(it)) }
                ok(profile)
            }
            else -> error(405, "Method not allowed")
        }
    }

    private fun ok(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())
}
