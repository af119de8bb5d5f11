/*
 * Acts as the vehicle status card on the home tab, exposing the repository's mileage, last-update
 * and status-line LiveData and deciding whether the card is shown. Vehicle status updates go to
 * the repository. The repository's data-available flag, the initialization status flow and
 * feature-toggle changes all lead into one visibility check, which calls either showEvent or
 * removeEvent with this item. connectLifecycleOwner starts those observers and registers the
 * feature keys, and onHomeDestroyed clears the shared LiveData and unregisters the keys.
 */
package com.ixtatia.mycar.screen.hometab.items.status

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.hometab.shared.WarnableHomeItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class StatusItem(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val commandQueue: SingleLiveEvent<Command>,
    private val statusRepository: StatusRepository,
    private val serviceIdChecker: ServiceIdChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService
) : WarnableHomeItem(),
    OnFeatureChangedListener {
    /**
     * These are the repository's own LiveData objects, not copies, so clearing them here also
     * changes what anything else reading the repository sees.
     */
    val mileageText: MutableLiveData<String> = statusRepository.mileageText
    val lastUpdateText: MutableLiveData<String> = statusRepository.lastUpdateText
    val homeStatusList: MutableLiveData<List<StatusLineItem>> = statusRepository.homeStatusList
    /**
     * A missing list counts as no warning, and a single warning line among any number of lines is
     * enough to return true.
     */
    override fun hasWarning(): Boolean = homeStatusList.value?.any { it.isWarning } ?: false

    override val type = HomeItemType.VEHICLE_STATUS
    override fun getLayoutRes(): Int = R.layout.item_home_vehicle_status

    private val featureToggleKeys = arrayOf("ris-mystar-new-home-warnings")

    /**
     * The values are reset to empty rather than to null, so anything still observing the shared
     * LiveData gets an empty string or list.
     */
    override fun onHomeDestroyed(owner: LifecycleOwner) {
        mileageText.value = ""
        lastUpdateText.value = ""
        homeStatusList.value = emptyList()
        unregisterForFeatureKeys(*featureToggleKeys)
    }

    override fun createViewBinder(): StatusViewBinder =
        StatusViewBinder(commandQueue, serviceIdChecker)

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        statusRepository.updateData(status)
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        registerForFeatureKeys(*featureToggleKeys)
        // Both observers are bound to the owner and stop when it is destroyed; each initialization
        // emission rechecks visibility against the repository's current data flag.
        statusRepository.dataAvailable.observe(owner) { available -> updateVisibility(available) }
        initializationStatusService.initializationStatusFlow
            .onEach { updateVisibility() }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * The checks run in order: incomplete initialization or the enabled home-warnings toggle
     * removes the card whatever the data says, and only after both does data availability decide.
     * For example, initialized with the toggle off and no data gives removeEvent.
     */
    private fun updateVisibility(dataAvailable: Boolean = statusRepository.dataAvailable.value) {
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent.invoke(this)
        } else if (featureVisibilityChecker.isFeatureVisible("ris-mystar-new-home-warnings")) {
            MyStarLogger.v("Hiding item as home warnings is enabled and they are mutually exclusive", TAG)
            removeEvent.invoke(this)
        } else {
            if (dataAvailable) {
                showEvent.invoke(this)
            } else {
                removeEvent.invoke(this)
            }
        }
    }

    /**
     * The key is not inspected, so a change to any registered key re-runs the full visibility
     * check.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }

    companion object {
        private const val TAG = "StatusItem"
    }
}
