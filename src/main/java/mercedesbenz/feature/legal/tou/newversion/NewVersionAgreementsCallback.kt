package mercedesbenz.feature.legal.tou.newversion

/**
 * Implemented by the host of the new version pick: the pick is done, or the pick screen is shown
 * (again).
 */
interface NewVersionAgreementsCallback {
    fun onNewVersionFinished()
    fun onNewVersionAgreementsShown()
}
