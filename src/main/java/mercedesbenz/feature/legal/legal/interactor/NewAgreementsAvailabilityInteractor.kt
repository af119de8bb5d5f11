package mercedesbenz.feature.legal.legal.interactor

/**
 * Tells whether the signed-in user has agreements of one subsystem (LDSSO, CODO, ToAS) to accept
 * anew, checking the backend at most once per [checkInterval].
 */
interface NewAgreementsAvailabilityInteractor {

    /** The time in milliseconds that must pass after a successful check before the next one. */
    val checkInterval: Long

    /** True when the check found agreements to accept; false when it was skipped, failed or found none. */
    suspend fun newAgreementsAvailable(): Boolean
}
