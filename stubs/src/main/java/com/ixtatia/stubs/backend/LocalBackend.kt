// Stand-in: the app's backend hosts on this machine. One local HTTP server (okhttp's mockwebserver) that hands each
// request, by the prefix of its path, to the handler of its backend: /ciam/ the sign-in stand-in, /bff/v1/user the
// user profiles, /bff/v1/notifications/categories the notification categories, /bff/, /widget/ and /socket the vehicle
// backend stand-in, /charging/ the charging backends, /parking/ and /onstreet/ the parking backend, /subscriptions/ the
// subscription cancellation, /featureflags/ the feature flags. The code's base-URL settings point at url(prefix).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LocalBackend : Dispatcher() {

    val signIn = SignInStandIn()
    val subscriptions = SubscriptionBackend()
    val featureFlags = FeatureFlagBackend()
    val users = UserBackend(signIn) { user ->
        subscriptions.cancellationPath(user)?.let { mapOf("cancelSubscriptionUrl" to url(it)) }.orEmpty()
    }
    val vehicles = VehicleBackendStandIn(signIn)
    val charging = ChargingBackend()
    val parking = ParkingBackend()
    val notifications = NotificationsBackend(signIn)

    private val server = MockWebServer().also { it.dispatcher = this }

    /** Longest prefixes first. */
    private val routes: List<Pair<String, Dispatcher>> = listOf(
        "/ciam/" to signIn,
        "/bff/v1/user" to users,
        "/bff/v1/notifications/categories" to notifications,
        "/bff/" to vehicles,
        "/widget/" to vehicles,
        "/socket" to vehicles,
        "/charging/" to charging,
        "/parking/" to parking,
        "/onstreet/" to parking,
        "/subscriptions/" to subscriptions,
        "/featureflags/" to featureFlags,
    )

    fun start(): LocalBackend = apply { server.start() }

    fun stop() = server.shutdown()

    /** The address of [path] on this server, e.g. url("/bff/") for a base URL. */
    fun url(path: String): String = server.url(path).toString()

    /** The address of the vehicle backend's socket. */
    fun socketUrl(): String = url("/socket").replaceFirst("http", "ws")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        return routes.firstOrNull { path.startsWith(it.first) }?.second?.dispatch(request)
            ?: MockResponse().setResponseCode(404)
    }
}
