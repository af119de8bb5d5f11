/*
 * Drives the owners info dialog from a single view state that is held in LiveData and replaced by
 * copying. Each vehicle status update clears the vehicle image and starts a new image load. That
 * load's image, or its placeholder, is applied on the main thread only if no newer load has
 * started since. Tapping an entry marks the state as loading and sends a one-shot link-out event
 * carrying the entry's URL. Separate calls publish the dynamic owners info URLs and the support
 * session ID.
 */
package com.ixtatia.mycar.screen.leafpage.ownersinfo

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.DynamicOwnersInfoUrl
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.tracking.fullstory.FullStorySessionTrackingIdCache
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class OwnersInfoViewModel(
    myCarProvider: MyCarProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleImageProvider: VehicleImageProvider,
    private val fullStorySessionTrackingIdCache: FullStorySessionTrackingIdCache,
) : BaseNbsDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData(OwnersInfoViewState())
    val ownersInfoUrl = MutableLiveData<DynamicOwnersInfoUrl>()
    val linkOutOwnersManualEvent = MutableLiveEvent<LinkOutOwnersManualEvent>()
    val linkOutHowToVideosEvent = MutableLiveEvent<LinkOutHowToVideosEvent>()

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Number of the newest image load. For example, status A starts load 1 and status B starts
     * load 2; if A's image arrives afterwards, 1 differs from 2, so it is dropped.
     */
    private var vehicleImageRequest = 0

    data class LinkOutOwnersManualEvent(val url: String)
    data class LinkOutHowToVideosEvent(val url: String)

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        /**
         * Clears the previous image at once so it is not shown while the new load runs. If no
         * state is set, a fresh default state is used instead.
         */
        viewState.value = viewState.value?.copy(vehicleImage = null) ?: OwnersInfoViewState()
        val request = ++vehicleImageRequest
        // The callbacks may run off the main thread, so their results are handed to the main
        // thread, and results of an older load are dropped. On failure the placeholder image is
        // shown instead of an empty slot.
        vehicleImageProvider.loadVehicleImage(
            status.finOrVin,
            Degrees.DEGREES_40,
            { _, vehicleImage ->
                mainHandler.post {
                    if (request == vehicleImageRequest) vehicleImagesLoadedSuccessFullyCb(vehicleImage)
                }
            },
            { _, placeholder ->
                mainHandler.post {
                    if (request == vehicleImageRequest) vehicleImagesLoadedErrorCb(placeholder)
                }
            }
        )
    }

    fun ownersInfoListListener(itemType: OwnersInfoItemType) {
        viewState.value = viewState.value?.copy(isLoading = true)
        // An entry without a URL sends no event.
        when (itemType) {
            is OwnersInfoItemType.OwnersManual -> itemType.url?.let {
                linkOutOwnersManualEvent.sendEvent(LinkOutOwnersManualEvent(it))
            }

            is OwnersInfoItemType.HowToVideos -> itemType.url?.let {
                linkOutHowToVideosEvent.sendEvent(LinkOutHowToVideosEvent(it))
            }
        }
    }

    fun fetchOwnersInfoUrl() {
        // Uses postValue, so this can be called from any thread. Nothing is posted when the
        // toggle gives no URLs (the dialog observes non-null values only).
        featureVisibilityChecker.getOwnersInfoUrl()?.let { ownersInfoUrl.postValue(it) }
    }

    fun fetchFullStorySessionTrackingId() {
        val isShowSupportIdFeatureActive =
            featureVisibilityChecker.isFeatureVisible("ris-mystar-show-support-ID")
        // The cached ID is exposed only when both feature flags are visible. Otherwise it is null,
        // which hides any ID shown earlier.
        val fullStorySessionTrackingId = if (isShowSupportIdFeatureActive &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-fullstory-record-session")
        ) {
            fullStorySessionTrackingIdCache.fullStorySessionTrackingId
        } else {
            null
        }
        // Assigns only when the ID changes, so observers are not notified of an identical state.
        // Assigning value needs the main thread, unlike the postValue in fetchOwnersInfoUrl.
        if (viewState.value?.fullStorySessionTrackingId != fullStorySessionTrackingId) {
            viewState.value = viewState.value?.copy(fullStorySessionTrackingId = fullStorySessionTrackingId)
        }
    }

    /**
     * Called only from the main-thread posts in onVehicleStatusUpdate, where assigning value is
     * allowed.
     */
    private fun vehicleImagesLoadedSuccessFullyCb(vehicleImage: VehicleImageWrapper) {
        viewState.value = viewState.value?.copy(vehicleImage = vehicleImage)
    }

    private fun vehicleImagesLoadedErrorCb(placeholderImage: VehicleImageWrapper) {
        viewState.value = viewState.value?.copy(vehicleImage = placeholderImage)
    }
}
