// Replacement: the identity backend of the identity kit (under /jumio/v1.0/) as a small working server handler. It
// hands a signed-in user a Jumio SDK token and keeps the references of the user's finished scans; once a reference is
// in, the user's check is pending (409 IDENTITY_CHECK_PENDING) until complete() marks it done (409
// IDENTITY_CHECK_COMPLETED), and no new token is handed out.
package com.ixtatia.stubs.backend

import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

class IdentityBackend(private val signIn: SignInStandIn) : Dispatcher() {

    /** A finished scan that a user handed in. */
    data class Reference(val ciamId: String, val workflowExecutionId: String, val region: String?, val environment: String?)

    val references = mutableListOf<Reference>()
    private val completed = mutableSetOf<String>()

    /** The check of [user] is done. */
    @Synchronized
    fun complete(user: String) {
        completed += user
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "UNAUTHORIZED")
        return when (request.method to request.requestUrl?.encodedPath) {
            "GET" to "/jumio/v1.0/sdk-token" -> when {
                user in completed -> error(409, "IDENTITY_CHECK_COMPLETED")
                references.any { it.ciamId == user } -> error(409, "IDENTITY_CHECK_PENDING")
                else -> MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(JSONObject().put("sdk.token", UUID.randomUUID().toString()).toString())
            }
            "POST" to "/jumio/v1.0/references" -> {
                val body = JSONObject(request.body.readUtf8())
                if (body.optString("ciamId") != user) return error(403, "FORBIDDEN")
                references += Reference(user, body.getString("workflowExecutionId"), request.getHeader("X-Region"), request.getHeader("X-Environment"))
                MockResponse().setResponseCode(204)
            }
            else -> error(404, "NOT_FOUND")
        }
    }

    private fun error(code: Int, errorCode: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("errorCode", errorCode).toString())
}
