/*
 * Works out which service-activation preconditions the user still has to satisfy, as a list of
 * CODO and JUMIO entries. fetchMissingPrecondition first asks the CODO acceptance interactor and
 * adds CODO when the terms are not accepted. On success it hands that list to isUserVerified. That
 * step adds JUMIO only when the vehicle's trust level is below TRUST_LEVEL_NEEDED and the fetched
 * user is neither verified nor pending approval.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings

class ServicePreconditionInteractorImpl(
    private val codoAcceptanceInteractor: CodoAcceptanceInteractor,
    private val userDataRepository: UserDataRepository,
    private val identityVerificationSettings: IdentityVerificationSettings
) : ServicePreconditionInteractor {

    override suspend fun fetchMissingPrecondition(locale: String, countryCode: String, vehicle: VehicleInfo):
            AsyncResult<List<ServiceActivationPrecondition>, ResponseError<out RequestError>> {
        val preconditionsResult = mutableListOf<ServiceActivationPrecondition>()
        return codoAcceptanceInteractor.areCodoAccepted(locale, countryCode).mapSuccessResult { approved ->
            MBLoggerKit.i("Finished CODO check, approved: $approved.")
            if (!approved) {
                preconditionsResult.add(ServiceActivationPrecondition.CODO)
            }
            isUserVerified(preconditionsResult, vehicle)
        }
    }

    /**
     * Copies the list so the caller's list is never modified. A vehicle at or above the needed
     * level skips the user fetch entirely: trust level 3 returns the list unchanged, while trust
     * level 2 goes on to check the user.
     */
    private suspend fun isUserVerified(currentPreconditions: List<ServiceActivationPrecondition>, vehicle: VehicleInfo):
            AsyncResult<List<ServiceActivationPrecondition>, ResponseError<out RequestError>> {
        val list = currentPreconditions.toMutableList()
        if (!isIdentityVerificationRequired(vehicle.trustLevel)) {
            MBLoggerKit.i("Vehicle has trust level $TRUST_LEVEL_NEEDED.")
            return AsyncResult.Success(list)
        }
        return userDataRepository.fetchUserAwait().mapSuccessResult { user ->
            when {
                // A null accountVerified counts as unverified. A set pending-approval flag also
                // keeps JUMIO out of the list, so only a user who is neither verified nor pending
                // gets it.
                user.accountVerified ?: false -> MBLoggerKit.i("User has a verified account.")
                identityVerificationSettings.pendingApproval.get() -> MBLoggerKit.i("Identity verification is pending.")
                else -> {
                    MBLoggerKit.i("Identity verification required.")
                    list.add(ServiceActivationPrecondition.JUMIO)
                }
            }
            AsyncResult.Success(list)
        }
    }

    private fun isIdentityVerificationRequired(trustLevel: Int): Boolean = trustLevel < TRUST_LEVEL_NEEDED

    companion object {
        const val TRUST_LEVEL_NEEDED = 3
    }
}
