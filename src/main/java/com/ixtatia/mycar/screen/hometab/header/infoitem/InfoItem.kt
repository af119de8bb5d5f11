/*
 * Builds the home header item that shows the vehicle's model name and adds or removes itself from
 * the home list through the two callbacks passed in. connectLifecycleOwner combines the
 * initialization status, vehicle info and active feature flag flows. On each combined emission it
 * first re-evaluates visibility, then writes the model into infoText, which InfoViewBinder
 * observes. The collection runs in the owner's lifecycleScope, so it stops when that scope ends.
 * onHomeDestroyed clears the text again.
 */
package com.ixtatia.mycar.screen.hometab.header.infoitem

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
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

internal class InfoItem(
    private val vehicleInfoManager: VehicleInfoManager,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) : BaseHomeItem() {

    /**
     * Starts empty and is reset to empty by onHomeDestroyed, so the view shows a blank model name
     * until vehicle info has arrived.
     */
    val infoText = NonNullableLiveData("")

    override fun getLayoutRes(): Int
        = R.layout.item_home_header_info

    override val type: HomeItemType
        get() = HomeItemType.INFO

    override fun createViewBinder() = InfoViewBinder()

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        infoText.value = ""
    }

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine emits only after all three flows have emitted once. The lambda ignores the
        // status and flag values it is given, because updateVisibility reads each flow's current
        // value itself.
        combine(
            initializationStatusService.initializationStatusFlow,
            vehicleInfoManager.vehicleInfoFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow
        ) { _, vehicleInfo, _ ->
            updateVisibility()
            updateBasicInfo(vehicleInfo)
        }.launchIn(owner.lifecycleScope)
    }

    private fun updateBasicInfo(vehicleInfo: VehicleInfo?) {
        infoText.value = vehicleInfo?.model.orEmpty()
    }

    private fun updateVisibility() {
        MyStarLogger.v("Update visibility", TAG)
        // Initialization is checked first, so the item is removed whenever it is incomplete,
        // whatever the flags say. It is shown only when initialization is complete and the
        // linkouts flag is absent.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v("Hiding item as initialization is not fully completed", TAG)
            removeEvent.invoke(this)
        } else if (activeFeatureFlagsManager.activeFeatureFlagsFlow.value
                .contains("ris-mystar-new-home-linkouts")
        ) {
            MyStarLogger.d(
                "Hiding extended info item as linkouts are enabled and they are mutually exclusive",
                TAG
            )
            removeEvent.invoke(this)
        } else {
            MyStarLogger.v("Showing info item as all requirements were met", TAG)
            showEvent.invoke(this)
        }
    }

    companion object {
        private const val TAG = "InfoItem"
    }
}
