/*
 * Declares the Retrofit endpoints for the support chatbot: asking the bot, sending feedback on an
 * answer and fetching a widget key. Every call returns a Retrofit Response, so a non-2xx status
 * does not throw and callers must check success and body themselves. The first-generation calls
 * fill a stage into a shared path template. The V2 calls use fixed paths and carry their data in a
 * JSON body. Each call sends the given JWT string verbatim as the Authorization header value.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2
import com.ixtatia.mbsupportkit.network.model.BotResponse
import com.ixtatia.mbsupportkit.network.model.ConfirmationResponse
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BotApi {

    /**
     * The stage argument replaces {stage} in the path, so the host and stage together select the
     * deployment.
     */
    @POST(REQUEST_BOT_ANSWER)
    suspend fun fetchBotAnswer(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Path("stage") stage: String,
        @Body botrequest: BotRequest
    ): Response<BotResponse>

    @POST(REQUEST_BOT_ANSWER_V2)
    suspend fun fetchBotAnswerV2(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Body botrequest: BotRequestV2
    ): Response<BotResponse>

    /**
     * Unlike the V2 variant, this is a GET that sends state and market as URL query parameters
     * rather than a body.
     */
    @GET(REQUEST_CONFIRMATION)
    suspend fun sendConfirmation(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Path("stage") stage: String,
        @Query("state") state: String,
        @Query("market") market: String
    ): Response<ConfirmationResponse>

    @POST(REQUEST_CONFIRMATION_V2)
    suspend fun sendConfirmationV2(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Body botFeedbackRequest: BotFeedbackRequestV2
    ): Response<ConfirmationResponse>

    @GET(REQUEST_WIDGET_KEY)
    suspend fun fetchWidgetKey(
        @Header(HEADER_AUTHORIZATION) jwtToken: String
    ): Response<WidgetKeyResponse>

    companion object {
        private const val PATH_ASKBOT = "/askBot"
        // With stage "dev", REQUEST_BOT_ANSWER resolves to
        // "/rising-stars-support-dev/api/v2/support/askBot".
        private const val PATH_VERSION = "/rising-stars-support-{stage}/api/v2/support"
        private const val PATH_CONFIRMATION = "/chatbot/confirmation"
        // Composing const vals in a template keeps the result a compile-time constant, which
        // annotation arguments require.
        const val REQUEST_BOT_ANSWER = "$PATH_VERSION$PATH_ASKBOT"
        const val REQUEST_BOT_ANSWER_V2 = "/support/chatbot/intelligent-filter"
        const val REQUEST_CONFIRMATION = "$PATH_VERSION$PATH_CONFIRMATION"
        const val REQUEST_CONFIRMATION_V2 = "/support/chatbot/intelligent-filter/feedback"
        const val REQUEST_WIDGET_KEY = "/support/chatbot/userlike-widget"
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
