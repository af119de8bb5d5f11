/*
 * Holds process-wide coordinator registrations that other code in the legal feature reads through
 * the internal properties. Each register call overwrites the previous value, so the last
 * registration wins. A property stays null until its register method has run.
 */
package mercedesbenz.feature.legal

import mercedesbenz.feature.common.missingconsent.MissingConsentCoordinator
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsCoordinator

object MBLegal {
    internal var codoAgreementsCoordinatorDefault: CodoAgreementsCoordinator? = null
    internal var codoAgreementsCoordinatorCompletion: CodoAgreementsCoordinator? = null
    internal var serviceActivationWizardCoordinator: MissingConsentCoordinator? = null

    fun registerCodoAgreementsCoordinatorDefault(codoAgreementsCoordinator: CodoAgreementsCoordinator) {
        codoAgreementsCoordinatorDefault = codoAgreementsCoordinator
    }

    fun registerCodoAgreementsCoordinatorCompletion(codoAgreementsCoordinator: CodoAgreementsCoordinator) {
        codoAgreementsCoordinatorCompletion = codoAgreementsCoordinator
    }

    fun registerServiceActivationWizardCoordinator(serviceActivationWizardCoordinator: MissingConsentCoordinator) {
        this.serviceActivationWizardCoordinator = serviceActivationWizardCoordinator
    }
}
