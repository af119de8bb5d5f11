/*
 * Callbacks a ServicePreconditionProcess fires as it resolves preconditions: one call per CODO or
 * JUMIO step to show, then either a final call with the collected desires or an error call.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire

interface ServicePreconditionListener {
    fun onShowAgreements()
    fun onShowIdentityCheck()
    fun onPreconditionCheckError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?)
    fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>)
}
