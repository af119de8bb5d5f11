/*
 * Loads the current user after a successful verification and builds a localized success message
 * for it. fetchUserData runs the repository call in viewModelScope. On success it posts a
 * UserVerification holding the user and the message on userLoadedEvent; on failure it posts the
 * request error on errorEvent. error is a plain field that the activity sets and clears to restore
 * its failure dialog.
 */
package com.ixtatia.mbappfamily.profile.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider

class VerificationViewModel(
        private val userDataRepository: UserDataRepository,
        private val stringProvider: StringProvider) : ViewModel() {

    /**
     * Pairs the fetched user with the message, so the activity can rebuild the success dialog from
     * the event alone.
     */
    data class UserVerification(val user: User, val userSavedMessage: String)

    val userLoadedEvent = MutableLiveEvent<UserVerification>()
    val errorEvent = MutableLiveEvent<ResponseError<out RequestError>>()
    var error: String? = null

    /**
     * Runs in viewModelScope, which is tied to this view model's lifetime. The when handles the
     * Success and Error results of fetchUserAwait.
     */
    fun fetchUserData(savedIdentifier: String, isMailVerification: Boolean) {
        viewModelScope.launch {
            when (val result = userDataRepository.fetchUserAwait()) {
                is AsyncResult.Success -> {
                    userLoadedEvent.sendEvent(UserVerification(result.value, getUserSavedMessage(result.value, savedIdentifier, isMailVerification)))
                }

                is AsyncResult.Error -> {
                    errorEvent.sendEvent(result.error)
                }
            }
        }
    }

    /**
     * Picks one of four strings by the verified kind. The other identifier is added to the format
     * only when it is already verified. For example, an email verification with mobileVerified
     * true formats (savedIdentifier, user.mobilePhone). Because of the == true check, a null flag
     * counts as not verified.
     */
    private fun getUserSavedMessage(user: User, savedIdentifier: String, isMailVerification: Boolean) : String {
        return if (isMailVerification) {
            if (user.mobileVerified == true) {
                stringProvider.getString(R.string.profile_email_verification_successful_two_identifier).format(savedIdentifier, user.mobilePhone)
            } else {
                stringProvider.getString(R.string.profile_email_verification_successful_one_identifier).format(savedIdentifier)

            }
        } else {
            if (user.emailVerified == true) {
                stringProvider.getString(R.string.profile_mobile_phone_verification_successful_two_identifier).format(savedIdentifier, user.email)
            } else {
                stringProvider.getString(R.string.profile_mobile_phone_verification_successful_one_identifier).format(savedIdentifier)
            }
        }
    }
}
