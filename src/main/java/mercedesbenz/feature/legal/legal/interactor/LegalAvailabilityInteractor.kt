package mercedesbenz.feature.legal.legal.interactor

/**
 * Which of the legal screen's own entries are offered.
 */
interface LegalAvailabilityInteractor {

    /** Whether the entry of the connected services' terms of use (CODO) is shown. */
    fun isCodoVisible(): Boolean
}
