package com.ixtatia.mycar.screen.leafpage.betaprogram.networking

import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBody
import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.AppsRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.CTARequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.EnrollmentRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackGetRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.PurgeRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.SurveyRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call returns a Retrofit Response. Non-2xx statuses arrive as a Response with isSuccessful
 * false rather than as an exception, so callers must check it; network and parse failures still
 * throw. For Response<Unit> the body is discarded. Reads such as FAQs, feedback and notifications
 * use POST because their identifiers go in the JSON body. Only getTerms is a GET, and it takes no
 * arguments. Opt-out posts the same EnrollmentRequestBody as enrolment, and create and update
 * feedback share FeedbackRequestBody. Only the path tells these pairs apart.
 */
interface BetaProgramServiceApi {
    /**
     *  Create feedback for a beta program for a given appkey -> POST /api/v1/app/feedback
     */
    @POST(PATH_FEEDBACK_POST)
    suspend fun createFeedbackBetaProgram(
        @Body feedbackRequestBody: FeedbackRequestBody?
    ): Response<Unit>

    /**
     *   Get the active beta programs
     */
    @POST(PATH_ALL_ACTIVE_BETA_PROGRAMS)
    suspend fun getAllActiveBetaPrograms(
        @Body appsRequestBody: AppsRequestBody?
    ): Response<AllBetaProgramsResponse>

    /**
     *   Get the FAQs of a beta program
     */
    @POST(PATH_FAQS_POST)
    suspend fun getFAQs(
        @Body appsRequestBody: AppsRequestBody?
    ): Response<BetaFaqResponse>

    /**
     *   Get the CTA parts for a beta program
     */
    @POST(PATH_CTA_POST)
    suspend fun getCTABetaProgram(
        @Body ctaRequestBody: CTARequestBody?
    ): Response<BetaProgramCTAResponse>

    /**
     *  This endpoint will return the terms and conditions.
     */
    @GET(PATH_TERMS_GET)
    suspend fun getTerms(): Response<TermsBetaProgramResponse>

    /**
     *  Enroll vehicle for beta program
     */
    @POST(PATH_ENROLL_VEHICLE)
    suspend fun enrollVehicleProgram(
        @Body enrollmentRequestBody: EnrollmentRequestBody?
    ): Response<Unit>

    /**
     *  Opt-out vehicle from beta program
     */
    @POST(PATH_OPT_OUT_VEHICLE)
    suspend fun optOutBetaProgram(
        @Body enrollmentRequestBody: EnrollmentRequestBody?
    ): Response<Unit>

    /**
     *  Update feedback for a beta program for a given appkey -> POST /api/v1/app/feedback/update
     */
    @POST(PATH_FEEDBACK_UPDATE)
    suspend fun updateFeedbackBetaProgram(
        @Body feedbackGetRequestBody: FeedbackRequestBody?
    ): Response<Unit>

    /**
     *  This endpoint will load the feedback data for a certain beta program
     */
    @POST(PATH_FEEDBACK_GET)
    suspend fun getFeedbackBetaProgram(
        @Body feedbackGetRequestBody: FeedbackGetRequestBody?
    ): Response<FeedbackResponseBody>

    /**
     *  This endpoint will update the survey status
     */
    @POST(PATH_SURVEY_POST)
    suspend fun postSurveyStatusBetaProgram(
        @Body surveyRequestBody: SurveyRequestBody?
    ): Response<Unit>

    /**
     *  This endpoint will return the notification settings
     */
    @POST(PATH_NOTIFICATIONS_GET)
    suspend fun getNotifications(
        @Body purgeRequestBody: PurgeRequestBody?
    ): Response<NotificationRequestBody>

    /**
     *  This endpoint will toggle the Push Notifications on and off
     */
    @POST(PATH_NOTIFICATIONS)
    suspend fun toggleNotifications(
        @Body notificationRequestBody: NotificationRequestBody?
    ): Response<Unit>

    /**
     * This endpoint reports the enrolled services
     */
    @POST(PATH_SERVICES_ENROLLED)
    suspend fun servicesEnrolled(
        @Body enrollmentRequestBody: EnrollmentRequestBody?
    ): Response<Unit>

    /**
     * This endpoint purges the stored services
     */
    @POST(PATH_SERVICES_PURGE)
    suspend fun servicesPurge(
        @Body purgeRequestBody: PurgeRequestBody?
    ): Response<Unit>

    companion object {
        // This has no leading slash, so Retrofit appends each path to the base URL's own path.
        // Every base URL ends with "/" to keep that join correct.
        private const val PATH_APP_PREFIX = "api/v1"
        // This has a leading slash and is only valid after PATH_APP_PREFIX. On its own, Retrofit
        // would resolve it from the host root.
        private const val PATH_FEEDBACK_PREFIX = "/app/feedback"
        private const val PATH_TERMS_GET = "$PATH_APP_PREFIX/app/terms"
        private const val PATH_SERVICES_PURGE = "$PATH_APP_PREFIX/services/purge"
        private const val PATH_ENROLL_VEHICLE = "$PATH_APP_PREFIX/app/enrollments"
        // Fetching feedback is a POST to a separate "get" path, not to the create path.
        private const val PATH_FEEDBACK_GET = "$PATH_APP_PREFIX/app/feedback/get"
        private const val PATH_FAQS_POST = "$PATH_APP_PREFIX/app/faqs"
        private const val PATH_CTA_POST = "$PATH_APP_PREFIX/app/cta"
        // Read and write share the "app/notifications" stem; reads add "/get".
        private const val PATH_NOTIFICATIONS_GET = "$PATH_APP_PREFIX/app/notifications/get"
        private const val PATH_NOTIFICATIONS = "$PATH_APP_PREFIX/app/notifications"
        private const val PATH_SURVEY_POST = "$PATH_APP_PREFIX/app/survey/status"
        // Expands to "api/v1/app/feedback/update".
        private const val PATH_FEEDBACK_UPDATE = "$PATH_APP_PREFIX$PATH_FEEDBACK_PREFIX/update"
        // Deletion is a POST to a sub-path rather than an HTTP DELETE.
        private const val PATH_OPT_OUT_VEHICLE = "$PATH_APP_PREFIX/app/enrollments/delete"
        // Expands to "api/v1/app/feedback".
        private const val PATH_FEEDBACK_POST = "$PATH_APP_PREFIX$PATH_FEEDBACK_PREFIX"
        private const val PATH_ALL_ACTIVE_BETA_PROGRAMS = "$PATH_APP_PREFIX/app/apps"
        private const val PATH_SERVICES_ENROLLED = "$PATH_APP_PREFIX/services/enrollment"
    }
}
