/*
 * Defines the immutable message a client sends, made of an optional tracking id plus at most one
 * payload chosen from twelve nullable fields that share the oneof named msg. The constructor is
 * the only gate for that rule. Copy, decode and redact all rebuild instances through it, so each
 * path checks the at-most-one condition again. The companion ADAPTER turns instances into protobuf
 * bytes and back. Its size, forward-encode, reverse-encode and decode methods must agree on the
 * same tag numbers and on skipping an empty tracking id. Fields the decoder does not recognize are
 * kept in unknownFields and are written back after the known fields.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every parameter has a default, so ClientMessage() is a valid message with an empty tracking id
 * and no payload. unknownFields holds the raw bytes of tags this class does not model, and it is
 * handed to Message together with ADAPTER.
 */
public class ClientMessage(
    tracking_id: String = "",
    commandRequest: CommandRequest? = null,
    tracking_event: TrackingEvent? = null,
    ping_interval: ConfigurePingInterval? = null,
    acknowledge_service_status_updates_by_vin: AcknowledgeServiceStatusUpdatesByVIN? = null,
    acknowledge_user_vehicle_auth_changed_update: AcknowledgeUserVehicleAuthChangedUpdate? = null,
    acknowledge_ability_to_get_vehicle_master_data_from_rest_api: AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI? = null,
    acknowledge_vehicle_updated: AcknowledgeVehicleUpdated? = null,
    acknowledge_apptwin_command_status_update_by_vin: AcknowledgeAppTwinCommandStatusUpdatesByVIN? = null,
    logout: Logout? = null,
    apptwin_pending_commands_response: AppTwinPendingCommandsResponse? = null,
    acknowledge_vep_updates_by_vin: AcknowledgeVEPUpdatesByVIN? = null,
    acknowledge_data_change_event: AcknowledgeDataChangeEvent? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 5 sits outside the oneof. Because it is OMIT_IDENTITY, it is never written when it
     * equals the empty string, so an empty id and an absent id look the same after a round trip.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "trackingId",
        schemaIndex = 0,
    )
    public val tracking_id: String = tracking_id

    /**
     * This is the first member of the msg oneof, on tag 3. Together with the eleven fields below
     * it, it obeys the at-most-one rule enforced in init. Like logout, it declares no jsonName.
     */
    @WireField(
        tag = 3,
        adapter = "com.ixtatia.mbmobilesdk.generated.CommandRequest#ADAPTER",
        oneofName = "msg",
        schemaIndex = 1,
    )
    public val commandRequest: CommandRequest? = commandRequest

    /**
     * Tag 4 is numerically below tracking_id's tag 5, yet both encoders place tracking_id ahead of
     * it in the output bytes.
     */
    @WireField(
        tag = 4,
        adapter = "com.ixtatia.mbmobilesdk.generated.TrackingEvent#ADAPTER",
        jsonName = "trackingEvent",
        oneofName = "msg",
        schemaIndex = 2,
    )
    public val tracking_event: TrackingEvent? = tracking_event

    @WireField(
        tag = 6,
        adapter = "com.ixtatia.mbmobilesdk.generated.ConfigurePingInterval#ADAPTER",
        jsonName = "pingInterval",
        oneofName = "msg",
        schemaIndex = 3,
    )
    public val ping_interval: ConfigurePingInterval? = ping_interval

    /**
     * Tags jump from 6 to 9 here and later skip 7, 8, 10 to 14, 18 and 23 to 25. Those numbers,
     * and any other number not matched in decode, land in unknownFields instead of failing the
     * decode.
     */
    @WireField(
        tag = 9,
        adapter = "com.ixtatia.mbmobilesdk.generated.AcknowledgeServiceStatusUpdatesByVIN#ADAPTER",
        jsonName = "acknowledgeServiceStatusUpdatesByVin",
        oneofName = "msg",
        schemaIndex = 4,
    )
    public val acknowledge_service_status_updates_by_vin: AcknowledgeServiceStatusUpdatesByVIN? =
        acknowledge_service_status_updates_by_vin

    @WireField(
        tag = 15,
        adapter =
            "com.ixtatia.mbmobilesdk.generated.AcknowledgeUserVehicleAuthChangedUpdate#ADAPTER",
        jsonName = "acknowledgeUserVehicleAuthChangedUpdate",
        oneofName = "msg",
        schemaIndex = 5,
    )
    public val acknowledge_user_vehicle_auth_changed_update: AcknowledgeUserVehicleAuthChangedUpdate? =
        acknowledge_user_vehicle_auth_changed_update

    /**
     * The deprecation only affects Kotlin callers. The adapter still sizes, encodes, decodes and
     * redacts tag 16 like every other member, and a value here still counts toward the at-most-one
     * limit.
     */
    @WireField(
        tag = 16,
        adapter =
            "com.ixtatia.mbmobilesdk.generated.AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI#ADAPTER",
        jsonName = "acknowledgeAbilityToGetVehicleMasterDataFromRestApi",
        oneofName = "msg",
        schemaIndex = 6,
    )
    @Deprecated(message = "acknowledge_ability_to_get_vehicle_master_data_from_rest_api is deprecated")
    public val acknowledge_ability_to_get_vehicle_master_data_from_rest_api: AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI? =
        acknowledge_ability_to_get_vehicle_master_data_from_rest_api

    @WireField(
        tag = 17,
        adapter = "com.ixtatia.mbmobilesdk.generated.AcknowledgeVehicleUpdated#ADAPTER",
        jsonName = "acknowledgeVehicleUpdated",
        oneofName = "msg",
        schemaIndex = 7,
    )
    public val acknowledge_vehicle_updated: AcknowledgeVehicleUpdated? = acknowledge_vehicle_updated

    @WireField(
        tag = 19,
        adapter =
            "com.ixtatia.mbmobilesdk.generated.AcknowledgeAppTwinCommandStatusUpdatesByVIN#ADAPTER",
        jsonName = "acknowledgeApptwinCommandStatusUpdateByVin",
        oneofName = "msg",
        schemaIndex = 8,
    )
    public val acknowledge_apptwin_command_status_update_by_vin: AcknowledgeAppTwinCommandStatusUpdatesByVIN? =
        acknowledge_apptwin_command_status_update_by_vin

    @WireField(
        tag = 20,
        adapter = "com.ixtatia.mbmobilesdk.generated.Logout#ADAPTER",
        oneofName = "msg",
        schemaIndex = 9,
    )
    public val logout: Logout? = logout

    @WireField(
        tag = 21,
        adapter = "com.ixtatia.mbmobilesdk.generated.AppTwinPendingCommandsResponse#ADAPTER",
        jsonName = "apptwinPendingCommandsResponse",
        oneofName = "msg",
        schemaIndex = 10,
    )
    public val apptwin_pending_commands_response: AppTwinPendingCommandsResponse? =
        apptwin_pending_commands_response

    @WireField(
        tag = 22,
        adapter = "com.ixtatia.mbmobilesdk.generated.AcknowledgeVEPUpdatesByVIN#ADAPTER",
        jsonName = "acknowledgeVepUpdatesByVin",
        oneofName = "msg",
        schemaIndex = 11,
    )
    public val acknowledge_vep_updates_by_vin: AcknowledgeVEPUpdatesByVIN? =
        acknowledge_vep_updates_by_vin

    /**
     * Tag 26 is the highest known tag. It is the last known field written by the forward encoder
     * and, apart from unknownFields, the first written by the reverse one.
     */
    @WireField(
        tag = 26,
        adapter = "com.ixtatia.mbmobilesdk.generated.AcknowledgeDataChangeEvent#ADAPTER",
        jsonName = "acknowledgeDataChangeEvent",
        oneofName = "msg",
        schemaIndex = 12,
    )
    public val acknowledge_data_change_event: AcknowledgeDataChangeEvent? =
        acknowledge_data_change_event

    /**
     * Runs on every construction, including those from copy, decode and redact. When two or more
     * payload fields are non-null it throws IllegalArgumentException with the text below.
     * tracking_id and unknownFields are not counted. Example: ClientMessage(logout = a,
     * commandRequest = b) counts 2 and fails, while ClientMessage(tracking_id = "x", logout = a)
     * counts 1 and passes.
     */
    init {
        require(
            countNonNull(
                commandRequest,
                tracking_event,
                ping_interval,
                acknowledge_service_status_updates_by_vin,
                acknowledge_user_vehicle_auth_changed_update,
                acknowledge_ability_to_get_vehicle_master_data_from_rest_api,
                acknowledge_vehicle_updated,
                acknowledge_apptwin_command_status_update_by_vin,
                logout,
                apptwin_pending_commands_response,
                acknowledge_vep_updates_by_vin,
                acknowledge_data_change_event,
            ) <= 1,
        ) {
            "At most one of commandRequest, tracking_event, ping_interval, " +
                "acknowledge_service_status_updates_by_vin, " +
                "acknowledge_user_vehicle_auth_changed_update, " +
                "acknowledge_ability_to_get_vehicle_master_data_from_rest_api, " +
                "acknowledge_vehicle_updated, " +
                "acknowledge_apptwin_command_status_update_by_vin, logout, " +
                "apptwin_pending_commands_response, acknowledge_vep_updates_by_vin, " +
                "acknowledge_data_change_event may be non-null"
        }
    }

    /**
     * Kotlin callers cannot see this override, and a Java or reflective caller gets an
     * AssertionError. New instances therefore come only from the constructor, copy, decode or
     * redact.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields first, then every declared field with ==, so nested payloads are
     * compared by their own equals. Two messages with identical known fields but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ClientMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (tracking_id != other.tracking_id) return false
        if (commandRequest != other.commandRequest) return false
        if (tracking_event != other.tracking_event) return false
        if (ping_interval != other.ping_interval) return false
        if (acknowledge_service_status_updates_by_vin != other.acknowledge_service_status_updates_by_vin) return false
        if (acknowledge_user_vehicle_auth_changed_update != other.acknowledge_user_vehicle_auth_changed_update) return false
        if (acknowledge_ability_to_get_vehicle_master_data_from_rest_api != other.acknowledge_ability_to_get_vehicle_master_data_from_rest_api) return false
        if (acknowledge_vehicle_updated != other.acknowledge_vehicle_updated) return false
        if (acknowledge_apptwin_command_status_update_by_vin != other.acknowledge_apptwin_command_status_update_by_vin) return false
        if (logout != other.logout) return false
        if (apptwin_pending_commands_response != other.apptwin_pending_commands_response) return false
        if (acknowledge_vep_updates_by_vin != other.acknowledge_vep_updates_by_vin) return false
        if (acknowledge_data_change_event != other.acknowledge_data_change_event) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, where 0 means not yet computed. Caching
     * works because every field is a val set at construction. A message whose computed hash
     * happens to be 0 is recomputed on each call and gets the same value each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, or 0
            // for a null field. With unknownFields hash u, tracking_id hash t and commandRequest
            // null, the first three steps give u, then u*37 + t, then (u*37 + t)*37 + 0. Int
            // arithmetic wraps silently on overflow.
            result = result * 37 + tracking_id.hashCode()
            result = result * 37 + (commandRequest?.hashCode() ?: 0)
            result = result * 37 + (tracking_event?.hashCode() ?: 0)
            result = result * 37 + (ping_interval?.hashCode() ?: 0)
            result = result * 37 + (acknowledge_service_status_updates_by_vin?.hashCode() ?: 0)
            result = result * 37 + (acknowledge_user_vehicle_auth_changed_update?.hashCode() ?: 0)
            result = result * 37 +
                (
                    acknowledge_ability_to_get_vehicle_master_data_from_rest_api?.hashCode()
                        ?: 0
                )
            result = result * 37 + (acknowledge_vehicle_updated?.hashCode() ?: 0)
            result = result * 37 +
                (
                    acknowledge_apptwin_command_status_update_by_vin?.hashCode()
                        ?: 0
                )
            result = result * 37 + (logout?.hashCode() ?: 0)
            result = result * 37 + (apptwin_pending_commands_response?.hashCode() ?: 0)
            result = result * 37 + (acknowledge_vep_updates_by_vin?.hashCode() ?: 0)
            result = result * 37 + (acknowledge_data_change_event?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * tracking_id is always listed after passing through sanitize, even when empty. Each payload
     * field appears only when non-null, and unknownFields never appear. Since at most one payload
     * can be set, the output has at most two entries, such as ClientMessage{tracking_id=<sanitized
     * id>, logout=<logout's own toString>}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """tracking_id=${sanitize(tracking_id)}"""
        if (commandRequest != null) result += """commandRequest=$commandRequest"""
        if (tracking_event != null) result += """tracking_event=$tracking_event"""
        if (ping_interval != null) result += """ping_interval=$ping_interval"""
        if (acknowledge_service_status_updates_by_vin != null) {
            result +=
                """acknowledge_service_status_updates_by_vin=$acknowledge_service_status_updates_by_vin"""
        }
        if (acknowledge_user_vehicle_auth_changed_update != null) {
            result +=
                """acknowledge_user_vehicle_auth_changed_update=$acknowledge_user_vehicle_auth_changed_update"""
        }
        if (acknowledge_ability_to_get_vehicle_master_data_from_rest_api != null) {
            result +=
                """acknowledge_ability_to_get_vehicle_master_data_from_rest_api=$acknowledge_ability_to_get_vehicle_master_data_from_rest_api"""
        }
        if (acknowledge_vehicle_updated != null) {
            result +=
                """acknowledge_vehicle_updated=$acknowledge_vehicle_updated"""
        }
        if (acknowledge_apptwin_command_status_update_by_vin != null) {
            result +=
                """acknowledge_apptwin_command_status_update_by_vin=$acknowledge_apptwin_command_status_update_by_vin"""
        }
        if (logout != null) result += """logout=$logout"""
        if (apptwin_pending_commands_response != null) {
            result +=
                """apptwin_pending_commands_response=$apptwin_pending_commands_response"""
        }
        if (acknowledge_vep_updates_by_vin != null) {
            result +=
                """acknowledge_vep_updates_by_vin=$acknowledge_vep_updates_by_vin"""
        }
        if (acknowledge_data_change_event != null) {
            result +=
                """acknowledge_data_change_event=$acknowledge_data_change_event"""
        }
        return result.joinToString(prefix = "ClientMessage{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, and the result is built through the
     * constructor, so the oneof check runs again. To switch a message that holds commandRequest
     * over to logout, call copy(commandRequest = null, logout = x). Passing only logout = x throws
     * IllegalArgumentException. Nested payload objects are passed along by reference, not
     * duplicated.
     */
    public fun copy(
        tracking_id: String = this.tracking_id,
        commandRequest: CommandRequest? = this.commandRequest,
        tracking_event: TrackingEvent? = this.tracking_event,
        ping_interval: ConfigurePingInterval? = this.ping_interval,
        acknowledge_service_status_updates_by_vin: AcknowledgeServiceStatusUpdatesByVIN? =
            this.acknowledge_service_status_updates_by_vin,
        acknowledge_user_vehicle_auth_changed_update: AcknowledgeUserVehicleAuthChangedUpdate? =
            this.acknowledge_user_vehicle_auth_changed_update,
        acknowledge_ability_to_get_vehicle_master_data_from_rest_api: AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI? =
            this.acknowledge_ability_to_get_vehicle_master_data_from_rest_api,
        acknowledge_vehicle_updated: AcknowledgeVehicleUpdated? = this.acknowledge_vehicle_updated,
        acknowledge_apptwin_command_status_update_by_vin: AcknowledgeAppTwinCommandStatusUpdatesByVIN? =
            this.acknowledge_apptwin_command_status_update_by_vin,
        logout: Logout? = this.logout,
        apptwin_pending_commands_response: AppTwinPendingCommandsResponse? =
            this.apptwin_pending_commands_response,
        acknowledge_vep_updates_by_vin: AcknowledgeVEPUpdatesByVIN? = this.acknowledge_vep_updates_by_vin,
        acknowledge_data_change_event: AcknowledgeDataChangeEvent? = this.acknowledge_data_change_event,
        unknownFields: ByteString = this.unknownFields,
    ): ClientMessage = ClientMessage(
        tracking_id = tracking_id,
        commandRequest = commandRequest,
        tracking_event = tracking_event,
        ping_interval = ping_interval,
        acknowledge_service_status_updates_by_vin = acknowledge_service_status_updates_by_vin,
        acknowledge_user_vehicle_auth_changed_update = acknowledge_user_vehicle_auth_changed_update,
        acknowledge_ability_to_get_vehicle_master_data_from_rest_api = acknowledge_ability_to_get_vehicle_master_data_from_rest_api,
        acknowledge_vehicle_updated = acknowledge_vehicle_updated,
        acknowledge_apptwin_command_status_update_by_vin = acknowledge_apptwin_command_status_update_by_vin,
        logout = logout,
        apptwin_pending_commands_response = apptwin_pending_commands_response,
        acknowledge_vep_updates_by_vin = acknowledge_vep_updates_by_vin,
        acknowledge_data_change_event = acknowledge_data_change_event,
        unknownFields = unknownFields,
    )

    /**
     * Holds the one ProtoAdapter that every instance shares. The class header passes it to
     * Message, so encoding any instance routes back into this object.
     */
    public companion object {
        // @JvmField exposes ADAPTER to Java callers as a static field instead of a getter.
        // LENGTH_DELIMITED means that when a ClientMessage is nested inside another message, it is
        // written as a length prefix followed by its bytes. PROTO_3 matches the omit-when-empty
        // handling of tracking_id.
        @JvmField
        public val ADAPTER: ProtoAdapter<ClientMessage> = object :
            ProtoAdapter<ClientMessage>(
                FieldEncoding.LENGTH_DELIMITED, 
                ClientMessage::class, 
                "type.googleapis.com/proto.ClientMessage", 
                Syntax.PROTO_3, 
                null, 
                "client.proto"
            ) {
            // Must return exactly the byte count that the forward encode writes, because that
            // length prefix is taken from here when this message is nested. It starts from the raw
            // unknownFields size and adds each present field together with its tag. A null payload
            // adds 0, and an empty tracking_id adds nothing thanks to the same != "" guard used by
            // both encoders. Any change to a tag or skip rule must be mirrored here and in both
            // encode overloads.
            override fun encodedSize(`value`: ClientMessage): Int {
                var size = value.unknownFields.size
                if (value.tracking_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                    value.tracking_id)
                size += CommandRequest.ADAPTER.encodedSizeWithTag(3, value.commandRequest)
                size += TrackingEvent.ADAPTER.encodedSizeWithTag(4, value.tracking_event)
                size += ConfigurePingInterval.ADAPTER.encodedSizeWithTag(6, value.ping_interval)
                size +=
                    AcknowledgeServiceStatusUpdatesByVIN.ADAPTER.encodedSizeWithTag(9,
                    value.acknowledge_service_status_updates_by_vin)
                size +=
                    AcknowledgeUserVehicleAuthChangedUpdate.ADAPTER.encodedSizeWithTag(15,
                    value.acknowledge_user_vehicle_auth_changed_update)
                size +=
                    AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI.ADAPTER.encodedSizeWithTag(16,
                    value.acknowledge_ability_to_get_vehicle_master_data_from_rest_api)
                size += AcknowledgeVehicleUpdated.ADAPTER.encodedSizeWithTag(17,
                    value.acknowledge_vehicle_updated)
                size +=
                    AcknowledgeAppTwinCommandStatusUpdatesByVIN.ADAPTER.encodedSizeWithTag(19,
                    value.acknowledge_apptwin_command_status_update_by_vin)
                size += Logout.ADAPTER.encodedSizeWithTag(20, value.logout)
                size +=
                    AppTwinPendingCommandsResponse.ADAPTER.encodedSizeWithTag(21,
                    value.apptwin_pending_commands_response)
                size += AcknowledgeVEPUpdatesByVIN.ADAPTER.encodedSizeWithTag(22,
                    value.acknowledge_vep_updates_by_vin)
                size += AcknowledgeDataChangeEvent.ADAPTER.encodedSizeWithTag(26,
                    value.acknowledge_data_change_event)
                return size
            }

            // Writes tracking_id (tag 5) before tag 3 and the rest in declaration order, so the
            // output is not sorted by tag number. Protobuf decoders accept fields in any order,
            // and the reverse encoder below is arranged to produce these same bytes. Null payloads
            // write nothing.
            override fun encode(writer: ProtoWriter, `value`: ClientMessage) {
                if (value.tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                    value.tracking_id)
                CommandRequest.ADAPTER.encodeWithTag(writer, 3, value.commandRequest)
                TrackingEvent.ADAPTER.encodeWithTag(writer, 4, value.tracking_event)
                ConfigurePingInterval.ADAPTER.encodeWithTag(writer, 6, value.ping_interval)
                AcknowledgeServiceStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 9,
                    value.acknowledge_service_status_updates_by_vin)
                AcknowledgeUserVehicleAuthChangedUpdate.ADAPTER.encodeWithTag(writer, 15,
                    value.acknowledge_user_vehicle_auth_changed_update)
                AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI.ADAPTER.encodeWithTag(writer, 16,
                    value.acknowledge_ability_to_get_vehicle_master_data_from_rest_api)
                AcknowledgeVehicleUpdated.ADAPTER.encodeWithTag(writer, 17,
                    value.acknowledge_vehicle_updated)
                AcknowledgeAppTwinCommandStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 19,
                    value.acknowledge_apptwin_command_status_update_by_vin)
                Logout.ADAPTER.encodeWithTag(writer, 20, value.logout)
                AppTwinPendingCommandsResponse.ADAPTER.encodeWithTag(writer, 21,
                    value.apptwin_pending_commands_response)
                AcknowledgeVEPUpdatesByVIN.ADAPTER.encodeWithTag(writer, 22,
                    value.acknowledge_vep_updates_by_vin)
                AcknowledgeDataChangeEvent.ADAPTER.encodeWithTag(writer, 26,
                    value.acknowledge_data_change_event)
                // Unknown bytes always go last. A tag this class does not model therefore
                // reappears after all known fields, even if it first arrived ahead of them.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so these calls run in the exact
            // opposite order of the forward encode. unknownFields are written first so they end up
            // last, and tracking_id is written last so it ends up first. Reordering any line here
            // makes the byte order differ from the forward path.
            override fun encode(writer: ReverseProtoWriter, `value`: ClientMessage) {
                writer.writeBytes(value.unknownFields)
                AcknowledgeDataChangeEvent.ADAPTER.encodeWithTag(writer, 26,
                    value.acknowledge_data_change_event)
                AcknowledgeVEPUpdatesByVIN.ADAPTER.encodeWithTag(writer, 22,
                    value.acknowledge_vep_updates_by_vin)
                AppTwinPendingCommandsResponse.ADAPTER.encodeWithTag(writer, 21,
                    value.apptwin_pending_commands_response)
                Logout.ADAPTER.encodeWithTag(writer, 20, value.logout)
                AcknowledgeAppTwinCommandStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 19,
                    value.acknowledge_apptwin_command_status_update_by_vin)
                AcknowledgeVehicleUpdated.ADAPTER.encodeWithTag(writer, 17,
                    value.acknowledge_vehicle_updated)
                AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI.ADAPTER.encodeWithTag(writer, 16,
                    value.acknowledge_ability_to_get_vehicle_master_data_from_rest_api)
                AcknowledgeUserVehicleAuthChangedUpdate.ADAPTER.encodeWithTag(writer, 15,
                    value.acknowledge_user_vehicle_auth_changed_update)
                AcknowledgeServiceStatusUpdatesByVIN.ADAPTER.encodeWithTag(writer, 9,
                    value.acknowledge_service_status_updates_by_vin)
                ConfigurePingInterval.ADAPTER.encodeWithTag(writer, 6, value.ping_interval)
                TrackingEvent.ADAPTER.encodeWithTag(writer, 4, value.tracking_event)
                CommandRequest.ADAPTER.encodeWithTag(writer, 3, value.commandRequest)
                if (value.tracking_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                    value.tracking_id)
            }

            // Starts every field at its default and lets forEachTag visit each tag in the input.
            // forEachTag collects whatever readUnknownField reads into the ByteString it returns,
            // and that becomes unknownFields. When a tag appears twice, the later value overwrites
            // the earlier one, and nested messages are not merged.
            override fun decode(reader: ProtoReader): ClientMessage {
                var tracking_id: String = ""
                var commandRequest: CommandRequest? = null
                var tracking_event: TrackingEvent? = null
                var ping_interval: ConfigurePingInterval? = null
                var acknowledge_service_status_updates_by_vin:
                    AcknowledgeServiceStatusUpdatesByVIN? = null
                var acknowledge_user_vehicle_auth_changed_update:
                    AcknowledgeUserVehicleAuthChangedUpdate? = null
                var acknowledge_ability_to_get_vehicle_master_data_from_rest_api:
                    AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI? = null
                var acknowledge_vehicle_updated: AcknowledgeVehicleUpdated? = null
                var acknowledge_apptwin_command_status_update_by_vin:
                    AcknowledgeAppTwinCommandStatusUpdatesByVIN? = null
                var logout: Logout? = null
                var apptwin_pending_commands_response: AppTwinPendingCommandsResponse? = null
                var acknowledge_vep_updates_by_vin: AcknowledgeVEPUpdatesByVIN? = null
                var acknowledge_data_change_event: AcknowledgeDataChangeEvent? = null
                // Each branch consumes exactly the bytes of its own field. The else branch must
                // read the unknown field as well, or the reader would still be positioned inside
                // that field when the next tag is requested.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        5 -> tracking_id = ProtoAdapter.STRING.decode(reader)
                        3 -> commandRequest = CommandRequest.ADAPTER.decode(reader)
                        4 -> tracking_event = TrackingEvent.ADAPTER.decode(reader)
                        6 -> ping_interval = ConfigurePingInterval.ADAPTER.decode(reader)
                        9 -> acknowledge_service_status_updates_by_vin =
                                AcknowledgeServiceStatusUpdatesByVIN.ADAPTER.decode(reader)
                        15 -> acknowledge_user_vehicle_auth_changed_update =
                                AcknowledgeUserVehicleAuthChangedUpdate.ADAPTER.decode(reader)
                        16 -> acknowledge_ability_to_get_vehicle_master_data_from_rest_api =
                                AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI.ADAPTER.decode(reader)
                        17 -> acknowledge_vehicle_updated =
                                AcknowledgeVehicleUpdated.ADAPTER.decode(reader)
                        19 -> acknowledge_apptwin_command_status_update_by_vin =
                                AcknowledgeAppTwinCommandStatusUpdatesByVIN.ADAPTER.decode(reader)
                        20 -> logout = Logout.ADAPTER.decode(reader)
                        21 -> apptwin_pending_commands_response =
                                AppTwinPendingCommandsResponse.ADAPTER.decode(reader)
                        22 -> acknowledge_vep_updates_by_vin =
                                AcknowledgeVEPUpdatesByVIN.ADAPTER.decode(reader)
                        26 -> acknowledge_data_change_event =
                                AcknowledgeDataChangeEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If the input holds two different payload tags, two vars are non-null, so this
                // constructor call throws IllegalArgumentException from the init check instead of
                // returning. An input with no fields yields a message equal to ClientMessage().
                return ClientMessage(
                    tracking_id = tracking_id,
                    commandRequest = commandRequest,
                    tracking_event = tracking_event,
                    ping_interval = ping_interval,
                    acknowledge_service_status_updates_by_vin =
                            acknowledge_service_status_updates_by_vin,
                    acknowledge_user_vehicle_auth_changed_update =
                            acknowledge_user_vehicle_auth_changed_update,
                    acknowledge_ability_to_get_vehicle_master_data_from_rest_api =
                            acknowledge_ability_to_get_vehicle_master_data_from_rest_api,
                    acknowledge_vehicle_updated = acknowledge_vehicle_updated,
                    acknowledge_apptwin_command_status_update_by_vin =
                            acknowledge_apptwin_command_status_update_by_vin,
                    logout = logout,
                    apptwin_pending_commands_response = apptwin_pending_commands_response,
                    acknowledge_vep_updates_by_vin = acknowledge_vep_updates_by_vin,
                    acknowledge_data_change_event = acknowledge_data_change_event,
                    unknownFields = unknownFields,
                )
            }

            // Replaces each non-null payload with its own adapter's redacted form and sets
            // unknownFields to empty. tracking_id is copied through as is. Every payload keeps its
            // nullness, so the rebuilt message always satisfies the oneof check.
            override fun redact(`value`: ClientMessage): ClientMessage = value.copy(
                commandRequest = value.commandRequest?.let(CommandRequest.ADAPTER::redact),
                tracking_event = value.tracking_event?.let(TrackingEvent.ADAPTER::redact),
                ping_interval = value.ping_interval?.let(ConfigurePingInterval.ADAPTER::redact),
                acknowledge_service_status_updates_by_vin =
                    value.acknowledge_service_status_updates_by_vin?.let(AcknowledgeServiceStatusUpdatesByVIN.ADAPTER::redact),
                acknowledge_user_vehicle_auth_changed_update =
                    value.acknowledge_user_vehicle_auth_changed_update?.let(AcknowledgeUserVehicleAuthChangedUpdate.ADAPTER::redact),
                acknowledge_ability_to_get_vehicle_master_data_from_rest_api =
                    value.acknowledge_ability_to_get_vehicle_master_data_from_rest_api?.let(AcknowledgeAbilityToGetVehicleMasterDataFromRestAPI.ADAPTER::redact),
                acknowledge_vehicle_updated =
                    value.acknowledge_vehicle_updated?.let(AcknowledgeVehicleUpdated.ADAPTER::redact),
                acknowledge_apptwin_command_status_update_by_vin =
                    value.acknowledge_apptwin_command_status_update_by_vin?.let(AcknowledgeAppTwinCommandStatusUpdatesByVIN.ADAPTER::redact),
                logout = value.logout?.let(Logout.ADAPTER::redact),
                apptwin_pending_commands_response =
                    value.apptwin_pending_commands_response?.let(AppTwinPendingCommandsResponse.ADAPTER::redact),
                acknowledge_vep_updates_by_vin =
                    value.acknowledge_vep_updates_by_vin?.let(AcknowledgeVEPUpdatesByVIN.ADAPTER::redact),
                acknowledge_data_change_event =
                    value.acknowledge_data_change_event?.let(AcknowledgeDataChangeEvent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 so that Java serialization does not derive an identifier from the class
        // shape. Changing it makes previously serialized instances fail to deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
