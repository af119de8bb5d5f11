package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBody
import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.screen.leafpage.betaprogram.networking.BetaProgramServiceApi
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.createFeedbackBetaProgram as createFeedbackCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.enrollVehicleProgram as enrollVehicleProgramCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getAllActiveBetaPrograms as allActiveBetaProgramsCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getCTABetaProgram as ctaBetaProgramCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getFeedbackBetaProgram as getFeedbackCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getFrequentlyAskedQuestions as frequentlyAskedQuestionsCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getNotifications as getNotificationsCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.getTermsBetaProgram as termsBetaProgramCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.optOutBetaProgram as optOutBetaProgramCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.postSurveyStatusBetaProgram as postSurveyStatusCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.servicesEnrolled as servicesEnrolledCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.servicesPurge as servicesPurgeCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.toggleNotifications as toggleNotificationsCall
import com.ixtatia.mycar.screen.leafpage.betaprogram.repository.updateFeedbackBetaProgram as updateFeedbackCall
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every request runs inside withContext on the injected dispatcher, so the caller's thread never
 * runs the network call and each function suspends until the call finishes.
 */
class BetaProgramRemoteDataSource(internal val betaProgramApi: BetaProgramServiceApi,
                                  internal val localeHelper: LocaleHelper,
                                  private val dispatcher: CoroutineDispatcher): BetaProgramRemoteDataSourceInt {

    override suspend fun getAllActiveBetaPrograms(
        meID: String,
        vin: String,
        huType: String?,
        huVersion: String
    ): MBResult<AllBetaProgramsResponse> =
        withContext(dispatcher) {
            safeApiCall {
                allActiveBetaProgramsCall(meID, vin, huType, huVersion)
            }
        }


    override suspend fun enrollVehicleProgram(
        meID: String,
        vin: String,
        appKey: String,
        huType: String?,
        huVersion: String
    ): MBResult<Unit> = withContext(dispatcher) {
        // Enrolment, opt-out and services enrolled send the same five values; the caller gets
        // MBResult<Unit> with no payload.
        safeApiCallWithNoBody {
            enrollVehicleProgramCall(meID, vin, appKey, huType, huVersion)
        }
    }

    override suspend fun optOutBetaProgram(
        meID: String,
        vin: String,
        appKey: String,
        huType: String?,
        huVersion: String
    ): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            optOutBetaProgramCall(meID, vin, appKey, huType, huVersion)
        }
    }

    override suspend fun servicesEnrolled(
        meID: String,
        vin: String,
        appKey: String,
        huType: String?,
        huVersion: String
    ): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            servicesEnrolledCall(meID, vin, appKey, huType, huVersion)
        }
    }

    /**
     * Purge sends only meID, with no vehicle or head-unit values.
     */
    override suspend fun servicesPurge(meID: String): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            servicesPurgeCall(meID)
        }
    }

    /**
     * The same endpoint both turns notifications on and off; enable picks which.
     */
    override suspend fun toggleNotifications(meID: String, enable: Boolean): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            toggleNotificationsCall(meID, enable)
        }
    }

    /**
     * Sends the same meID-only body as servicesPurge but reads back a NotificationRequestBody.
     */
    override suspend fun getNotifications(meID: String): MBResult<NotificationRequestBody> = withContext(dispatcher) {
        safeApiCall {
            getNotificationsCall(meID)
        }
    }

    override suspend fun getTermsBetaProgram(): MBResult<TermsBetaProgramResponse> = withContext(dispatcher) {
        safeApiCall {
            // No user or vehicle value is sent, so every caller makes the same request.
            termsBetaProgramCall()
        }
    }

    override suspend fun getFrequentlyAskedQuestions(
        meID: String,
        vin: String,
        huType: String?,
        huVersion: String
    ): MBResult<BetaFaqResponse> =
        withContext(dispatcher) {
            safeApiCall {
                frequentlyAskedQuestionsCall(meID, vin, huType, huVersion)
            }
        }


    override suspend fun createFeedbackBetaProgram(meID: String,
                                                   vin: String,
                                                   appKey: String,
                                                   huVersion: String,
                                                   rating: Int,
                                                   feedback: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        createFeedbackCall(meID, vin, appKey, huVersion, rating, feedback)
    }
    }

    override suspend fun postSurveyStatusBetaProgram(meID: String,
                                                     vin: String,
                                                     appKey: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        postSurveyStatusCall(meID, vin, appKey)
    }
    }

    override suspend fun getFeedbackBetaProgram(meID: String,
                                                vin: String,
                                                appKey: String): MBResult<FeedbackResponseBody> =
        withContext(dispatcher) {
     safeApiCall {
        getFeedbackCall(meID, vin, appKey)
    }
    }

    override suspend fun updateFeedbackBetaProgram(meID: String,
                                                   vin: String,
                                                   appKey: String,
                                                   huVersion: String,
                                                   rating: Int,
                                                   feedback: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        updateFeedbackCall(meID, vin, appKey, huVersion, rating, feedback)
    }
    }

    override suspend fun getCTABetaProgram(
        meID: String,
        ctaID: String
    ): MBResult<BetaProgramCTAResponse> {
        return withContext(dispatcher) {
            safeApiCall {
                // The call-to-action request carries only meID and ctaID, with no vehicle or
                // head-unit data.
                ctaBetaProgramCall(meID, ctaID)
            }
        }
    }
}
