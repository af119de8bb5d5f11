/*
 * Fetches and changes beta program data for a user and vehicle by calling BetaProgramServiceApi,
 * with one method for each remote operation in BetaProgramRemoteDataSourceInt. Each method moves
 * onto the injected dispatcher with withContext, builds a request from its arguments with a
 * builder helper, calls build() on it, and passes the result to the matching API method. That call
 * is wrapped in safeApiCall or safeApiCallWithNoBody, so the caller gets an MBResult. Feedback and
 * survey methods first put their data into a FeedbackBody and hand it to cdhBetaProgramBuilder
 * along with meID.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBody
import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.screen.leafpage.betaprogram.networking.BetaProgramServiceApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * betaProgramApi and localeHelper are internal, so code in the same module can reach them. The
 * private dispatcher decides where every request in this class runs, because each method enters
 * withContext(dispatcher).
 */
class BetaProgramRemoteDataSource(internal val betaProgramApi: BetaProgramServiceApi,
                                  internal val localeHelper: LocaleHelper,
                                  private val dispatcher: CoroutineDispatcher): BetaProgramRemoteDataSourceInt {

    /**
     * huType is the only nullable identifier. All four identifiers go to betaProgramCall, whose
     * type argument is the response type expected back.
     */
    override suspend fun getAllActiveBetaPrograms(
        meID: String,
        vin: String,
        huType: String?,
        huVersion: String
    ): MBResult<AllBetaProgramsResponse> =
        withContext(dispatcher) {
            safeApiCall {
                // If betaProgramCall returns null, the safe call skips build() and the API method
                // receives null.
                betaProgramApi.getAllActiveBetaPrograms(
                    betaProgramCall<AllBetaProgramsResponse>(
                        meID, vin, huType, huVersion
                    )?.build()
                )
            }
        }


    /**
     * Enrol, opt-out and services-enrolled take the same five arguments and build their requests
     * the same way with programCall. Only the API method differs. Their wrapper expects no
     * response body, so success carries Unit.
     */
    override suspend fun enrollVehicleProgram(
        meID: String,
        vin: String,
        appKey: String,
        huType: String?,
        huVersion: String
    ): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            betaProgramApi.enrollVehicleProgram(
                programCall(
                    meID, vin, appKey, huType, huVersion
                )?.build()
            )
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
            betaProgramApi.optOutBetaProgram(
                programCall(
                    meID, vin, appKey, huType, huVersion
                )?.build()
            )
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
            betaProgramApi.servicesEnrolled(
                programCall(
                    meID, vin, appKey, huType, huVersion
                )?.build()
            )
        }
    }

    /**
     * Purge needs only meID, so its request comes from cdhBetaProgramBuilder with no body, the
     * same form that getNotifications uses.
     */
    override suspend fun servicesPurge(meID: String): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            betaProgramApi.servicesPurge(
                cdhBetaProgramBuilder(meID)?.build()
            )
        }
    }

    /**
     * enable is passed unchanged to toggleNotificationCall, and getNotifications can read the
     * setting back.
     */
    override suspend fun toggleNotifications(meID: String, enable: Boolean): MBResult<Unit> = withContext(dispatcher) {
        safeApiCallWithNoBody {
            betaProgramApi.toggleNotifications(
                toggleNotificationCall(meID, enable)?.build()
            )
        }
    }

    override suspend fun getNotifications(meID: String): MBResult<NotificationRequestBody> = withContext(dispatcher) {
        safeApiCall {
            betaProgramApi.getNotifications(
                cdhBetaProgramBuilder(meID)?.build()
            )
        }
    }

    /**
     * getTerms takes no request object, so this result does not vary with the user or the vehicle.
     */
    override suspend fun getTermsBetaProgram(): MBResult<TermsBetaProgramResponse> = withContext(dispatcher) {
        safeApiCall {
            betaProgramApi.getTerms()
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
                betaProgramApi.getFAQs(
                    betaProgramCall<BetaFaqResponse>(
                        meID, vin, huType, huVersion
                    )?.build()
                )
            }
        }


    /**
     * rating, feedback and huVersion go into BetaPermissionData, and appKey goes into
     * BetaPersonalData as acceptorId. The assembled FeedbackBody then becomes the request body.
     */
    override suspend fun createFeedbackBetaProgram(meID: String,
                                                   vin: String,
                                                   appKey: String,
                                                   huVersion: String,
                                                   rating: Int,
                                                   feedback: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        betaProgramApi.createFeedbackBetaProgram(
            FeedbackBody(
                vin, BetaPersonalData(acceptorId = appKey),
                BetaPermissionData(ratingValue = rating, feedbackText = feedback, huVersion = huVersion)
            ).run {
                // Inside run, this is the FeedbackBody just built, so the builder receives it as
                // the body together with meID.
                cdhBetaProgramBuilder(meID, this)?.build()
            }
        )
    }
    }

    /**
     * Survey status and feedback lookup build a FeedbackBody from only vin and appKey, with no
     * rating data.
     */
    override suspend fun postSurveyStatusBetaProgram(meID: String,
                                                     vin: String,
                                                     appKey: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        betaProgramApi.postSurveyStatusBetaProgram(
            FeedbackBody(
                vin, BetaPersonalData(appKey)
            ).run {
                cdhBetaProgramBuilder(meID, this)?.build()
            }
        )
    }
    }

    override suspend fun getFeedbackBetaProgram(meID: String,
                                                vin: String,
                                                appKey: String): MBResult<FeedbackResponseBody> =
        withContext(dispatcher) {
     safeApiCall {
        betaProgramApi.getFeedbackBetaProgram(
            FeedbackBody(
                vin, BetaPersonalData(appKey)
            ).run {
                cdhBetaProgramBuilder(meID, this)?.build()
            }
        )
    }
    }

    /**
     * This builds the same body as createFeedbackBetaProgram and only calls a different API
     * method. A change to the body shape has to be made in both places.
     */
    override suspend fun updateFeedbackBetaProgram(meID: String,
                                                   vin: String,
                                                   appKey: String,
                                                   huVersion: String,
                                                   rating: Int,
                                                   feedback: String): MBResult<Unit> =
        withContext(dispatcher) {
     safeApiCall {
        betaProgramApi.updateFeedbackBetaProgram(
            FeedbackBody(
                vin, BetaPersonalData(acceptorId = appKey),
                BetaPermissionData(ratingValue = rating, feedbackText = feedback, huVersion = huVersion)
            ).run {
                cdhBetaProgramBuilder(meID, this)?.build()
            }
        )
    }
    }

    /**
     * The CTA lookup uses its own builder, keyed by meID and ctaID, and sends no vehicle
     * identifiers.
     */
    override suspend fun getCTABetaProgram(
        meID: String,
        ctaID: String
    ): MBResult<BetaProgramCTAResponse> {
        // The block body with an explicit return behaves the same as the expression-bodied methods
        // above.
        return withContext(dispatcher) {
            safeApiCall {
                betaProgramApi.getCTABetaProgram(
                    betaProgramCtaCall<BetaProgramCTAResponse>(
                        meID, ctaID
                    )?.build()
                )
            }
        }
    }
}
