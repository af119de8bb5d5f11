package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.network.NetworkApiCallback
import com.ixtatia.mbsupportkit.network.error.ResponseError

/**
 * Hands the bot's answer on as a [MessageAnswerType.BOT_ANSWER]; a failed call is an error.
 */
internal class BotMessageCallback(
    private val callback: DataServiceCallback<MessageAnswer, Unit>
) : NetworkApiCallback<String> {
    override fun onDataLoaded(data: String) {
        callback.onSuccess(MessageAnswer(MessageAnswerType.BOT_ANSWER, data, null))
    }

    override fun onDataFailed(errorData: ResponseError) {
        callback.onError(Unit)
    }
}

/**
 * Hands on whether the message to support was sent, or why not.
 */
internal class SupportMailCallback(
    private val callback: DataServiceCallback<MessageAnswer, Unit>,
    private val repository: CacMessageRepository
) : NetworkApiCallback<Boolean> {
    override fun onDataLoaded(data: Boolean) {
        callback.onSuccess(repository.createDataLoadedAnswer(MessageAnswerType.CAC_MAIL_SEND, data))
    }

    override fun onDataFailed(errorData: ResponseError) {
        callback.onSuccess(repository.createDataFailedAnswer(errorData))
    }
}

/**
 * Hands on whether the feedback was sent, or why not.
 */
internal class FeedbackCallback(
    private val callback: DataServiceCallback<MessageAnswer, Unit>,
    private val repository: CacMessageRepository
) : NetworkApiCallback<Boolean> {
    override fun onDataLoaded(data: Boolean) {
        callback.onSuccess(repository.createDataLoadedAnswer(MessageAnswerType.FEEDBACK_MAIL_SEND, data))
    }

    override fun onDataFailed(errorData: ResponseError) {
        callback.onSuccess(repository.createDataFailedAnswer(errorData))
    }
}

/**
 * Hands on the support number the backend gave; a failed call is an error.
 */
internal class CallPhoneNumberUSPCallback(
    private val callback: DataServiceCallback<String, Unit>
) : NetworkApiCallback<String> {
    override fun onDataLoaded(data: String) {
        callback.onSuccess(data)
    }

    override fun onDataFailed(errorData: ResponseError) {
        callback.onError(Unit)
    }
}

/**
 * Hands on whether the in-app call data was sent; a failed call is an error.
 */
internal class SendCompassDataUSPCallback(
    private val callback: DataServiceCallback<Boolean, Unit>
) : NetworkApiCallback<Boolean> {
    override fun onDataLoaded(data: Boolean) {
        callback.onSuccess(data)
    }

    override fun onDataFailed(errorData: ResponseError) {
        callback.onError(Unit)
    }
}
