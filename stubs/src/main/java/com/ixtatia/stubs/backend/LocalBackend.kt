// Stand-in: the app's backend hosts on this machine. One local HTTP server (okhttp's mockwebserver) that hands each
// request, by the prefix of its path, to the handler of its backend: /ciam/ the sign-in stand-in, /bff/v1/user the
// user profiles, /bff/, /widget/ and /socket the vehicle backend stand-in, /charging/ the charging backends,
// /parking/ and /onstreet/ the parking backend, /bff/v2/dealers, /bff/v1/outlets and a vehicle's dealers
// (/bff/v1/vehicle/{vin}/dealers) the dealer backend, /bff/v1/companies/ the company fleets, a vehicle's charging
// contract and cards (/bff/v1/vehicle/{vin}/charging) the charging contracts. The code's base-URL settings point at
// url(prefix).
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LocalBackend : Dispatcher() {

    val signIn = SignInStandIn()
    val users = UserBackend(signIn)
    val dealers = DealerBackend(signIn)
    val fleets = FleetBackend(signIn)
    val chargingContracts = ChargingContractBackend(signIn)
    val vehicles = VehicleBackendStandIn(signIn, dealers)
    val charging = ChargingBackend()
    val parking = ParkingBackend()

    private val server = MockWebServer().also { it.dispatcher = this }

    /** Longest prefixes first. */
    private val routes: List<Pair<String, Dispatcher>> = listOf(
        "/ciam/" to signIn,
        "/bff/v1/user" to users,
        "/bff/v2/dealers/" to dealers,
        "/bff/v1/outlets" to dealers,
        "/bff/v1/companies/" to fleets,
        "/bff/" to vehicles,
        "/widget/" to vehicles,
        "/socket" to vehicles,
        "/charging/" to charging,
        "/parking/" to parking,
        "/onstreet/" to parking,
    )

    /** Paths of one vehicle that a handler other than the vehicle backend's keeps. */
    private val vehiclePaths: List<Pair<Regex, Dispatcher>> = listOf(
        Regex("/bff/v1/vehicle/[^/]+/dealers?") to dealers,
        Regex("/bff/v1/vehicle/[^/]+/charging(/cards)?") to chargingContracts,
    )

    fun start(): LocalBackend = apply { server.start() }

    fun stop() = server.shutdown()

    /** The address of [path] on this server, e.g. url("/bff/") for a base URL. */
    fun url(path: String): String = server.url(path).toString()

    /** The address of the vehicle backend's socket. */
    fun socketUrl(): String = url("/socket").replaceFirst("http", "ws")

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        return (vehiclePaths.firstOrNull { it.first.matches(path) } ?: routes.firstOrNull { path.startsWith(it.first) })?.second?.dispatch(request)
            ?: MockResponse().setResponseCode(404)
    }
}
