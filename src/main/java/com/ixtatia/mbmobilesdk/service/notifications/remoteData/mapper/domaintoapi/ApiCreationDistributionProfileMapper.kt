/*
 * Maps the domain push profile to the create-registration request's profile. DEV becomes
 * DEVELOPMENT, and AD_HOC and STORE keep their names.
 */
package com.ixtatia.mbmobilesdk.service.notifications.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCreateRegistrationRequest
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile

internal object ApiCreationDistributionProfileMapper {
    /**
     * The when is exhaustive, so a new profile will not compile until it gets a branch.
     */
    fun mapToApi(profile: PushDistributionProfile) = when (profile) {
        PushDistributionProfile.DEV -> ApiCreateRegistrationRequest.DistributionProfile.DEVELOPMENT
        PushDistributionProfile.AD_HOC -> ApiCreateRegistrationRequest.DistributionProfile.AD_HOC
        PushDistributionProfile.STORE -> ApiCreateRegistrationRequest.DistributionProfile.STORE
    }
}
