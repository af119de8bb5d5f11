/*
 * Caches the user's legal-agreement state in a singleton and sends acceptance updates, using the
 * SDK legal kit for the country and language codes supplied by the injected locale helper. Each
 * observe method writes a private field, and the public getters only read those fields, so they
 * return false or null until an observe call has stored a value. Two observe methods collect flows
 * and stay suspended while collecting, while the CODO variant awaits a single result.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.legal

import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object LegalRepo : BaseRepo, KoinComponent {
    val mHelper: SimpleMHelper by inject()
    val localeHelper by inject<LocaleHelper>()
    /**
     * Stays false until an observe call assigns it, so reading it before observing reports the
     * terms of use as not accepted.
     */
    private var hasUserAcceptedMmeTermsOfUse: Boolean = false
    fun getUserAgreementsTermsAndConditionsState() = userAgreements
    val hasUserAcceptedTermsOfUse: Boolean
        get() = hasUserAcceptedMmeTermsOfUse

    /**
     * Both terms-and-conditions observe methods assign this field, so whichever stores last wins,
     * and it stays null until one of them stores a value.
     */
    private var userAgreements: UserAgreements<SoeUserAgreement>? = null

    suspend fun observeTermsOfUseAcceptanceStatus() {
        // In mock mode the value is read once and the method returns without collecting anything.
        if (mHelper.useMockLegal()) {
            hasUserAcceptedMmeTermsOfUse = mHelper.getMockTermsOfUseAcceptedValue()
        } else {
            // Each emission overwrites the flag, and the caller stays suspended for as long as the
            // flow keeps emitting.
            MBLegalKit.soeAgreementsRepository()
                .hasUserAcceptedMmeTermsOfUse(
                    localeHelper.getUserCountryCode(),
                    localeHelper.getCountryLanguageCode()
                )
                .collect { accepted ->
                    hasUserAcceptedMmeTermsOfUse = accepted
                }
        }
    }

    suspend fun observeTermsAndConditionsStatus() {
        MBLegalKit.soeAgreementsRepository()
            .fetchSoeTermsAndConditions(
                localeHelper.getUserCountryCode(),
                localeHelper.getCountryLanguageCode()
            )
            .collect { agreements ->
                userAgreements = agreements
            }
    }

    suspend fun observeTermsAndConditionsCODOStatus() {
        val result = MBLegalKit.soeAgreementsRepository()
            .fetchNewVersionTermsAndConditionsAwait(
                localeHelper.getUserCountryCode(),
                localeHelper.getCountryLanguageCode()
            )
        // When the result fails, nothing is assigned and any earlier agreements remain cached.
        result.onSuccess {
            userAgreements = it
            MyStarLogger.d("userAgreements=$hasUserAcceptedMmeTermsOfUse", "UserAgreementsCheck")
        }
    }

    suspend fun updateTermsAndConditionsStatus(soeUserAgreements: List<SoeUserAgreement>): AsyncResult<Unit, ResponseError<out RequestError>> {
        val countryCode = localeHelper.getUserCountryCode()
        val languageCode = localeHelper.getCountryLanguageCode()
        MyStarLogger.d("userAgreements=$hasUserAcceptedMmeTermsOfUse", "UpdateUserAgreements")
        // Each agreement becomes one update: a null version is sent as an empty string, and only
        // ACCEPTED maps to true, so every other state is sent as false.
        val updateList = soeUserAgreements.map { userAgreement ->
            UserAgreementUpdate(
                userAgreement.documentId,
                userAgreement.documentVersion ?: "",
                languageCode,
                userAgreement.acceptedByUser == AgreementAcceptanceState.ACCEPTED
            )
        }
        val userAgreementUpdates = UserAgreementUpdates(
            updateList,
            countryCode
        )
        // The cached agreements are not refreshed here, so an observe method has to run again to
        // see the new state.
        return MBLegalKit.soeAgreementsRepository().updateSOEAgreements(agreements = userAgreementUpdates, locale = languageCode)
    }

}
