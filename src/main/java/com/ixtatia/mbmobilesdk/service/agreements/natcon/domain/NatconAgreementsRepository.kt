/*
 * Declares the repository for Natcon documents: fetching them for a required country and optional
 * locale, and sending acceptance updates.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface NatconAgreementsRepository {
    /**
     * countryCode is required here, unlike in the remote data source.
     */
    suspend fun fetchNatconTermsAndConditionsAwait(authorize: Boolean, countryCode: String, locale: String?): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>>
    suspend fun updateNatconAgreements(agreements: UserAgreementUpdates, locale: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
