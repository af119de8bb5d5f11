/*
 * Declares the calls that load the documents of the connected services from the backend and submit
 * the user's decisions. The flow task passes false for onlyNewCodoDocuments and saves a successful
 * result in the local data source.
 */
package com.ixtatia.mbmobilesdk.service.agreements.soe.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

interface CodoAgreementsRemoteDataSource {
    suspend fun fetchCodoTermsAndConditionsAwait(country: String?, locale: String?, onlyNewCodoDocuments: Boolean): AsyncResult<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>
    suspend fun updateCodoAgreements(agreements: UserAgreementUpdates): AsyncResult<Unit, ResponseError<out RequestError>>
    suspend fun updateNewVersionAgreements(agreements: UserAgreementUpdates): AsyncResult<Unit, ResponseError<out RequestError>>
}
