/*
 * Declares the suspend calls the beta program repository makes to a remote source, each returning
 * an MBResult that carries either a typed payload or Unit where only success or failure matters.
 * Every call except getTermsBetaProgram takes meID, and several also take huType, which may be
 * null, together with a required huVersion.
 */
package com.ixtatia.mycar.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.AllBetaProgramsResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBody
import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

interface BetaProgramRemoteDataSourceInt {

    suspend fun getFrequentlyAskedQuestions(
        meID: String, vin: String, huType: String?,
        huVersion: String
    ): MBResult<BetaFaqResponse>

    /**
     * Reuses NotificationRequestBody as the response type, so the flag arrives under the JSON key
     * enabled and may be null.
     */
    suspend fun getNotifications(meID:String): MBResult<NotificationRequestBody>

    suspend fun toggleNotifications(meID:String, enable:Boolean): MBResult<Unit>

    suspend fun postSurveyStatusBetaProgram(
        meID: String,
        vin: String,
        appKey: String
    ): MBResult<Unit>

    /**
     * Takes the same arguments as updateFeedbackBetaProgram, while getFeedbackBetaProgram reads
     * feedback back using only meID, vin and appKey.
     */
    suspend fun createFeedbackBetaProgram(
        meID: String, vin: String, appKey: String, huVersion: String, rating:Int, feedback:String
    ):MBResult<Unit>

    suspend fun getFeedbackBetaProgram(
        meID: String, vin: String, appKey: String
    ):MBResult<FeedbackResponseBody>

    suspend fun updateFeedbackBetaProgram(
        meID: String, vin: String, appKey: String, huVersion: String, rating:Int, feedback:String
    ):MBResult<Unit>

    /**
     * This is the only call with no arguments, and the terms link sits nested at result.termsUrl
     * in its response.
     */
    suspend fun getTermsBetaProgram(): MBResult<TermsBetaProgramResponse>

    suspend fun getCTABetaProgram(
        meID: String, ctaID: String
    ): MBResult<BetaProgramCTAResponse>

    suspend fun getAllActiveBetaPrograms(
        meID: String, vin: String, huType: String?, huVersion: String
    ):MBResult<AllBetaProgramsResponse>

    suspend fun servicesEnrolled(
        meID: String,vin: String, appKey:String, huType: String?, huVersion:String
    ): MBResult<Unit>

    suspend fun enrollVehicleProgram(
        meID: String, vin: String, appKey: String, huType: String?, huVersion: String
    ):MBResult<Unit>

    suspend fun servicesPurge(meID:String): MBResult<Unit>

    suspend fun optOutBetaProgram(
        meID: String,vin: String,appKey: String,huType: String?,huVersion: String
    ): MBResult<Unit>
}
