// Replacement: the user profile backend of the mobile SDK (under /bff/v1/user) as a small working server handler.
// It keeps each signed-in user's profile: a new one holds the user id, the user name as e-mail address and the account's
// identifier (EMAIL, or MOBILE for a user name without an @; the API's answer to an update requires it), empty names,
// its creation time and metric unit preferences; an update stores the fields it is sent and the time of the update,
// one of the unit preferences (/bff/v1/user/unitpreferences) the units it is sent, one of the adaption values
// (/bff/v1/user/adaptionValues: body height, seat pre-adjustment, alias) the values it is sent, and the profile
// picture (/bff/v1/user/profilepicture) the image it is sent, until it is deleted.
// It answers the user's app configuration (/bff/v1/user/config) with the values that [configOf] gives for the user,
// and deleting the user removes the profile and the account. A profile carries the user's PIN status that [pinStatusOf]
// gives (the user PIN backend's). A registration (POST /bff/v1/user, unsigned) adds an account under the e-mail address
// or phone number it is sent, and is refused (409) when one exists.
// A change of the user's e-mail address or phone number is verified (/bff/v1/verification/): a transaction sends a
// new six-digit TAN to the new address or number (refused, 409, when an account has it already; [tanOf] reads it),
// and its confirmation with that TAN stores the address or number in the profile; one with another TAN is refused (400).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom
import java.time.Instant

class UserBackend(
    private val signIn: SignInStandIn,
    private val pinStatusOf: (String) -> String? = { null },
    private val configOf: (String) -> Map<String, String> = { emptyMap() }
) : Dispatcher() {

    private val profiles = mutableMapOf<String, JSONObject>()
    private val pictures = mutableMapOf<String, ByteArray>()
    private val tans = mutableMapOf<Pair<String, String>, String>() // (user id, new address or number) to the TAN sent

    /** The TAN that the last verification of [subject] (a new e-mail address or phone number) sent, or null. */
    @Synchronized
    fun tanOf(subject: String): String? = tans.entries.lastOrNull { it.key.second == subject }?.value

    /** The profile picture that [user] (the user id) uploaded, or null. */
    @Synchronized
    fun profilePictureOf(user: String): ByteArray? = pictures[user]

    /** The country of [user]'s account ("accountCountryCode"), or null. */
    @Synchronized
    fun countryOf(user: String): String? = profiles[user]?.optString("accountCountryCode")?.ifEmpty { null }

    /** Sets [fields] of [user]'s profile (e.g. "accountCountryCode", "preferredLanguageCode"), as an update does. */
    @Synchronized
    fun setProfileFields(user: String, fields: JSONObject) {
        profiles.getOrPut(user) { newProfile(user) }.let { profile -> fields.keys().forEach { profile.put(it, fields.get(it)) } }
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.requestUrl?.encodedPath == "/bff/v1/user" && request.method == "POST") {
            return register(JSONObject(request.body.readUtf8()))
        }
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
        val path = request.requestUrl?.encodedPath
        if (path == "/bff/v1/user/config" && request.method == "GET") {
            return ok(JSONObject().put("values", JSONObject(configOf(user))))
        }
        if (path == "/bff/v1/user/profilepicture") {
            return when (request.method) {
                "PUT" -> MockResponse().setResponseCode(204).also { pictures[user] = request.body.readByteArray() }
                "GET" -> pictures[user]?.let { MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(it)) }
                    ?: error(404, "Not found")
                "DELETE" -> MockResponse().setResponseCode(204).also { pictures.remove(user) }
                else -> error(405, "Method not allowed")
            }
        }
        if (path == "/bff/v1/verification/transaction" && request.method == "POST") {
            val subject = JSONObject(request.body.readUtf8()).optString("subject")
            if (signIn.hasUserName(subject)) return error(409, "Already taken")
            tans[user to subject] = "%06d".format(random.nextInt(1_000_000))
            return MockResponse().setResponseCode(204)
        }
        if (path == "/bff/v1/verification/confirmation" && request.method == "POST") {
            val confirmation = JSONObject(request.body.readUtf8())
            val subject = confirmation.optString("newUserName")
            if (tans[user to subject] != confirmation.optString("oneTimePassword")) return error(400, "Wrong one-time password")
            tans.remove(user to subject)
            profiles.getOrPut(user) { newProfile(user) }
                .put(if (confirmation.optString("confirmationType") == "EMAIL") "email" else "mobilePhoneNumber", subject)
            return MockResponse().setResponseCode(204)
        }
        if (path != "/bff/v1/user" && path != "/bff/v1/user/unitpreferences" && path != "/bff/v1/user/adaptionValues") {
            return error(404, "Not found")
        }
        val profile = profiles.getOrPut(user) { newProfile(user) }
        if (path == "/bff/v1/user/adaptionValues") {
            if (request.method != "PUT") return error(405, "Method not allowed")
            profile.put("adaptionValues", JSONObject(request.body.readUtf8()))
            return MockResponse().setResponseCode(204)
        }
        if (path == "/bff/v1/user/unitpreferences") {
            if (request.method != "PUT") return error(405, "Method not allowed")
            val units = profile.getJSONObject("unitPreferences")
            JSONObject(request.body.readUtf8()).let { update -> update.keys().forEach { units.put(it, update.get(it)) } }
            return MockResponse().setResponseCode(204)
        }
        return when (request.method) {
            "GET" -> ok(JSONObject(profile.toString()).put("userPinStatus", pinStatusOf(user)))
            "PUT" -> JSONObject(request.body.readUtf8()).let { update ->
                update.keys().forEach { if (it != "ciamId") profile.put(it, update.get(it)) }
                profile.put("updatedAt", Instant.now().toString())
                ok(profile)
            }
            "DELETE" -> {
                profiles.remove(user)
                signIn.removeAccount(user)
                MockResponse().setResponseCode(204)
            }
            else -> error(405, "Method not allowed")
        }
    }

    /** A registration: a new account named by its e-mail address or phone number, with the profile it is sent. */
    private fun register(body: JSONObject): MockResponse {
        val useMail = body.optBoolean("useEmailAsUsername", true)
        val userName = body.optString(if (useMail) "email" else "mobilePhoneNumber")
        if (userName.isBlank()) return error(400, "No user name")
        if (signIn.hasUserName(userName)) return error(409, "Already registered")
        val ciamId = signIn.addAccount(userName, "")
        profiles[ciamId] = newProfile(ciamId).also { profile ->
            body.keys().forEach { if (it != "nonce" && it != "toasConsents") profile.put(it, body.get(it)) }
        }
        return ok(JSONObject().put("id", ciamId).put("username", userName).put("email", body.optString("email"))
            .put("firstName", body.optString("firstName")).put("lastName", body.optString("lastName1"))
            .put("mobileNumber", body.optString("mobilePhoneNumber")).put("useEmailAsUsername", useMail)
            .put("countryCode", body.optJSONObject("address")?.optString("countryCode").orEmpty()))
    }

    private val random = SecureRandom()

    private fun newProfile(user: String): JSONObject {
        val now = Instant.now().toString()
        return JSONObject().put("ciamId", user).put("email", signIn.userName(user)).put("firstName", "").put("lastName1", "")
            .put("accountIdentifier", if (signIn.userName(user).orEmpty().contains('@')) "EMAIL" else "MOBILE")
            .put("createdAt", now).put("updatedAt", now).put("unitPreferences", JSONObject()
                .put("relevantConsumptionUnitOptions", JSONArray()).put("clockHours", "24h").put("speedDistance", "km/h, km")
                .put("consumptionCo", "l/100km").put("consumptionEv", "kWh/100km").put("consumptionGas", "kg/100km")
                .put("tirePressure", "Bar").put("temperature", "Celsius").put("userLengthUnit", "cm"))
    }

    private fun ok(json: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())
}
