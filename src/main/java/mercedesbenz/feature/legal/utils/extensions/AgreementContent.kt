package mercedesbenz.feature.legal.utils.extensions

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCheckbox
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCaption
import mercedesbenz.feature.common.registration.model.DisplayableAgreementCheckbox

/** The caption with its text as [formattedCaption] (see ToasFormatter). */
fun AgreementCaption.toDisplayableCaption(formattedCaption: String) =
    DisplayableAgreementCaption(formattedCaption, content.documents.map { it.documentId })

/** The checkbox at [index] of its list, with its text as [formattedCheckbox] (see ToasFormatter). */
fun AgreementCheckbox.toDisplayableCheckbox(index: Int, formattedCheckbox: String) =
    DisplayableAgreementCheckbox(index, formattedCheckbox, consentRequired, content.documents.map { it.documentId })
