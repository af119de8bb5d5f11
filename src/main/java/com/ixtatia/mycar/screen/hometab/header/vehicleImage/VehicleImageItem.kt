/*
 * Drives the home-screen vehicle image gallery item. Once connected to a lifecycle owner, it
 * combines initialization status, vehicle info and active feature flags. Each emission
 * re-evaluates visibility and, when vehicle info exists, loads images for its finOrVin. Images are
 * fetched one configured angle at a time and written on the main dispatcher into a three-slot
 * Triple exposed as LiveData. currentVinForImages prevents reloading the same vehicle, and
 * onHomeDestroyed resets it so a later connection loads again.
 */
package com.ixtatia.mycar.screen.hometab.header.vehicleImage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class VehicleImageItem(
    private val imageProvider: VehicleImageProvider,
    private val vehicleImageConfiguration: VehicleImageConfiguration,
    private val dynamicThemeManager: DynamicThemeManager,
    private val localeHelper: LocaleHelper,
    private val command: SingleLiveEvent<Command>,
    private val vehicleInfoManager: VehicleInfoManager,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val remoteEvent: (item: BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) : BaseHomeItem(),
    OnFeatureChangedListener {

    val isLoading = NonNullableLiveData(true)
    val imageItems =
        NonNullableLiveData<Triple<VehicleImageWrapper?, VehicleImageWrapper?, VehicleImageWrapper?>>(
            Triple(null, null, null)
        )
    private val featureToggleKeys = arrayOf("ris-mystar-new-home-linkouts")
    private var currentVinForImages: String? = null

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // combine emits only after all three flows have emitted, then again on any change.
        // Collection runs in owner.lifecycleScope, so it stops when that scope ends.
        combine(
            initializationStatusService.initializationStatusFlow,
            vehicleInfoManager.vehicleInfoFlow,
            activeFeatureFlagsManager.activeFeatureFlagsFlow
        ) { _, info, _ ->
            updateVisibility()
            // Visibility is refreshed even without vehicle info; only the image load is skipped.
            if (info == null) return@combine
            fetchImages(info.finOrVin)
        }.launchIn(owner.lifecycleScope)
    }

    private fun updateVisibility() {
        // The status is read from the flow's current value rather than the combined one, so
        // onFeatureChanged can call this outside the combine. Initialization status is the only
        // condition checked.
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as feature toggles haven't being synchronized yet", TAG
            )
            remoteEvent(this)
            return
        }
        MyStarLogger.v("Showing item as there are not requirements", TAG)
        showEvent(this)
    }

    override fun onHomeDestroyed(owner: LifecycleOwner) {
        // Clearing the VIN lets fetchImages reload the same vehicle after the home screen is
        // recreated.
        currentVinForImages = null
        imageItems.value = imageItems.value.copy(null, null, null)
    }

    override fun getLayoutRes() = R.layout.item_home_header_vehicle_image_gallery
    override val type = HomeItemType.CAR_IMAGE_GALLERY

    override fun createViewBinder() =
        VehicleImageViewBinder(dynamicThemeManager, command, activeFeatureFlagsManager)

    private suspend fun fetchImages(finOrVin: String) {
        // With the VIN "A" already loaded, a flag or status emission carrying "A" again returns
        // here, leaving the current images in place.
        if (finOrVin == currentVinForImages) {
            return
        }
        currentVinForImages = finOrVin
        isLoading.value = true
        imageItems.value = Triple(null, null, null)
        getAllImages(finOrVin)
    }

    private suspend fun getAllImages(vin: String) {
        // The list index picks the Triple slot, so the order of degrees decides which image lands
        // first. Entries past index 2 match no branch in insertImageByDegrees and are dropped.
        val degreesList = vehicleImageConfiguration.getImageDegreesConfig(localeHelper.isRtl())
        degreesList.forEachIndexed { index, degrees ->
            val image = imageProvider.loadVehicleImageAwait(vin, degrees)
            // A placeholder is only shown for the first configured angle
            if (!image.isPlaceholder ||
                degrees == vehicleImageConfiguration.getImageDegreesConfig(localeHelper.isRtl()).first()
            ) {
                // LiveData values are assigned on the main thread here, which is why the insert is
                // wrapped in the Main dispatcher.
                withContext(Dispatchers.Main) {
                    insertImageByDegrees(image, index)
                }
            }
        }
    }

    private fun insertImageByDegrees(image: VehicleImageWrapper, position: Int) {
        // Loading ends with the first image inserted, even if it is only the placeholder for the
        // first angle.
        isLoading.value = false
        when (position) {
            VEHICLE_POSITION_FIST -> imageItems.value = imageItems.value.copy(first = image)
            VEHICLE_POSITION_SECOND -> imageItems.value = imageItems.value.copy(second = image)
            VEHICLE_POSITION_THIRD -> imageItems.value = imageItems.value.copy(third = image)
        }
    }

    /**
     * Every key change re-runs the visibility check; the key itself is not inspected.
     */
    override fun onFeatureChanged(key: String) {
        updateVisibility()
    }

    private companion object {
        private const val TAG = "VehicleImageItem"
        const val VEHICLE_POSITION_FIST = 0
        const val VEHICLE_POSITION_SECOND = 1
        const val VEHICLE_POSITION_THIRD = 2
    }
}
