package mercedesbenz.feature.legal.tou.force.ldsso

/**
 * The host of the required agreements' fragments: it learns of accepting, of the wish to see the
 * legal texts or the login again, and gets the trigger that declines on back.
 */
interface ForceAgreementCallback {
    fun onAttachTrigger(trigger: ForceLdssoTrigger)
    fun onDetachTrigger(trigger: ForceLdssoTrigger)
    fun onAgreementAccepted()
    fun onShowLegal()
    fun onShowLogin()
    fun onHideToolbar()
}
