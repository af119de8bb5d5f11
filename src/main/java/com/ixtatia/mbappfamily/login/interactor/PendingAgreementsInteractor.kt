package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

/**
 * The agreements the user accepted before signing in (custom, Natcon, ImprintGEN), kept until the
 * sign-in, then sent to the backend.
 */
interface PendingAgreementsInteractor {
    var customUpdates: UserAgreementUpdates
    var natconUpdates: UserAgreementUpdates
    var ldssoUpdates: UserAgreementUpdates

    suspend fun updateAgreements()
}
