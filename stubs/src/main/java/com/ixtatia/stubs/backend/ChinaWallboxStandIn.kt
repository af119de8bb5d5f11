// Stand-in: the China wallbox backend (the app's own BFF, DefaultRetrofitClientProvider's setting, under
// /mobileapp/v3/wallboxes). The wallbox is a machine that this backend commands: it keeps the wallboxes bound to the user
// as it is given them (the data file's "chinaWallboxes": the bound list's items, id, aliasName, status: 1 free and
// unplugged, 2 free and plugged, 3 charging) and lists them (bundleStatus 1 with at least one, 0 with none); a start or
// stop charging command finishes at once, the wallbox then charging (3) or free and plugged (2); its settings' plug and
// charge switch is kept as the wallbox's "plugAndCharge" "isEnable" (the list's form). The app's calls of this
// backend carry no token, so it keeps one list. Every answer is in the service's envelope (code "0"; "1" for a wallbox
// it does not keep).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class ChinaWallboxStandIn : Dispatcher() {

    private val wallboxes = mutableListOf<JSONObject>()

    /** The data file's "chinaWallboxes": the bound wallboxes in the bound list's form. */
    @Synchronized
    fun load(data: JSONArray) = (0 until data.length()).forEach { wallboxes.add(JSONObject(data.getJSONObject(it).toString())) }

    /** Whether plug and charge is on at the wallbox [id] as kept now. */
    @Synchronized
    fun plugAndChargeOf(id: String): Boolean = wallboxes.firstOrNull { it.optString("id") == id }?.optJSONObject("plugAndCharge")?.optBoolean("isEnable") == true

    /** The status code of the wallbox [id] as kept now, null if none. */
    @Synchronized
    fun statusOf(id: String): Int? = wallboxes.firstOrNull { it.optString("id") == id }?.optInt("status")

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty().substringAfter("/v3/wallboxes")
        if (request.method == "GET" && path.isEmpty()) return answer(JSONObject()
            .put("bundleStatus", if (wallboxes.isEmpty()) 0 else 1).put("wallBoxList", JSONArray(wallboxes.map { JSONObject(it.toString()) })))
        val settings = Regex("/([^/]+)/settings").matchEntire(path)
        if (request.method == "PUT" && settings != null) {
            val wallbox = wallboxes.firstOrNull { it.optString("id") == settings.groupValues[1] } ?: return answer(JSONObject.NULL, "1")
            val on = request.requestUrl?.queryParameter("plugAndChargeEnabled") == "true"
            wallbox.put("plugAndCharge", JSONObject().put("isEnable", on))
            return answer(JSONObject().put("wallBoxId", wallbox.optString("id")).put("setting", JSONObject()
                .put("presetEnabled", wallbox.optJSONObject("reservation")?.optBoolean("isEnable", true) == true).put("plugAndChargeEnabled", on)))
        }
        val command = Regex("/([^/]+)/charging/(start|stop)").matchEntire(path)
        if (request.method != "POST" || command == null) return MockResponse().setResponseCode(404)
        val wallbox = wallboxes.firstOrNull { it.optString("id") == command.groupValues[1] } ?: return answer(JSONObject.NULL, "1")
        wallbox.put("status", if (command.groupValues[2] == "start") 3 else 2)
        return answer(JSONObject.NULL)
    }

    private fun answer(data: Any, code: String = "0") = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("code", code).put("message", "").put("details", "").put("path", "").put("status", 200)
            .put("timestamp", "").put("data", data).toString())
}
