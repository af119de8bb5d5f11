// Replacement: the vehicle settings service (under /rcp/) as a small working server handler. It keeps each vehicle's
// settings that it is given (setting key to its attributes, e.g. {"value": true}, and its "meta": the accepted values)
// and answers the settings document (GET vehicles/{vin}/settings?include=keys: the supported keys, and the included
// settings as JSON:API resources with their last change); a patch (PATCH vehicles/settings, one operation a setting)
// sets the attributes it is sent and answers a status per operation (404 for a vehicle or setting it does not keep);
// a synchronisation trigger (POST vehicles/{vin}/settings/triggersynchronization) is the vehicle's last sync from then.
// The co-driver display's personal background images (setting "personalbackgroundimages": its "images", each slot's id,
// url (relative to the settings document, e.g. "personalbackgroundimages/1") and eTag, null while the slot holds none):
// an upload (multipart PUT vehicles/{vin}/personalbackgroundimages/{id}) keeps the image and gives the slot a new eTag,
// a DELETE empties the slot, and GET answers the kept image (a blank one for a slot the data file fills).
// The settings' values are those of the user's profile in the car: while the vehicle has profiles and none is connected
// to the user ([profileOf] answers false), reading or changing them answers the service's no-profile error.
package com.ixtatia.stubs.backend

import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.Base64

class VehicleSettingsBackend(private val signIn: SignInStandIn, private val profileOf: (String, String) -> Boolean? = { _, _ -> null }) : Dispatcher() {

    private class Setting(var attributes: JSONObject, val meta: JSONObject, var lastModified: Instant? = null)

    private val settings = mutableMapOf<String, LinkedHashMap<String, Setting>>()
    private val lastSyncs = mutableMapOf<String, Instant>()
    private val images = mutableMapOf<String, ByteArray>()

    /** Gives the vehicle [vin] its setting [key] with [attributes] ({"value": ...}) and their [meta] (accepted values). */
    @Synchronized
    fun setSetting(vin: String, key: String, attributes: JSONObject, meta: JSONObject = JSONObject()) {
        settings.getOrPut(vin) { linkedMapOf() }[key] = Setting(attributes, meta)
    }

    /** The vehicles' settings of a data file: VIN to setting key to its attributes, with the meta under "meta". */
    fun load(data: JSONObject) = data.keys().forEach { vin ->
        val vehicle = data.getJSONObject(vin)
        vehicle.keys().forEach { key ->
            val attributes = JSONObject(vehicle.getJSONObject(key).toString())
            setSetting(vin, key, attributes, (attributes.remove("meta") as JSONObject?) ?: JSONObject())
        }
    }

    /** The value of the vehicle's setting [key] as it is kept now. */
    @Synchronized
    fun valueOf(vin: String, key: String): Any? = settings[vin]?.get(key)?.attributes?.opt("value")

    /** When the vehicle last synchronised its settings, if it did. */
    @Synchronized
    fun lastSync(vin: String): Instant? = lastSyncs[vin]

    /** The personal background image slot [id] of the vehicle as it is kept now (its "id", "url" and "eTag"), if any. */
    @Synchronized
    fun imageOf(vin: String, id: Int): JSONObject? = settings[vin]?.get(IMAGES)?.attributes?.optJSONArray("images")
        ?.let { list -> (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optInt("id") == id } }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().substringAfter("/vehicles/", "").split('/')
        if (path.size == 3 && path[1] == IMAGES) return image(request, path[0], path[2].toIntOrNull())
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val include = request.requestUrl?.queryParameter("include").orEmpty().split(',').filter { it.isNotEmpty() }
        return when {
            request.method == "PATCH" && path == listOf("settings") -> JSONArray(request.body.readUtf8()).let { operations ->
                val vin = operations.optJSONObject(0)?.optString("path")?.split('/')?.getOrNull(1).orEmpty()
                if (profileOf(vin, user) == false) noProfile(vin) else patch(operations)
            }
            path.size == 2 && path[1] == "settings" && request.method == "GET" ->
                if (include.isNotEmpty() && profileOf(path[0], user) == false) noProfile(path[0]) else document(path[0], include, request.requestUrl!!)
            path.size == 3 && path[2] == "triggersynchronization" && request.method == "POST" ->
                if (settings.containsKey(path[0])) { lastSyncs[path[0]] = Instant.now(); status(200) } else status(404)
            else -> status(404)
        }
    }

    /** A personal background image slot: GET answers its image, PUT keeps the one sent, DELETE empties it. */
    private fun image(request: RecordedRequest, vin: String, id: Int?): MockResponse {
        val slot = id?.let { imageOf(vin, it) } ?: return status(404)
        val key = "$vin/$id"
        return when (request.method) {
            "GET" -> if (slot.isNull("eTag")) status(404) else MockResponse().setHeader("Content-Type", "image/png")
                .setBody(okio.Buffer().write(images[key] ?: BLANK_PNG))
            "PUT" -> {
                if (signIn.userOf(request.getHeader("Authorization")) == null) return status(401)
                val boundary = request.getHeader("Content-Type").orEmpty().substringAfter("boundary=")
                MultipartReader(request.body, boundary).use { images[key] = it.nextPart()!!.body.readByteArray() }
                slot.put("eTag", "etag-${Instant.now().toEpochMilli()}")
                status(200)
            }
            "DELETE" -> {
                if (signIn.userOf(request.getHeader("Authorization")) == null) return status(401)
                images.remove(key)
                slot.put("eTag", JSONObject.NULL)
                status(204)
            }
            else -> status(405)
        }
    }

    private fun document(vin: String, include: List<String>, url: HttpUrl): MockResponse {
        val vehicle = settings[vin] ?: return status(404)
        val included = JSONArray()
        include.forEach { key ->
            val setting = vehicle[key] ?: return status(404)
            val meta = JSONObject(setting.meta.toString())
            setting.lastModified?.let { meta.put("last-modified", it.toString()) }
            // an image's url is sent as the app loads it: whole, resolved against this document's
            val attributes = JSONObject(setting.attributes.toString()).apply {
                optJSONArray("images")?.let { list -> (0 until list.length()).forEach { list.getJSONObject(it).run { put("url", url.resolve(getString("url")).toString()) } } }
            }
            included.put(JSONObject().put("type", key).put("id", vin).put("attributes", attributes).put("meta", meta))
        }
        val data = JSONObject().put("type", "settings").put("id", vin)
            .put("attributes", JSONObject().put("supportedSettings", JSONArray(vehicle.keys.toList())))
        return json(JSONObject().put("data", data).put("included", included).toString())
    }

    /** Each operation's "path" is vehicles/{vin}/settings/{key}; its value's "attributes" are the setting's new ones. */
    private fun patch(operations: JSONArray): MockResponse {
        val answers = JSONArray()
        for (i in 0 until operations.length()) {
            val operation = operations.getJSONObject(i)
            val path = operation.getString("path").split('/')
            val setting = if (path.size == 4 && path[0] == "vehicles" && path[2] == "settings") settings[path[1]]?.get(path[3]) else null
            if (setting != null) {
                setting.attributes = operation.getJSONObject("value").getJSONObject("attributes")
                setting.lastModified = Instant.now()
            }
            answers.put(JSONObject().put("status", if (setting != null) 200 else 404))
        }
        return json(answers.toString())
    }

    /** The service's answer while no profile of the vehicle is connected to the user. */
    private fun noProfile(vin: String) = json(JSONObject().put("errors", JSONArray().put(JSONObject().put("code", "RCP:NO_PROFILE")
        .put("status", "404").put("title", "Profile not found").put("detail", "No profile of $vin is connected to the user"))).toString())
        .setResponseCode(404)

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/vnd.api+json").setBody(body)

    private fun status(code: Int) = MockResponse().setResponseCode(code).setBody("")

    private companion object {
        const val IMAGES = "personalbackgroundimages"

        /** A 1x1 white PNG: the image of a slot that the data file fills. */
        val BLANK_PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC")
    }
}
