/*
 * Fills the detail screen for one geofence violation, taken from
 * geofencingHelper.selectedViolation once when the view model is built. The title, time and detail
 * labels are set right away. The two address lines arrive later, from an address lookup callback.
 * If the helper holds a selected geofence view, the violation coordinate is marked on it, and
 * onRemove clears that marker again. Deleting calls geofencingApi, shows a message either way, and
 * only on success removes the violation by id and goes back.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.map.GeofenceWithLabelCustomView
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class ViolationDetailsViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) :
    BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * True only while a delete request is running; both result branches set it back to false.
     */
    val isDeleting = MutableLiveData(false)
    val violationTitle = MutableLiveData<String>()
    val violationTime = MutableLiveData<String>()
    val violationDetails = MutableLiveData<String>()
    val violationLocation = MutableLiveData<String>()
    val violationLocationSubtext = MutableLiveData<String>()

    /**
     * Kept so that onRemove can remove the marker placed in init; it stays null when there was no
     * selection or no selected view.
     */
    private var violationFenceWithLabelCustomView: GeofenceWithLabelCustomView? = null

    init {
        // Read only once, so later changes to the selection do not update these labels.
        val geofenceViolation = geofencingHelper.selectedViolation
        if (geofenceViolation != null) {
            // The lookup is started before the other labels are set, but its result comes back
            // later; until then the location labels have no value.
            getAddressFromCoordinates(geofenceViolation.coordinate)
            // For example, the leave label followed by a space and the quoted fence name, as in
            // "<leave text> \"Office\"".
            violationTitle.value = getViolationType(geofenceViolation) + ' ' +
                    "\"${geofenceViolation.snapshot.name}\""
            violationTime.value = geofencingMapper.getFormattedDateAndTime(geofenceViolation.time, is24HourFormat())
            // The boolean is true only for ENTER; LEAVE and any other type pass false.
            violationDetails.value = geofencingMapper.getViolationDetails(
                licensePlate,
                geofenceViolation.type == GeofenceViolationType.ENTER,
                geofenceViolation.snapshot.name
            )
            val geofenceWithLabelCustomView = geofencingHelper.selectedGeofenceWithLabel
            // If no geofence view is selected, no marker is set and onRemove has none to remove.
            geofenceWithLabelCustomView?.setMarker(geofenceViolation.coordinate, GeofenceWithLabelCustomView.State.ACTIVE)
            violationFenceWithLabelCustomView = geofenceWithLabelCustomView
        } else {
            // In this case every label LiveData keeps no value; only isDeleting has one, false.
            MyStarLogger.e("No Violation is available. Was 'geofencingHelper.violationId' set?")
        }
    }

    /**
     * A null violation, or a type other than LEAVE or ENTER, gives geofencingMapper.emptyString.
     */
    private fun getViolationType(geofenceViolation: GeofenceViolation?) =
        when (geofenceViolation?.type) {
            GeofenceViolationType.LEAVE -> geofencingMapper.violationTypeLeave
            GeofenceViolationType.ENTER -> geofencingMapper.violationTypeEnter
            else -> geofencingMapper.emptyString
        }

    private fun getAddressFromCoordinates(coordinate: GeoCoordinates) {
        // postValue is used because it may be called from any thread, unlike setting value
        // directly.
        AddressRepository().getAddress(coordinate) { address ->
            if (address == null || address !is Address) {
                violationLocation.postValue(geofencingMapper.placeholderValue)
                violationLocationSubtext.postValue(geofencingMapper.placeholderValue)
            } else {
                violationLocation.postValue(buildAddressLine(address.street, address.houseNumber))
                violationLocationSubtext.postValue(buildAddressLine(address.postalCode, address.city))
            }
        }
    }

    /**
     * Drops null or blank parts and joins the rest with one space, e.g. ("10115", "Berlin") gives
     * "10115 Berlin", ("Main St", " ") gives "Main St", and two blanks give "".
     */
    private fun buildAddressLine(firstPart: String?, secondPart: String?): String {
        return listOfNotNull(firstPart.takeIf { !it.isNullOrBlank() }, secondPart.takeIf { !it.isNullOrBlank() }).joinToString(" ")
    }

    fun onDeleteClicked() {
        val violationId = geofencingHelper.selectedViolation?.id
        // Without a selected violation id the click does nothing, and isDeleting stays false.
        if (violationId != null) {
            isDeleting.value = true
            viewModelScope.launch {
                when (geofencingApi.deleteViolation(finOrVin, violationId)) {
                    is MBResult.Error -> {
                        showMessage(geofencingMapper.messageFailedViolationDelete)
                        isDeleting.value = false
                    }
                    is MBResult.Success<*> -> {
                        showMessage(geofencingMapper.messageSuccessViolationDelete)
                        isDeleting.value = false
                        // Runs only on success, after the message; the error branch leaves the
                        // user on this screen.
                        removeViolationById(violationId)
                        navigator.handleBackPressed()
                    }
                }
            }
        }
    }

    override fun onRemove() {
        // Undoes the marker set in init, then clears the helper's geofences.
        violationFenceWithLabelCustomView?.removeMarker()
        geofencingHelper.removeGeofences()
    }
}
