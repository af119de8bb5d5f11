package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement

/**
 * Whether the user accepted this document.
 */
val UserAgreement.isAccepted: Boolean
    get() = acceptedByUser == AgreementAcceptanceState.ACCEPTED

/**
 * Whether the user accepted every general agreement among these.
 */
fun UserAgreements<SoeUserAgreement>.generalAgreementsAccepted(): Boolean =
    agreements.filter { it.generalUserAgreement }.all { it.isAccepted }
