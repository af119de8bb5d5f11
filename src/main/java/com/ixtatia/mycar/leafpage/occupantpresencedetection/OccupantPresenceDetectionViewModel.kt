/*
 * Backs the occupant presence detection page by turning live car status, the state of
 * deactivate-alarm commands and the Bluetooth permission flag into a Compose view state. In init
 * it mirrors the interactor's command states into a local flow, recomputes the view state whenever
 * any of the three inputs changes, and reduces the service's Bluetooth connection states to a
 * connected flag. onCreate, called once the ViewModel is registered as a lifecycle observer, asks
 * the view-state service to subscribe to Bluetooth changes in viewModelScope. The click handlers
 * only build PopupConfig values for the UI, while deactivation goes through the interactor and
 * only happens once permission has been reported as granted.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mm.bluetooth.ConnectionState
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.leafpage.occupantpresencedetection.domain.OccupantPresenceDetectionDeactivateAlarmInteractor
import com.ixtatia.mycar.leafpage.occupantpresencedetection.onboarding.OccupantPresenceDetectionSharedPrefsRepository
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.OccupantPresenceDetectionPopupCases
import com.ixtatia.mycar.leafpage.occupantpresencedetection.statusline.PopupConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class OccupantPresenceDetectionViewModel(
    private val carStatusManager: CarStatusManager,
    private val occupantPresenceDetectionViewStateService: OccupantPresenceDetectionViewStateService,
    private val occupantPresenceDetectionSharedPrefsRepository: OccupantPresenceDetectionSharedPrefsRepository,
    private val deactivateAlarmInteractor: OccupantPresenceDetectionDeactivateAlarmInteractor
) :
    ViewModel(), DefaultLifecycleObserver {

    private val TAG = "OccupantPresenceDetectionViewModel"

    /**
     * Stays null until the first non-null car status arrives, because the combine block skips null
     * statuses, so the UI must handle null.
     */
    val viewState: MutableState<OccupantPresenceDetectionViewState?> = mutableStateOf(null)
    val isBluetoothConnected: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Stays false until updatePermissionCheckResult reports true, and while false
     * onDeactivateActionConfirmed does nothing but log.
     */
    val bluetoothPermissionGranted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts with an empty list so that combine, which waits for every source to emit once, can
     * build a view state before any command has run.
     */
    private val deactivateAlarmCommandState = MutableStateFlow<List<CarCommandRequestState>>(
        emptyList()
    )

    init {
        viewModelScope.launch {
            // Each list from the interactor replaces the previous one, which reruns the combine
            // below.
            deactivateAlarmInteractor.commandStateFlow.collect { cases ->
                deactivateAlarmCommandState.emit(cases)
            }
        }

        // Recalculate the view state whenever car status, command state or permission changes
        combine(
            carStatusManager.carStatusFlow,
            deactivateAlarmCommandState,
            bluetoothPermissionGranted
        ) { carStatus, commandState, bluetoothPermissionGranted ->
            carStatus?.let {
                // Logging happens before the view state is recalculated, so every recalculation is
                // preceded by its three warning values.
                logStatusValues(it)
                viewState.value = occupantPresenceDetectionViewStateService.calculateViewState(
                    it,
                    commandState,
                    bluetoothPermissionGranted
                )
            }
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Only CONNECTED maps to true, and every other state gives false, so the flag is true
            // only while a connection is fully established.
            occupantPresenceDetectionViewStateService.bluetoothConnectionStateFlow.collect { state ->
                val isConnected = when (state) {
                    is ConnectionState.DISCONNECTED, is ConnectionState.CONNECTING -> false
                    is ConnectionState.CONNECTED -> true
                    is ConnectionState.DISCONNECTING -> false
                    else -> false
                }
                isBluetoothConnected.emit(isConnected)
            }
        }
    }

    /**
     * Maps the popup case's resources one to one, and returns null, so that no popup is shown,
     * when no case is given.
     */
    fun infoButtonClicked(popupCase: OccupantPresenceDetectionPopupCases?): PopupConfig? =
        popupCase?.let {
            PopupConfig(
                header = it.headerId,
                body = it.body,
                icon = it.icon,
                iconColor = it.iconColor
            )
        }

    /**
     * Builds the same mapping as infoButtonClicked.
     */
    fun actionStepClicked(popupCase: OccupantPresenceDetectionPopupCases?): PopupConfig? =
        popupCase?.let {
            PopupConfig(
                header = it.headerId,
                body = it.body,
                icon = it.icon,
                iconColor = it.iconColor
            )
        }

    /**
     * Fixed popup content that does not depend on the view state.
     */
    fun mainCardClicked() = PopupConfig(
        header = R.string.mystar_leafpage_opd_maincard_popup_title,
        body = R.string.mystar_leafpage_opd_maincard_popup_message,
        icon = R.drawable.ic_climate,
        iconColor = R.color.ris_contrast_color
    )

    /**
     * Unlike the other popups, this one has no icon and adds a confirm button label.
     */
    fun actionButtonClicked() = PopupConfig(
        header = R.string.mystar_leafpage_opd_deactivate_alert_title,
        body = R.string.mystar_leafpage_opd_deactivate_alert_text,
        icon = null,
        iconColor = R.color.ris_contrast_color,
        buttonText = R.string.mystar_generic_confirm
    )

    /**
     * Checks the permission value at the moment of the call, so a grant still pending in
     * updatePermissionCheckResult's coroutine is not yet seen.
     */
    fun onDeactivateActionConfirmed() {
        if (bluetoothPermissionGranted.value) {
            // Reads the current car status snapshot rather than waiting for one, and the
            // interactor is still called when no status or VIN has loaded.
            val carStatus = carStatusManager.carStatusFlow.value
            val vin = carStatus?.vehicleInfo?.vin ?: ""
            deactivateAlarmInteractor.deactivateAlarm(vin)
        } else {
            MyStarLogger.w(
                "Bluetooth permission not granted, cannot deactivate child presence detection",
                TAG
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        occupantPresenceDetectionViewStateService.subscribeOnBluetoothChanges(viewModelScope)
    }

    /**
     * Logs the status and value of the child presence warning's last event, counter and level for
     * each car status that is processed.
     */
    private fun logStatusValues(it: CarStatus) {
        MyStarLogger.d(
            "$TAG: Last event: " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningLastEvent.status}, " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningLastEvent.value}",
            TAG
        )
        MyStarLogger.d(
            "$TAG: Counter: " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningCounter.status}, " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningCounter.value}",
            TAG
        )
        MyStarLogger.d(
            "$TAG: Warning level: " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningLevel.status}, " +
                "${it.vehicleStatus.vehicleStatus.warnings.childPresenceDetectionWarningLevel.value}",
            TAG
        )
    }

    /**
     * Emitting the result reruns the combine in init, so the view state is recalculated with the
     * new permission.
     */
    fun updatePermissionCheckResult(result: Boolean) {
        MyStarLogger.d("Bluetooth connection PERMISSION was granted: $result", null)
        viewModelScope.launch {
            bluetoothPermissionGranted.emit(result)
        }
    }

    fun mayShowTutorial(): Boolean {
        // Example: if the view state is null or its skipTutorial flag is not true, and the
        // tutorial has not been stored as shown, the result is true. If skipTutorial is true, or
        // the tutorial was already shown, the result is false.
        return (viewState.value == null || viewState.value?.skipTutorial != true) && !occupantPresenceDetectionSharedPrefsRepository.wasOnboardingTutorialShown()
    }

    fun tutorialShown() {
        // Once this is stored, mayShowTutorial returns false from then on.
        occupantPresenceDetectionSharedPrefsRepository.setOnboardingTutorialShown()
    }
}
