/*
 * Drives a screen that deletes either the user's email or their mobile phone identifier, using the
 * interactor and string provider supplied for that kind. Texts and the button state are filled in
 * at construction. A click on delete either reports a depending contact channel or asks for
 * confirmation through deleteTriggered, and the confirmed deletion then runs in viewModelScope.
 * The outcome is published once, through deletionFinished or deleteFailed.
 */
package com.ixtatia.mbappfamily.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful

class DeleteIdentifierViewModel(
    private val identifierDeletionInteractor: IdentifierDeletionInteractor,
    private val identifierStringProvider: IdentifierDeletionStringProvider,
    private val errorStringProvider: ErrorMessageProvider
) : ViewModel() {

    val deleteTitleText = MutableLiveData<String>()
    val deleteDescriptionText = MutableLiveData<String>()
    val deleteButtonText = MutableLiveData<String>()
    /**
     * Mirrors isDeleteActionPossible. It is only refreshed in init and whenever
     * enableDisableButton is called again from outside.
     */
    val deleteButtonEnabled = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData(false)

    val deleteTriggered = MutableLiveEvent<String>()
    val deletionFinished = MutableLiveEvent<DeletionFinishedEvent>()
    val deleteFailed = MutableLiveEvent<String>()
    val contactChannelSetErrorEvent = MutableLiveEvent<String>()

    init {
        deleteTitleText.value = identifierStringProvider.getDeleteHeadlineText()
        deleteDescriptionText.value = identifierStringProvider.getDeleteDescriptionText()
        deleteButtonText.value = identifierStringProvider.getDeleteButtonText()
        enableDisableButton()
    }

    fun enableDisableButton() {
        deleteButtonEnabled.value = identifierDeletionInteractor.isDeleteActionPossible()
    }

    fun deleteIdentifier() {
        // progressVisible is handed to launchStateful together with the request block.
        viewModelScope.launchStateful(progressVisible) {
            identifierDeletionInteractor
                .deleteIdentifier()
                .onSuccess {
                    // The success message is a format string from the string provider, filled with
                    // the identifier that remains on the returned user.
                    deletionFinished.sendEvent(
                        DeletionFinishedEvent(
                            user = it,
                            deletionMessage = identifierStringProvider.getIdentifierDeletedMessage()
                                .format(getRemainingIdentifier(it))
                        )
                    )
                }
                .onFailure {
                    deleteFailed.sendEvent(errorStringProvider.defaultErrorMessage(it))
                }
        }
    }

    fun onDeleteClicked() {
        // This is checked first so that a channel depending on this identifier blocks the
        // confirmation prompt; deleteIdentifier is never called from here.
        if (identifierDeletionInteractor.hasDependingCommunicationChannel()) {
            contactChannelSetErrorEvent.sendEvent(
                identifierStringProvider.getDependingContactChannelSetMessage()
            )
        } else {
            deleteTriggered.sendEvent(identifierStringProvider.getDeletePromptMessage())
        }
    }

    /**
     * As both email and mobile phone are optional, at most one of them is left after deletion.
     * This identifier is used in the deletion message.
     */
    private fun getRemainingIdentifier(user: User): String? {
        // A blank email counts the same as null, so a user whose email is "" but who has a mobile
        // phone gets the phone in the message.
        return if (user.email.isNullOrBlank()) {
            user.mobilePhone
        } else {
            user.email
        }
    }

    data class DeletionFinishedEvent(val user: User, val deletionMessage: String)
}
