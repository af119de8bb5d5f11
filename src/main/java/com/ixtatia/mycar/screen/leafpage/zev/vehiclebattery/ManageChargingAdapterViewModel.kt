/*
 * Drives a screen with an adapter toggle row and an info row, keeping the rows in a state flow.
 * createInitialState fills the list, then reads the cached car status to set the toggle and
 * remember its starting value. A toggle click shows an in-progress status and sends the change on
 * the IO dispatcher. Success sets the final status and a snackbar; an error reverts the row and
 * sends an error event on the main dispatcher. shouldRefreshCache compares the remembered status
 * with the current one, and every row update treats index 0 as the adapter row.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus.DISABLED
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus.DISABLE_IN_PROGRESS
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus.ENABLED
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus.ENABLE_IN_PROGRESS
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ManageChargingAdapterViewState.LineItemStatus.NEXT
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.extension.replaceAt
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageChargingAdapterViewModel(
    val viewMapper: ManageChargingAdapterViewMapper,
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
    val errorEvent: SingleLiveEvent<ErrorType> = SingleLiveEvent(),
    private val carStatusManager: CarStatusManager,
    private val vehicleInfoManager: VehicleInfoManager,
    private val mbMobileSdk: MBMobileSDK,
    private val mutableViewState: MutableStateFlow<ManageChargingAdapterViewState?> = MutableStateFlow(null),
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    val viewState = mutableViewState.asStateFlow()

    /**
     * Starts as INVALID, so if no car status was read, any current row status, or a null state,
     * counts as changed and triggers a refresh.
     */
    private var initialNacsToCssAdapterStatus: ManageChargingAdapterViewState.LineItemStatus? =
        ManageChargingAdapterViewState.LineItemStatus.INVALID

    fun shouldRefreshCache() {
        // Refreshes only when the first row's status differs from the one read at start, e.g.
        // ENABLED at start and DISABLED now; a status still in progress also counts as different.
        if (initialNacsToCssAdapterStatus != viewState.value?.lineItems?.firstOrNull()?.status) {
            viewModelScope.launch {
                mbMobileSdk.refreshCaches()
            }
        }
    }

    fun createInitialState() {
        // The adapter row starts in DISABLE_IN_PROGRESS so it looks busy until the car status is
        // read; if carStatusFlow holds null, it stays that way.
        val adapter = ManageChargingAdapterViewState.LineItem(
            ManageChargingAdapterViewState.LineItemType.ADAPTER,
            viewMapper.adapterTitle,
            viewMapper.getAdapterDescription(DISABLE_IN_PROGRESS),
            DISABLE_IN_PROGRESS
        )
        val info = ManageChargingAdapterViewState.LineItem(
            ManageChargingAdapterViewState.LineItemType.INFO,
            viewMapper.infoTitle,
            status = NEXT
        )
        // The state must be set before updateToggleStatus runs, since that function only changes a
        // non-null state.
        mutableViewState.value = ManageChargingAdapterViewState(
            listOf(adapter, info)
        )
        viewModelScope.launch {
            val carStatus = carStatusManager.carStatusFlow.value
            if (carStatus != null) {
                // A null capability chain and false both give DISABLED.
                val initialStatus = if (carStatus.capabilities?.features?.nacsToCcsAdapter == true) {
                    ENABLED
                } else {
                    DISABLED
                }
                initialNacsToCssAdapterStatus = initialStatus
                updateToggleStatus(initialStatus)
            }
        }
    }

    fun onAdapterToggleClicked() {
        val carStatus = carStatusManager.carStatusFlow.value
        val finOrVin = carStatus?.vehicleStatus?.finOrVin ?: return
        // Any status other than ENABLED asks to enable, including both in-progress states, e.g.
        // DISABLE_IN_PROGRESS gives enable = true. With no state, no rows or no finOrVin, nothing
        // is sent or tracked.
        val enable =
            viewState.value?.lineItems?.firstOrNull()?.status?.let { it != ENABLED } ?: return
        updateNacsToCcsAdapter(finOrVin, enable)
        // Tracked as soon as the request is launched, before its result is known.
        NacsEvent.ManageAdapterToggle(enable).trackEvent()
    }

    fun onReadMoreClicked() {
        NacsEvent.ReadMoreSelected().trackEvent()
        navigation.send(
            NavigationParams(
                destination = NavigationDestination.NACS_READ_MORE_SCREEN.destinationString
            )
        )
    }

    /**
     * Resetting to UNKNOWN clears the snackbar request that showSnackbarUpdateState set.
     */
    fun onSnackbarDismissed() {
        mutableViewState.update {
            it?.copy(
                snackbarState = ManageChargingAdapterViewState.SnackbarState.UNKNOWN)
        }
    }

    private fun updateNacsToCcsAdapter(finOrVin: String, enable: Boolean) = viewModelScope.launch {
        withContext(dispatcherIO) {
            // The loading status is shown before the request so the row reflects the pending
            // change.
            val loadingState = if (enable) ENABLE_IN_PROGRESS else DISABLE_IN_PROGRESS
            updateToggleStatus(loadingState)
            when (val result = vehicleInfoManager.updateNacsToCcsAdapter(
                finOrVin,
                enable
            )) {
                is MBResult.Success -> {
                    showSnackbarUpdateState(enable)
                }
                is MBResult.Error -> {
                    // The row reverts to the opposite of what was asked, e.g. a failed enable
                    // shows DISABLED again.
                    val errorState = if (enable) DISABLED else ENABLED
                    // Only the error event switches to the main dispatcher; the status update
                    // after it runs back on the IO dispatcher.
                    withContext(dispatcherMain) { errorEvent.send(processError(result)) }
                    updateToggleStatus(errorState)
                }
            }
        }
    }

    internal fun showSnackbarUpdateState(enable: Boolean) {
        // Status and snackbar are two separate flow updates, so collectors may see the new status
        // before the snackbar value.
        val currentState = if (enable) ENABLED else DISABLED
        val snackbarState = if (enable) {
            ManageChargingAdapterViewState.SnackbarState.ADAPTER
        } else {
            ManageChargingAdapterViewState.SnackbarState.NO_ADAPTER
        }
        updateToggleStatus(currentState)
        mutableViewState.update {
            it?.copy(
                snackbarState = snackbarState,
            )
        }
    }

    internal fun processError(mbError: MBResult.Error): ErrorType {
        // A 404 from the network layer is reported as a general error
        val isNetworkError = mbError.error?.networkError != null
                || (mbError.exception as? NetworkError)?.let { it.status != 404 } == true
        return if (isNetworkError) {
            ErrorType.NETWORK_ERROR
        } else {
            ErrorType.GENERAL_ERROR
        }
    }

    internal fun updateToggleStatus(status: ManageChargingAdapterViewState.LineItemStatus) {
        // The description is looked up from the mapper for each status, so loading and final
        // states can read differently.
        val description = viewMapper.getAdapterDescription(status)
        mutableViewState.update { state ->
            val lineItems = state?.lineItems?.toMutableList()
            // Copies the adapter row at index 0 with the new description and status, leaving the
            // info row untouched; a null state stays null.
            lineItems?.replaceAt(0, lineItems[0].copy(description = description, status = status))
            state?.copy(lineItems = lineItems ?: emptyList())
        }
    }
}
