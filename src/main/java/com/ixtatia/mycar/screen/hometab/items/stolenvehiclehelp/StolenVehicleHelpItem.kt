/*
 * Decides whether the stolen-vehicle-help card appears on the home tab and which status it shows,
 * using cached theft-case and license data for a vehicle. All triggers funnel into
 * updateVisibility: vehicle status updates, feature-flag changes and every emission of the
 * initialization status. It reports the outcome by calling showEvent or removeEvent with this
 * item, and posts the derived StolenVehicleStatus to viewState, which the view binder observes.
 * Feature-key listening starts in connectLifecycleOwner and must be undone in onHomeDestroyed.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Progress
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SvhVisibility
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.toFeatureVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class StolenVehicleHelpItem(
    private val commandQueue: SingleLiveEvent<Command>,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository,
    private val stolenVehicleHelpVisibility: StolenVehicleHelpFeatureVisibility,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val vehicleInfoManager: VehicleInfoManager,
    private val initializationStatusService: InitializationStatusService,
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "StolenVehicleHelpItem"
    }

    /**
     * Registered in connectLifecycleOwner and unregistered in onHomeDestroyed; a change to any
     * listed key re-runs updateVisibility through onFeatureChanged.
     */
    private val featureToggleKeys = arrayOf("ris-mystar-stolen-vehicle-tracker")

    /**
     * Starts at NO_CASE and is updated with postValue, so updateVisibility may run off the main
     * thread.
     */
    val viewState = MutableLiveData(StolenVehicleStatus.NO_CASE)

    override fun getLayoutRes(): Int = R.layout.item_home_stolen_vehicle_help

    override val type: HomeItemType = HomeItemType.STOLEN_VEHICLE_HELP

    override fun createViewBinder(): StolenVehicleHelpItemViewBinder {
        return StolenVehicleHelpItemViewBinder(
            StolenVehicleHelpBindHelper(
                commandQueue
            )
        )
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        super.connectLifecycleOwner(owner)
        registerForFeatureKeys(this, *featureToggleKeys)
        // Collected in the owner's lifecycleScope, so collection stops with that scope; each
        // emission re-evaluates the card for the current vehicle.
        initializationStatusService.initializationStatusFlow.onEach {
            updateVisibility()
        }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        super.onHomeDestroyed(owner)
        // Mirrors the registration in connectLifecycleOwner so this item stops receiving feature
        // callbacks after the home screen is destroyed.
        unregisterForFeatureKeys(this, *featureToggleKeys)
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        val vin = status.finOrVin
        updateVisibility(vin)
    }

    fun updateVisibility(
        finOrVin: String? = vehicleInfoManager.vehicleInfoFlow.value?.finOrVin
    ) {
        if (finOrVin == null) {
            MyStarLogger.v("Hiding item as finOrVin is null", TAG)
            showItem(false)
            return
        } else {
            // Until initialization is complete the card is removed, whatever the cached data says.
            if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
                MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
                removeEvent(this)
                return
            }
            // Only cached data is read here; this method makes no repository fetch of its own.
            val licenseInfo = stolenVehicleHelpRepository.getCachedLicenseInfo(finOrVin)
            val theftCase = stolenVehicleHelpRepository.getCachedTheftCase(finOrVin)

            val visible = stolenVehicleHelpVisibility.isVisible(finOrVin)

            // The visibility check comes before the status mapping, so a hidden feature never
            // posts a new viewState.
            if (!visible) {
                showItem(false)
                return
            }

            // A null theftCase or any unlisted status falls through to NO_CASE.
            val state = when (theftCase?.status) {
                Status.CRN_REQUESTED,
                Status.CUSTOMER_DATA_REQUESTED,
                Status.POLICE_CONTACT_REQUESTED,
                Status.THEFT_STARTED -> StolenVehicleStatus.INCOMPLETE

                Status.THEFT_MANAGED_BY_SOC -> {
                    // Tracking by the SOC outranks a completed case creation
                    when {
                        // Example: a log holding both CAR_TRACKED_BY_SOC and a completed
                        // THEFT_CREATED_IN_SOC_SYSTEMS entry yields ACTIVE, because this branch is
                        // tested first.
                        theftCase.progressLog?.any { it.progress == Progress.CAR_TRACKED_BY_SOC } == true -> {
                            StolenVehicleStatus.ACTIVE
                        }
                        theftCase.progressLog?.any {
                            it.progress == Progress.THEFT_CREATED_IN_SOC_SYSTEMS &&
                            it.progressStatus == ProgressStatus.COMPLETED
                        } == true -> {
                            StolenVehicleStatus.INIT
                        }
                        else -> {
                            StolenVehicleStatus.WILL_INIT
                        }
                    }
                }

                Status.CAR_NOT_FOUND,
                Status.CAR_NOT_FOUND_CONFIRMATION -> StolenVehicleStatus.NOT_FOUND

                Status.CAR_FOUND,
                Status.CAR_BACK_IN_POSSESSION -> StolenVehicleStatus.FOUND

                Status.THEFT_CANCELLED_BY_SOC -> {
                    StolenVehicleStatus.CANCELED
                }
                else -> {
                    StolenVehicleStatus.NO_CASE
                }
            }
            // With no case but a license in its waiting period, the card is still shown, as
            // IN_WAITING_PERIOD.
            if (licenseInfo.toFeatureVisibility() == SvhVisibility.VISIBLE_WAITING_PERIOD && state == StolenVehicleStatus.NO_CASE) {
                viewState.postValue(StolenVehicleStatus.IN_WAITING_PERIOD)
                showItem(true)
            } else {
                if (state == StolenVehicleStatus.NO_CASE) {
                    // NO_CASE is still posted, so the view's state is reset even though the card
                    // is removed.
                    viewState.postValue(state)
                    showItem(false)
                } else {
                    viewState.postValue(state)
                    // visible is always true here because of the early return above, so this
                    // branch always shows the card.
                    showItem(visible)
                }
            }
        }
    }

    private fun showItem(isVisible: Boolean) {
        if (isVisible) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    override fun onFeatureChanged(key: String) {
        // The changed key is ignored; any registered key triggers a full re-evaluation with the
        // default vehicle.
        updateVisibility()
    }
}
