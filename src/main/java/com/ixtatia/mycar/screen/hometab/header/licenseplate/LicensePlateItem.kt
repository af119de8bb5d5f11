/*
 * Home-screen header item that publishes a license plate string and an icon-bar status as LiveData
 * and decides whether it is shown. Once the item is connected to a lifecycle owner, emissions from
 * the car status, vehicle info, initialization and feature-flag flows each trigger a data refresh
 * followed by a show-or-remove decision through the two callbacks. onHomeDestroyed resets both
 * LiveData values to their defaults.
 */
package com.ixtatia.mycar.screen.hometab.header.licenseplate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class LicensePlateItem(
    private val vehicleInfoManager: VehicleInfoManager,
    private val carStatusManager: CarStatusManager,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val iconBarStatusFactory: IconBarStatusFactory
) : BaseHomeItem() {

    override val type: HomeItemType = HomeItemType.LICENSE_PLATE
    override fun getLayoutRes() = R.layout.item_home_header_license_plate

    val licensePlate = NonNullableLiveData("")
    val iconBarStatus = MutableLiveData(IconBarStatus())

    @Suppress("MagicNumber")
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine first emits once each of the four flows has emitted, then on any later emission.
        // The lambda ignores its arguments, and the helpers read each flow's current value
        // instead. Collection ends when the owner's lifecycleScope is cancelled.
        combine(
            carStatusManager.carStatusFlow,
            vehicleInfoManager.vehicleInfoFlow,
            initializationStatusService.initializationStatusFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow
        ) { _, _, _, _ ->
            updateData()
            // Data is refreshed before visibility, so a shown item already holds current values.
            updateVisibility()
        }.launchIn(owner.lifecycleScope)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        licensePlate.value = ""
        iconBarStatus.value = IconBarStatus()
    }

    override fun createViewBinder() = LicensePlateViewBinder()

    private fun updateData() {
        updateLicensePlate(vehicleInfoManager.vehicleInfoFlow.value)
        updateIconBar()
    }

    private fun updateLicensePlate(vehicleInfo: VehicleInfo?) {
        // A missing vehicle info or plate yields an empty string, never null.
        licensePlate.value = vehicleInfo?.licensePlate.orEmpty()
    }

    private fun updateIconBar() {
        // If any link in the nested status chain is null, iconBarStatus keeps its previous value.
        carStatusManager.carStatusFlow.value?.vehicleStatus?.vehicleStatus?.let {
            iconBarStatus.value = iconBarStatusFactory.create(it)
        }
    }

    private fun updateVisibility() {
        // Incomplete initialization hides the item whatever the flags are, so the item is shown
        // only when initialization is complete and the link-outs flag is absent.
        when {
            !initializationStatusService.initializationStatusFlow.value.isFullyInitialized -> {
                MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
                removeEvent(this)
            }
            activeFeatureFlagsManager.activeFeatureFlagsFlow.value.contains("ris-mystar-new-home-linkouts") -> {
                MyStarLogger.v("Hiding license plate item as home link outs is enabled and they are mutually exclusive", TAG)
                removeEvent(this)
            }
            else -> showEvent(this)
        }
    }

    companion object {
        private const val TAG = "LicensePlateItem"
    }
}
