/*
 * Declares Retrofit endpoints for contact channels: phone numbers, support e-mail, in-app call
 * data and feedback. Each channel has a first-generation call and a V2 call. The first-generation
 * calls take a stage, which fills PATH_PREFIX. The V2 calls use fixed "/support/..." paths. Every
 * call except the phone-number lookups sends the JWT as the Authorization header. All of them
 * return a Retrofit Response for the caller to inspect.
 */
package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.model.CompassResponse
import com.ixtatia.mbsupportkit.network.model.EmailResponse
import com.ixtatia.mbsupportkit.network.model.FeedbackResponse
import com.ixtatia.mbsupportkit.network.model.PhoneResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SupportApi {

    @GET(REQUEST_PHONE_NUMBERS)
    suspend fun fetchPhoneNumbers(
        @Path(PATH_STAGE) stage: String,
        @Path(PATH_LOCALE) locale: String,
        @Query(QUERY_APP_KEY) appKey: String? = null
    ): Response<PhoneResponse>

    /**
     * Takes only a locale and sends no Authorization header, so it can be called without a token.
     */
    @GET(REQUEST_PHONE_NUMBERS_V2)
    suspend fun fetchPhoneNumbersV2(
        @Path(PATH_LOCALE) locale: String
    ): Response<PhoneResponse>

    /**
     * The MessageQuestion is serialized as the JSON request body.
     */
    @POST(REQUEST_SENDMAIL)
    suspend fun sendSupportMail(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Path(PATH_STAGE) stage: String,
        @Body emailTemplateDto: MessageQuestion
    ): Response<EmailResponse>

    @POST(REQUEST_SENDMAIL_V2)
    suspend fun sendSupportMailV2(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Body emailTemplateDto: MessageQuestion
    ): Response<EmailResponse>

    /**
     * Posts the CompassDto to the stage-specific "/sendCompass" path. Its V2 counterpart posts to
     * "/support/in-app-call".
     */
    @POST(REQUEST_COMPASS)
    suspend fun sendCACCallData(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Path(PATH_STAGE) stage: String,
        @Body compassDto: CompassDto
    ): Response<CompassResponse>

    @POST(REQUEST_COMPASS_V2)
    suspend fun sendCACCallDataV2(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Body compassDto: CompassDto
    ): Response<CompassResponse>

    /**
     * The FeedbackDto is sent as the JSON body to the stage-specific "/feedback" path.
     */
    @POST(REQUEST_FEEDBACK)
    suspend fun sendFeedback(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Path(PATH_STAGE) stage: String,
        @Body feedbackDto: FeedbackDto
    ): Response<FeedbackResponse>

    /**
     * This is the stage-free counterpart that posts to "/support/feedback".
     */
    @POST(REQUEST_FEEDBACK_V2)
    suspend fun sendFeedbackV2(
        @Header(HEADER_AUTHORIZATION) jwtToken: String,
        @Body feedbackDto: FeedbackDto
    ): Response<FeedbackResponse>

    companion object {
        private const val PATH_STAGE = "stage"
        private const val PATH_LOCALE = "locale"
        // With stage "int" and locale "de_DE", REQUEST_PHONE_NUMBERS resolves to
        // "/rising-stars-support-int/api/v2/support/getPhoneNumber/de_DE".
        private const val PATH_PREFIX = "/rising-stars-support-{$PATH_STAGE}/api/v2/support"
        private const val PATH_PHONE = "/getPhoneNumber/{$PATH_LOCALE}"
        private const val PATH_SENDMAIL = "/sendMail"
        private const val PATH_FEEDBACK = "/feedback"
        private const val PATH_COMPASS = "/sendCompass"
        // This is the query parameter name that Retrofit writes into the URL, as in "?appKey=...".
        private const val QUERY_APP_KEY = "appKey"
        const val REQUEST_PHONE_NUMBERS = "$PATH_PREFIX$PATH_PHONE"
        const val REQUEST_PHONE_NUMBERS_V2 = "/support/phone-number/{$PATH_LOCALE}"
        const val REQUEST_SENDMAIL = "$PATH_PREFIX$PATH_SENDMAIL"
        const val REQUEST_SENDMAIL_V2 = "/support/web-form"
        const val REQUEST_COMPASS = "$PATH_PREFIX$PATH_COMPASS"
        const val REQUEST_COMPASS_V2 = "/support/in-app-call"
        const val REQUEST_FEEDBACK = "$PATH_PREFIX$PATH_FEEDBACK"
        const val REQUEST_FEEDBACK_V2 = "/support/feedback"
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}
