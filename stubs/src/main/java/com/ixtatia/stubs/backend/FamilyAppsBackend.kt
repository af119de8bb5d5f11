// Replacement: the family apps backend of the mobile SDK (under /bff/v1/apps and /bff/v1/deeplinks) as a small working
// server handler. It keeps the family apps it is given, each with its deep links and the vehicles they are for; the
// apps list answers the apps of the family (other than the caller's) in the order given, the deep links list answers
// every app with its deep links.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class FamilyAppsBackend : Dispatcher() {

    /** A deep link into [host] of its app's scheme, offered for [vehicles]. */
    class Link(val id: String, val title: String, val host: String, val vehicles: List<String>)

    private class App(
        val id: String, val name: String, val scheme: String, val storeLink: String,
        val marketingLink: String, val links: List<Link>
    )

    private val apps = mutableListOf<App>()

    /** Adds an app of the family with its deep links. */
    @Synchronized
    fun addApp(id: String, name: String, scheme: String, storeLink: String = "", marketingLink: String = "", links: List<Link> = emptyList()) {
        apps += App(id, name, scheme, storeLink, marketingLink, links)
    }

    /** The data file's family apps: each with its id, name, scheme and deep links (id, title, host, vehicles). */
    fun load(data: JSONArray) = (0 until data.length()).map(data::getJSONObject).forEach { app ->
        val links = app.optJSONArray("links") ?: JSONArray()
        addApp(app.getString("id"), app.getString("name"), app.getString("scheme"), links = (0 until links.length()).map(links::getJSONObject).map {
            val vehicles = it.optJSONArray("vehicles") ?: JSONArray()
            Link(it.getString("id"), it.getString("title"), it.getString("host"), (0 until vehicles.length()).map(vehicles::getString))
        })
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "GET") return MockResponse().setResponseCode(405)
        return when (request.requestUrl?.encodedPath) {
            "/bff/v1/apps" -> json(JSONArray().apply {
                apps.forEach {
                    put(JSONObject().put("internalName", it.id).put("name", it.name).put("scheme", it.scheme)
                        .put("appStoreLink", it.storeLink).put("description", "").put("icon", ""))
                }
            }.toString())
            "/bff/v1/deeplinks" -> json(JSONObject().apply {
                apps.forEach { app ->
                    put(app.id, JSONObject().put("storeLink", app.storeLink).put("marketingLink", app.marketingLink)
                        .put("icon", "").put("name", app.name).put("description", "").put("appBar", true)
                        .put("scheme", app.scheme).put("appIdentifiers", JSONArray())
                        .put("deeplinks", JSONArray().apply {
                            app.links.forEach { link ->
                                put(JSONObject().put("identifier", link.id).put("name", link.title).put("icon", "")
                                    .put("link", "${app.scheme}://${link.host}").put("vehicles", JSONArray(link.vehicles)))
                            }
                        }))
                }
            }.toString())
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)
}
