/*
 * Starts a near-me dealer search from the view model's stored user position and the chosen radius,
 * or shows a location error when no position is known.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import kotlinx.coroutines.CoroutineScope
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerSearchCriteria

/**
 * A lambda that is executed when the user performs a dealer search using their current location.
 */
internal class NearMeSearchHandler(
    private val model: DealerLocatorViewModel,
    private val scope: CoroutineScope,
) : suspend (DealerSearchRadius) -> Unit {

    override suspend fun invoke(value: DealerSearchRadius) {
        // A search request is made only when userPosition is non-null; otherwise nothing is
        // searched and one of two errors is shown.
        model.userPosition
            ?.let {
                model.searchDealers(
                    DealerSearchCriteria.NearMe(
                        coordinates = it,
                        spanMeters = value
                    )
                )
            }
            ?: run {
                MBLoggerKit.d("User location for dealer search is null")

                // Comparing with false means a null locationProvider, or one that reports enabled,
                // gets the generic no-location error. Only a provider that explicitly reports
                // disabled gets the provider error.
                if (model.locationProvider?.isLocationProviderEnabled() == false) {
                    model.showNoLocationProviderEnabledError(true)
                } else {
                    model.showNoLocationError(true)
                }
            }
    }
}
