/*
 * Reports service-detail and buy-button availability and pushes detail-availability changes to a
 * callback until dispose.
 */
package mercedesbenz.feature.common.serviceactivation

interface ServiceOverviewFeatureInteractor {

    fun observeFeatureAvailability(callback: Callback)

    fun detailsAvailable(): Boolean

    fun purchaseButtonAvailable(countryCode: String): Boolean

    fun dispose()

    interface Callback {
        fun onServiceDetailsAvailableChanged(available: Boolean)
    }
}
