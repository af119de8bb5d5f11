/*
 * Defines the contract for message-side support calls: bot messages, support mail, feedback,
 * widget key retrieval and bot confirmation. Every function suspends and takes a JWT token first.
 * Results arrive through a DataServiceCallback, except for sendConfirmation, which has no callback
 * and so reports no outcome to the caller.
 */
package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse

interface CacMessageService {
    suspend fun sendBotMessage(
        jwtToken: String,
        botRequest: BotRequest,
        botRequestV2: BotRequestV2,
        callback: DataServiceCallback<MessageAnswer, Unit>
    )

    suspend fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion,
        callback: DataServiceCallback<MessageAnswer, Unit>
    )

    suspend fun sendFeedback(jwtToken: String, feedbackDto: FeedbackDto, callback : DataServiceCallback<MessageAnswer, Unit>)

    suspend fun fetchWidgetKey(jwtToken: String,  callback: DataServiceCallback<WidgetKeyResponse, Unit>)

    suspend fun sendConfirmation(
        jwtToken: String,
        state: String,
        market: String,
        botFeedbackRequest: BotFeedbackRequestV2
    )

}
