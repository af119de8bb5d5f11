package mercedesbenz.feature.common.missingconsent

/**
 * The flow that asked for missing consents: told whether the user accepted the agreements and
 * when the consent screen is done.
 */
interface MissingConsentCoordinator {

    fun onAgreementsAccepted(accepted: Boolean)

    fun onMissingConsentCompleted()
}
