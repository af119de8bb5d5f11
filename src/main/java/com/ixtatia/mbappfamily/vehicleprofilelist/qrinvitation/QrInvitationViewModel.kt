/*
 * Requests a QR invitation code as soon as it is created and exposes the loading flag, the QR
 * bytes and one-shot finish and error events to the screen. loading turns true when a request
 * starts. An error clears it here, but a success leaves it true until the screen reports that
 * display finished or failed.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.interactor.QrInvitationInteractor
import com.ixtatia.mbappfamily.vehicleprofilelist.tracking.VehicleUserManagementTrackingEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

class QrInvitationViewModel(
    private val qrInvitationInteractor: QrInvitationInteractor,
    private val sdkTrackingService: SDKInternalTrackingService
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val qrCreated = MutableLiveData<ByteArray>()
    val finishEvent = MutableLiveUnitEvent()
    val errorEvent = MutableLiveUnitEvent()

    init {
        // Runs in the constructor, so each view model instance starts one request on creation.
        createQrInvitation()
    }

    fun createQrInvitation() {
        // postValue can be called from any thread, but its update is applied later on the main
        // thread.
        loading.postValue(true)
        viewModelScope.launch {
            when (val invitation = qrInvitationInteractor.fetchInvitationQrCode()) {
                is AsyncResult.Success -> qrCreated.postValue(invitation.value)
                is AsyncResult.Error -> {
                    loading.postValue(false)
                    errorEvent.sendEvent()
                }
            }
        }
    }

    fun onFinishClicked() {
        finishEvent.sendEvent()
        sdkTrackingService.trackEvent(
            VehicleUserManagementTrackingEvent.InviteUserTrackingEvent(
                VehicleUserManagementTrackingEvent.InviteUserTrackingEvent.Option.COMPLETE
            )
        )
    }

    internal fun qrDisplayFinished() {
        // Setting value directly requires the main thread, unlike the postValue calls above.
        loading.value = false
    }

    internal fun qrDisplayFailed() {
        loading.value = false
        errorEvent.sendEvent()
    }
}
