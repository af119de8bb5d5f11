package mercedesbenz.feature.legal.tou.force.toas.items

import mercedesbenz.feature.common.business.TextLinkCreator
import mercedesbenz.feature.common.business.model.TextTag

/** [text] with each of its tagged documents as a link that shows the document. */
internal fun TextLinkCreator.linkDocuments(text: String, documentIds: List<String>, onShowTerms: OnShowAgreementEvent): CharSequence =
    createLinksForTags(text, documentIds.map { documentId -> TextTag(documentId) { onShowTerms.onShowAgreement(documentId) } })
