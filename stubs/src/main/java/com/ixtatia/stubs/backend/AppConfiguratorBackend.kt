// Stand-in: the app configurator (under /mobileapp/v1/app-configurator/), which installs apps on the vehicles' head
// units. It keeps each vehicle's app products that it is given (the service's form: id, name, icon, shortDescription,
// descriptions, media, status, preInstalled) and answers them (GET vehicles/{finOrVin}/products); an install or
// delete (POST vehicles/{finOrVin}/products/install or /delete, {"products": [ids]}) finishes at once and sets each
// product's status (INSTALLED, UNINSTALL); it keeps the push client id it is sent (PUT push/client-id). Every answer
// is in the service's envelope (code "0" for success).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant

class AppConfiguratorBackend : Dispatcher() {

    private val products = mutableMapOf<String, JSONArray>()

    /** The push client id the app registered last. */
    @Volatile
    var clientId: String? = null
        private set

    /** The data file's products: VIN to its list of app products. */
    @Synchronized
    fun load(data: JSONObject) = data.keys().forEach { products[it] = JSONArray(data.getJSONArray(it).toString()) }

    /** The status of the vehicle's product [id] as it is kept now. */
    @Synchronized
    fun statusOf(vin: String, id: String): String? = find(vin, id)?.optString("status")

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(404)
        val path = url.encodedPath.substringAfter("/v1/app-configurator/").split('/')
        return when {
            request.method == "PUT" && path == listOf("push", "client-id") -> { clientId = url.queryParameter("clientId"); answer(url.encodedPath, JSONObject()) }
            path.size >= 3 && path[0] == "vehicles" && path[2] == "products" -> {
                val list = products[path[1]] ?: return MockResponse().setResponseCode(404)
                when {
                    path.size == 3 && request.method == "GET" ->
                        answer(url.encodedPath, JSONObject().put("service", JSONArray().put(JSONObject().put("products", list))))
                    path.size == 4 && request.method == "POST" && path[3] in listOf("install", "delete") -> {
                        val status = if (path[3] == "install") "INSTALLED" else "UNINSTALL"
                        val ids = JSONObject(request.body.readUtf8()).optJSONArray("products") ?: JSONArray()
                        val changed = JSONArray()
                        for (i in 0 until ids.length()) find(path[1], ids.getString(i))?.let {
                            it.put("status", status)
                            changed.put(JSONObject().put("appId", it.getString("id")).put("appCurrentStatus", status))
                        }
                        answer(url.encodedPath, JSONObject().put("products", changed))
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun find(vin: String, id: String): JSONObject? = products[vin]?.let { list ->
        (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.optString("id") == id }
    }

    private fun answer(path: String, data: JSONObject) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("code", "0").put("data", data).put("details", "").put("message", "").put("path", path)
            .put("status", 200).put("timestamp", Instant.now().toString()).toString())
}
