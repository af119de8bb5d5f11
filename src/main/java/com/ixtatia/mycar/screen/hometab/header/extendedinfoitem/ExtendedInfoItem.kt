/*
 * A home-header item that merges vehicle info, car status, initialization status and active
 * feature flags into one stream. On each merged emission it first refreshes its observable fields
 * (link-out flag, license plate, icon bar status, info text). It then calls the host's show or
 * remove callback with itself. It asks to be shown only when initialization is fully done and the
 * "ris-mystar-new-home-linkouts" flag is active. Its view binder shares the same command queue.
 */
package com.ixtatia.mycar.screen.hometab.header.extendedinfoitem

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.header.licenseplate.IconBarStatus
import com.ixtatia.mycar.screen.hometab.header.licenseplate.IconBarStatusFactory
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * showEvent and removeEvent run on every merged emission, not only on changes. The host can
 * therefore get repeated show or remove calls for the same item.
 */
class ExtendedInfoItem(
    private val vehicleInfoManager: VehicleInfoManager,
    private val carStatusManager: CarStatusManager,
    private val commandQueue: SingleLiveEvent<Command>,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val iconBarStatusFactory: IconBarStatusFactory,
    val licensePlate: MutableLiveData<String> = MutableLiveData(),
    val iconBarStatus: MutableLiveData<IconBarStatus> = MutableLiveData(IconBarStatus()),
    val linkOutsEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
) : BaseHomeItem() {

    val infoText = NonNullableLiveData("")

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine emits only after all four flows have emitted at least once. Collection is tied
        // to the owner's lifecycleScope and stops when that scope is cancelled.
        combine(
            vehicleInfoManager.vehicleInfoFlow,
            carStatusManager.carStatusFlow,
            initializationStatusService.initializationStatusFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow
        ) { vehicleInfo, _, _, _ ->
            MyStarLogger.v("New state for extended info item", TAG)
            // The data is refreshed before the visibility decision, so the fields are current when
            // showEvent is called.
            updateData(vehicleInfo)
            updateVisibility()
        }.launchIn(owner.lifecycleScope)
    }

    private fun updateData(vehicleInfo: VehicleInfo?) {
        updateLinkOutsEnabled()
        // A null vehicle info leaves the previous plate and info text in place rather than
        // clearing them.
        vehicleInfo?.let {
            updateLicensePlate(it)
        }
        updateIconBarStatus()
        vehicleInfo?.let {
            updateInfoText(it)
        }
    }

    private fun updateLinkOutsEnabled() {
        // This reads the same flag key that updateVisibility checks.
        val enabled = activeFeatureFlagsManager.activeFeatureFlagsFlow.value
            .contains("ris-mystar-new-home-linkouts")
        linkOutsEnabled.value = enabled
    }

    private fun updateLicensePlate(vehicleInfo: VehicleInfo) {
        licensePlate.value = vehicleInfo.licensePlate
    }

    private fun updateInfoText(vehicleInfo: VehicleInfo) {
        // A missing model becomes an empty string because infoText cannot hold null.
        infoText.value = vehicleInfo.model ?: ""
    }

    private fun updateIconBarStatus() {
        // If any link in this chain is null, the previous iconBarStatus is kept. At first that is
        // a default IconBarStatus().
        carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.let { vehicleStatus ->
            iconBarStatus.value = iconBarStatusFactory.create(vehicleStatus)
        }
    }

    private fun updateVisibility() {
        // Initialization is checked before the flag. If both fail, only the initialization message
        // is logged.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent(this)
            return
        }

        if (!activeFeatureFlagsManager.activeFeatureFlagsFlow.value
                .contains("ris-mystar-new-home-linkouts")
        ) {
            MyStarLogger.d("Hiding extended info item as linkouts are not enabled", TAG)
            removeEvent(this)
            return
        }

        MyStarLogger.v("Showing extended as all requirements were met", TAG)
        showEvent(this)
    }

    /**
     * Only infoText is reset here; the other fields keep their last values.
     */
    override fun onHomeDestroyed(owner: LifecycleOwner) {
        infoText.value = String()
    }

    override val type = HomeItemType.INFO

    override fun getLayoutRes(): Int = R.layout.extended_item_home_header_info

    /**
     * Each call builds a new binder, and every binder shares the same commandQueue.
     */
    override fun createViewBinder(): ExtendedInfoViewBinder =
        ExtendedInfoViewBinder(commandQueue)

    companion object {
        private const val TAG = "ExtendedInfoItem"
    }
}
