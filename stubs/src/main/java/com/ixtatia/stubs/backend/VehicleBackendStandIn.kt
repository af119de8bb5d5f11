// Stand-in: the vehicle backend, which sends commands to cars. It keeps the state it is told: the vehicles assigned
// to each user and each vehicle's status attributes. A command that arrives over the socket sets the attributes it
// acts on (a lock command the lock status), is reported finished and pushes the new attributes; later status calls
// return them. It serves the vehicle list (/bff/v2/vehicles), the vehicle attributes (protobuf, under /widget/) and
// the socket (/socket), whose messages are the SDK's own protobuf schema (com/ixtatia/mbmobilesdk/generated,
// compiled into this module), and each vehicle's services by group (/bff/v1/vehicle/{vin}/services): it keeps the
// services it is given and sets the activation status that it is sent for a service (or for all, with activateAll),
// which the socket then tells the vehicle's users;
// a service's long description (/bff/v1/services/{id}/longdescription) is the "longDescription" its data gives it.
// It keeps the prerequisite values (/bff/v1/vehicle/{vin}/prerequisite) that it is sent per vehicle: a value fulfils the
// prerequisite of its type, which the services then no longer name, and the socket tells the users that they changed.
// It keeps the commands each vehicle carried out (also those that set no attribute, as horn and lights).
// Each vehicle's capabilities, command capabilities and pictures (/bff/v1/vehicle/{vin}/capabilities,
// .../capabilities/commands, .../images) are those of its data. A command that needs the PIN is refused with PIN_INVALID
// (the car unchanged) unless it carries the user's PIN, as [pinCheck] judges it. The interior and exterior cameras'
// picture commands hand the vehicle's picture (its "interior" or "exterior" image, or its default one) to [pictureTaken]
// before the car reports the upload completed.
package com.ixtatia.stubs.backend

import com.ixtatia.mbmobilesdk.generated.ACP
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatus
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByPID
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.BatteryHealth
import com.ixtatia.mbmobilesdk.generated.ChargeProgramsValue
import com.ixtatia.mbmobilesdk.generated.ChargingFlapErrorDetails
import com.ixtatia.mbmobilesdk.generated.ChargingTimer
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLastEvent
import com.ixtatia.mbmobilesdk.generated.ChildPresenceDetectionWarningLevel
import com.ixtatia.mbmobilesdk.generated.ClientMessage
import com.ixtatia.mbmobilesdk.generated.CommandRequest
import com.ixtatia.mbmobilesdk.generated.DataChangeEvent
import com.ixtatia.mbmobilesdk.generated.DcChargingProfile
import com.ixtatia.mbmobilesdk.generated.InteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.KeylineActivationStateValue
import com.ixtatia.mbmobilesdk.generated.ExteriorMonitoringStatus
import com.ixtatia.mbmobilesdk.generated.PushMessage
import com.ixtatia.mbmobilesdk.generated.RemoteUpdateStartStatus
import com.ixtatia.mbmobilesdk.generated.Scope
import com.ixtatia.mbmobilesdk.generated.Scopes
import com.ixtatia.mbmobilesdk.generated.ServiceStatus
import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdate
import com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdatesByVIN
import com.ixtatia.mbmobilesdk.generated.SocCalibrationRequest
import com.ixtatia.mbmobilesdk.generated.SohCalibrationRequired
import com.ixtatia.mbmobilesdk.generated.SpeedAlertConfigurationValue
import com.ixtatia.mbmobilesdk.generated.TemperaturePointsValue
import com.ixtatia.mbmobilesdk.generated.TurnOffEnginePreWarning
import com.ixtatia.mbmobilesdk.generated.UpdateStatus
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
import java.io.File
import kotlin.math.roundToInt

class VehicleBackendStandIn(
    private val signIn: SignInStandIn,
    private val dealers: DealerBackend? = null,
    private val pinCheck: (user: String, pin: String) -> String = { _, _ -> "OK" },
) : Dispatcher() {

    private val assignedVehicles = mutableMapOf<String, MutableList<JSONObject>>()
    private val attributes = mutableMapOf<String, MutableMap<String, VehicleAttributeStatus>>()
    private val sockets = mutableMapOf<WebSocket, String>()
    private var sequenceNumber = 0
    private var processId = 0L
    private val serviceGroups = mutableMapOf<String, JSONArray>()
    private val prerequisites = mutableMapOf<String, JSONObject>()
    private val missingData = mutableMapOf<String, JSONArray>()
    private val capabilities = mutableMapOf<String, JSONObject>()
    private val commandCapabilities = mutableMapOf<String, JSONObject>()
    private val images = mutableMapOf<String, Map<String, File>>()
    private val carriedOut = mutableMapOf<String, MutableList<Pair<String, Map<String, String>>>>()

    /** Where a picture that a car takes goes (vehicle, "INTERIOR" or "EXTERIOR", the picture's bytes): the car monitoring pictures' keeper. */
    var pictureTaken: (vin: String, type: String, picture: ByteArray) -> Unit = { _, _, _ -> }

    /**
     * Sets what [vin] is and can do: its [features] (the capabilities' form, "vehicle" and "features"), its [commands]
     * (the command capabilities' form, "commands") and its [pictures] (image key to picture file, "default" for any key
     * not named).
     */
    @Synchronized
    fun setVehicleData(vin: String, features: JSONObject?, commands: JSONObject?, pictures: Map<String, File> = emptyMap()) {
        features?.let { capabilities[vin] = it }
        commands?.let { commandCapabilities[vin] = it }
        if (pictures.isNotEmpty()) images[vin] = pictures
    }

    /** The current value of the status attribute [name] of [vin] (Long, Boolean, Double, String, SpeedAlertConfigurationValue, Interior/ExteriorMonitoringStatus, KeylineActivationStateValue, RemoteUpdateStartStatus, ChildPresenceDetectionWarningLevel/LastEvent), null for none. */
    @Synchronized
    fun attributeOf(vin: String, name: String): Any? = attributes[vin]?.get(name)?.let {
        it.bool_value ?: it.int_value ?: it.double_value ?: it.string_value ?: it.speed_alert_configuration_value ?: it.interior_monitoring_status
            ?: it.exterior_monitoring_status ?: it.keyline_activation_state_value ?: it.temperature_points_value ?: it.charging_timer ?: it.remote_update_start_status
            ?: it.child_presence_detection_warning_level ?: it.child_presence_detection_warning_last_event ?: it.dc_charging_profile
    }

    /** The commands that [vin] carried out, in order: each command's type (e.g. SIGPOSSTART) and its parameters. */
    @Synchronized
    fun commandsOf(vin: String): List<Pair<String, Map<String, String>>> = carriedOut[vin].orEmpty().toList()

    /** Assigns a vehicle to the user [ciamId]: [vehicle] in the vehicle list's form, at least "fin" and "salesRelatedInformation". */
    @Synchronized
    fun assignVehicle(ciamId: String, vehicle: String) {
        assignedVehicles.getOrPut(ciamId) { mutableListOf() }.add(JSONObject(vehicle))
    }

    /**
     * Sets a status attribute of [vin] to [value] (Long, Boolean, Double, String, SpeedAlertConfigurationValue, Interior/ExteriorMonitoringStatus, KeylineActivationStateValue, ChargingFlapErrorDetails, BatteryHealth, SohCalibrationRequired, SocCalibrationRequest, TemperaturePointsValue, ChargeProgramsValue, RemoteUpdateStartStatus, ChildPresenceDetectionWarningLevel/LastEvent, DcChargingProfile) in [unit] (a unit name, e.g.
     * KILOMETERS, PERCENT, CELSIUS; without one the attribute keeps its unit) and pushes it to the vehicle's users.
     */
    @Synchronized
    fun setAttribute(vin: String, name: String, value: Any, unit: String? = null) {
        val now = System.currentTimeMillis()
        val fresh = VehicleAttributeStatus(
            timestamp_in_ms = now, changed = true, display_value = value.toString(), bool_value = value as? Boolean,
            int_value = (value as? Number)?.takeIf { it !is Double }?.toLong(), double_value = value as? Double,
            string_value = value.takeIf { it !is Boolean && it !is Number && it !is SpeedAlertConfigurationValue && it !is InteriorMonitoringStatus && it !is ExteriorMonitoringStatus && it !is KeylineActivationStateValue && it !is ChargingFlapErrorDetails && it !is BatteryHealth && it !is SohCalibrationRequired && it !is SocCalibrationRequest && it !is TemperaturePointsValue && it !is ChargeProgramsValue && it !is ChargingTimer && it !is RemoteUpdateStartStatus && it !is ChildPresenceDetectionWarningLevel && it !is ChildPresenceDetectionWarningLastEvent && it !is TurnOffEnginePreWarning && it !is DcChargingProfile }?.toString(),
            speed_alert_configuration_value = value as? SpeedAlertConfigurationValue, interior_monitoring_status = value as? InteriorMonitoringStatus,
            exterior_monitoring_status = value as? ExteriorMonitoringStatus, keyline_activation_state_value = value as? KeylineActivationStateValue,
            charging_flap_error_details = value as? ChargingFlapErrorDetails, battery_health = value as? BatteryHealth,
            soh_calibration_required = value as? SohCalibrationRequired, soc_calibration_request = value as? SocCalibrationRequest, temperature_points_value = value as? TemperaturePointsValue,
            charge_programs_value = value as? ChargeProgramsValue, charging_timer = value as? ChargingTimer, remote_update_start_status = value as? RemoteUpdateStartStatus,
            child_presence_detection_warning_level = value as? ChildPresenceDetectionWarningLevel, child_presence_detection_warning_last_event = value as? ChildPresenceDetectionWarningLastEvent,
            turn_off_engine_pre_warning = value as? TurnOffEnginePreWarning, dc_charging_profile = value as? DcChargingProfile,
        )
        val kept = attributes[vin]?.get(name)
        val status = when {
            unit != null -> withUnit(fresh, unit)
            kept != null -> fresh.copy(
                clock_hour_unit = kept.clock_hour_unit, combustion_consumption_unit = kept.combustion_consumption_unit,
                electricity_consumption_unit = kept.electricity_consumption_unit, gas_consumption_unit = kept.gas_consumption_unit,
                pressure_unit = kept.pressure_unit, ratio_unit = kept.ratio_unit, speed_unit = kept.speed_unit,
                distance_unit = kept.distance_unit, temperature_unit = kept.temperature_unit,
            )
            else -> fresh
        }
        attributes.getOrPut(vin) { mutableMapOf() }[name] = status
        sockets.filterValues { vin in vinsOf(it) }.keys.forEach { push(it, VEPUpdate(vin, false, now / 1000, now, mapOf(name to status))) }
    }

    /** [status] in the unit named [unit]. */
    private fun withUnit(status: VehicleAttributeStatus, unit: String): VehicleAttributeStatus =
        VehicleAttributeStatus.DistanceUnit.entries.find { it.name == unit }?.let { status.copy(distance_unit = it) }
            ?: VehicleAttributeStatus.RatioUnit.entries.find { it.name == unit }?.let { status.copy(ratio_unit = it) }
            ?: VehicleAttributeStatus.PressureUnit.entries.find { it.name == unit }?.let { status.copy(pressure_unit = it) }
            ?: VehicleAttributeStatus.TemperatureUnit.entries.find { it.name == unit }?.let { status.copy(temperature_unit = it) }
            ?: VehicleAttributeStatus.SpeedUnit.entries.find { it.name == unit }?.let { status.copy(speed_unit = it) }
            ?: VehicleAttributeStatus.ClockHourUnit.entries.find { it.name == unit }?.let { status.copy(clock_hour_unit = it) }
            ?: error("no unit $unit")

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
            val changed = mutableListOf<JSONObject>()
            if (request.requestUrl?.queryParameter("activateAll") == "true") {
                services.forEach { it.put("activationStatus", "ACTIVE").put("desiredServiceStatus", "ACTIVE") }
                changed += services
            } else {
                val desired = JSONObject(request.body.readUtf8()).optJSONArray("services") ?: JSONArray()
                for (i in 0 until desired.length()) {
                    val wish = desired.getJSONObject(i)
                    val service = services.firstOrNull { it.getLong("id") == wish.getLong("serviceId") } ?: return MockResponse().setResponseCode(404)
                    service.put("activationStatus", wish.getString("desiredServiceStatus")).put("desiredServiceStatus", wish.getString("desiredServiceStatus"))
                    changed += service
                }
            }
            val states = changed.associate { it.getLong("id").toInt() to (ServiceStatus.entries.find { s -> s.name == "SERVICE_STATUS_" + it.getString("activationStatus") } ?: ServiceStatus.SERVICE_STATUS_UNKNOWN) }
            sockets.filterValues { vin in vinsOf(it) }.forEach { (socket, user) ->
                send(socket, PushMessage(service_status_updates = ServiceStatusUpdatesByVIN(++sequenceNumber, mapOf(vin to ServiceStatusUpdate(user, vin, states)))))
            }
            return MockResponse().setResponseCode(200)
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("groups", serviceGroups[vin] ?: JSONArray()).put("prerequisites", missingData[vin] ?: JSONArray()).toString())
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.pathSegments.orEmpty()
        // A picture's address is a plain download link, as a picture server's is.
        if (path.size == 6 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "images") return vehicleData(path[3], path.drop(4), request)
        val user = signIn.userOf(request.getHeader("Authorization")) ?: return MockResponse().setResponseCode(401)
        return when {
            path == listOf("socket") -> MockResponse().withWebSocketUpgrade(Socket(user))
            path == listOf("bff", "v2", "vehicles") ->
                MockResponse().setHeader("Content-Type", "application/json").setBody(
                    JSONObject().put("assignedVehicles", JSONArray(assignedVehicles[user].orEmpty().map { withDealers(it) })).put("fleets", JSONArray()).toString()
                )
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "services" ->
                if (path[3] in vinsOf(user)) services(path[3], request) else MockResponse().setResponseCode(403)
            path.size == 5 && path.take(3) == listOf("bff", "v1", "services") && path[4] == "longdescription" ->
                vinsOf(user).flatMap { servicesOf(it) }.firstOrNull { it.getLong("id").toString() == path[3] && it.has("longDescription") }?.let {
                    MockResponse().setHeader("Content-Type", "application/json").setBody(JSONObject().put("longDescription", it.getString("longDescription")).toString())
                } ?: MockResponse().setResponseCode(404)
            path.size == 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] == "prerequisite" && request.method == "PUT" ->
                if (path[3] in vinsOf(user)) {
                    val sent = JSONObject(request.body.readUtf8())
                    val kept = prerequisites.getOrPut(path[3]) { JSONObject() }
                    sent.keys().forEach { kept.put(it, sent.get(it)) }
                    fulfil(path[3], kept.keys().asSequence().filter { kept.get(it) != false }.toSet())
                    MockResponse().setResponseCode(200)
                } else MockResponse().setResponseCode(403)
            path.size >= 5 && path.take(3) == listOf("bff", "v1", "vehicle") && path[4] in listOf("capabilities", "images") ->
                if (path[3] in vinsOf(user)) vehicleData(path[3], path.drop(4), request) else MockResponse().setResponseCode(403)
            path.size == 5 && path[0] == "widget" && path[4] == "vehicleattributes" -> when (path[3]) {
                in vinsOf(user) -> MockResponse().setHeader("Content-Type", "application/x-protobuf")
                    .setBody(Buffer().write(status(path[3], request.requestUrl?.queryParameter("timestamp")?.toLongOrNull()).encode()))
                else -> MockResponse().setResponseCode(403)
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /** The capabilities or command capabilities of [vin], its pictures' addresses for the keys asked, or one picture. */
    private fun vehicleData(vin: String, rest: List<String>, request: RecordedRequest): MockResponse {
        val json = { body: Any? -> body?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(it.toString()) } }
        val pictures = images[vin].orEmpty()
        return when (rest) {
            listOf("capabilities") -> json(capabilities[vin])
            listOf("capabilities", "commands") -> json(commandCapabilities[vin])
            listOf("images") -> json(JSONArray(request.requestUrl?.queryParameter("imageKeys").orEmpty().split(",").filter { it.isNotBlank() }.map { key ->
                if ((pictures[key] ?: pictures["default"]) == null) JSONObject().put("imageKey", key).put("error", "IMAGE_NOT_FOUND")
                else JSONObject().put("imageKey", key).put("url", request.requestUrl!!.newBuilder().addPathSegment(key).query(null).build().toString())
            }))
            else -> (pictures[rest.getOrNull(1)] ?: pictures["default"])?.takeIf { rest.size == 2 && it.isFile }?.let {
                MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(it.readBytes()))
            }
        } ?: MockResponse().setResponseCode(404)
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
        val effect = effectsOf(type, command.parameters)
        val pin = if (type in PIN_COMMANDS) pinCheck(user, command.pin) else "OK"
        val error = when {
            command.vin !in vinsOf(user) -> VehicleAPIError(code = "VEHICLE_NOT_ASSIGNED", message = "The vehicle is not assigned to the user")
            effect == null -> VehicleAPIError(code = "COMMAND_NOT_SUPPORTED", message = "The vehicle does not support $type")
            pin == "LOCKED" -> VehicleAPIError(code = "PIN_LOCKED", message = "The PIN is locked")
            pin != "OK" -> VehicleAPIError(code = "PIN_INVALID", message = "The PIN is wrong")
            else -> null
        }
        if (effect != null && error == null) {
            // The interior or exterior camera's picture: the vehicle's picture of that key, or its default picture.
            mapOf(ACP.CommandType.INTERIORMONITORINGTAKEPICTURE to "interior", ACP.CommandType.EXTERIORMONITORINGTAKEPICTURE to "exterior")[type]?.let { camera ->
                images[command.vin]?.let { it[camera] ?: it["default"] }?.takeIf { it.isFile }?.let { pictureTaken(command.vin, camera.uppercase(), it.readBytes()) }
            }
            effect.forEach { (name, value) -> setAttribute(command.vin, name, value) }
            carriedOut.getOrPut(command.vin) { mutableListOf() }.add(type.name to command.parameters)
        }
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
        /** The commands that carry the user's PIN (the SDK asks for it before it sends them). */
        val PIN_COMMANDS = setOf(
            ACP.CommandType.DOORSUNLOCK, ACP.CommandType.ENGINESTART, ACP.CommandType.WINDOWOPEN, ACP.CommandType.WINDOWVENTILATE,
            ACP.CommandType.WINDOWMOVE, ACP.CommandType.ROOFOPEN, ACP.CommandType.ROOFLIFT, ACP.CommandType.ROOFMOVE,
            ACP.CommandType.SELECTIVEKEYDEACTIVATION,
        )
        val WINDOWS = listOf("windowStatusFrontLeft", "windowStatusFrontRight", "windowStatusRearLeft", "windowStatusRearRight")
        val SEATS = listOf("frontLeft" to "precondSeatFrontLeft", "frontRight" to "precondSeatFrontRight", "rearLeft" to "precondSeatRearLeft", "rearRight" to "precondSeatRearRight")
        val DEPARTURE_TIME_MODES = listOf("DISABLED", "SINGLE", "WEEKLY")
        val TIME_SELECTIONS = listOf("NONE", "TIME1", "TIME2", "TIME3")
        val CHARGE_PROGRAMS = listOf("DEFAULT", "INSTANT", "HOME", "WORK", "AC_DC_STANDARD", "DC_CP_V2X_CHADEMO", "DC_CP_V2X_ISO_15118_20_DYNAMIC",
            "DC_CP_V2X_ISO_15118_20_SCHEDULED", "AC_DC_OPPORTUNITY_V1X", "AC_EV_TIMER", "AC_DC_DIN_ISO_15118_2_SCHEDULED", "AC_API_REMOTE_SCHEDULE",
            "AC_DC_BATTERY_CALIBRATION", "AC_DC_STANDARD_V1X_RANGE_ASSIST_MODE")
        val WEEKDAYS = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        /** The DC charging profile in the charging configuration's "parameters" (the SDK's map as text). */
        val DC_CHARGING_PROFILE = Regex("dcChargingProfile=(\\w+)")
        /** One charging timer of the clock timer command's "timers" parameter, as the SDK writes it. */
        val CHARGING_TIMER = Regex("ChargingTimer\\(timerId=(\\d+), action=(\\w+), startTimeHour=(\\d+), startTimeMin=(\\d+), endTimeHour=(\\d+), endTimeMin=(\\d+), days=\\[([^]]*)]\\)")

        /**
         * The attributes a command sets, as the car reports them once it has done it (door lock 0 unlocked, 2 locked
         * from outside; window and sunroof 0 closed, 1 open, 2 ventilated; windows overall 0 open, 1 closed; an interior
         * or tow sensor 1 selected, 2 not selected; the speed alert's one configuration, none once stopped; the interior
         * camera's upload completed once it has taken its picture; the key lines' state, all active or (all or the
         * missing ones) deactivated by the keys' commands, the car's own keys locked for a digital key handover and active
         * again once released, with no key line listed; the zones' temperatures that the temperature command sends, each
         * zone active; the charging timers that the clock timer command sends, as its charging timer; the charge couplers
         * unlocked (1) by the charge coupler stop, which also ends charging; the DC charging profile that the charging
         * configuration sends; a remote update's
         * package reprogramming once its start is sent); an empty map
         * for one that changes no status attribute (horn and lights, pictures, configurations kept as tables), null for
         * one the car does not take.
         */
        fun effectsOf(type: ACP.CommandType, parameters: Map<String, String>): Map<String, Any>? {
            val int = { name: String -> parameters[name]?.toIntOrNull() }
            val windows = { state: Long -> WINDOWS.associateWith { state } + ("windowStatusOverall" to if (state == 0L) 1L else 0L) }
            return when (type) {
                ACP.CommandType.DOORSLOCK -> mapOf("doorLockStatusVehicle" to 2L)
                ACP.CommandType.DOORSUNLOCK -> mapOf("doorLockStatusVehicle" to 0L)
                ACP.CommandType.ENGINESTART -> mapOf("engineState" to true, "remoteStartActive" to true)
                ACP.CommandType.ENGINESTOP -> mapOf("engineState" to false, "remoteStartActive" to false)
                ACP.CommandType.WINDOWOPEN -> windows(1L)
                ACP.CommandType.WINDOWCLOSE -> windows(0L)
                ACP.CommandType.WINDOWVENTILATE -> windows(2L)
                ACP.CommandType.WINDOWMOVE -> WINDOWS.zip(listOf("frontLeftWindowPosition", "frontRightWindowPosition", "rearLeftWindowPosition", "rearRightWindowPosition"))
                    .mapNotNull { (name, position) -> int(position)?.let { name to if (it == 0) 0L else 1L } }.toMap()
                ACP.CommandType.ROOFOPEN -> mapOf("sunroofStatus" to 1L)
                ACP.CommandType.ROOFCLOSE -> mapOf("sunroofStatus" to 0L)
                ACP.CommandType.ROOFLIFT -> mapOf("sunroofStatus" to 2L)
                ACP.CommandType.ROOFMOVE -> int("position")?.let { mapOf("sunroofStatus" to if (it == 0) 0L else 1L) }.orEmpty()
                ACP.CommandType.AUXHEATSTART -> mapOf("auxheatActive" to true, "auxheatStatus" to 1L)
                ACP.CommandType.AUXHEATSTOP -> mapOf("auxheatActive" to false, "auxheatStatus" to 0L)
                ACP.CommandType.AUXHEATCONFIGURE -> listOf("time1", "time2", "time3").mapNotNull { p -> int(p)?.let { "auxheatTime${p.last()}" to it.toLong() } }.toMap() +
                    listOfNotNull(TIME_SELECTIONS.indexOf(parameters["timeSelection"]).takeIf { it >= 0 }?.let { "auxheatTimeSelection" to it.toLong() })
                ACP.CommandType.PRECONDSTART -> mapOf("precondNow" to true, "precondActive" to true)
                ACP.CommandType.PRECONDSTOP -> mapOf("precondNow" to false, "precondActive" to false)
                ACP.CommandType.PRECONDCONFIGURE -> listOfNotNull(int("departureTime")?.let { "departureTime" to it.toLong() },
                    DEPARTURE_TIME_MODES.indexOf(parameters["departureTimeMode"]).takeIf { it >= 0 }?.let { "departureTimeMode" to it.toLong() }).toMap()
                ACP.CommandType.PRECONDCONFIGURESEATS -> SEATS.mapNotNull { (p, name) -> parameters[p]?.toBooleanStrictOrNull()?.let { name to it } }.toMap()
                ACP.CommandType.THEFTALARMSTART -> mapOf("theftAlarmActive" to true)
                ACP.CommandType.THEFTALARMSTOP -> mapOf("theftAlarmActive" to false)
                ACP.CommandType.THEFTALARMSELECTINTERIOR -> mapOf("interiorProtectionSensorState" to 1L)
                ACP.CommandType.THEFTALARMDESELECTINTERIOR -> mapOf("interiorProtectionSensorState" to 2L)
                ACP.CommandType.THEFTALARMSELECTTOW -> mapOf("towProtectionSensorState" to 1L)
                ACP.CommandType.THEFTALARMDESELECTTOW -> mapOf("towProtectionSensorState" to 2L)
                ACP.CommandType.CHARGEPROGRAMCONFIGURE -> listOfNotNull(
                    CHARGE_PROGRAMS.indexOf(parameters["chargeProgram"]).takeIf { it >= 0 }?.let { "selectedChargeProgram" to it.toLong() },
                    int("maxSoc")?.let { "maxSoc" to it.toLong() }).toMap()
                ACP.CommandType.BATTERYMAXSOC -> int("maxSoc")?.let { mapOf("maxSoc" to it.toLong()) }.orEmpty()
                ACP.CommandType.CHARGECONTROLCONFIGURE -> listOfNotNull(int("minSoc")?.let { "minSoc" to it.toLong() },
                    parameters["bidirectionalCharging"]?.toBooleanStrictOrNull()?.let { "bidirectionalChargingActive" to it }).toMap()
                ACP.CommandType.CHARGECOUPLERSTOP -> mapOf("chargingActive" to false, "chargeCouplerAcLockStatus" to 1L, "chargeCouplerDcLockStatus" to 1L)
                ACP.CommandType.IMMOBILIZERRELEASEKEYLINE -> mapOf("keyActivationState" to true, "keylineActivationState" to KeylineActivationStateValue(state = KeylineActivationStateValue.State.ALL_ACTIVE))
                ACP.CommandType.IMMOBILIZERLOCKKEYLINE -> mapOf("keyActivationState" to false, "keylineActivationState" to KeylineActivationStateValue(state = KeylineActivationStateValue.State.ALL_DEACTIVATED))
                ACP.CommandType.SELECTIVEKEYDEACTIVATION -> mapOf("keyActivationState" to false, "keylineActivationState" to KeylineActivationStateValue(state = KeylineActivationStateValue.State.SELECTIVE_DEACTIVATED))
                ACP.CommandType.CARSHARINGPROVISIONANDLOCK -> mapOf("keylineActivationState" to KeylineActivationStateValue(state = KeylineActivationStateValue.State.SELECTIVE_DEACTIVATED))
                ACP.CommandType.IMMOBILIZERRELEASEVEHICLE -> mapOf("keylineActivationState" to KeylineActivationStateValue(state = KeylineActivationStateValue.State.ALL_ACTIVE))
                ACP.CommandType.SPEEDALERTSTART -> int("threshold")?.let { kph -> mapOf("speedAlertConfiguration" to SpeedAlertConfigurationValue(listOf(
                    SpeedAlertConfigurationValue.SpeedAlertConfiguration(parameters["alertEndTime"]?.toLongOrNull() ?: 0L, kph, (kph / 1.609344).roundToInt())))) }
                ACP.CommandType.SPEEDALERTSTOP -> mapOf("speedAlertConfiguration" to SpeedAlertConfigurationValue(emptyList()))
                ACP.CommandType.INTERIORMONITORINGTAKEPICTURE -> mapOf("interiorMonitoringState" to InteriorMonitoringStatus.INM_COMPLETED)
                ACP.CommandType.EXTERIORMONITORINGTAKEPICTURE -> mapOf("exteriorMonitoringState" to ExteriorMonitoringStatus.EXM_COMPLETED)
                ACP.CommandType.TEMPERATURECONFIGURE -> mapOf("temperaturePoints" to TemperaturePointsValue(parameters["temperatures"].orEmpty().removeSurrounding("{", "}").split(", ")
                    .mapNotNull { it.split("=").takeIf { p -> p.size == 2 } }.map { (zone, degrees) -> TemperaturePointsValue.TemperaturePoint(
                        zone.lowercase().split("_").let { w -> w.first() + w.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) } }, degrees.toDouble(), true, degrees) }))
                ACP.CommandType.CLOCKTIMERCONFIGURE -> mapOf("chargingTimer" to ChargingTimer(CHARGING_TIMER.findAll(parameters["timers"].orEmpty()).map { it.destructured }
                    .map { (id, action, startHour, startMin, endHour, endMin, days) -> ChargingTimer.ChargingTimerEntry(id.toLong(),
                        ChargingTimer.ChargingTimerEntry.ChargingTimerAction.valueOf("CHARGING_TIMER_ACTION_$action"), startHour.toInt(), startMin.toInt(), endHour.toInt(), endMin.toInt(),
                        days.split(", ").mapNotNull { ChargingTimer.ChargingTimerEntry.Day.fromValue(WEEKDAYS.indexOf(it)) }) }.toList()))
                ACP.CommandType.REMOTEUPDATESTART -> mapOf("remoteUpdateStartStatus" to RemoteUpdateStartStatus(package_id = parameters["packageId"].orEmpty(), update_status = UpdateStatus.REPROG_ACTIVE))
                ACP.CommandType.CHILDPRESENCEDETECTIONDEACTIVATEALARM -> mapOf("childPresenceDetectionWarningLastEvent" to ChildPresenceDetectionWarningLastEvent.WARNING_DEACTIVATED)
                ACP.CommandType.CHARGINGCONFIGURE -> DC_CHARGING_PROFILE.find(parameters["parameters"].orEmpty())
                    ?.let { DcChargingProfile.entries.firstOrNull { p -> p.name == "DC_CHARGING_PROFILE_" + it.groupValues[1] } }?.let { mapOf("dcChargingProfile" to it) }.orEmpty()
                ACP.CommandType.SIGPOSSTART,
                ACP.CommandType.WEEKPROFILECONFIGURE, ACP.CommandType.WEEKPROFILEV2CONFIGURE,
                ACP.CommandType.CHARGINGBREAKCLOCKTIMERCONFIGURE, ACP.CommandType.CHARGEFLAPUNLOCK,
                ACP.CommandType.HVBATTERYSTARTCONDITIONING, ACP.CommandType.HVBATTERYSTOPCONDITIONING,
                ACP.CommandType.CHILDPRESENCEDETECTIONTAKEPICTURE,
                ACP.CommandType.STAGEMODESTART, ACP.CommandType.STAGEMODESTOP -> emptyMap()
                else -> null
            }
        }
    }
}
