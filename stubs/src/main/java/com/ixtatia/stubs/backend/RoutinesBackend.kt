// Replacement: the routines (my AI) backends under /myai/ of LocalBackend as a small working server handler: the device
// key service (kms/v1/app/...) and the skills and library service (skills/v1/app/skills, library/v1/app/templates).
// It keeps, for each signed-in user, the devices that registered their public key, the shared key each device stored
// (encrypted for that device: the service never reads it), the recovery key, and the user's routines (skills) as the
// app sends them (encrypted: identifier, encryptedData, timestamps, domain), listed, replaced and deleted by identifier.
// A device's status: NO_SETUP until it registers; NO_SHARED_KEY_AVAILABLE while no device of the user holds a shared
// key; KEY_SHARING_PENDING while another does; OK once it holds one (KEY_SHARING_REQUESTED, with the devices that
// wait for it, while others wait). The routine templates (the library's answer form: skill and metadata) are those it
// is given (the data file's "routines": {"templates": [...]}); the templates have no images (404).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class RoutinesBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Device(val publicKey: String, var sharedKey: String? = null)

    private val devices = mutableMapOf<String, MutableMap<String, Device>>()
    private val recoveryKeys = mutableMapOf<String, String>()
    private val skills = mutableMapOf<String, MutableMap<String, JSONObject>>()
    private val templates = mutableListOf<JSONObject>()

    /** The data file's routines: its "templates" (each {skill, metadata}). */
    @Synchronized
    fun load(data: JSONObject) {
        val list = data.optJSONArray("templates") ?: JSONArray()
        for (i in 0 until list.length()) templates += list.getJSONObject(i)
    }

    /** The routines (skills) that [user] holds, as the app sent them, by identifier. */
    @Synchronized
    fun skillsOf(user: String): Map<String, JSONObject> = skills[user].orEmpty().mapValues { JSONObject(it.value.toString()) }

    /** The devices that [user] registered. */
    @Synchronized
    fun devicesOf(user: String): Set<String> = devices[user].orEmpty().keys.toSet()

    /** Registers another device [id] of [user] with its [publicKey] (PEM), as that device's app does. */
    @Synchronized
    fun registerDevice(user: String, id: String, publicKey: String) { devices.getOrPut(user) { mutableMapOf() }[id] = Device(publicKey) }

    /** The shared key that [user]'s device [id] was given (encrypted for that device), if any. */
    @Synchronized
    fun sharedKeyOf(user: String, id: String): String? = devices[user]?.get(id)?.sharedKey

    private fun json(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun statusOf(mine: Map<String, Device>, id: String): JSONObject {
        val device = mine[id]
        val waiting = JSONArray()
        val status = when {
            device == null -> "NO_SETUP"
            device.sharedKey != null -> {
                mine.filterValues { it.sharedKey == null }.forEach { (other, d) ->
                    waiting.put(JSONObject().put("device_id", other).put("public_key", d.publicKey).put("encryptedSecret", ""))
                }
                if (waiting.length() > 0) "KEY_SHARING_REQUESTED" else "OK"
            }
            mine.values.any { it.sharedKey != null } -> "KEY_SHARING_PENDING"
            else -> "NO_SHARED_KEY_AVAILABLE"
        }
        return JSONObject().put("requesting_devices", waiting).put("status", status)
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val path = url.encodedPath.removePrefix("/myai/")
        val body = request.body.readUtf8()
        val mine = devices.getOrPut(user) { mutableMapOf() }
        val userSkills = skills.getOrPut(user) { mutableMapOf() }
        val device = Regex("kms/v1/app/services/[^/]+/devices/([^/]+)(/[a-z]+)?").matchEntire(path)
        return when {
            device != null -> {
                val id = device.groupValues[1]
                when (request.method to device.groupValues[2]) {
                    "POST" to "/publickey" -> {
                        mine[id] = Device(JSONObject(body).getString("public_key"))
                        json(JSONObject().put("deviceId", id).put("status", statusOf(mine, id).getString("status")), 201)
                    }
                    "GET" to "/publickey" -> mine[id]?.let { json(JSONObject().put("public_key", it.publicKey)) }
                    "PUT" to "/sharedkey" -> mine[id]?.let { it.sharedKey = JSONObject(body).getString("encrypted_key"); MockResponse().setResponseCode(204) }
                    "GET" to "/sharedkey" -> mine[id]?.sharedKey?.let { json(JSONObject().put("encrypted_key", it)) }
                    "GET" to "/status" -> json(statusOf(mine, id))
                    "GET" to "" -> mine[id]?.let {
                        json(JSONObject().put("device_id", id).put("encrypted_key", it.sharedKey.orEmpty()).put("public_key", it.publicKey)
                            .put("recovery_key", recoveryKeys[user].orEmpty()).put("version", 1))
                    }
                    "DELETE" to "" -> mine.remove(id)?.let { MockResponse().setResponseCode(204) }
                    else -> null
                } ?: MockResponse().setResponseCode(404)
            }
            path.matches(Regex("kms/v1/app/services/[^/]+/devices")) && request.method == "GET" -> json(JSONObject().put("devices", JSONArray(
                mine.map { (id, d) -> JSONObject().put("device_id", id).put("public_key", d.publicKey).put("status", statusOf(mine, id).getString("status")).put("version", 1) })))
            path == "kms/v1/app/customers" && request.method == "DELETE" -> { mine.clear(); json("{}") }
            path == "kms/v1/app/services/recoverykey" -> when (request.method) {
                "GET" -> recoveryKeys[user]?.let { json(JSONObject().put("recovery_key", it)) } ?: MockResponse().setResponseCode(404)
                "POST" -> { recoveryKeys[user] = JSONObject(body).getString("recovery_key"); json("\"stored\"") }
                "DELETE" -> { recoveryKeys.remove(user); json("\"deleted\"") }
                else -> MockResponse().setResponseCode(405)
            }
            path == "skills/v1/app/skills" -> when (request.method) {
                "GET" -> json(JSONObject().put("skillList", JSONArray(userSkills.values.toList())))
                "POST" -> JSONObject(body).let { skill -> userSkills[skill.getString("identifier")] = skill; json(skill, 201) }
                "PUT" -> JSONObject(body).let { skill ->
                    val id = skill.getString("identifier")
                    if (id !in userSkills) MockResponse().setResponseCode(404)
                    else { userSkills[id] = skill; MockResponse().setBody("updated $id") }
                }
                else -> MockResponse().setResponseCode(405)
            }
            path.startsWith("skills/v1/app/skills/") && request.method == "DELETE" -> {
                val id = path.substringAfterLast('/')
                userSkills.remove(id)?.let { MockResponse().setBody("removed $id") } ?: MockResponse().setResponseCode(404)
            }
            path == "library/v1/app/templates" && request.method == "GET" -> json(JSONObject().put("categoryList", JSONArray()).put("skillList", JSONArray(templates)))
            else -> MockResponse().setResponseCode(404)
        }
    }
}
