/*
 * Turns a mapped vehicle status into the status line of a car monitoring view state.
 * updateStateWithBlockingCondition first asks getActiveBlockingState for a blocking state. If it
 * finds one, it shows that state's status line. If not, it falls back to the picture transfer
 * selection status. The isBlockingStateActive flag carries over between calls, and returned states
 * are built with copy from the state passed in.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PictureTransferSelectionStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.blockingstate.BlockingState
import com.ixtatia.mycar.leafpage.shared.BlockingStatusLineConfigProvider
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.ris.enterprise.shared.domain.model.DoorLockOverallState
import com.ixtatia.ris.enterprise.shared.extension.getOverallDoorLockStatus
import com.ixtatia.ris.enterprise.shared.extension.hasDoorOpen
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class BlockingStateViewService(
    private val statusLineProvider: BlockingStatusLineConfigProvider,
    private val mapper: CarSnapshotViewMapper,
    private val utils: SnapshotUtils
) {

    /**
     * Readable from outside but written only here. It is set when a blocking state or an
     * unselected picture transfer is shown. It stays true after the blocking state goes away,
     * until a later call reports PICTURE_TRANSFER_SELECTED.
     */
    var isBlockingStateActive: Boolean = false
        private set

    /**
     * Updates the visible state with blocking state info or, if no blocking
     * state is active, with the picture transfer status.
     */
    @Suppress("ComplexCondition")
    fun updateStateWithBlockingCondition(
        currentState: CarMonitoringViewState,
        mappedVehicleStatus: MappedVehicleStatus
    ): CarMonitoringViewState {
        // A non-null result always wins, so the picture transfer status is not consulted at all
        // while a blocking state is active.
        val activeBlockingState = getActiveBlockingState(mappedVehicleStatus)

        return if (activeBlockingState != null) {
            MyStarLogger.w("Blocking state: ${activeBlockingState.name}", TAG)
            isBlockingStateActive = true
            updateBlockingState(currentState, activeBlockingState)
        } else {
            // This may be null. A null or unlisted value leaves the state and the flag unchanged.
            val pictureTransferStatus =
                mappedVehicleStatus.vehicleStatus.theft.pictureTransferSelectionStatus.value

            MyStarLogger.w("PictureTransferStatus: ${pictureTransferStatus?.name}", TAG)

            updatePictureTransferStatus(
                currentState,
                pictureTransferStatus
            )
        }
    }

    /**
     * Derives the pertinent blocking state from all the blocking state sources.
     *
     * Priority is as follows:
     *
     * 1.   Starter battery and ignition (first reported blocking state)
     * 2.   Overall door lock status
     * 3.   Open doors
     */
    private fun getActiveBlockingState(
        mappedVehicleStatus: MappedVehicleStatus
    ): BlockingState? = mappedVehicleStatus.blockingStates
        .firstOrNull()
        .takeIf {
            (it == BlockingState.STARTER_BATTERY_CRITICAL ||
                it == BlockingState.IGNITION_ON ||
                it == BlockingState.STARTER_BATTERY_SERVICE_DISABLED)
        }
        ?: when {
            // Only the first entry of blockingStates is tested. If the list is [X, IGNITION_ON]
            // and X is not one of the three accepted values, IGNITION_ON is ignored and the door
            // checks decide. Unlocked is tested before open doors, so an unlocked car with an open
            // door yields CAR_UNLOCKED.
            mappedVehicleStatus.vehicleStatus.getOverallDoorLockStatus() ==
                DoorLockOverallState.UNLOCKED -> BlockingState.CAR_UNLOCKED
            mappedVehicleStatus.vehicleStatus.hasDoorOpen() -> BlockingState.DOOR_OPEN
            else -> null
        }

    /**
     * Enables the content description and the long press on the status line. The default branch of
     * updatePictureTransferStatus turns both off again.
     */
    private fun updateBlockingState(
        currentState: CarMonitoringViewState,
        blockingState: BlockingState
    ): CarMonitoringViewState = currentState.copy(
        statusInfo = getStatusForBlockingState(blockingState),
        isContentDescriptionEnabled = true,
        isLongPressListenerEnabled = true,
    )

    private fun updatePictureTransferStatus(
        currentState: CarMonitoringViewState,
        pictureTransferStatus: PictureTransferSelectionStatus?
    ): CarMonitoringViewState = when (pictureTransferStatus) {
        // Handled like a blocking state: the flag is set, and the camera issue text serves as both
        // the status title and the info popup title.
        PictureTransferSelectionStatus.PICTURE_TRANSFER_NOT_SELECTED -> {
            isBlockingStateActive = true
            currentState.copy(
                statusInfo = SnapshotsStatusInfo(
                    mapper.issueWithInteriorCamera(),
                    mapper.getBlockingStateSubtitle(),
                    true,
                    StatusLineConfig.Action.Info(
                        mapper.issueWithInteriorCamera(),
                        mapper.cameraIssuePopupContent()
                    )
                ),
                isContentDescriptionEnabled = true,
                isLongPressListenerEnabled = true,
            )
        }
        // The default status is restored only when the flag was set. Repeated SELECTED updates
        // then return the state unchanged.
        PictureTransferSelectionStatus.PICTURE_TRANSFER_SELECTED -> {
            if (isBlockingStateActive) {
                isBlockingStateActive = false
                currentState.copy(
                    statusInfo = getDefaultStatusInfo(),
                    isContentDescriptionEnabled = false,
                    isLongPressListenerEnabled = false,
                )
            } else {
                currentState
            }
        }
        else -> currentState
    }

    /**
     * The subtitle carries the last updated time but is hidden by showSubtitle = false.
     */
    private fun getDefaultStatusInfo() = SnapshotsStatusInfo(
        title = mapper.getDefaultTitle(),
        subtitle = utils.getLastUpdatedTime(),
        showSubtitle = false,
        iconAction = null,
    )

    private fun getStatusForBlockingState(state: BlockingState): SnapshotsStatusInfo {
        // The trailing lambda passed is empty. Both config texts are resolved to strings through
        // the mapper, and the config's action becomes the icon action.
        val config = statusLineProvider.get(state) {}

        return SnapshotsStatusInfo(
            title = mapper.getString(config.textPrimary),
            subtitle = mapper.getString(config.textSecondary),
            showSubtitle = true,
            iconAction = config.action
        )
    }

    companion object {
        private const val TAG = "BlockingStateViewService"
    }
}
