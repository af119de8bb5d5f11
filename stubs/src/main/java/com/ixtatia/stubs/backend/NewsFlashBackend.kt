// Replacement: the news flash settings service (under /newsflash/) as a small working server handler. It keeps the
// news resources that it is given, by category (id, name, lang, icon_url and whether a user has it at first:
// "is_selected"), and for each signed-in user the resources they chose and whether they permit the use of their data;
// it answers the user's categories (GET v1/settings), sets what a user sends (POST v1/settings: each resource's
// "is_selected" and "data_usage_permitted_by_user") and resets a user's choice to the first one (PUT v1/settings),
// each answered with the user's categories as they are then.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class NewsFlashBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class User(val selected: MutableMap<String, Boolean> = mutableMapOf(), var dataUsagePermitted: Boolean = false)

    private var categories = JSONArray()
    private val users = mutableMapOf<String, User>()

    /** The data file's news resources: {"categories": [{"name", "resources": [{"id", "name", "lang", "icon_url", "is_selected"}]}]}. */
    @Synchronized
    fun load(data: JSONObject) {
        categories = data.optJSONArray("categories") ?: JSONArray()
    }

    /** Whether the user [ciamId] has the resource [id] among their news. */
    @Synchronized
    fun isSelected(ciamId: String, id: String): Boolean? = resources().firstOrNull { it.getString("id") == id }
        ?.let { users[ciamId]?.selected?.get(id) ?: it.optBoolean("is_selected") }

    /** Whether the user [ciamId] permits the use of their data. */
    @Synchronized
    fun dataUsagePermitted(ciamId: String): Boolean = users[ciamId]?.dataUsagePermitted == true

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val ciamId = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        if (!request.requestUrl?.encodedPath.orEmpty().endsWith("/v1/settings")) return MockResponse().setResponseCode(404)
        val user = users.getOrPut(ciamId) { User() }
        when (request.method) {
            "POST" -> JSONObject(request.body.readUtf8()).let { body ->
                val sent = body.optJSONArray("news_resources") ?: JSONArray()
                val known = resources().map { it.getString("id") }.toSet()
                for (i in 0 until sent.length()) sent.getJSONObject(i).let { if (it.getString("id") in known) user.selected[it.getString("id")] = it.getBoolean("is_selected") }
                user.dataUsagePermitted = body.optBoolean("data_usage_permitted_by_user", user.dataUsagePermitted)
            }
            "PUT" -> user.selected.clear()
            "GET" -> Unit
            else -> return MockResponse().setResponseCode(405)
        }
        val list = JSONArray()
        for (i in 0 until categories.length()) {
            val category = categories.getJSONObject(i)
            val own = JSONArray()
            category.optJSONArray("resources")?.let { r -> for (j in 0 until r.length()) {
                val resource = JSONObject(r.getJSONObject(j).toString())
                user.selected[resource.getString("id")]?.let { resource.put("is_selected", it) }
                own.put(resource)
            } }
            list.put(JSONObject().put("name", category.getString("name")).put("resources", own))
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("categories", list).put("data_usage_permitted_by_user", user.dataUsagePermitted).toString())
    }

    private fun resources(): List<JSONObject> = (0 until categories.length()).flatMap { i ->
        categories.getJSONObject(i).optJSONArray("resources")?.let { r -> (0 until r.length()).map { r.getJSONObject(it) } }.orEmpty()
    }
}
