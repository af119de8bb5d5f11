/*
 * Models the outcomes of a service activation as a sealed hierarchy, so a `when` over it can cover
 * every case without an else branch.
 */
package mercedesbenz.feature.common.serviceactivation.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire

sealed class ServiceActivationResult {

  class PreconditionsCheck(val desires: List<ServiceStatusDesire>) : ServiceActivationResult()

  class Success(val desires: List<ServiceStatusDesire>) : ServiceActivationResult()

  /**
   * The error is nullable, so a failure can be reported for the desires without any error detail.
   */
  class ServiceActivationError(
    val desires: List<ServiceStatusDesire>,
    val error: DataResult.Error<Unit, DataError>?
  ) : ServiceActivationResult()

  class NatConAgreementRequired(val data: NatConServiceActivationData) : ServiceActivationResult()

  class NatConLoadingError(val error: ResponseError<out RequestError>?) : ServiceActivationResult()

}
