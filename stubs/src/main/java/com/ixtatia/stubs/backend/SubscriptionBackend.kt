// Replacement: the web shop's subscription cancellation (under /subscriptions/) as a small working server handler.
// It keeps the paid subscriptions of each user. A user with subscriptions gets a cancellation link in the app
// configuration (see LocalBackend); opening that page, as the browser does, cancels all of the user's subscriptions.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.UUID

class SubscriptionBackend : Dispatcher() {

    private class Subscription(val name: String, var active: Boolean = true)

    private val subscriptions = mutableMapOf<String, MutableList<Subscription>>()
    private val tokens = mutableMapOf<String, String>()

    /** Gives [user] (a ciam id) an active paid subscription called [name]. */
    @Synchronized
    fun subscribe(user: String, name: String) {
        subscriptions.getOrPut(user) { mutableListOf() }.add(Subscription(name))
    }

    /** The names of the user's subscriptions that are still active. */
    @Synchronized
    fun activeSubscriptions(user: String): List<String> = subscriptions[user].orEmpty().filter { it.active }.map { it.name }

    /** The path of the user's cancellation page, or null when the user has no active subscription. */
    @Synchronized
    fun cancellationPath(user: String): String? =
        if (activeSubscriptions(user).isEmpty()) null
        else "/$MOUNT/cancel?token=" + tokens.getOrPut(user) { UUID.randomUUID().toString() }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        if (url.encodedPath != "/$MOUNT/cancel" || request.method != "GET") return MockResponse().setResponseCode(404)
        val user = tokens.entries.firstOrNull { it.value == url.queryParameter("token") }?.key
            ?: return page(404, "This cancellation link is not valid.")
        subscriptions[user].orEmpty().forEach { it.active = false }
        tokens.remove(user)
        return page(200, "Your subscriptions are cancelled.")
    }

    private fun page(code: Int, text: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><p>$text</p></body></html>")

    companion object {
        const val MOUNT = "subscriptions"
    }
}
