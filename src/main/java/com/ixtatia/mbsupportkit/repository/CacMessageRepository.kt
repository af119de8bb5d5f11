/*
 * Carries out the message-side support calls by handing each one to one of two network services.
 * Bot traffic (answers, confirmations and the widget key) goes to BotService, while mail and
 * feedback go to SupportApiService. Results reach the caller through DataServiceCallback rather
 * than return values. Network callbacks are adapted either by inline objects or by the
 * BotMessageCallback, SupportMailCallback and FeedbackCallback wrappers. Two internal helpers turn
 * a success flag or a ResponseError into a MessageAnswer.
 */
package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.BotService
import com.ixtatia.mbsupportkit.network.NetworkApiCallback
import com.ixtatia.mbsupportkit.network.SupportApiService
import com.ixtatia.mbsupportkit.network.error.ConnectivityResponseError
import com.ixtatia.mbsupportkit.network.error.HttpResponseError
import com.ixtatia.mbsupportkit.network.error.ResponseError
import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse

class CacMessageRepository(
    private val supportApiService: SupportApiService,
    private val botService: BotService
) : CacMessageService {

    /**
     * Method to send the bot message
     * @param  jwtToken -> token containing the claims
     * @param botRequest -> the bot request
     * @param callback -> containing success and failure messages.
     */
    override suspend fun sendBotMessage(
        jwtToken: String,
        botRequest: BotRequest,
        botRequestV2: BotRequestV2,
        callback: DataServiceCallback<MessageAnswer, Unit>
    ) {
        // The legacy and V2 request objects are passed together, and this method does not choose
        // between them. The caller's callback is wrapped in BotMessageCallback.
        botService.fetchBotAnswer(jwtToken, botRequest, botRequestV2, BotMessageCallback(callback))

    }

    override suspend fun sendConfirmation(
        jwtToken: String,
        state: String,
        market: String,
        botFeedbackRequest: BotFeedbackRequestV2
    ) {
        // No callback is taken, so the caller is not told whether the confirmation went through.
        botService.sendConfirmation(jwtToken, state, market, botFeedbackRequest)
    }


    override suspend fun fetchWidgetKey(
        jwtToken: String,
        callback: DataServiceCallback<WidgetKeyResponse, Unit>
    ) {
        // On success the raw key String is wrapped in a WidgetKeyResponse. On failure the
        // ResponseError is dropped and the caller only gets onError(Unit).
        botService.fetchWidgetKey(jwtToken, object : NetworkApiCallback<String> {
            override fun onDataLoaded(data: String) {
                val widgetKeyResponse = WidgetKeyResponse(data)
                callback.onSuccess(widgetKeyResponse)
            }

            override fun onDataFailed(errorData: ResponseError) {
                callback.onError(Unit)
            }
        })
    }

    /**
     * Method to send the support mail
     * @param  jwtToken -> token containing the claims
     * @param  messageQuestion -> the message to send
     * @param callback -> containing success and failure messages.
     */
    override suspend fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion,
        callback: DataServiceCallback<MessageAnswer, Unit>
    ) {
        // The repository passes itself to SupportMailCallback along with the caller's callback,
        // which gives that wrapper access to the internal answer helpers below.
        supportApiService.sendSupportMail(
            jwtToken,
            messageQuestion,
            SupportMailCallback(callback, this)
        )
    }

    override suspend fun sendFeedback(jwtToken: String, feedbackDto: FeedbackDto, callback: DataServiceCallback<MessageAnswer, Unit>) {
        // Follows the same pattern as sendSupportMail, with FeedbackCallback as the adapter.
        supportApiService.sendFeedback(jwtToken, feedbackDto, FeedbackCallback(callback, this))
    }


    /**
     * A false success overrides successType. For example, (FOO, true) yields a FOO answer but
     * (FOO, false) yields ERROR. Both cases leave the other two fields null.
     */
    internal fun createDataLoadedAnswer(successType: MessageAnswerType, success: Boolean): MessageAnswer {
        return if (success) {
            MessageAnswer(successType, null, null)
        } else {
            MessageAnswer(MessageAnswerType.ERROR, null, null)
        }
    }

    /**
     * Example: an HttpResponseError whose message is "request failed security-check" gives
     * ERROR_MALWARE with that message as the label. Any other HTTP message, or a missing one,
     * gives ERROR_REQUEST.
     */
    internal fun createDataFailedAnswer(error: ResponseError): MessageAnswer {
        var errorLabel = ""
        val messageAnswerType = when (error) {
            is HttpResponseError -> {
                errorLabel = error.error?.errorMessage ?: ""
                if (errorLabel.contains("failed security-check")) {
                    MessageAnswerType.ERROR_MALWARE
                } else {
                    MessageAnswerType.ERROR_REQUEST
                }
            }
            is ConnectivityResponseError -> MessageAnswerType.ERROR_NETWORK
            else -> MessageAnswerType.ERROR
        }
        // The label holds the server message only for HTTP errors. Connectivity errors and other
        // errors get an empty string, never null.
        return MessageAnswer(messageAnswerType, null, errorLabel)
    }
}
