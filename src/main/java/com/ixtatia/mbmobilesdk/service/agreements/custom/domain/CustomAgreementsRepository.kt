/*
 * Declares the repository for documents an app defined for itself: fetching them for a country and
 * locale, and sending the user's acceptance updates, both as AsyncResults.
 */
package com.ixtatia.mbmobilesdk.service.agreements.custom.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface CustomAgreementsRepository {
    suspend fun fetchCustomTermsAndConditionsAwait(countryCode: String?, locale: String?, needsAuthorization: Boolean): AsyncResult<UserAgreements<CustomUserAgreement>, ResponseError<out RequestError>>
    /**
     * locale is required here, while fetching takes it as nullable.
     */
    suspend fun updateCustomAgreements(agreements: UserAgreementUpdates, locale: String): AsyncResult<Unit, ResponseError<out RequestError>>
}
