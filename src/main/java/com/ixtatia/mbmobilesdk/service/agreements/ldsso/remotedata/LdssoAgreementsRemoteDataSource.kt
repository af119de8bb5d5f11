/*
 * Declares the network calls for Ldsso documents: fetching them for optional ids, country and
 * locale, and posting acceptance updates.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface LdssoAgreementsRemoteDataSource {
    /**
     * needsAuthorization comes last here, while the repository takes its authorize flag second, so
     * arguments must be reordered when passing them on.
     */
    suspend fun fetchLdssoTermsAndConditionsAwait(countryCode: String?, ldssoAppId: String?, ldssoVersionId: String?, locale: String?, needsAuthorization: Boolean): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<RequestError>>
    suspend fun updateLdssoAgreements(agreements: UserAgreementUpdates, ldssoAppId: String?, ldssoVersionId: String?, locale: String?): AsyncResult<Unit, ResponseError<RequestError>>
}
