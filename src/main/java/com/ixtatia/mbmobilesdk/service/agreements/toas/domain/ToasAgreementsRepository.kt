/*
 * Declares the domain contract for reading and updating the general terms of use (TOAS). Both
 * calls return an AsyncResult that holds either the data or a ResponseError.
 */
package com.ixtatia.mbmobilesdk.service.agreements.toas.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement

interface ToasAgreementsRepository {
    /**
     * countryCode and locale may be null. The caller states through needsAuthorization whether the
     * request needs authorization.
     */
    suspend fun fetchToasTermsAndConditionsAwait(countryCode: String?, locale: String?, needsAuthorization: Boolean): AsyncResult<UserAgreements<ToasUserAgreement>, ResponseError<out RequestError>>
    /**
     * Sends the given UserAgreementUpdates for a locale; success carries Unit.
     */
    suspend fun updateToasAgreements(agreements: UserAgreementUpdates, locale: String?): AsyncResult<Unit, ResponseError<out RequestError>>
}
