/*
 * Home-screen header item that shows a range monitor only while four conditions hold:
 * initialization is complete, the range feature flag is active, a car status exists and the
 * remote-service check passes. connectLifecycleOwner combines the initialization, car status and
 * feature-flag flows, and each combined emission calls updateViewState. That method reads the
 * current values again and either calls removeEvent or calls showEvent and publishes a view state.
 * CreateContent collects stateFlow and draws nothing until a state has been published.
 */
package com.ixtatia.mycar.screen.hometab.header.rangemonitor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.filterBy
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.featurevisibility.service.BasicRemoteServicesChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Header range monitor item.
 */
class RangeMonitorItem(
    private val carStatusManager: CarStatusManager,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val initializationStatusService: InitializationStatusService,
    private val basicRemoteServicesChecker: BasicRemoteServicesChecker,
    private val itemViewService: RangeMonitorItemViewService,
) : BaseHomeItem() {

    /**
     * Starts as null, so the padded box stays empty until updateViewState first passes every
     * check; removing the item does not reset it.
     */
    private val stateFlow = MutableStateFlow<RangeMonitorViewState?>(null)

    @Composable
    override fun CreateContent() {
        val state = stateFlow.collectAsState()
        Box(
            modifier = Modifier.padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingTiny,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingMedium,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // A null state draws nothing inside the padded box.
            state.value?.let { viewState ->
                RangeMonitorComposeView(viewState = viewState)
            }
        }
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        MyStarLogger.v("connectLifecycleOwner", TAG)
        // launchIn starts the combined collection in the same lifecycle scope and returns at once,
        // so this outer coroutine ends right away.
        owner.lifecycleScope.launch {
            // combine emits only after each of the three flows has emitted at least once. The
            // lambda ignores the values it receives. The flag flow is passed through filterBy with
            // four keys, while updateViewState tests only the range flag.
            combine(
                initializationStatusService.initializationStatusFlow,
                carStatusManager.carStatusFlow,
                activeFeatureFlagsManager.activeFeatureFlagsFlow.filterBy(
                    listOf(
                        "ris-mystar-new-home-range",
                        "ris-mystar-new-home-linkouts",
                        "ris-mystar-trip-data",
                        "ris-mystar-multiple-ev-charging-errors"
                    ), owner.lifecycleScope
                )
            ) { initializationStatus, carStatus, activeFeatureFlags ->
                updateViewState()
            }.launchIn(owner.lifecycleScope)
        }
    }

    /**
     * The checks run in order, and the first one that fails removes the item and returns. Each
     * check reads the flows' current value rather than the combined arguments.
     */
    private fun updateViewState() {
        //need to check all flows again
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )

            removeEvent.invoke(this)
            return
        }

        if (!activeFeatureFlagsManager.isFeatureActive("ris-mystar-new-home-range")) {
            MyStarLogger.v("Hiding item as feature toggle is not enabled ", TAG)
            removeEvent.invoke(this)
            return
        }

        val carStatus = carStatusManager.carStatusFlow.value
        if (carStatus == null) {
            MyStarLogger.v("Hiding item as car status is not available".trimIndent(), TAG)
            removeEvent.invoke(this)
            return
        }

        // A missing serviceIdStatus or missing ID list is passed on as an empty list.
        if (!basicRemoteServicesChecker.isServiceActive(carStatus.serviceIdStatus?.activatedServiceIds.orEmpty())) {
            MyStarLogger.v("Hiding item as both service not active (21, 505) ", TAG)
            removeEvent.invoke(this)
            return
        }

        MyStarLogger.v("Showing item as requirements were met", TAG)
        // Runs on every emission that passes, not only when the item first becomes visible, and
        // before the new view state is set.
        showEvent.invoke(this)
        stateFlow.value = itemViewService.getViewState(carStatus)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        MyStarLogger.v("onHomeDestroyed", TAG)
    }

    /**
     * Identifies this item as the range monitor entry among the home items.
     */
    override val type = HomeItemType.RANGE_MONITOR

    companion object {
        private const val TAG = "RangeMonitorItem"
    }
}
