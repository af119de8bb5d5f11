package com.ixtatia.mbmobilesdk.service.agreements.custom

import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

/**
 * After the backend took [agreements], stores the new acceptances with the documents.
 */
internal fun customAgreementsSuccessHandler(
    agreements: UserAgreementUpdates,
    repository: CustomAgreementsRepositoryImpl
): suspend (Unit) -> Unit = {
    repository.localDataSource.update(agreements, CustomUserAgreement::class.java)
}
