/*
 * A callback-style facade over the bot endpoints that delivers results through NetworkApiCallback
 * instead of returning them. fetchBotAnswer takes both a first-generation and a V2 request, so the
 * implementation can choose which endpoint to call.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2

interface BotService {

    suspend fun fetchBotAnswer(
        jwtToken: String,
        botRequest: BotRequest,
        botRequestV2: BotRequestV2,
        callback: NetworkApiCallback<String>
    )

    suspend fun fetchWidgetKey(
        jwtToken: String,
        callback: NetworkApiCallback<String>
    )

    /**
     * Takes no callback, so the caller never learns whether the confirmation succeeded.
     */
    suspend fun sendConfirmation(
        jwtToken: String,
        state: String,
        market: String,
        botFeedbackRequest: BotFeedbackRequestV2
    )
}
