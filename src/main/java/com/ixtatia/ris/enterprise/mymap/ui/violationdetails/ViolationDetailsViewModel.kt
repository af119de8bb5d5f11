/*
 * Fills the violation details screen from the violation and geofence that the shared
 * geofencingHelper has selected, and lets the user delete that violation. On construction it reads
 * the selected violation once, formats the title, time and details into LiveData, and starts an
 * address lookup whose callback posts the location texts. It also places a marker at the violation
 * point on the selected geofence. onRemove takes that marker away, and onCloseClicked clears the
 * helper's geofences before the base close logic runs. Deletion goes through geofencingApi, and
 * isDeleting tracks the request.
 */
package com.ixtatia.ris.enterprise.mymap.ui.violationdetails

import android.os.Handler
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

internal class ViolationDetailsViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * Read once at construction and passed to the timestamp conversion in init.
     */
    private val vehicleTime: VehicleAttribute<Int, NoUnit> = vehicleDataProvider.vehicleTime

    /**
     * Becomes true when a delete starts and returns to false only on failure; after a successful
     * delete it stays true while the screen navigates back.
     */
    val isDeleting: MutableLiveData<Boolean> = MutableLiveData(false)

    val violationTitle = MutableLiveData<String>()
    val violationTime = MutableLiveData<String>()
    val violationDetails = MutableLiveData<String>()
    val violationLocation = MutableLiveData<String>()
    val violationLocationSubtext = MutableLiveData<String>()
    /**
     * Kept so that onRemove can clear the marker placed in init; it is null when the helper has no
     * selected geofence.
     */
    private var violationFenceWithLabel : GeofenceWithLabel? = null

    init {
        // selectedViolation must be set before this view model is built, because it is read only
        // here and later changes are not picked up.
        geofencingHelper.selectedViolation?.let { violation ->
            getAddressFromCoordinates(violation.coordinate)
            // Builds the type text, a space, then the fence name in double quotes; an unknown type
            // leaves only the mapper's emptyString before the quote.
            violationTitle.value = "${getViolationType(violation)} \"${violation.snapshot.name}\""
            // The converted timestamp is multiplied by 1000 before formatting, e.g. 1600000000
            // becomes 1600000000000.
            violationTime.value = geofencingMapper.getFormattedDateAndTime(TimeUtils.Calculate.timestampToUtc(violation.time, vehicleTime) * 1000, is24HourFormat())
            // The flag is true only for ENTER; LEAVE and every other type pass false.
            violationDetails.value = geofencingMapper.getViolationDetails(licensePlate, violation.type == GeofenceViolationType.ENTER, violation.snapshot.name)
            violationFenceWithLabel = geofencingHelper.selectedGeofenceWithLabel
            violationFenceWithLabel?.setMarker(violation.coordinate, GeofenceWithLabel.State.ACTIVE)
        } ?: kotlin.run {
            // Should never happen. If it does, put a breakpoint to the next line and check geofencingHelper
            MBLoggerKit.e("No Violation is available. Was 'geofencingHelper.violationId' set?")
        }
    }

    /**
     * Yields emptyString for a null violation or for any type other than ENTER or LEAVE.
     */
    private fun getViolationType(geofenceViolation: GeofenceViolation?) = geofenceViolation?.run {
        when(type) {
            GeofenceViolationType.ENTER -> geofencingMapper.violationTypeEnter
            GeofenceViolationType.LEAVE -> geofencingMapper.violationTypeLeave
            else -> geofencingMapper.emptyString
        }
    } ?: geofencingMapper.emptyString

    private fun getAddressFromCoordinates(geoCoordinates: GeoCoordinates) {
        AddressRepository().getAddress(geoCoordinates) {
            when (it) {
                is Address -> {
                    // postValue is used so the callback can deliver the result from any thread.
                    violationLocation.postValue("${it.street} ${it.houseNumber}")
                    violationLocationSubtext.postValue("${it.postalCode} ${it.city}")
                }
                else -> {
                    // Any non-Address result fills both lines with the placeholder value.
                    violationLocation.postValue(geofencingMapper.placeholderValue)
                    violationLocationSubtext.postValue(geofencingMapper.placeholderValue)
                }
            }
        }
    }

    override fun onRemove() {
        violationFenceWithLabel?.removeMarker()
    }

    /**
     * Does nothing if no violation is selected or no VIN/FIN is known.
     */
    fun onDeleteClicked() {
        val violationId = geofencingHelper.selectedViolation?.id
        val vin = vinOrFin
        if(violationId != null && vin != null) {
            isDeleting.value = true
            geofencingApi.deleteViolation(vin, violationId)
                .onComplete {
                    // A false completion is treated the same way as a failure.
                    if (it) {
                        showMessage(geofencingMapper.messageViolationDeleted)
                        // Navigation back happens 1000 ms after the success message.
                        Handler().postDelayed({navigateBack()}, 1000L)
                    } else {
                        showMessage(geofencingMapper.messageFailedViolationDelete)
                        isDeleting.value = false
                    }
                }
                .onFailure {
                    showMessage(geofencingMapper.messageFailedViolationDelete)
                    isDeleting.value = false
                }
        }
    }

    override fun onCloseClicked() {
        // Geofences are cleared before the base close handling runs.
        geofencingHelper.removeGeofences()
        super.onCloseClicked()
    }
}
