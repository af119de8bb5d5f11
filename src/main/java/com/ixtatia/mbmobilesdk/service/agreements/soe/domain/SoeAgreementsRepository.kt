/*
 * Declares the operations for the terms of use of the connected services: flows for acceptance and
 * documents, one-shot loads that return an AsyncResult, and submitting the user's decisions.
 */
package com.ixtatia.mbmobilesdk.service.agreements.soe.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import kotlinx.coroutines.flow.StateFlow

/**
 * The terms of use of the connected services and their acceptance.
 */
interface SoeAgreementsRepository {
    suspend fun hasUserAcceptedMmeTermsOfUse(country: String?, locale: String?): StateFlow<Boolean>
    suspend fun fetchSoeTermsAndConditions(country: String?, locale: String?): StateFlow<UserAgreements<SoeUserAgreement>>
    /**
     * Unlike fetchSoeTermsAndConditions, gives a single result that carries either the documents
     * or the response error, instead of a flow.
     */
    suspend fun fetchSoeTermsAndConditionsAwait(country: String?, locale: String?): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>
    suspend fun fetchNewVersionTermsAndConditionsAwait(country: String?, locale: String?): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>
    /**
     * Only this update takes a locale; both updates return Unit on success or the response error.
     */
    suspend fun updateSOEAgreements(agreements: UserAgreementUpdates, locale: String?): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun updateNewVersionAgreements(agreements: UserAgreementUpdates): AsyncResult<Unit, ResponseError<out RequestError>>
}
