/*
 * Declares the network calls for Natcon documents: fetching them for an optional country and
 * locale, and posting acceptance updates.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface NatconAgreementsRemoteDataSource {
    /**
     * countryCode is nullable here, but the repository requires it.
     */
    suspend fun fetchNatconTermsAndConditionsAwait(countryCode: String?, locale: String?, needsAuthorization: Boolean): AsyncResult<UserAgreements<NatconUserAgreement>, ResponseError<RequestError>>
    suspend fun updateNatconAgreements(agreements: UserAgreementUpdates, locale: String?): AsyncResult<Unit, ResponseError<RequestError>>
}
