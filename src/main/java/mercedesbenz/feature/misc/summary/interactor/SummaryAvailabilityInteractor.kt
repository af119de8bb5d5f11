/*
 * Tells which optional summary items may be shown; only the identity check depends on a country
 * code.
 */
package mercedesbenz.feature.misc.summary.interactor

interface SummaryAvailabilityInteractor {

    fun identityCheckAvailable(countryCode: String): Boolean

    fun internetInTheCarAvailable(): Boolean

    fun accountLinkageAvailable(): Boolean

    fun paymentAvailable(): Boolean
}
