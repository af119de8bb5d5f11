/*
 * Declares one suspending call that submits acceptance updates and yields Unit or a response
 * error.
 */
package mercedesbenz.feature.legal.tou.natcon.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

interface NatconConsentInteractor {
    suspend fun sendConsent(updates: UserAgreementUpdates): AsyncResult<Unit, ResponseError<RequestError>>
}
