// Replacement: the vehicle profile service (under /profiles/) as a small working server handler. It keeps each
// vehicle's head unit profiles that it is given (guid, name, profileType) and the user each one is connected to; it
// lists them for a user (GET vehicles/{vin}/profiles?ciamId=, with whether one is the user's), connects one to the
// user it is sent (PUT vehicles/{vin}/profiles/{guid}/connection?ciamId=) and answers the vehicle's last sync (GET
// vehicles/{vin}/profiles/lastsync), which the settings service's synchronisation trigger sets.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

class VehicleProfilesBackend(private val signIn: SignInStandIn, private val lastSync: (String) -> Instant?) : Dispatcher() {

    private class Profile(val guid: String, val name: String, val type: String, var ciamId: String? = null)

    private val profiles = mutableMapOf<String, MutableList<Profile>>()

    /** Gives the vehicle [vin] the profile [guid]; [ciamId] is the user it is connected to, if any. */
    @Synchronized
    fun addProfile(vin: String, guid: String, name: String, profileType: String = "SUB_USER", ciamId: String? = null) {
        profiles.getOrPut(vin) { mutableListOf() }.add(Profile(guid, name, profileType, ciamId))
    }

    /** The vehicles' profiles of a data file: VIN to a list of {"guid", "name", "profileType", "user"}, a user's name [ciamIdOf] knows. */
    fun load(data: JSONObject, ciamIdOf: (String) -> String) = data.keys().forEach { vin ->
        val list = data.getJSONArray(vin)
        for (i in 0 until list.length()) list.getJSONObject(i).let {
            addProfile(vin, it.getString("guid"), it.getString("name"), it.optString("profileType", "SUB_USER"), it.optString("user").ifEmpty { null }?.let(ciamIdOf))
        }
    }

    /** Whether a profile of [vin] is connected to [ciamId]; null for a vehicle without profiles. */
    @Synchronized
    fun isConnected(vin: String, ciamId: String): Boolean? = profiles[vin]?.any { it.ciamId == ciamId }

    /** The user the profile [guid] of [vin] is connected to. */
    @Synchronized
    fun connectedUser(vin: String, guid: String): String? = profiles[vin]?.firstOrNull { it.guid == guid }?.ciamId

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val url = request.requestUrl ?: return status(404)
        val path = url.encodedPath.substringAfter("/vehicles/", "").split('/')
        val vehicle = profiles[path[0]] ?: return status(404)
        val ciamId = url.queryParameter("ciamId")
        return when {
            path.size == 2 && path[1] == "profiles" && request.method == "GET" && ciamId != null -> {
                val list = JSONArray()
                vehicle.forEach {
                    list.put(JSONObject().put("guid", it.guid).put("name", it.name).put("profileType", it.type)
                        .put("connectionState", if (it.ciamId != null) "CONNECTED" else "NOT_CONNECTED"))
                }
                json(JSONObject().put("profiles", list).put("hasAConnectedProfile", vehicle.any { it.ciamId == ciamId }))
            }
            path.size == 3 && path[2] == "lastsync" && request.method == "GET" ->
                json(JSONObject().put("dateTime", lastSync(path[0])?.toString()))
            path.size == 4 && path[3] == "connection" && request.method == "PUT" && ciamId != null -> {
                val profile = vehicle.firstOrNull { it.guid == path[2] } ?: return status(404)
                // A profile connected to another user stays theirs.
                if (profile.ciamId != null && profile.ciamId != ciamId) return status(409)
                vehicle.filter { it.ciamId == ciamId }.forEach { it.ciamId = null }
                profile.ciamId = ciamId
                status(200)
            }
            else -> status(404)
        }
    }

    private fun json(body: JSONObject) = MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun status(code: Int) = MockResponse().setResponseCode(code).setBody("")
}
