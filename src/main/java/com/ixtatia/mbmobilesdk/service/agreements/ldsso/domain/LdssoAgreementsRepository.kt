/*
 * Declares the repository for Ldsso documents: fetching them for a country, app id, version id and
 * locale, and sending acceptance updates for the same ids.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

interface LdssoAgreementsRepository {
    /**
     * Everything except authorize is nullable and passed on as given.
     */
    suspend fun fetchLdssoTermsAndConditionsAwait(countryCode: String?, authorize: Boolean, ldssoAppId: String?, ldssoVersionId: String?, locale: String?): AsyncResult<UserAgreements<LdssoUserAgreement>, ResponseError<out RequestError>>
    suspend fun updateLdssoAgreements(agreements: UserAgreementUpdates, ldssoAppId: String?, ldssoVersionId: String?, locale: String?): AsyncResult<Unit, ResponseError<out RequestError>>
}
