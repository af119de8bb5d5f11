/*
 * Decides whether the home-screen update-time entry is shown and renders its text. Once a
 * lifecycle owner is connected, changes in initialization status, car status or the filtered
 * feature-flag flow trigger updateUpdateTime, which reports the item through showEvent or
 * removeEvent. When the item is shown, the current vehicle status is first handed to the status
 * repository, and CreateContent observes the repository's last-update text.
 */
package com.ixtatia.mycar.screen.hometab.header.updatetime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.filterBy
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.BasicRemoteServicesChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class UpdateTimeItem(
 private val showEvent: (BaseHomeItem) -> Unit,
 private val removeEvent: (BaseHomeItem) -> Unit,
 private val statusRepository: StatusRepository,
 private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
 private val carStatusManager: CarStatusManager,
 private val basicRemoteServicesChecker: BasicRemoteServicesChecker,
 private val initializationStatusService: InitializationStatusService
) : BaseHomeItem() {
    override val type: HomeItemType
        get() = HomeItemType.UPDATE_TIME

    /**
     * Read once at construction, so the composable observes the exact LiveData instance the
     * repository holds.
     */
    private val updatedAt: MutableLiveData<String> = statusRepository.lastUpdateText

    // Re-evaluates visibility whenever initialization, car status or the feature flag changes.
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // combine calls the lambda only after each of the three flows has emitted at least
            // once. The emitted values are ignored because updateUpdateTime rereads every source's
            // current value itself.
            combine(
                    initializationStatusService.initializationStatusFlow,
                    carStatusManager.carStatusFlow,
                    activeFeatureFlagsManager.activeFeatureFlagsFlow.filterBy(listOf(
                        "ris-mystar-new-home-range"),
                        owner.lifecycleScope
                    )
            ) { _, _, _ ->
                updateUpdateTime()
            }.launchIn(owner.lifecycleScope)
        }
    }

    @Composable
    override fun CreateContent() {
        // While the observed text is null nothing is drawn, so the item stays empty until a value
        // arrives.
        updatedAt.observeAsState().value?.let {
            UpdateTimeItemComposeView(it)
        }
    }

    /**
     * The first failing check hides the item, in this order: initialization, the feature flag, car
     * status being present, then active services.
     */
    fun updateUpdateTime() {
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized.not()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
        } else if (activeFeatureFlagsManager.isFeatureActive("ris-mystar-new-home-range") == false) {
            MyStarLogger.v("Hiding item as feature toggle is not enabled ", TAG)
            removeEvent(this)
        } else {
            // A missing service-ID status is treated as an empty list of activated services.
            carStatusManager.carStatusFlow.value?.also {
                if (basicRemoteServicesChecker.isServiceActive(
                        it.serviceIdStatus?.activatedServiceIds
                            ?: emptyList()
                    )
                ) {
                    // The vehicle status reaches the repository before showEvent, so it is passed
                    // on before the item is announced.
                    statusRepository.updateData(it.vehicleStatus.vehicleStatus)
                    showEvent(this)
                } else {
                    MyStarLogger.v("Hiding item as both service not active (21, 505) ", TAG)
                    removeEvent(this)
                }
            } ?: run {
                MyStarLogger.v("Hiding item as car status is not available", TAG)
                removeEvent(this)
            }
        }
    }

    companion object {
        private const val TAG = "UpdateTimeItem"
    }
}
