/*
 * Converts a domain verification confirmation into the API request. It translates the type enum
 * and copies the user name and one-time password unchanged.
 */
package com.ixtatia.mbmobilesdk.service.useridverification.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVerificationTransactionConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationConfirmation
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType

internal object ApiVerificationTransactionConfirmationMapper {
    /**
     * The when has no else, so adding a VerificationType fails compilation here until its API
     * constant is added.
     */
    fun mapToApi(domain: VerificationConfirmation) = ApiVerificationTransactionConfirmation(
        confirmationType = when (domain.confirmationType) {
            VerificationType.EMAIL -> ApiVerificationTransactionConfirmation.ConfirmationType.EMAIL
            VerificationType.MOBILE_PHONE_NUMBER -> ApiVerificationTransactionConfirmation.ConfirmationType.MOBILE_PHONE_NUMBER
        },
        newUserName = domain.newUserName,
        oneTimePassword = domain.oneTimePassword
    )
}
