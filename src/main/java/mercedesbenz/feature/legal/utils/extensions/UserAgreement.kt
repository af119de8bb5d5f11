package mercedesbenz.feature.legal.utils.extensions

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationUserAgreementUpdates

/**
 * A null documentVersion becomes an empty string in the update.
 */
fun UserAgreement.accept() =
    UserAgreementUpdate(documentId, documentVersion.orEmpty(), documentLocale, consentGiven = true)

/** Whether the document is a PDF file rather than HTML. */
fun UserAgreement.hasPdf() = contentType == UserAgreementContentType.PDF

/** Whether the document is shown from its address (a web page or HTML) rather than a stored PDF. */
fun UserAgreement.hasWebContent() =
    contentType == UserAgreementContentType.WEB || contentType == UserAgreementContentType.HTML

/** Whether any of the documents is accepted by the user. */
fun List<UserAgreement>.anyAccepted() = any { it.acceptedByUser == AgreementAcceptanceState.ACCEPTED }

/** Whether the user accepted the document. */
fun UserAgreement.isAccepted() = acceptedByUser == AgreementAcceptanceState.ACCEPTED

/** The updates that a registration sends with the new user. */
fun UserAgreementUpdates.toRegistrationUserAgreementUpdates() = RegistrationUserAgreementUpdates(updates)
