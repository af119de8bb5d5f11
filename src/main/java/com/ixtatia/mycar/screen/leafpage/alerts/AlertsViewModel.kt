/*
 * Builds the alert list for the alerts dialog from the current car status. Each time the combined
 * car status and general inspection flows emit, WarningsStateCollector splits the warnings into
 * critical, soft and info groups. The list is then rebuilt in that order, with a header before
 * every non-empty group. Each AlertItem receives the navigation event holder, which the dialog
 * observes.
 */
package com.ixtatia.mycar.screen.leafpage.alerts

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.screen.hometab.items.warnings.ExpiringWarningService
import com.ixtatia.mycar.screen.hometab.items.warnings.WarningsStateCollector
import com.ixtatia.mycar.screen.leafpage.alerts.items.AlertHeaderItem
import com.ixtatia.mycar.screen.leafpage.alerts.items.AlertItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * carStatusManager is read only in init for its flow, aftersalesInfoProvider supplies both a flow
 * and a collector argument, and application is handed to every AlertItem.
 */
class AlertsViewModel(
    private val application: Application,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    carStatusManager: CarStatusManager,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val tirePressureHelper: TirePressureHelper,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val nextServiceHelper: NextServiceHelper,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val expiringWarningService: ExpiringWarningService,
    private val warningsStateCollector: WarningsStateCollector = WarningsStateCollector()
) : ViewModel() {

    /**
     * Mutated in place and published with dispatchChange; the dialog's list adapter reads it.
     */
    val items = MutableLiveArrayList<DynamicRecyclerItem>()
    /**
     * Shared with every AlertItem so the items can raise navigation commands for the dialog to
     * handle.
     */
    val navigation = MutableLiveEvent<Command.Navigation>()

    /**
     * combine waits until both flows have emitted once, and a null car status leaves the previous
     * list untouched; collection stops when viewModelScope is cancelled.
     */
    init {
        // Rebuild the alert list whenever the car status or the next general inspection changes
        combine(
            carStatusManager.carStatusFlow,
            aftersalesInfoProvider.nextGeneralInspectionFlow
        ) { carStatus, _ ->
            carStatus?.let { onCarStatusUpdate(it) }
        }.launchIn(viewModelScope)
    }

    /**
     * Rebuilds the whole list: clear, then each non-empty group as header plus items, then one
     * change dispatch. Example: no critical, two soft and one info warning give a soft header
     * without extra spacing, two soft items, an info header with spacing and one info item, five
     * entries in all.
     */
    private fun onCarStatusUpdate(carStatus: CarStatus) {

        val warningsStateCollection = warningsStateCollector.collectWarnings(
            carStatus,
            featureVisibilityChecker,
            vehicleCapabilitiesProvider,
            tirePressureHelper,
            aftersalesInfoProvider,
            nextServiceHelper,
            activeFeatureFlagsManager,
            expiringWarningService
        )

        val allCriticalWarningsSorted = warningsStateCollection.allCriticalWarningsSorted
        val allSoftWarningsSorted = warningsStateCollection.allSoftWarningsSorted
        val allInfoWarningsSorted = warningsStateCollection.allInfoWarningsSorted

        // Clearing first means alerts from the previous status do not linger when a group becomes
        // empty.
        items.value.clear()

        if (allCriticalWarningsSorted.isNotEmpty()) {
            items.value.add(createCriticalWarningsHeader())
            items.value.addAll(allCriticalWarningsSorted.map {
                // Only critical items get true as the fourth argument.
                AlertItem(application, it, navigation, true)
            })
        }

        if (allSoftWarningsSorted.isNotEmpty()) {
            // Extra spacing is requested only when a group already sits above this header.
            items.value.add(createSoftWarningsHeader(hasItemsBefore = allCriticalWarningsSorted.isNotEmpty()))
            items.value.addAll(allSoftWarningsSorted.map {
                AlertItem(application, it, navigation, false)
            })
        }

        if (allInfoWarningsSorted.isNotEmpty()) {
            items.value.add(createInfoWarningsHeader(hasItemsBefore = allCriticalWarningsSorted.isNotEmpty() || allSoftWarningsSorted.isNotEmpty()))
            items.value.addAll(allInfoWarningsSorted.map {
                AlertItem(application, it, navigation, false)
            })
        }

        // Signals the change once, after the list is complete.
        items.dispatchChange()
    }

    private fun createInfoWarningsHeader(hasItemsBefore: Boolean): AlertHeaderItem {
        return AlertHeaderItem(
            title = R.string.mystar_leafpage_alerts_info_alerts_section_title,
            subtitle = R.string.empty_string,
            icon = R.drawable.ic_info_warning,
            additionalSpacing = hasItemsBefore
        )
    }

    private fun createSoftWarningsHeader(hasItemsBefore: Boolean): AlertHeaderItem {
        return AlertHeaderItem(
            title = R.string.mystar_leafpage_alerts_soft_alerts_section_title,
            subtitle = R.string.mystar_leafpage_alerts_soft_alerts_section_subtitle,
            icon = R.drawable.ic_soft_warning,
            additionalSpacing = hasItemsBefore
        )
    }

    /**
     * Passes no additionalSpacing and relies on AlertHeaderItem's default, since this header is
     * always first when present.
     */
    private fun createCriticalWarningsHeader(): AlertHeaderItem {
        return AlertHeaderItem(
            title = R.string.mystar_leafpage_alerts_critical_alerts_section_title,
            subtitle = R.string.mystar_leafpage_alerts_critical_alerts_section_subtitle,
            icon = R.drawable.ic_critical_warning
        )
    }
}
