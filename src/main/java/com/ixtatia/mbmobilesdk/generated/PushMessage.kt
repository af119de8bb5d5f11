/*
 * Wraps one push payload: a tracking_id string, at most one of eight nested messages grouped as
 * the oneof msg, and unknown fields kept across a decode and re-encode. Every instance goes
 * through the primary constructor, including those from copy and from the adapter's decode, so its
 * init check rejecting more than one non-null msg member applies on every path. ADAPTER writes
 * tracking_id (tag 5) first, then the msg members in ascending tag order, leaving null members
 * out. decode gathers all fields before it constructs. redact keeps tracking_id, redacts whichever
 * nested message is set through that message's own adapter, and drops unknown fields.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PushMessage(
    tracking_id: String = "",
    vepUpdates: VEPUpdatesByVIN? = null,
    debugMessage: DebugMessage? = null,
    service_status_updates: ServiceStatusUpdatesByVIN? = null,
    user_vehicle_auth_changed_update: UserVehicleAuthChangedUpdate? = null,
    vehicle_updated: VehicleUpdated? = null,
    apptwin_command_status_updates_by_vin: AppTwinCommandStatusUpdatesByVIN? = null,
    apptwin_pending_command_request: AppTwinPendingCommandRequest? = null,
    data_change_event: DataChangeEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PushMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Wire tag 5, yet listed first (schemaIndex 0) and written first by encode. OMIT_IDENTITY
     * means an empty string takes no bytes and an absent field decodes to "".
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trackingId",
        schemaIndex = 0,
    )
    val tracking_id: String = tracking_id

    /**
     * This and the seven fields after it form the oneof msg (tags 2, 3, 9, 14, 16, 18, 19, 21).
     * They carry no OMIT_IDENTITY label: null means not set, and any non-null value is written
     * even if it is a default message.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.ixtatia.mbmobilesdk.generated.VEPUpdatesByVIN#ADAPTER",
        jsonName = "vepUpdates",
        oneofName = "msg",
        schemaIndex = 1,
    )
    val vepUpdates: VEPUpdatesByVIN? = vepUpdates

    @field:WireField(
        tag = 3,
        adapter = "com.ixtatia.mbmobilesdk.generated.DebugMessage#ADAPTER",
        jsonName = "debugMessage",
        oneofName = "msg",
        schemaIndex = 2,
    )
    val debugMessage: DebugMessage? = debugMessage

    @field:WireField(
        tag = 9,
        adapter = "com.ixtatia.mbmobilesdk.generated.ServiceStatusUpdatesByVIN#ADAPTER",
        jsonName = "serviceStatusUpdates",
        oneofName = "msg",
        schemaIndex = 3,
    )
    val service_status_updates: ServiceStatusUpdatesByVIN? = service_status_updates

    @field:WireField(
        tag = 14,
        adapter = "com.ixtatia.mbmobilesdk.generated.UserVehicleAuthChangedUpdate#ADAPTER",
        jsonName = "userVehicleAuthChangedUpdate",
        oneofName = "msg",
        schemaIndex = 4,
    )
    val user_vehicle_auth_changed_update: UserVehicleAuthChangedUpdate? = user_vehicle_auth_changed_update

    @field:WireField(
        tag = 16,
        adapter = "com.ixtatia.mbmobilesdk.generated.VehicleUpdated#ADAPTER",
        jsonName = "vehicleUpdated",
        oneofName = "msg",
        schemaIndex = 5,
    )
    val vehicle_updated: VehicleUpdated? = vehicle_updated

    @field:WireField(
        tag = 18,
        adapter = "com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByVIN#ADAPTER",
        jsonName = "apptwinCommandStatusUpdatesByVin",
        oneofName = "msg",
        schemaIndex = 6,
    )
    val apptwin_command_status_updates_by_vin: AppTwinCommandStatusUpdatesByVIN? = apptwin_command_status_updates_by_vin

    @field:WireField(
        tag = 19,
        adapter = "com.ixtatia.mbmobilesdk.generated.AppTwinPendingCommandRequest#ADAPTER",
        jsonName = "apptwinPendingCommandRequest",
        oneofName = "msg",
        schemaIndex = 7,
    )
    val apptwin_pending_command_request: AppTwinPendingCommandRequest? = apptwin_pending_command_request

    @field:WireField(
        tag = 21,
        adapter = "com.ixtatia.mbmobilesdk.generated.DataChangeEvent#ADAPTER",
        jsonName = "dataChangeEvent",
        oneofName = "msg",
        schemaIndex = 8,
    )
    val data_change_event: DataChangeEvent? = data_change_event

    init {
        // countNonNull counts the set msg members; two or more make require throw
        // IllegalArgumentException with this text. For example, passing both vepUpdates and
        // debugMessage gives a count of 2 and fails, and so does any decode that met both tag 2
        // and tag 3.
        require(countNonNull(vepUpdates, debugMessage, service_status_updates, user_vehicle_auth_changed_update, vehicle_updated, apptwin_command_status_updates_by_vin, apptwin_pending_command_request, data_change_event) <= 1) {
            "At most one of vepUpdates, debugMessage, service_status_updates, user_vehicle_auth_changed_update, vehicle_updated, apptwin_command_status_updates_by_vin, apptwin_pending_command_request, data_change_event may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws AssertionError; use copy to derive a changed message.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Every field takes part, along with unknownFields, so two messages with the same payload but
     * different preserved unknown bytes are not equal; nested messages compare through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PushMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (tracking_id != other.tracking_id) return false
        if (vepUpdates != other.vepUpdates) return false
        if (debugMessage != other.debugMessage) return false
        if (service_status_updates != other.service_status_updates) return false
        if (user_vehicle_auth_changed_update != other.user_vehicle_auth_changed_update) return false
        if (vehicle_updated != other.vehicle_updated) return false
        if (apptwin_command_status_updates_by_vin != other.apptwin_command_status_updates_by_vin) return false
        if (apptwin_pending_command_request != other.apptwin_pending_command_request) return false
        if (data_change_event != other.data_change_event) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the inherited field, with 0 meaning not
        // computed. It seeds with the unknownFields hash and folds each field in as result*37 plus
        // its hash, where a null member adds 0 and Int overflow wraps. With unknown hash u,
        // tracking_id hash t and no msg member, the result is (u*37+t)*37^8, wrapped to 32 bits.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + tracking_id.hashCode()
            result = result * 37 + (vepUpdates?.hashCode() ?: 0)
            result = result * 37 + (debugMessage?.hashCode() ?: 0)
            result = result * 37 + (service_status_updates?.hashCode() ?: 0)
            result = result * 37 + (user_vehicle_auth_changed_update?.hashCode() ?: 0)
            result = result * 37 + (vehicle_updated?.hashCode() ?: 0)
            result = result * 37 + (apptwin_command_status_updates_by_vin?.hashCode() ?: 0)
            result = result * 37 + (apptwin_pending_command_request?.hashCode() ?: 0)
            result = result * 37 + (data_change_event?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // tracking_id is always listed, after sanitize escaping, but only the one non-null msg
        // member appears; nested values print through their own toString.
        val result = mutableListOf<String>()
        result += """tracking_id=${sanitize(tracking_id)}"""
        if (vepUpdates != null) result += """vepUpdates=${vepUpdates}"""
        if (debugMessage != null) result += """debugMessage=${debugMessage}"""
        if (service_status_updates != null) result += """service_status_updates=${service_status_updates}"""
        if (user_vehicle_auth_changed_update != null) result += """user_vehicle_auth_changed_update=${user_vehicle_auth_changed_update}"""
        if (vehicle_updated != null) result += """vehicle_updated=${vehicle_updated}"""
        if (apptwin_command_status_updates_by_vin != null) result += """apptwin_command_status_updates_by_vin=${apptwin_command_status_updates_by_vin}"""
        if (apptwin_pending_command_request != null) result += """apptwin_pending_command_request=${apptwin_pending_command_request}"""
        if (data_change_event != null) result += """data_change_event=${data_change_event}"""
        return result.joinToString(prefix = "PushMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value. Setting a different msg member without also
     * passing null for the one already set leaves two non-null and makes init throw; for example,
     * copy(debugMessage = d) on a message holding vepUpdates fails.
     */
    fun copy(
        tracking_id: String = this.tracking_id,
        vepUpdates: VEPUpdatesByVIN? = this.vepUpdates,
        debugMessage: DebugMessage? = this.debugMessage,
        service_status_updates: ServiceStatusUpdatesByVIN? = this.service_status_updates,
        user_vehicle_auth_changed_update: UserVehicleAuthChangedUpdate? = this.user_vehicle_auth_changed_update,
        vehicle_updated: VehicleUpdated? = this.vehicle_updated,
        apptwin_command_status_updates_by_vin: AppTwinCommandStatusUpdatesByVIN? = this.apptwin_command_status_updates_by_vin,
        apptwin_pending_command_request: AppTwinPendingCommandRequest? = this.apptwin_pending_command_request,
        data_change_event: DataChangeEvent? = this.data_change_event,
        unknownFields: ByteString = this.unknownFields,
    ): PushMessage = PushMessage(tracking_id = tracking_id, vepUpdates = vepUpdates, debugMessage = debugMessage, service_status_updates = service_status_updates, user_vehicle_auth_changed_update = user_vehicle_auth_changed_update, vehicle_updated = vehicle_updated, apptwin_command_status_updates_by_vin = apptwin_command_status_updates_by_vin, apptwin_pending_command_request = apptwin_pending_command_request, data_change_event = data_change_event, unknownFields = unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PushMessage> = object : ProtoAdapter<PushMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            PushMessage::class,
            "type.googleapis.com/proto.PushMessage",
            PROTO_3,
            null,
            "client.proto"
        ) {
            override fun encodedSize(`value`: PushMessage): Int {
                // Must total exactly what both encode methods write. encodedSizeWithTag returns 0
                // for a null value, so unset msg members add nothing. Tags 2 to 14 fit a one-byte
                // key, but tags 16, 18, 19 and 21 need two, since 16 shifted left 3 with wire type
                // 2 gives 130, above 127. For example, tracking_id "abc" costs 1+1+3 = 5 bytes.
                var size = value.unknownFields.size
                if (value.tracking_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tracking_id)
                size += VEPUpdatesByVIN.ADAPTER.encodedSizeWithTag(2, value.vepUpdates)
                size += DebugMessage.ADAPTER.encodedSizeWithTag(3, value.debugMessage)
                size += ServiceStatusUpdatesByVIN.ADAPTER.encodedSizeWithTag(9, value.service_status_updates)
                size += UserVehicleAuthChangedUpdate.ADAPTER.encodedSizeWithTag(14, value.user_vehicle_auth_changed_update)
                size += VehicleUpdated.ADAPTER.encodedSizeWithTag(16, value.vehicle_updated)
                size += AppTwinCommandStatusUpdatesByVIN.ADAPTER.encodedSizeWithTag(18, value.apptwin_command_status_updates_by_vin)
                size += AppTwinPendingCommandRequest.ADAPTER.encodedSizeWithTag(19, value.apptwin_pending_command_request)
                size += DataChangeEvent.ADAPTER.encodedSizeWithTag(21, value.data_change_event)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PushMessage) {
                // Fields go out as tag 5, then 2, 3, 9, 14, 16, 18, 19 and 21, then the unknown
                // bytes. encodeWithTag writes nothing for a null value, so at most one msg member
                // reaches the output.
                if (value.tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracking_id)
                VEPUpdatesByVIN.ADAPTER.encodeWithTag(writer, 2, value.vepUpdates)
                DebugMessage.ADAPTER.encodeWithTag(writer, 3, value.debugMessage)
                ServiceStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 9, value.service_status_updates)
                UserVehicleAuthChangedUpdate.ADAPTER.encodeWithTag(writer, 14, value.user_vehicle_auth_changed_update)
                VehicleUpdated.ADAPTER.encodeWithTag(writer, 16, value.vehicle_updated)
                AppTwinCommandStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 18, value.apptwin_command_status_updates_by_vin)
                AppTwinPendingCommandRequest.ADAPTER.encodeWithTag(writer, 19, value.apptwin_pending_command_request)
                DataChangeEvent.ADAPTER.encodeWithTag(writer, 21, value.data_change_event)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: PushMessage) {
                // Each call mirrors the forward encode in reverse, because a ReverseProtoWriter
                // fills its buffer back to front; the resulting bytes match the forward order. A
                // field added to the message must also be added to encodedSize, both encode
                // methods, decode, redact, equals, hashCode, toString and copy.
                writer.writeBytes(value.unknownFields)
                DataChangeEvent.ADAPTER.encodeWithTag(writer, 21, value.data_change_event)
                AppTwinPendingCommandRequest.ADAPTER.encodeWithTag(writer, 19, value.apptwin_pending_command_request)
                AppTwinCommandStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 18, value.apptwin_command_status_updates_by_vin)
                VehicleUpdated.ADAPTER.encodeWithTag(writer, 16, value.vehicle_updated)
                UserVehicleAuthChangedUpdate.ADAPTER.encodeWithTag(writer, 14, value.user_vehicle_auth_changed_update)
                ServiceStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 9, value.service_status_updates)
                DebugMessage.ADAPTER.encodeWithTag(writer, 3, value.debugMessage)
                VEPUpdatesByVIN.ADAPTER.encodeWithTag(writer, 2, value.vepUpdates)
                if (value.tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracking_id)
            }

            override fun decode(reader: ProtoReader): PushMessage {
                // Locals start at the defaults, so absent fields decode as "" or null.
                var tracking_id: String = ""
                var vepUpdates: VEPUpdatesByVIN? = null
                var debugMessage: DebugMessage? = null
                var service_status_updates: ServiceStatusUpdatesByVIN? = null
                var user_vehicle_auth_changed_update: UserVehicleAuthChangedUpdate? = null
                var vehicle_updated: VehicleUpdated? = null
                var apptwin_command_status_updates_by_vin: AppTwinCommandStatusUpdatesByVIN? = null
                var apptwin_pending_command_request: AppTwinPendingCommandRequest? = null
                var data_change_event: DataChangeEvent? = null
                // Each tag read overwrites its local, so when a tag repeats, the last value wins,
                // and nested messages are not merged. Tags not listed go into the returned
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        5 -> tracking_id = ProtoAdapter.STRING.decode(reader)
                        2 -> vepUpdates = VEPUpdatesByVIN.ADAPTER.decode(reader)
                        3 -> debugMessage = DebugMessage.ADAPTER.decode(reader)
                        9 -> service_status_updates = ServiceStatusUpdatesByVIN.ADAPTER.decode(reader)
                        14 -> user_vehicle_auth_changed_update = UserVehicleAuthChangedUpdate.ADAPTER.decode(reader)
                        16 -> vehicle_updated = VehicleUpdated.ADAPTER.decode(reader)
                        18 -> apptwin_command_status_updates_by_vin = AppTwinCommandStatusUpdatesByVIN.ADAPTER.decode(reader)
                        19 -> apptwin_pending_command_request = AppTwinPendingCommandRequest.ADAPTER.decode(reader)
                        21 -> data_change_event = DataChangeEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This constructor call runs the init check, so input carrying two different msg
                // tags fails here with IllegalArgumentException instead of one member being
                // picked.
                return PushMessage(tracking_id = tracking_id, vepUpdates = vepUpdates, debugMessage = debugMessage, service_status_updates = service_status_updates, user_vehicle_auth_changed_update = user_vehicle_auth_changed_update, vehicle_updated = vehicle_updated, apptwin_command_status_updates_by_vin = apptwin_command_status_updates_by_vin, apptwin_pending_command_request = apptwin_pending_command_request, data_change_event = data_change_event, unknownFields = unknownFields)
            }

            // Each set member is replaced by its adapter's redacted form, and null members stay
            // null, so the one-member rule still holds for the copy. tracking_id is kept
            // unchanged, and only unknownFields is emptied.
            override fun redact(`value`: PushMessage): PushMessage = value.copy(
                vepUpdates = value.vepUpdates?.let(VEPUpdatesByVIN.ADAPTER::redact),
                debugMessage = value.debugMessage?.let(DebugMessage.ADAPTER::redact),
                service_status_updates = value.service_status_updates?.let(ServiceStatusUpdatesByVIN.ADAPTER::redact),
                user_vehicle_auth_changed_update = value.user_vehicle_auth_changed_update?.let(UserVehicleAuthChangedUpdate.ADAPTER::redact),
                vehicle_updated = value.vehicle_updated?.let(VehicleUpdated.ADAPTER::redact),
                apptwin_command_status_updates_by_vin = value.apptwin_command_status_updates_by_vin?.let(AppTwinCommandStatusUpdatesByVIN.ADAPTER::redact),
                apptwin_pending_command_request = value.apptwin_pending_command_request?.let(AppTwinPendingCommandRequest.ADAPTER::redact),
                data_change_event = value.data_change_event?.let(DataChangeEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version constant shared by all PushMessage instances for Java
        // serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
