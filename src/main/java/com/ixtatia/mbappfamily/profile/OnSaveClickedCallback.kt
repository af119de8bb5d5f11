package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * The outcome of the contact channels' save: a kept user is sent as the model's updated event, a refused update as
 * its error event with the input error's message.
 */
internal class OnSaveClickedCallback(private val model: ContactChannelViewModel) : ContactInteractor.Callback {

    override fun notifyUpdated(user: User) = model.updatedEvent.sendEvent(user)

    override fun notifyUserInputError(error: ResponseError<out RequestError>) =
        model.errorEvent.sendEvent(model.userInputErrorMessageProvider.userInputErrorMessage(error))
}
