/*
 * Callbacks reporting whether the mandatory Codo agreements were accepted; both default to doing
 * nothing.
 */
package mercedesbenz.feature.legal.tou.codo

interface CodoAgreementsCoordinator {
    fun onCodoAgreementsCancelled(mandatoryAccepted: Boolean) {}
    fun onCodoAgreementsUpdated(mandatoryAccepted: Boolean) {}
}
