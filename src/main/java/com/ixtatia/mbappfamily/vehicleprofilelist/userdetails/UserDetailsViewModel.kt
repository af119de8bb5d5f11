/*
 * Holds the display state and actions for one user assigned to a vehicle, seeded once from the
 * given VehicleAssignedUser. The visibility flags are LiveData derived from the email and mobile
 * number. Deleting and granting permanent access each take two calls: an on-method that only emits
 * an event carrying text, then the method that calls the user management repository. Both
 * repository calls run in viewModelScope with the shared loading LiveData and report their results
 * only through one-shot events.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.profile.format.PersonNameFormatter
import com.ixtatia.mbappfamily.utils.extensions.isTemporary
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import java.text.SimpleDateFormat
import mercedesbenz.feature.common.utils.extensions.launchStateful

class UserDetailsViewModel(
    private val finOrVin: String,
    private val user: VehicleAssignedUser,
    private val personNameFormatter: PersonNameFormatter
) : ViewModel() {
    val loading = MutableLiveData(false)

    val temporaryVisible = MutableLiveData(user.isTemporary)
    /**
     * Offered only for a temporary user that also has an expiry date; a temporary user whose
     * validUntil is null gets no promotion option.
     */
    val promotionOptionAvailable = MutableLiveData(user.isTemporary && user.validUntil != null)
    val email = MutableLiveData(user.email)
    val mobileNumber = MutableLiveData(user.mobileNumber)
    val displayName = MutableLiveData(personNameFormatter.fullPersonName)

    val emailVisible = email.map { !it.isNullOrBlank() }
    val mobileNumberVisible = mobileNumber.map { !it.isNullOrBlank() }
    /**
     * True when either contact field is non-blank. Each source's callback reads the other's
     * current value and treats an unset value as false, so a blank email and a mobile of "123"
     * give false || true = true.
     */
    val contactInfoVisible = MediatorLiveData<Boolean>().apply {
        addSource(emailVisible) { postValue(it || (mobileNumberVisible.value == true)) }
        addSource(mobileNumberVisible) { postValue(it || (emailVisible.value == true)) }
    }

    val deleteUserEvent = MutableLiveEvent<String>()
    val deleteUserSuccessfulEvent = MutableLiveEvent<VehicleAssignedUser>()
    val deleteUserFailedEvent = MutableLiveUnitEvent()

    val allowPermanentAccessEvent = MutableLiveEvent<String>()
    val allowPermanentAccessSuccessfulEvent = MutableLiveEvent<VehicleAssignedUser>()
    val allowPermanentAccessFailedEvent = MutableLiveEvent<String>()

    val profileImageUrl = MutableLiveData(user.profilePictureLink)

    fun onDeleteUser() {
        // Only emits the formatted full name; nothing is removed until deleteUser runs.
        deleteUserEvent.sendEvent(personNameFormatter.fullPersonName)
    }

    fun deleteUser() {
        // The repository is addressed by the vehicle identifier plus the user's authorizationId,
        // not by email or name.
        viewModelScope.launchStateful(loading) {
            MBCarKit.userManagementRepository()
                .deleteUserAwait(finOrVin, user.authorizationId)
                .onSuccess {
                    deleteUserSuccessfulEvent.sendEvent(user)
                }.onFailure {
                    deleteUserFailedEvent.sendEvent()
                    MBLoggerKit.d("Failed to delete user. $it")
                }
        }
    }

    fun onAllowPermanentAccess() {
        allowPermanentAccessEvent.sendEvent(
            user.validUntil?.let { date -> SimpleDateFormat.getDateTimeInstance().format(date) }
                ?: ""
        )
    }

    fun allowPermanentAccess(generalMessage: String) {
        viewModelScope.launchStateful(loading) {
            MBCarKit.userManagementRepository()
                .upgradeTemporaryUserAwait(finOrVin, user.authorizationId)
                .onSuccess {
                    // Clearing both flags updates the bound view in place, while the stored user
                    // field itself is left unchanged.
                    temporaryVisible.postValue(false)
                    promotionOptionAvailable.postValue(false)
                    // A permanent user has no expiry date any more
                    allowPermanentAccessSuccessfulEvent.sendEvent(
                        user.copy(status = VehicleAssignedUserStatus.VALID_USER, validUntil = null)
                    )
                }.onFailure {
                    // Prefers the server's error description text. A missing HTTP error, a missing
                    // description or an empty message falls back to the caller-supplied
                    // generalMessage.
                    val message =
                        ResponseError.httpErrorFromRequestError(it.requestError)?.description?.message
                            ?.takeIf { it.isNotEmpty() } ?: generalMessage
                    allowPermanentAccessFailedEvent.sendEvent(message)
                    MBLoggerKit.e("Failed to upgrade temporary user. $it")
                }
        }
    }
}
