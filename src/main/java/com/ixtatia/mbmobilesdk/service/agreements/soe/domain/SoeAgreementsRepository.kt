package com.ixtatia.mbmobilesdk.service.agreements.soe.domain

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

interface SoeAgreementsRepository {
    suspend fun hasUserAcceptedMmeTermsOfUse(country: String?, locale: String?)
    suspend fun fetchSoeTermsAndConditions(country: String?, locale: String?)
    suspend fun fetchSoeTermsAndConditionsAwait(country: String?, locale: String?)
    suspend fun fetchNewVersionTermsAndConditionsAwait(country: String?, locale: String?)
    suspend fun updateSOEAgreements(agreements: UserAgreementUpdates, locale: String?)
    suspend fun updateNewVersionAgreements(agreements: UserAgreementUpdates)
}
