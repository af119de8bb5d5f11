/*
 * Loads the family apps for an optional vehicle and exposes them as LiveData for binding.
 * Construction starts loadApps at once: progressVisible is on during the interactor call, and on
 * success items are rebuilt as AppChooserItems that share one events handler. A click tracks an
 * event and then emits appSelectedEvent. An empty result or an error shows the empty screen only
 * while items is still empty. loadVehicleImage is separate, must be called from outside, and emits
 * the image bytes on success.
 */
package com.ixtatia.mbappfamily.familyapps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractor
import com.ixtatia.mbappfamily.familyapps.tracking.FamilyAppsTrackingEvent
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.utils.getBrand
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.vehicleselection.LayoutDirection

class FamilyAppsViewModel(
    private val vehicle: VehicleInfo?,
    private val errorMessageProvider: ErrorMessageProvider,
    private val appsInteractor: FamilyAppsInteractor,
    private val stringProvider: StringProvider,
    private val vehicleImageInteractor: VehicleImageInteractor,
    private val layoutDirection: LayoutDirection
) : ViewModel() {

    val items = MutableLiveArrayList<AppChooserItem>()
    val progressVisible = MutableLiveData<Boolean>(false)
    val emptyScreenVisible = MutableLiveData<Boolean>(false)
    val emptyScreenValue = MutableLiveData<String>()
    /**
     * With no vehicle, the model text becomes a placeholder string.
     */
    val vehicleModel =
        vehicle?.model ?: stringProvider.getString(R.string.app_family_no_vehicle_selected)
    /**
     * This defaults to MERCEDES when there is no vehicle or getBrand yields null.
     */
    val vehicleBrand = vehicle?.getBrand() ?: Brand.MERCEDES

    internal val appSelectedEvent = MutableLiveEvent<FamilyAppInfo>()
    internal val vehicleImageLoadedEvent = MutableLiveEvent<ByteArray>()

    /**
     * One handler is shared by every item, and tracking is sent before the selection event is
     * emitted.
     */
    private val events = object : AppChooserItem.Events {
        override fun onAppClicked(app: FamilyAppInfo) {
            MBCarKit.sdkInternalTrackingService()
                .trackEvent(FamilyAppsTrackingEvent(app.appId))

            appSelectedEvent.sendEvent(app)
        }
    }

    /**
     * The init block sits after the property declarations, so items, progressVisible and events
     * are already set when loadApps runs. Moving it above them would touch uninitialized fields.
     */
    init {
        loadApps()
    }

    fun loadVehicleImage() {
        viewModelScope.launch {
            // Without a vehicle, nothing loads and no event is sent. A failed load is ignored as
            // well.
            val vin = vehicle?.finOrVin ?: return@launch
            vehicleImageInteractor.loadVehicleImage(
                vin,
                mode = VehicleImageInteractor.Mode.PERSPECTIVE,
                layoutDirection = layoutDirection
            ).onSuccess { data ->
                vehicleImageLoadedEvent.sendEvent(data)
            }
        }
    }

    private fun loadApps() {
        onLoading()

        viewModelScope.launch {
            // A null vehicle passes null to the interactor.
            appsInteractor.loadApps(vehicle?.finOrVin)
                .onSuccess(::onAppsLoaded)
                .onFailure(::onAppsError)

            // This runs after whichever callback fired, so the spinner is hidden on both success
            // and failure.
            onLoadingFinished()
        }
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    private fun onAppsLoaded(apps: List<FamilyAppInfo>) {
        // A non-empty list replaces items. For an empty list with no items yet, the empty screen
        // shows the no-members text. If items already has entries, they are kept and nothing is
        // shown.
        if (apps.isNotEmpty()) {
            items.createFromSource(apps) {
                AppChooserItem(it, events)
            }
        } else if (items.value.isEmpty()) {
            emptyScreenVisible.value = true
            emptyScreenValue.value =
                stringProvider.getString(R.string.deeplink_no_other_app_family_members_description)
        }
    }

    private fun onAppsError(error: ResponseError<out RequestError>) {
        // Existing items stay visible on error, and the error message is shown only when there is
        // nothing to display.
        if (items.value.isEmpty()) {
            notifyDefaultError(error)
        }
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        emptyScreenVisible.value = true
        emptyScreenValue.value = errorMessageProvider.defaultErrorMessage(error)
    }
}
