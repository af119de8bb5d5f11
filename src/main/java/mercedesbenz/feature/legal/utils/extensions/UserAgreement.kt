package mercedesbenz.feature.legal.utils.extensions

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate

/**
 * A null documentVersion becomes an empty string in the update.
 */
fun UserAgreement.accept() =
    UserAgreementUpdate(documentId, documentVersion.orEmpty(), documentLocale, accepted = true)
