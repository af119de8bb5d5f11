// Stand-in: the vehicle backend's users of each vehicle (GET /bff/v1/vehicles/{vin}/users, DELETE
// /bff/v1/vehicle/{vin}/user/authorization?authorizationId=, PUT /bff/v1/vehicles/{vin}/users/{id}/upgrade), beside
// VehicleBackendStandIn. It keeps, per vehicle it is told, the owner, the users (valid, pending, temporary), the
// profiles stored in the car and the number of profile slots; a removed user is gone from the next list, an upgraded
// temporary user is a valid one. Unknown vehicles are 404, unknown users 404, no sign-in 401.
package com.ixtatia.stubs.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class VehicleUsersBackend(private val signIn: SignInStandIn) : Dispatcher() {

    enum class Status { VALID, PENDING, TEMPORARY }

    data class User(
        val authorizationId: String,
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val status: Status = Status.VALID
    )

    private class Vehicle(val owner: User, val maxProfiles: Int) {
        val users = mutableListOf<User>()
        val localProfiles = linkedMapOf<String, String>()
    }

    private val vehicles = mutableMapOf<String, Vehicle>()

    /** The vehicle [vin] with its [owner] and [maxProfiles] profile slots. */
    @Synchronized
    fun addVehicle(vin: String, owner: User, maxProfiles: Int = 7) {
        vehicles[vin] = Vehicle(owner, maxProfiles)
    }

    @Synchronized
    fun addUser(vin: String, user: User) {
        vehicles.getValue(vin).users += user
    }

    /** A profile stored in the car that no user is connected to. */
    @Synchronized
    fun addLocalProfile(vin: String, id: String, name: String) {
        vehicles.getValue(vin).localProfiles[id] = name
    }

    @Synchronized
    fun usersOf(vin: String): List<User> = vehicles[vin]?.users?.toList().orEmpty()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        signIn.userOf(request.getHeader("Authorization")) ?: return status(401)
        val url = request.requestUrl ?: return status(404)
        val path = url.encodedPath
        val vin = path.removePrefix("/bff/v1/vehicles/").removePrefix("/bff/v1/vehicle/").substringBefore('/')
        val vehicle = vehicles[vin] ?: return status(404)
        return when {
            request.method == "GET" && path.endsWith("/users") -> json(vehicle)
            request.method == "DELETE" && path.endsWith("/user/authorization") -> {
                val id = url.queryParameter("authorizationId")
                if (vehicle.users.removeAll { it.authorizationId == id }) status(204) else status(404)
            }
            request.method == "PUT" && path.endsWith("/upgrade") -> {
                val id = path.removeSuffix("/upgrade").substringAfterLast('/')
                val index = vehicle.users.indexOfFirst { it.authorizationId == id && it.status == Status.TEMPORARY }
                if (index < 0) return status(404)
                vehicle.users[index] = vehicle.users[index].copy(status = Status.VALID)
                status(204)
            }
            else -> status(405)
        }
    }

    private fun json(vehicle: Vehicle): MockResponse {
        fun users(status: Status) = JSONArray(vehicle.users.filter { it.status == status }.map { it.toJson() })
        val body = JSONObject()
            .put("generalData", JSONObject().put("maxNumberOfProfiles", vehicle.maxProfiles)
                .put("numberOfOccupiedProfiles", 1 + vehicle.users.size))
            .put("owner", vehicle.owner.toJson())
            .put("subUsers", JSONObject().put("validSubusers", users(Status.VALID))
                .put("pendingSubusers", users(Status.PENDING)).put("temporarySubusers", users(Status.TEMPORARY)))
            .put("localProfiles", JSONArray(vehicle.localProfiles.map { JSONObject().put("id", it.key).put("profileName", it.value) }))
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun User.toJson() = JSONObject().put("authorizationId", authorizationId).put("firstName", firstName)
        .put("lastName", lastName).put("email", email)

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
