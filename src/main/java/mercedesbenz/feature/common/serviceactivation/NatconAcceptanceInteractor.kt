/*
 * Declares a suspend query for whether natcon agreements are accepted, returning a Boolean or a
 * ResponseError wrapping a RequestError.
 */
package mercedesbenz.feature.common.serviceactivation

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

interface NatconAcceptanceInteractor {
  suspend fun loadNatconAgreementsAcceptedState(): AsyncResult<Boolean, ResponseError<RequestError>>
}
