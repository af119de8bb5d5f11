package com.ixtatia.mycar.screen.leafpage.betaprogram.repository

import com.ixtatia.mycar.leafpage.betaprogram.model.NotificationRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.AppsRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.CTARequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.EnrollmentRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackGetRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.FeedbackRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.PurgeRequestBody
import com.ixtatia.mycar.screen.leafpage.betaprogram.model.SurveyRequestBody
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo

/**
 * The request builders of [BetaProgramRemoteDataSource]: each gives the body its endpoint of
 * [com.ixtatia.mycar.screen.leafpage.betaprogram.networking.BetaProgramServiceApi] takes.
 */
class BetaProgramCall<B>(private val body: B) {
    fun build(): B = body
}

/** The vehicle and the user's program key of a feedback or survey request, with the rating if one is given. */
data class FeedbackBody(
    val vin: String,
    val personalData: BetaPersonalData,
    val permissionData: BetaPermissionData? = null,
)

data class BetaPersonalData(val acceptorId: String)

data class BetaPermissionData(val ratingValue: Int, val feedbackText: String, val huVersion: String)

/** Program lists and FAQs: the same body, in the user's language; [T] is the answer read. */
internal suspend fun <T> betaProgramCall(meID: String, vin: String, huType: String?, huVersion: String) = BetaProgramCall(
    AppsRequestBody(
        meID = meID, vin = vin, huType = huType, huVersion = huVersion,
        locale = AppFamilyRepo.userLocaleSettings().locale.languageCode
    )
)

internal fun programCall(meID: String, vin: String, appKey: String, huType: String?, huVersion: String) =
    BetaProgramCall(EnrollmentRequestBody(meID, vin, appKey, huType, huVersion))

internal fun <T> betaProgramCtaCall(meID: String, ctaID: String) = BetaProgramCall(CTARequestBody(meID, ctaID))

internal fun toggleNotificationCall(meID: String, enable: Boolean) =
    BetaProgramCall(NotificationRequestBody(meID, enable))

internal fun cdhBetaProgramBuilder(meID: String) = BetaProgramCall(PurgeRequestBody(meID))

internal suspend fun BetaProgramRemoteDataSource.cdhBetaProgramBuilder(meID: String, feedbackBody: FeedbackBody) =
    FeedbackCall(meID, feedbackBody, localeHelper.getUserLanguageCode())

/** A feedback body sent to one of three endpoints; [build] gives the body the endpoint takes. */
class FeedbackCall(val meID: String, val feedbackBody: FeedbackBody, val locale: String) {
    inline fun <reified B> build(): B = with(feedbackBody) {
        when (B::class) {
            FeedbackGetRequestBody::class -> FeedbackGetRequestBody(meID, vin, personalData.acceptorId)
            SurveyRequestBody::class -> SurveyRequestBody(meID, vin, personalData.acceptorId)
            else -> FeedbackRequestBody(
                meID, vin, personalData.acceptorId, permissionData!!.huVersion,
                rating = permissionData.ratingValue, feedback = permissionData.feedbackText, locale = locale
            )
        } as B
    }
}
