/*
 * Builds the occupant presence detection leaf page view state from one car status snapshot, the
 * current command requests and the Bluetooth permission flag, handing each page section to its own
 * content provider. calculateViewState stores the selected VIN in a private state flow.
 * subscribeOnBluetoothChanges combines that flow with the Bluetooth manager's connection flow, so
 * bluetoothConnectionStateFlow only reports a connection to the selected vehicle.
 * getStatusLineConfig reads the same VIN to filter command requests, so it relies on
 * calculateViewState writing it first. Working out the view state can also start a Bluetooth
 * connection as a side effect.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import android.content.Context

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleWarnings
import com.ixtatia.mm.bluetooth.ConnectionState
import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionbutton.OccupantPresenceDetectionActionButtonVisibilityProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps.OccupantPresenceDetectionActionStepsContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline.OccupantPresenceDetectionInfoLineContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.maincard.OccupantPresenceDetectionMainCardContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OPDStatusLineState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionStatusLineActionsContentProvider
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionStatusLineContentProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewService
import com.ixtatia.ris.enterprise.shared.utils.LatestUpdateCalculator
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class OccupantPresenceDetectionViewStateService(
    private val context: Context,
    private val uiStateMapper: OccupantPresenceDetectionUiStateMapper,
    private val statusLineContentProvider: OccupantPresenceDetectionStatusLineContentProvider,
    private val statusLineActionsContentProvider: OccupantPresenceDetectionStatusLineActionsContentProvider,
    private val infoLineContentProvider: OccupantPresenceDetectionInfoLineContentProvider,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter,
    private val mainCardContentProvider: OccupantPresenceDetectionMainCardContentProvider,
    private val actionStepsProvider: OccupantPresenceDetectionActionStepsContentProvider,
    private val actionButtonVisibilityProvider: OccupantPresenceDetectionActionButtonVisibilityProvider,
    private val commandProgressViewService: CommandProgressViewService,
    private val mbBluetoothManagerAbstraction: MBBluetoothManagerAbstraction
) {

    /**
     * The Bluetooth manager is initialised once for each service instance, before any subscription
     * or connect() call made through this class.
     */
    init {
        mbBluetoothManagerAbstraction.init()
    }

    /**
     * Holds DISCONNECTED until subscribeOnBluetoothChanges emits. Because a StateFlow skips values
     * equal to its current one, emitting DISCONNECTED again does not notify collectors again.
     */
    val bluetoothConnectionStateFlow: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.DISCONNECTED)

    /**
     * Command types whose unfinished requests replace the normal status line with progress.
     * getStatusLineConfig matches them by KClass.
     */
    val relatedCommands = listOf(VehicleCommand.ChildPresenceDetectionDeactivateAlarm::class)

    /**
     * Stays null until the first calculateViewState call, and again whenever vehicleInfo is null.
     */
    private val currentVINStateFlow = MutableStateFlow<String?>(null)

    /**
     * The collector lives as long as the given scope. Each call launches a further collector that
     * emits into the same bluetoothConnectionStateFlow.
     */
    fun subscribeOnBluetoothChanges(coroutineScope: CoroutineScope) {
        mbBluetoothManagerAbstraction.connectionStateFlow
            .combine(currentVINStateFlow) { connectionState, currentSelectedVIN ->
                // A connection only counts when it belongs to the currently selected vehicle
                val validatedBluetoothConnectionState =
                    (connectionState as? ConnectionState.CONNECTED)
                        ?.takeIf { it.vin == currentSelectedVIN }
                        ?: ConnectionState.DISCONNECTED
                // For example, CONNECTED for another vehicle's VIN is emitted as DISCONNECTED, and
                // so is any state that is not CONNECTED.
                bluetoothConnectionStateFlow.emit(validatedBluetoothConnectionState)
            }
            .launchIn(coroutineScope)
    }

    fun calculateViewState(
        carStatus: CarStatus,
        commandRequestStates: List<CarCommandRequestState>,
        isBluetoothPermissionsGranted: Boolean,
    ): OccupantPresenceDetectionViewState {
        // This must happen first. getStatusLineConfig below compares command VINs with this value,
        // and the change also makes the Bluetooth combine re-evaluate.
        currentVINStateFlow.value = carStatus.vehicleInfo?.vin

        val isConnectedToHeadUnit = mbBluetoothManagerAbstraction.isConnectedToHeadUnit(
            carStatus.vehicleInfo?.vin.orEmpty()
        )

        val mappedUiState = uiStateMapper.mapCarStatusToUIState(
            carStatus.vehicleStatus.vehicleStatus
        )

        // The overall timestamp is the latest of the child presence detection warning attributes
        // that are present. Its timestamp, or null if none exists, goes to the formatter.
        val overallTimestamp = getOverallTimestamp(carStatus.vehicleStatus.vehicleStatus.warnings)
        val overallTimestampFormatted = formatOverallTimestamp(overallTimestamp?.timestamp())

        // The cast accepts only a Double or null as the remote start temperature value.
        val overallTemperature = carStatus
            .vehicleStatus.vehicleStatus
            .engine.remoteStartTemperature.value as Double?

        val isActionButtonVisible = actionButtonVisibilityProvider.isActionButtonVisible(
            statusLineState = mappedUiState.statusLineState
        )
        // This result alone is not final. The view state also ANDs it with
        // isBluetoothPermissionsGranted.
        val isActionButtonEnabled = actionButtonVisibilityProvider.isActionButtonEnabled(
            statusLineState = mappedUiState.statusLineState
        )

        // A connection is attempted only when the button is shown, the head unit is not yet
        // connected and permissions are granted. Each recalculation that still finds no connection
        // calls connect() again.
        if (isActionButtonVisible && !isConnectedToHeadUnit && isBluetoothPermissionsGranted) {
            mbBluetoothManagerAbstraction.connect()
        }

        // showStatusLinePopupOnLabelClick is false only when the status line state is A.
        return OccupantPresenceDetectionViewState(
            statusLineConfig = getStatusLineConfig(
                statusLineState = mappedUiState.statusLineState,
                lastUpdated = overallTimestampFormatted,
                commandRequestStates = commandRequestStates
            ),
            statusLineAction = statusLineActionsContentProvider.getStatusLineAction(
                statusLinePopupState = mappedUiState.statusLinePopupState
            ),
            infoLineConfig = infoLineContentProvider.getInfoLineConfig(
                infoLineState = mappedUiState.infoLineState
            ),
            mainCardConfig = mainCardContentProvider.getMainCardConfig(
                mainCardState = mappedUiState.mainCardState,
                remoteStartTemperature = overallTemperature
            ),
            vehicleNumber = carStatus.vehicleInfo?.vin,
            actionStepsConfig = actionStepsProvider.getActionStepsConfig(
                uiState = mappedUiState,
                timestamp = carStatus
                    .vehicleStatus
                    .vehicleStatus
                    .warnings
                    .childPresenceDetectionWarningLevel
                    .timestamp()
            ),
            actionButtonTitle = if (isConnectedToHeadUnit) {
                // The enabled title is chosen only on head-unit connection, whatever the button's
                // visibility.
                context.getString(
                    R.string.mystar_leafpage_opd_action_button_title
                )
            } else {
                // While no head unit is connected, the disabled title is used even if the button
                // is enabled.
                context.getString(
                    R.string.mystar_leafpage_opd_disabled_action_button_title
                )
            },
            isActionButtonVisible = isActionButtonVisible,
            isActionButtonEnabled = isActionButtonEnabled && isBluetoothPermissionsGranted,
            showStatusLinePopupOnLabelClick = mappedUiState.statusLineState != OPDStatusLineState.A
        )
    }

    /**
     * A null timestamp is passed to the formatter unchanged. What it returns for null depends on
     * LastUpdateTimeFormatter.
     */
    private fun formatOverallTimestamp(overallTimeStamp: Long?): String =
        lastUpdateTimeFormatter.formatToDateAndTime(
            timestamp = overallTimeStamp
        )

    /**
     * listOfNotNull drops absent warning attributes, so the calculator only sees those that exist.
     * A new calculator is created for each call.
     */
    private fun getOverallTimestamp(warnings: VehicleWarnings) = LatestUpdateCalculator()
        .fromVehicleAttributes(
            listOfNotNull(
                warnings.childPresenceDetectionWarningLastEvent,
                warnings.childPresenceDetectionWarningLevel,
                warnings.childPresenceDetectionWarningCounter
            )
        )

    private fun getStatusLineConfig(
        statusLineState: OPDStatusLineState,
        lastUpdated: String,
        commandRequestStates: List<CarCommandRequestState>
    ): StatusLineConfig {
        // This content is only used in the idle branch, but it is fetched on every call.
        val statusLineContent = statusLineContentProvider
            .getStatusLineContent(statusLineState)

        // A related command for the selected vehicle that has not finished yet is shown as loading
        val requestState = commandRequestStates.firstOrNull {
            // A request matches when its command is a related type, it targets the VIN stored by
            // calculateViewState and it is not SUCCESS, ABORTED or ERROR. Only the first match in
            // list order is used.
            relatedCommands.contains(it.currentCommand::class)
                && currentVINStateFlow.value == it.selectedVin
                && !listOf(
                    CarCommandState.SUCCESS,
                    CarCommandState.ABORTED,
                    CarCommandState.ERROR
                ).contains(it.currentCommandState)
        }
        // The progress branch takes its header from the command's progress string, not from the
        // mapped status line state.
        return if (requestState != null) {
            val requests = requestState.carCommandRequests
            val viewState = commandProgressViewService.getViewState(requests)
            val headerText = context.getString((requests.commandIdentifier.progressStringRes))
            // A text resource id of 0 counts as no text. Then, or when viewState is null, the
            // generic "request sent" subtitle is used.
            val subtitleText = viewState?.text?.takeIf { it != 0 }
                ?.let { context.getString(it) } ?: context.getString(
                R.string.mycar_leafpage_general_statusline_requestsent_subtitle
            )
            // isPending is true only while the progress service has no view state for the
            // requests. Otherwise that state drives the progress display.
            StatusLineConfig(
                textPrimary = headerText,
                textSecondary = subtitleText,
                isPending = viewState == null,
                commandProgressViewState = viewState
            )
        } else {
            // With no pending related command, the line shows the mapped header and warning flag,
            // with the formatted last-update time as secondary text.
            StatusLineConfig(
                textPrimary = context.getString(statusLineContent.headerId),
                textSecondary = lastUpdated,
                isPending = false,
                isWarning = statusLineContent.isWarning,
                commandProgressViewState = null
            )
        }
    }
}
