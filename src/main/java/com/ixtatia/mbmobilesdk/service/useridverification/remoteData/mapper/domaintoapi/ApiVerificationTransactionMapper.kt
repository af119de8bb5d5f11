/*
 * Converts a domain verification transaction into the API request that starts verification. It
 * maps the type and copies the subject as given, without trimming or validation.
 */
package com.ixtatia.mbmobilesdk.service.useridverification.remoteData.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiVerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationTransaction
import com.ixtatia.mbmobilesdk.service.useridverification.domain.model.VerificationType

internal object ApiVerificationTransactionMapper {
    /**
     * Uses the same exhaustive type mapping as the confirmation mapper, so keep both in step when
     * the types change.
     */
    fun mapToApi(domain: VerificationTransaction) = ApiVerificationTransaction(
        type = when (domain.type) {
            VerificationType.EMAIL -> ApiVerificationTransaction.Type.EMAIL
            VerificationType.MOBILE_PHONE_NUMBER -> ApiVerificationTransaction.Type.MOBILE_PHONE_NUMBER
        },
        subject = domain.subject
    )
}
