package mercedesbenz.feature.legal.tou.force.interactor

/**
 * Signs the user out when the required agreements are declined.
 */
internal interface ForceAgreementsLogoutInteractor {

    suspend fun logout()
}
