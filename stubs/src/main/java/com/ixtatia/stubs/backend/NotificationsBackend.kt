// Replacement: the notification categories backend of the mobile SDK (under /bff/v1/notifications/categories) as a
// small working server handler. It keeps each signed-in user's categories: a new user gets the categories this
// backend is given (all active), GET lists them, PUT stores the active state of each category it is sent.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class NotificationsBackend(private val signIn: SignInStandIn) : Dispatcher() {

    private class Category(val type: String, val name: String, val infoText: String, val toggleable: Boolean)

    private val categories = mutableListOf<Category>()
    private val activeByUser = mutableMapOf<String, MutableMap<String, Boolean>>()

    /** Offers a category to every user; it starts active. */
    @Synchronized
    fun addCategory(type: String, name: String, infoText: String = "", toggleable: Boolean = true) {
        categories += Category(type, name, infoText, toggleable)
    }

    /** Whether [user] has [type] active, null for a category this backend doesn't have. */
    @Synchronized
    fun isActive(user: String, type: String): Boolean? =
        categories.firstOrNull { it.type == type }?.let { activeOf(user)[type] ?: true }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return error(401, "Unauthorized")
        if (request.requestUrl?.encodedPath != "/bff/v1/notifications/categories") return error(404, "Not found")
        return when (request.method) {
            "GET" -> MockResponse().setHeader("Content-Type", "application/json").setBody(JSONArray().apply {
                categories.forEach {
                    put(JSONObject().put("categoryType", it.type).put("name", it.name).put("infoText", it.infoText)
                        .put("isActive", activeOf(user)[it.type] ?: true).put("isToggleable", it.toggleable))
                }
            }.toString())
            "PUT" -> {
                val update = JSONArray(request.body.readUtf8())
                val known = categories.map { it.type }
                for (i in 0 until update.length()) {
                    val item = update.getJSONObject(i)
                    val type = item.getString("categoryType")
                    if (type !in known) return error(400, "Unknown category $type")
                    activeOf(user)[type] = item.getBoolean("isActive")
                }
                MockResponse().setResponseCode(204)
            }
            else -> error(405, "Method not allowed")
        }
    }

    private fun activeOf(user: String) = activeByUser.getOrPut(user) { mutableMapOf() }

    private fun error(code: Int, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(JSONObject().put("message", message).toString())
}
