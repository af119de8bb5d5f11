/*
 * Builds NatconUserAgreement documents from the Natcon section of either response variant. Unlike
 * the custom loader it downloads nothing: each document's own text becomes its HTML content. load
 * therefore runs synchronously, and the country is set from the loader.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata

import com.ixtatia.mbmobilesdk.network.rest.error.EmptyRequestErrorImpl
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata.mapper.apitodomain.NatconUserAgreementMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.AgreementsPdfApi
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawAuthenticatedAgreementsResponse
import com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData.model.RawUnauthenticatedAgreementsResponse

/**
 * Turns the national consent texts of a response into documents; their text is their content.
 */
class NatconAgreementsLoader(
    private val locale: String,
    private val country: String?,
    @Suppress("unused") private val api: AgreementsPdfApi
) {
    /**
     * The outcome of load: Error holds a ResponseError, and Success always carries UserAgreements
     * of NatconUserAgreement.
     */
    sealed class Result<T : UserAgreement> {
        class Error<T : UserAgreement>(val error: ResponseError<out RequestError>) : Result<T>()
        class Success<T : UserAgreement>(val value: UserAgreements<NatconUserAgreement>) : Result<T>()
    }

    /**
     * Catches no exceptions, so anything thrown while mapping reaches the caller.
     */
    fun load(response: RawAgreementsResponse): Result<NatconUserAgreement> {
        val documents = when (response) {
            is RawUnauthenticatedAgreementsResponse -> response.response.NATCON?.documents
            is RawAuthenticatedAgreementsResponse -> response.response.NATCON?.documents
        }.orEmpty()
        // A missing section, a missing documents list and an empty list all land here, since both
        // null cases have become an empty list.
        if (documents.isEmpty()) {
            // none to accept: the error type that the callers (NatconAcceptanceInteractorImpl) take for that
            return Result.Error(ResponseError.requestError(EmptyRequestErrorImpl()))
        }
        // Each mapped document is copied with the loader's country (empty when null), its text as
        // UTF-8 bytes and HTML as content type. For example, the text "<p>Hi</p>" gives 9 bytes.
        return Result.Success(
            UserAgreements(locale, country, documents.map { document ->
                NatconUserAgreementMapper.mapToDomain(document).copy(
                    countryCode = country.orEmpty(),
                    fileContent = document.text.toByteArray(),
                    contentType = UserAgreementContentType.HTML
                )
            })
        )
    }
}
