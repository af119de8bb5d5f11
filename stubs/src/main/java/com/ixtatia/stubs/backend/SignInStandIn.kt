// Stand-in: the sign-in service (the token endpoints of the identity provider that the mobile SDK's login calls
// under its auth URL, here /ciam/). It signs in the accounts it is given with their passwords, hands out access and
// refresh tokens, refreshes and revokes them, and tells the other handlers whose access token a request carries.
// It answers the login's TAN request (/bff/v1/login) with the account's user name, or none for a new user; an account's
// TAN is its password.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import java.net.URLDecoder
import java.util.UUID

class SignInStandIn : Dispatcher() {

    private class Account(val userName: String, val password: String, val ciamId: String)
    private class Session(val ciamId: String, var accessToken: String, var refreshToken: String)

    private val accounts = mutableListOf<Account>()
    private val sessions = mutableListOf<Session>()

    /** Adds an account that can sign in with [password]; returns its user id (ciam id). */
    @Synchronized
    fun addAccount(userName: String, password: String): String =
        UUID.randomUUID().toString().also { accounts.add(Account(userName, password, it)) }

    /** The user id whose access token [authorization] carries ("Bearer token" or the token alone), else null. */
    @Synchronized
    fun userOf(authorization: String?): String? {
        val token = authorization?.removePrefix("Bearer ") ?: return null
        return sessions.firstOrNull { it.accessToken == token }?.ciamId
    }

    @Synchronized
    fun userName(ciamId: String): String? = accounts.firstOrNull { it.ciamId == ciamId }?.userName

    /** Removes the account of [ciamId] and ends its sessions: it can no longer sign in. */
    @Synchronized
    fun removeAccount(ciamId: String) {
        accounts.removeAll { it.ciamId == ciamId }
        sessions.removeAll { it.ciamId == ciamId }
    }

    /** Whether an account is named [userName]. */
    @Synchronized
    fun hasUserName(userName: String): Boolean = accounts.any { it.userName == userName }

    /** Whether an account of [ciamId] exists. */
    @Synchronized
    fun hasAccount(ciamId: String): Boolean = accounts.any { it.ciamId == ciamId }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.requestUrl?.encodedPath == "/bff/v1/login") return tanRequest(JSONObject(request.body.readUtf8()))
        val form = request.body.readUtf8().split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        return when (request.requestUrl?.encodedPath?.substringAfter("/$MOUNT/")) {
            "as/token.oauth2" -> token(form)
            "as/revoke_token.oauth2" -> endSession(form["token"])
            "ext/ciam/api/sessions/logout" -> endSession(form["refresh_token"])
            else -> error(404, "invalid_request", "Unknown endpoint")
        }
    }

    private fun token(form: Map<String, String>): MockResponse = when (form["grant_type"]) {
        "password" -> {
            // The login sends its nonce before the password: "nonce:password".
            val account = accounts.firstOrNull { it.userName == form["username"] }
            if (account == null || account.password != form["password"]?.substringAfter(":")) {
                error(400, "invalid_grant", "Invalid user credentials")
            } else {
                Session(account.ciamId, newToken(), newToken()).also { sessions.add(it) }.let { issue(it) }
            }
        }
        "refresh_token" -> sessions.firstOrNull { it.refreshToken == form["refresh_token"] }
            ?.apply { accessToken = newToken(); refreshToken = newToken() }?.let { issue(it) }
            ?: error(400, "invalid_grant", "Refresh token is invalid or revoked")
        else -> error(400, "unsupported_grant_type", "Grant type is not supported")
    }

    /** The login's TAN request: the account's user name when one has it (its TAN is its password), else none (a new user). */
    private fun tanRequest(body: JSONObject): MockResponse {
        val user = body.optString("emailOrPhoneNumber")
        val known = accounts.any { it.userName == user }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("username", if (known) user else "").put("isEmail", user.contains("@")).toString())
    }

    private fun endSession(refreshToken: String?): MockResponse {
        sessions.removeAll { it.refreshToken == refreshToken }
        return MockResponse()
    }

    private fun issue(session: Session) = MockResponse().setHeader("Content-Type", "application/json").setBody(
        JSONObject().put("access_token", session.accessToken).put("refresh_token", session.refreshToken)
            .put("token_type", "Bearer").put("expires_in", TOKEN_LIFETIME_SECONDS).toString()
    )

    private fun newToken() = UUID.randomUUID().toString()

    private fun error(code: Int, error: String, description: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("error", error).put("error_description", description).toString())

    private companion object {
        const val MOUNT = "ciam"
        const val TOKEN_LIFETIME_SECONDS = 3600
    }
}
