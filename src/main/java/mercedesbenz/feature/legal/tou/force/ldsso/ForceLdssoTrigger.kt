package mercedesbenz.feature.legal.tou.force.ldsso

/**
 * Lets the host decline the required agreements (e.g. on back), as the fragment's decline does.
 */
interface ForceLdssoTrigger {
    fun declineAgreements()
}
