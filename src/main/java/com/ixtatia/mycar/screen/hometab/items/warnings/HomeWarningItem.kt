/*
 * Drives the home-screen warnings card by recomputing it whenever the car status, the
 * initialization status or any of several aftersales, remote-update and expiring-warning flows
 * change, and also when the watched feature toggle changes. Each recompute goes through update(),
 * which either hides the card through removeEvent or fills the icon, title, more and priority
 * LiveData and then calls showEvent. stateCollection is assigned only when update() gets past all
 * its guards, so trackClickEvent is meant to run only on a card that has been shown.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetRemoteUpdateStateInteractor
import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.tracking.HomeWarningTracking
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.tracking.HomeImpressionEventTracking
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class HomeWarningItem(
    private val context: Context,

    private val carStatusManager: CarStatusManager,

    private val featureVisibilityChecker: FeatureVisibilityChecker,

    private val commandQueue: SingleLiveEvent<Command>,

    private val showEvent: (BaseHomeItem) -> Unit,

    private val removeEvent: (BaseHomeItem) -> Unit,

    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,

    private val tirePressureHelper: TirePressureHelper,

    private val aftersalesInfoProvider: AftersalesInfoProvider,

    private val nextServiceHelper: NextServiceHelper,

    private val warningsStateCollector: WarningsStateCollector = WarningsStateCollector(),

    private val initializationStatusService: InitializationStatusService,

    private val getRemoteUpdateStateInteractor: GetRemoteUpdateStateInteractor,

    private val tracking: HomeWarningTracking,

    private val homeImpressionEventTracking: HomeImpressionEventTracking,

    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,

    private val expiringWarningService: ExpiringWarningService,
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "HomeWarningItem"
    }

    /**
     * Set on every successful update: the Alerts leaf page when there are at least two warnings,
     * otherwise the top warning's own command. It stays null until the first time the card is
     * shown.
     */
    var leafPageNavigationCommand: Command.Navigation? = null
        private set

    override fun getLayoutRes(): Int
        = R.layout.item_home_warnings

    override val type: HomeItemType
        get() = HomeItemType.WARNINGS

    override fun createViewBinder(): HomeWarningsViewBinder = HomeWarningsViewBinder(commandQueue)

    /**
     * Holds the latest collected warnings. It is read by the click and impression tracking through
     * isMoreThanOneWarning.
     */
    private lateinit var stateCollection: WarningsStateCollection

    /**
     * Holds the last warning that was shown. It is not cleared when the card is hidden.
     */
    private var warningStatus: HomeWarningStatus? = null

    val icon = MutableLiveData<Int>()

    val title = NonNullableLiveData("")

    val more = NonNullableLiveData("")

    val priority = MutableLiveData<HomeWarningPriority>()

    /**
     * Both registration and unregistration use this array, so the same keys are added in
     * connectLifecycleOwner and removed in onHomeDestroyed.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-new-home-warnings")

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        val listener = this
        listener.registerForFeatureKeys(*featureToggleKeys)
        // combine emits only after every source has emitted at least once, so one silent flow here
        // keeps update from ever running.
        val flows = arrayOf(
            getRemoteUpdateStateInteractor.getFlow(owner.lifecycleScope),
            aftersalesInfoProvider.nextGeneralInspectionFlow,
            aftersalesInfoProvider.nextServiceFlow,
            aftersalesInfoProvider.mobiloFlow,
            aftersalesInfoProvider.warrantyFlow,
            expiringWarningService.updateTrigger,
        )
        // Only signals that one of the additional sources changed; the values themselves are not used.
        val aftersalesAdditionalCarStatus = combine(*flows) { }
        // update runs for every combined emission, and launchIn ties the collection to the owner's
        // lifecycleScope. The initialization value is read again inside update, not taken from the
        // lambda.
        combine(
            carStatusManager.carStatusFlow,
            initializationStatusService.initializationStatusFlow,
            aftersalesAdditionalCarStatus,
        ) { status, _, _ -> update(status) }.launchIn(owner.lifecycleScope)
    }

    /**
     * The key is ignored. Any toggle change re-runs update with the car status already held by the
     * flow.
     */
    override fun onFeatureChanged(key: String) {
        update(carStatusManager.carStatusFlow.value)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        val listener = this
        listener.unregisterForFeatureKeys(*featureToggleKeys)
    }

    private fun update(carStatus: CarStatus?) {
        // Unlike the other early exits below, this one hides the card without reporting an
        // impression.
        if (initializationStatusService.initializationStatusFlow.value.isFullyInitialized().not()) {
            MyStarLogger.v("Hiding info item as initialization is not fully completed", "ChargingDashBoardItem")
            removeEvent(this)
            return
        }

        if (carStatus == null) {
            MyStarLogger.v("Hiding item as car status is not available", TAG)
            removeEvent(this)
            homeImpressionEventTracking.onHomeWarnings(null, false)
            return
        }

        // This string matches the registered toggle key, so a toggle flip both triggers update and
        // changes the outcome of this check.
        if (!featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-warnings")) {
            MyStarLogger.v("Hiding item as feature toggle is not available", TAG)
            removeEvent(this)
            homeImpressionEventTracking.onHomeWarnings(null, false)
            return
        }

        // The collector receives every helper it needs as an argument, and this call replaces the
        // previous collection.
        stateCollection = warningsStateCollector.collectWarnings(
            carStatus,
            featureVisibilityChecker,
            vehicleCapabilitiesProvider,
            tirePressureHelper,
            aftersalesInfoProvider,
            nextServiceHelper,
            activeFeatureFlagsManager,
            expiringWarningService,
        )

        // When no warning is prioritized, the card is hidden without impression tracking.
        val mostPrioritizedHomeWarning = stateCollection.mostPrioritizedHomeWarning ?: run {
            MyStarLogger.v("Hiding item as there are no prioritized warnings", TAG)
            removeEvent(this)
            return
        }

        warningStatus = mostPrioritizedHomeWarning

        // This counts the warnings other than the shown one. For example, a warningsCount of 3
        // gives 2, which is passed both as the plural quantity and as the format argument,
        // producing text such as "2 more".
        val moreThanOneWarning = (stateCollection.warningsCount - 1)
        title.value = mostPrioritizedHomeWarning.getHomeWarningTitle(context)
        // Only CRITICAL_LEVEL0 uses the warning's own icon. Levels 1 and 2 share the critical
        // drawable.
        icon.value = when (mostPrioritizedHomeWarning.priority) {
            HomeWarningPriority.CRITICAL_LEVEL0 -> mostPrioritizedHomeWarning.iconRes
            HomeWarningPriority.CRITICAL_LEVEL1 -> R.drawable.ic_critical_warning
            HomeWarningPriority.CRITICAL_LEVEL2 -> R.drawable.ic_critical_warning
            HomeWarningPriority.SOFT -> R.drawable.ic_soft_warning
            HomeWarningPriority.INFO -> R.drawable.ic_info_warning
        }

        if (moreThanOneWarning > 0) {
            this.more.value = context.resources.getQuantityString(
                R.plurals.mystar_home_alerts_more_plurals,
                moreThanOneWarning,
                moreThanOneWarning,
            )
            leafPageNavigationCommand = Command.Navigation.LeafPage.Alerts()
        } else {
            // With a single warning, the "more" text is cleared so that a value from an earlier
            // update does not remain.
            this.more.value = ""
            leafPageNavigationCommand = mostPrioritizedHomeWarning.getLeafPageNavigationCommand()
        }

        // The LiveData values are all set before showEvent, so the card is shown with complete
        // values.
        priority.value = mostPrioritizedHomeWarning.priority
        MyStarLogger.v("Showing item as all requirements were met", TAG)
        showEvent(this)

        // Impression tracking happens only on this shown path, using the warningStatus assigned
        // above.
        trackHomeWarningContent()
    }

    /**
     * The condition reports whether a click leads to the full alerts list rather than to a single
     * warning's page.
     */
    fun trackClickEvent() {
        val allWarnings =
            leafPageNavigationCommand is Command.Navigation.LeafPage.Alerts
        tracking.trackHomeWarningClick(
            warnings = stateCollection.mostPrioritizedHomeWarning,
            isThereMoreWarnings = isMoreThanOneWarning(),
            condition = allWarnings,
        )
    }

    private fun trackHomeWarningContent() {
        homeImpressionEventTracking.onHomeWarnings(
            homeWarningStatus = warningStatus,
            isMoreThanOneWarning = isMoreThanOneWarning(),
        )
    }

    /**
     * This is true only when warningsCount is at least 2, matching the moreThanOneWarning > 0
     * branch in update.
     */
    private fun isMoreThanOneWarning() = stateCollection.warningsCount - 1 > 0
}
