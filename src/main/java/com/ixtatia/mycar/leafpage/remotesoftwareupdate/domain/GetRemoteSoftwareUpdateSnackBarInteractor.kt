/*
 * Watches the vehicle status stream and turns a remote software update that has reached a final
 * outcome into a one-time snack bar message. getFlow creates the output flow and subscribes to
 * vehicle status on the given scope. Each status passes through onStateChanged, which emits a
 * message only when several checks all pass. The outcome must be final, none of the three remote
 * software update leaf pages may be on screen, and the repository must have no snack bar recorded
 * for that package id. Clicks on the error, failure and panic snack bar actions come back through
 * onSnackBarClicked, which opens the remote software update destination.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.UpdateStatus
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.core.ui.contract.navigation.LeafPageDisplayVerifier
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.contract.snackbar.GetSnackBarInteractor
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarAction
import com.ixtatia.mycar.core.ui.contract.snackbar.SnackBarInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.NotificationRepository
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

/**
 * dispatcher and flowFactory have defaults, so callers only supply the collaborators. flowFactory
 * is invoked once per getFlow call.
 */
class GetRemoteSoftwareUpdateSnackBarInteractor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val flowFactory: () -> MutableSharedFlow<SnackBarInfo?> = { MutableSharedFlow() },
    private val context: Context,
    private val vehicleStatusManager: VehicleStatusManager,
    private val notificationRepository: NotificationRepository,
    private val leafPageDisplayVerifier: LeafPageDisplayVerifier,
    private val uiNavigator: UiNavigator
) : GetSnackBarInteractor {

    // Each call returns a new flow with its own vehicle status subscription. The subscription runs
    // onStateChanged on the given dispatcher and ends when coroutineScope is cancelled.
    override fun getFlow(coroutineScope: CoroutineScope): Flow<SnackBarInfo?> {
        // A default MutableSharedFlow has no replay or buffer. emit therefore suspends until
        // current collectors take the value, and a value emitted while nobody collects is dropped.
        val flow = flowFactory()

        vehicleStatusManager
            .vehicleStatusFlow
            .onEach { onStateChanged(flow, it) }
            .launchIn(coroutineScope.plus(dispatcher))

        return flow
    }

    override fun onSnackBarClicked(
        snackBarActionId: String,
        payload: Bundle?,
        activity: FragmentActivity
    ) {
        // Only the action id created in createSnackBarInfo triggers navigation. Any other id is
        // ignored without logging.
        when (snackBarActionId) {
            REMOTE_SOFTWARE_UPDATE_SNACK_BAR_ACTION_ID -> {
                MyStarLogger.v("Remote software update snack bar action clicked", TAG)
                uiNavigator.navigateTo(
                    NavigationParams(NavigationDestination.REMOTE_SOFTWARE_UPDATE.destinationString),
                    activity
                )
            }
        }
    }

    // also is inline, so each return inside the lambda leaves this whole function. The final log
    // therefore runs only when the status chain yields no start state.
    private suspend fun onStateChanged(
        flow: MutableSharedFlow<SnackBarInfo?>,
        mappedVehicleStatus: MappedVehicleStatus?
    ) {
        mappedVehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState?.value
            ?.also { remoteUpdateStartState ->
                val updateStatus = remoteUpdateStartState.updateStatus

                // Only SUCCESSFUL, ERROR, FAILURE and PANIC continue. Any other status, including
                // null, is logged and skipped without marking the package, so a later final status
                // for it can still be shown.
                if (updateStatus !in listOf(
                        UpdateStatus.SUCCESSFUL,
                        UpdateStatus.ERROR,
                        UpdateStatus.FAILURE,
                        UpdateStatus.PANIC
                    )
                ) {
                    MyStarLogger.v(
                        "Skipping snack bar. Reason: state is not final $remoteUpdateStartState",
                        TAG
                    )
                    return
                }

                // While any of these pages is displayed the event is dropped and the package stays
                // unmarked. A later vehicle status emission is checked again.
                if (leafPageDisplayVerifier.isAnyBeingDisplayed(
                        listOf(
                            "leafpage-remote-software-update-list",
                            "leafpage-remote-software-update-explanation",
                            "leafpage-remote-software-update-details"
                        )
                    )
                ) {
                    MyStarLogger.v(
                        "Skipping snack bar. Reason: remote software update screen is being displayed",
                        TAG
                    )
                    return
                }

                // Deduplication is keyed by packageId alone. For example, after SUCCESSFUL has
                // produced a snack bar for a package, a later ERROR for that same package is
                // skipped.
                if (notificationRepository.alreadyDisplayedSnackBar(remoteUpdateStartState.packageId)) {
                    MyStarLogger.v(
                        "Skipping snack bar. Reason: snack already displayed for package id: ${remoteUpdateStartState.packageId}",
                        TAG
                    )
                    return
                }

                // The package is recorded before the message is built and emitted. It therefore
                // counts as displayed even if the emission reaches no collector.
                notificationRepository.markSnackBarAsDisplayed(remoteUpdateStartState.packageId)
                val snackBarInfo = createSnackBarInfo(updateStatus)
                // After the filter above, each status reaching this point maps to a non-null
                // SnackBarInfo.
                snackBarInfo?.also {
                    MyStarLogger.v(
                        "Creating snack bar for package ${remoteUpdateStartState.packageId} " +
                            "with status $updateStatus. snackBarInfo:$it ",
                        TAG
                    )

                    flow.emit(snackBarInfo)
                }
                return
            }

        MyStarLogger.v(
            "Skipping snack bar. Reason: remote update start state not available",
            TAG
        )
    }

    // SUCCESSFUL yields text with no action. ERROR, FAILURE and PANIC each add an action carrying
    // the shared action id, so tapping it reaches onSnackBarClicked.
    private fun createSnackBarInfo(updateStatus: UpdateStatus): SnackBarInfo? =
        when (updateStatus) {
            UpdateStatus.SUCCESSFUL -> {
                SnackBarInfo(
                    context.getString(R.string.mystar_remote_software_update_successful_update_snackbar_text)
                )
            }

            UpdateStatus.ERROR -> {
                SnackBarInfo(
                    text = context.getString(R.string.mystar_remote_software_update_error_update_snackbar_text),
                    action =
                    SnackBarAction(
                        actionText = context.getString(R.string.mystar_remote_software_update_error_update_snackbar_action_text),
                        actionId = REMOTE_SOFTWARE_UPDATE_SNACK_BAR_ACTION_ID
                    )
                )
            }

            UpdateStatus.FAILURE -> {
                SnackBarInfo(
                    text = context.getString(R.string.mystar_remote_software_update_failure_update_snackbar_text),
                    action =
                    SnackBarAction(
                        actionText = context.getString(R.string.mystar_remote_software_update_failure_update_snackbar_action_text),
                        actionId = REMOTE_SOFTWARE_UPDATE_SNACK_BAR_ACTION_ID
                    )
                )
            }

            UpdateStatus.PANIC -> {
                SnackBarInfo(
                    text = context.getString(R.string.mystar_remote_software_update_panic_update_snackbar_text),
                    action =
                    SnackBarAction(
                        actionText = context.getString(R.string.mystar_remote_software_update_panic_update_snackbar_action_text),
                        actionId = REMOTE_SOFTWARE_UPDATE_SNACK_BAR_ACTION_ID
                    )
                )
            }

            else -> null
        }

    companion object {
        private const val TAG = "GetRemoteSoftwareUpdateSnackBar"
        /**
         * Public so the action id set on created snack bars and the id matched in
         * onSnackBarClicked come from one constant.
         */
        const val REMOTE_SOFTWARE_UPDATE_SNACK_BAR_ACTION_ID =
            "remote_software_update_snack_action"
    }
}
