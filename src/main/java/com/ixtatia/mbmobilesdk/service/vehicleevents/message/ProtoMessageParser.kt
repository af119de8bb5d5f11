/*
 * Turns a decoded PushMessage into the matching BackendPushEvent, or into null when none applies.
 * The companion function checks the message's optional payload fields in a fixed order. It hands
 * the whole message to the parser object for the first field that is set. That parser reads the
 * same field again, sends a log event through MBLoggerKit.risp and builds the event. The parsers
 * are data objects with no state, so the same instances serve every call. A message whose checked
 * fields are all null is logged as an error and yields null.
 */
package com.ixtatia.mbmobilesdk.service.vehicleevents.message

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.generated.AppTwinCommandStatusUpdatesByPID
import com.ixtatia.mbmobilesdk.generated.PushMessage
import com.ixtatia.mbmobilesdk.generated.Scopes
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatusUpdate
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.dto.CommandVehicleApiStatusUpdates
import com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.mapToCommandVehicleApiStatusUpdates
import com.ixtatia.mbmobilesdk.service.vehicleevents.logging.CommandStatusUpdatesLogMessageProvider
import com.ixtatia.mbmobilesdk.service.vehicleevents.logging.DataChangeEventLogMessageProvider
import com.ixtatia.mbmobilesdk.service.vehicleevents.logging.ServiceStatusUpdatesLogMessageProvider
import com.ixtatia.mbmobilesdk.service.vehicleevents.logging.VEPUpdatesLogMessageProvider
import com.ixtatia.mbmobilesdk.service.vehicleevents.logging.VepUpdateLogger
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeEvent
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeResources
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeScope
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper.AppTwinCommandStatusMapper
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.mapper.ServiceStatusUpdatesByVINMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleUpdate
import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp

internal sealed class ProtoMessageParser {

    companion object {
        /**
         * Only one parser runs per message. If several payload fields are set, the earliest branch
         * in this chain wins: a message carrying both vepUpdates and data_change_event yields only
         * a VehicleStatusUpdatedEvent. Reordering the branches changes which event such messages
         * produce.
         */
        fun parseToBackendPushEvent(pushMessage: PushMessage): BackendPushEvent? {
            return when {
                pushMessage.vepUpdates != null -> VepUpdatesMessageParser
                pushMessage.debugMessage != null -> DebugMessageParser
                pushMessage.service_status_updates != null -> ServiceStatusUpdatesMessageParser
                pushMessage.user_vehicle_auth_changed_update != null -> UserVehicleAuthChangedUpdateMessageParser
                pushMessage.vehicle_updated != null -> VehicleUpdatedMessageParser
                pushMessage.apptwin_command_status_updates_by_vin != null -> AppTwinCommandStatusUpdatesByVinMessageParser
                pushMessage.apptwin_pending_command_request != null -> AppTwinPendingCommandRequestMessageParser
                pushMessage.data_change_event != null -> DataChangeEventMessageParser
                else -> {
                    // The ?. after the when skips parseMessage for this null branch, so the caller
                    // simply receives null.
                    MBLoggerKit.e("Received unknown push message!")
                    null
                }
            }?.parseMessage(pushMessage)
        }
    }

    /**
     * Each implementation reads only its own field of pushMessage. All except DebugMessageParser
     * return null when that field is absent.
     */
    abstract fun parseMessage(pushMessage: PushMessage): BackendPushEvent?

    data object DebugMessageParser : ProtoMessageParser() {

        // Never returns null. When the debug payload or its message is absent, the event still
        // carries the text "-", stamped with the current wall-clock time in milliseconds.
        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent {
            val debugMsg = com.ixtatia.mbmobilesdk.service.vehiclestatus.business.message.DebugMessage(
                System.currentTimeMillis(),
                pushMessage.debugMessage?.message ?: "-"
            )
            return BackendPushEvent.DebugMessageReceived(debugMsg)
        }
    }

    data object VehicleUpdatedMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            // Only the sequence number reaches the event. The vin is used just for the log entry.
            return pushMessage.vehicle_updated?.let {
                MBLoggerKit.risp(LogEvents.SocketReceivedVehicleUpdated(it.sequence_number, it.vin))
                BackendPushEvent.VehiclesUpdatedEvent(
                    VehicleUpdate(
                        sequenceNumber = it.sequence_number
                    )
                )
            }
        }
    }

    data object UserVehicleAuthChangedUpdateMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            // Follows the same shape as the vehicle-updated case but emits
            // VehicleAuthUpdatedEvent, which carries only the sequence number.
            return pushMessage.user_vehicle_auth_changed_update?.let {
                MBLoggerKit.risp(LogEvents.SocketReceivedVehicleAuthChanged(it.sequence_number))
                BackendPushEvent.VehicleAuthUpdatedEvent(
                    VehicleUpdate(
                        sequenceNumber = it.sequence_number
                    )
                )
            }
        }
    }

    data object ServiceStatusUpdatesMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            return pushMessage.service_status_updates?.let {
                // The log text is built from the raw updates before mapping, so it reflects the
                // message as received.
                val logMessage = ServiceStatusUpdatesLogMessageProvider.provideLogMessage(it.updates)
                MBLoggerKit.risp(LogEvents.SocketReceivedServiceStatusUpdate(it.sequence_number, logMessage))
                BackendPushEvent.ServiceStatusUpdateEvent(ServiceStatusUpdatesByVINMapper.mapToServiceActivationStatusUpdates(it))
            }
        }
    }

    data object VepUpdatesMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            return pushMessage.vepUpdates?.let { vepUpdatesByVIN ->
                VepUpdateLogger.logUpdate(vepUpdatesByVIN)
                val logMessage = VEPUpdatesLogMessageProvider.provideLogMessage(vepUpdatesByVIN.updates)
                MBLoggerKit.risp(LogEvents.SocketReceivedVEPUpdates(vepUpdatesByVIN.sequence_number, logMessage))
                // The updates are passed on unmapped, exactly as received, together with the
                // message's sequence number.
                BackendPushEvent.VehicleStatusUpdatedEvent(
                    vehicleUpdates = vepUpdatesByVIN.updates,
                    sequenceNumber = vepUpdatesByVIN.sequence_number
                )
            }
        }
    }

    data object AppTwinCommandStatusUpdatesByVinMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            return pushMessage.apptwin_command_status_updates_by_vin?.let { commandUpdates ->
                val logMessage = CommandStatusUpdatesLogMessageProvider.provideLogMessage(commandUpdates.updates_by_vin)
                MBLoggerKit.risp(LogEvents.SocketReceivedCommandStatusUpdates(commandUpdates.sequence_number, logMessage))
                // Each entry of updates_by_vin is converted while keeping its key, and the whole
                // map then goes through mapToCommandVehicleApiStatusUpdates. For example, two vins
                // with three pid entries each give two updates holding three statuses each. Every
                // update is stamped with the outer message's sequence number.
                CommandVehicleApiStatusUpdates(commandUpdates.updates_by_vin.mapValues {
                    commandApiVehicleStatusFromCommandStatusUpdate(it.value, commandUpdates.sequence_number)
                }).mapToCommandVehicleApiStatusUpdates().let {
                    BackendPushEvent.CommandVehicleApiStatusUpdatesEvent(it)
                }
            }
        }

        /**
         * Flattens one vin's pid map into a list of statuses in the map's iteration order and
         * drops the pid keys. The vin comes from the inner message, not from the outer map key.
         */
        private fun commandApiVehicleStatusFromCommandStatusUpdate(
            commandUpdates: AppTwinCommandStatusUpdatesByPID,
            sequenceNumber: Int
        ): CommandVehicleApiStatusUpdate =
            commandUpdates.updates_by_pid.values.map { AppTwinCommandStatusMapper.mapToCommandVehicleApiStatus(it) }
                .let { statuses ->
                    CommandVehicleApiStatusUpdate(statuses, sequenceNumber, commandUpdates.vin)
                }
    }

    data object AppTwinPendingCommandRequestMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            // The payload's contents are never read. Its presence alone produces the singleton
            // PendingCommandRequestEvent.
            pushMessage.apptwin_pending_command_request?.let {
                MBLoggerKit.risp(LogEvents.SocketReceivedPendingCommandsRequest)
                return BackendPushEvent.PendingCommandRequestEvent
            }
            return null
        }
    }

    data object DataChangeEventMessageParser : ProtoMessageParser() {

        override fun parseMessage(pushMessage: PushMessage): BackendPushEvent? {
            return pushMessage.data_change_event?.let { event ->
                val logMessage = DataChangeEventLogMessageProvider.provideLogMessage(event.scopes)
                MBLoggerKit.risp(LogEvents.SocketReceivedDataChangeEvent(event.sequence_number, logMessage))
                // Scopes that cannot be mapped are skipped
                val events = event.scopes.mapNotNull { eventScope ->
                    DataChangeScope.mapFromScope(eventScope.scope)?.let { scope ->
                        DataChangeEvent(scope, getDataResource(scope, eventScope))
                    }
                }
                // The log covers every received scope, but events holds only the mapped ones. For
                // example, three scopes with one unmappable give two DataChangeEvents. If no scope
                // maps, events is empty while the sequence number is still reported.
                BackendPushEvent.DataChangedEvent(event.sequence_number, events)
            }
        }

        private fun getDataResource(scope: DataChangeScope, scopes: Scopes) : DataChangeResources {
            // The when has no else branch yet must return a value, so it has to cover every
            // DataChangeScope. A new scope value will not compile until it is given a resource
            // mapping here.
            return when (scope) {
                DataChangeScope.ONBOARD_FENCES -> DataChangeResources(vin = scopes.resource_vin)
                // Each scope fills only the ids it needs. Any other DataChangeResources parameter
                // is left to the constructor's defaults.
                DataChangeScope.USER, DataChangeScope.USER_PROFILE_PICTURE -> DataChangeResources(userId = scopes.resource_ciam_id)
                DataChangeScope.SERVICE_PREREQUISITE -> DataChangeResources(vin = scopes.resource_vin, userId = scopes.resource_ciam_id)
            }
        }
    }
}
