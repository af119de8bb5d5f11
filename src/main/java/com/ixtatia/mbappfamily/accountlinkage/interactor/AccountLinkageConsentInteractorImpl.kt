/*
 * Sends a consent approval for a vehicle service once an account linkage is approved. sendApproval
 * acts only when serviceId counts as a charging service. It then launches a coroutine that marks
 * the charging contract terms of use as accepted for finOrVin and logs the outcome. The call
 * returns before the request finishes, and the result never reaches the caller.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountLinkage
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.extensions.isChargingServiceId

internal class AccountLinkageConsentInteractorImpl(
    private val finOrVin: String,
    private val serviceId: Int,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : AccountLinkageConsentInteractor {

    override fun sendApproval(accountLinkage: AccountLinkage) {
        // Non-charging services send nothing.
        when {
            serviceId.isChargingServiceId() -> sendChargingConsent()
            else -> Unit
        }
    }

    private fun sendChargingConsent() {
        scope.launch {
            vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin, chargingContractTermsOfUseAccepted = true)
                .onSuccess {
                    MBLoggerKit.d(message = "Sent charging contract consent approval successfully.")
                }.onFailure {
                    MBLoggerKit.e("Failed to send charging contract consent approval: $errorCode $errorMessage")
                }
        }
    }
}
