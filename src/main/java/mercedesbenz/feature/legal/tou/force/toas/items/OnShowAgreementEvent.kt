package mercedesbenz.feature.legal.tou.force.toas.items

/**
 * Receives the taps on a document's link in a text of the terms of use.
 */
interface OnShowAgreementEvent {
    fun onShowAgreement(documentId: String)
}
