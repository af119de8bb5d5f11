// Stand-in: the vehicle backend, which sends commands to cars. It keeps the state it is told: the vehicles assigned
// to each user and each vehicle's status attributes. A command that arrives over the socket sets the attributes it
// acts on (a lock command the lock status), is reported finished and pushes the new attributes; later status calls
// return them. It serves the vehicle list (/bff/v2/vehicles), the vehicle attributes (protobuf, under /widget/) and
// the socket (/socket), whose messages are the SDK's own protobuf schema (com/ixtatia/mbmobilesdk/generated,
// compiled into this module), and each vehicle's services by group (/bff/v1/vehicle/{vin}/services): it keeps the
// services it is given and sets the activation status that it is sent for a service (or for all, with activateAll).
// It keeps the prerequisite values (/bff/v1/vehicle/{vin}/prerequisite) that it is sent per vehicle: a value fulfils the
// prerequisite of its type, which the services then no longer name, and the socket tells the users that they changed.
package com.ixtatia.stubs.backend

import com.ixtatia.mbmobilesdk.generated.ACP
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatus
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByPID
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.generated.CommandRequest
import com.ixtatia.mbmobilesdk.generated.DataChangeEvent
import com.ixtatia.mbmobilesdk.generated.PushMessage
import com.ixtatia.mbmobilesdk.generated.Scope
import com.ixtatia.mbmobilesdk.generated.Scopes
import com.ixtatia.mbmobilesdk.generated.VEPUpdate
import com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.VehicleAPI
import com.ixtatia.mbmobilesdk.generated.VehicleAPIError
import com.ixtatia.mbmobilesdk.generated.VehicleAttributeStatus
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject

class VehicleBackendStandIn(private val signIn: SignInStandIn, private val dealers: DealerBackend? = null) : Dispatcher() {

    private val assignedVehicles = mutableMapOf<String, MutableList<JSONObject>>()
    private val attributes = mutableMapOf<String, MutableMap<String, VehicleAttributeStatus>>()
    private val sockets = mutableMapOf<WebSocket, String>()
    private var sequenceNumber = 0
    private var processId = 0L
    private val serviceGroups = mutableMapOf<String, JSONArray>()
    private val prerequisites = mutableMapOf<String, JSONObject>()
    private val missingData = mutableMapOf<String, JSONArray>()

    /** Assigns a vehicle to the user [ciamId]: [vehicle] in the vehicle list's form, at least "fin" and "salesRelatedInformation". */
    @Synchronized
    fun assignVehicle(ciamId: String, vehicle: String) {
        assignedVehicles.getOrPut(ciamId) { mutableListOf() }.add(JSONObject(vehicle))
    }

    /** Sets a status attribute of [vin] to [value] (Long, Boolean, Double or String) and pushes it to the vehicle's users. */
    @Synchronized
    fun setAttribute(vin: String, name: String, value: Any) {
        val now = System.currentTimeMillis()
        val status = when (value) {
            is Boolean -> VehicleAttributeStatus(timestamp_in_ms = now, changed = true, bool_value = value)
            is Number -> (if (value is Double) VehicleAttributeStatus(timestamp_in_ms = now, changed = true, double_value = value)
                else VehicleAttributeStatus(timestamp_in_ms = now, changed = true, int_value = value.toLong())).withUnit(name)
            else -> VehicleAttributeStatus(timestamp_in_ms = now, changed = true, string_value = value.toString())
        }
        attributes.getOrPut(vin) { mutableMapOf() }[name] = status
        sockets.filterValues { vin in vinsOf(it) }.keys.forEach { push(it, VEPUpdate(vin, false, now / 1000, now, mapOf(name to status))) }
    }

    /** A number as a car reports it: its display value and, for the attributes measured in one, its unit. */
    private fun VehicleAttributeStatus.withUnit(name: String) = copy(
        display_value = (double_value ?: int_value).toString(),
        ratio_unit = VehicleAttributeStatus.RatioUnit.PERCENT.takeIf { name in PERCENT_ATTRIBUTES },
        distance_unit = VehicleAttributeStatus.DistanceUnit.KILOMETERS.takeIf { name in KILOMETRE_ATTRIBUTES },
    )

    /**
     * Sets the services of [vin]: [groups] in the services list's form, each with "group" and "services"; [missing]
     * describes the prerequisites that they name by type ("type", "title", "options", …).
     */
    @Synchronized
    fun setServices(vin: String, groups: String, missing: String = "[]") {
        serviceGroups[vin] = JSONArray(groups)
        missingData[vin] = JSONArray(missing)
    }

    /** The activation status ("ACTIVE", "INACTIVE", …) of the service [id] of [vin]. */
    @Synchronized
    fun serviceStatus(vin: String, id: Long): String? = servicesOf(vin).firstOrNull { it.getLong("id") == id }?.optString("activationStatus")

    private fun servicesOf(vin: String): List<JSONObject> = serviceGroups[vin]?.let { groups ->
        (0 until groups.length()).flatMap { g -> groups.getJSONObject(g).optJSONArray("services")?.let { s -> (0 until s.length()).map { s.getJSONObject(it) } }.orEmpty() }
    }.orEmpty()

    /** The prerequisite values that the user last sent for [vin] (e.g. "SERVICE_DEALER"), null when none. */
    @Synchronized
    fun prerequisitesOf(vin: String): JSONObject? = prerequisites[vin]

    /** The services of [vin] (GET), or the activation statuses that the user sets (POST: "services" with "serviceId" and "desiredServiceStatus"). */
    private fun services(vin: String, request: RecordedRequest): MockResponse {
        if (request.method == "POST") {
            val services = servicesOf(vin)
            if (request.requestUrl?.queryParameter("activateAll") == "true") {
                services.forEach { it.put("activationStatus", "ACTIVE").put("desiredServiceStatus", "ACTIVE") }
            } else {
                val desired = JSONObject(request.body.readUtf8()).optJSONArray("services") ?: JSONArray()
                for (i in 0 until desired.length()) {
                    val wish = desired.getJSONObject(i)
                    val service = services.firstOrNull { it.getLong("id") == wish.getLong("serviceId") } ?: return MockResponse().setResponseCode(404)
                    service.put("activationStatus", wish.getString("desiredServiceStatus")).put("desiredServiceStatus", wish.getString("desiredServiceStatus"))
                }
            }
            return MockResponse().setResponseCode(200)
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("groups", serviceGroups[vin] ?: JSONArray()).put("prerequisites", missingData[vin] ?: JSONArray()).toString())
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        val path = request.requestUrl?.pathSegments.orEmpty()
        return when {
            path == listOf("socket") -> MockResponse().withWebSocketUpgrade(Socket(user))
            path == listOf("bff", "v2", "vehicles") ->
                MockResponse().setHeader("Content-Type", "application/json").setBody(
                    JSONObject().put("assignedVehicles", JSONArray(assignedVehicles[user].orEmpty().map { withDealers(it) })).put("fleets", JSONArray()).toString()
                )
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "services" ->
                if (path[3] in vinsOf(user)) services(path[3], request) else MockResponse().setResponseCode(403)
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "prerequisite" && request.method == "PUT" ->
                if (path[3] in vinsOf(user)) {
                    val sent = JSONObject(request.body.readUtf8())
                    val kept = prerequisites.getOrPut(path[3]) { JSONObject() }
                    sent.keys().forEach { kept.put(it, sent.get(it)) }
                    fulfil(path[3], kept.keys().asSequence().filter { kept.get(it) != false }.toSet())
                    MockResponse().setResponseCode(200)
                } else MockResponse().setResponseCode(403)
            path.size == 5 && path[0] == "widget" && path[4] == "vehicleattributes" -> when (path[3]) {
                in vinsOf(user) -> MockResponse().setHeader("Content-Type", "application/x-protobuf")
                    .setBody(Buffer().write(status(path[3], request.requestUrl?.queryParameter("timestamp")?.toLongOrNull()).encode()))
                else -> MockResponse().setResponseCode(403)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** Drops the prerequisites of the [types] that the user has sent from [vin]'s services and tells the vehicle's users. */
    private fun fulfil(vin: String, types: Set<String>) {
        val open = { list: JSONArray -> JSONArray((0 until list.length()).map { list.get(it) }.filter { ((it as? JSONObject)?.optString("type") ?: it.toString()) !in types }) }
        servicesOf(vin).forEach { service -> service.optJSONArray("prerequisites")?.let { service.put("prerequisites", open(it)) } }
        missingData[vin]?.let { missingData[vin] = open(it) }
        val change = DataChangeEvent(++sequenceNumber, listOf(Scopes(Scope.SERVICE_PREREQUISITE, resource_vin = vin)))
        sockets.filterValues { vin in vinsOf(it) }.keys.forEach { send(it, PushMessage(data_change_event = change)) }
    }

    /** The vehicle with the preferred dealers that the dealer backend keeps for it. */
    private fun withDealers(vehicle: JSONObject): JSONObject = dealers?.let {
        JSONObject(vehicle.toString()).put("dealers", it.preferredDealersOf(vehicle.optString("vin").ifEmpty { vehicle.getString("fin") }))
    } ?: vehicle

    private fun vinsOf(user: String) = assignedVehicles[user].orEmpty().map { it.optString("vin").ifEmpty { it.getString("fin") } }

    /** The attributes of [vin], all of them or only those changed after [since] (ms). */
    private fun status(vin: String, since: Long?): VEPUpdate {
        val now = System.currentTimeMillis()
        val current = attributes[vin].orEmpty().filterValues { since == null || it.timestamp_in_ms > since }
        return VEPUpdate(vin, since == null, now / 1000, now, current)
    }

    private fun push(socket: WebSocket, update: VEPUpdate) {
        send(socket, PushMessage(vepUpdates = VEPUpdatesByVIN(++sequenceNumber, mapOf(update.vin to update))))
    }

    private fun send(socket: WebSocket, message: PushMessage) {
        socket.send(message.encodeByteString())
    }

    @Synchronized
    private fun onCommand(socket: WebSocket, user: String, command: CommandRequest) {
        val type = ACP.CommandType.fromValue(command.command_type) ?: ACP.CommandType.UNKNOWNCOMMANDTYPE
        val effect = COMMAND_EFFECTS[type]
        val error = when {
            command.vin !in vinsOf(user) -> VehicleAPIError(code = "VEHICLE_NOT_ASSIGNED", message = "The vehicle is not assigned to the user")
            effect == null -> VehicleAPIError(code = "COMMAND_NOT_SUPPORTED", message = "The vehicle does not support $type")
            else -> null
        }
        if (effect != null && error == null) setAttribute(command.vin, effect.first, effect.second)
        val status = AppTwinCommandStatus(
            process_id = ++processId, request_id = command.request_id, timestamp_in_ms = System.currentTimeMillis(),
            errors = listOfNotNull(error), type = type,
            state = if (error == null) VehicleAPI.CommandState.FINISHED else VehicleAPI.CommandState.FAILED
        )
        send(socket, PushMessage(apptwin_command_status_updates_by_vin = AppTwinCommandStatusUpdatesByVIN(
            ++sequenceNumber, mapOf(command.vin to AppTwinCommandStatusUpdatesByPID(command.vin, mapOf(processId to status)))
        )))
    }

    private inner class Socket(private val user: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@VehicleBackendStandIn) {
                sockets[webSocket] = user
                vinsOf(user).forEach { push(webSocket, status(it, null)) }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            ClientMessage.ADAPTER.decode(bytes).commandRequest?.let { onCommand(webSocket, user, it) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@VehicleBackendStandIn) { sockets.remove(webSocket) }
            webSocket.close(code, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@VehicleBackendStandIn) { sockets.remove(webSocket) }
        }
    }

    private companion object {
        /** The attributes that a car reports in percent and in kilometres (the battery page's charge and ranges). */
        val PERCENT_ATTRIBUTES = setOf("soc", "maxSoc", "minSoc")
        val KILOMETRE_ATTRIBUTES = setOf("rangeElectric", "rangeLiquid", "overallRange")

        /** The attribute each command sets, with its value: door lock 0 unlocked, 2 locked from outside. */
        val COMMAND_EFFECTS: Map<ACP.CommandType, Pair<String, Any>> = mapOf(
            ACP.CommandType.DOORSLOCK to ("doorLockStatusVehicle" to 2L),
            ACP.CommandType.DOORSUNLOCK to ("doorLockStatusVehicle" to 0L),
            ACP.CommandType.ENGINESTART to ("engineState" to true),
            ACP.CommandType.ENGINESTOP to ("engineState" to false),
        )
    }
}
