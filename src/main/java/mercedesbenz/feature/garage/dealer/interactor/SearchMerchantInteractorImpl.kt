/*
 * Searches for merchants by a free-text query and records a chosen merchant as the vehicle's
 * service dealer, both for the FIN or VIN given at construction. A search can first geocode the
 * query, then asks the repository using the trimmed query, the device locale's country, any
 * coordinates and an activity derived from the dealer role. Merchants without activities are
 * dropped from the result. Updating the merchant id runs in a background coroutine and only logs
 * the outcome.
 */
package mercedesbenz.feature.garage.dealer.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.MerchantsRepository
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.app.DealerSearchGeocoder
import mercedesbenz.feature.common.utils.extensions.mapSuccessResult
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.common.utils.extensions.toOutletActivity

/**
 * The default scope runs on the IO dispatcher under a SupervisorJob, so one failed update does not
 * cancel other launched updates.
 */
internal class SearchMerchantInteractorImpl(
    private val finOrVin: String,
    private val dealerSearchGeocoder: DealerSearchGeocoder? = null,
    private val merchantsRepository: MerchantsRepository,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : SearchMerchantInteractor {

    override suspend fun searchMerchantsBySearchQuery(
        searchQuery: String?,
        dealerRole: DealerRole?
    ): AsyncResult<SearchMerchantInteractor.MerchantsResult, ResponseError<RequestError>> {
        val coordinates = dealerSearchGeocoder?.let { getCoordinatesFromUserInput(it, searchQuery) }
        // if coordinates are missing, we won't show navigation to maps
        val shouldShowNavigation = !(dealerSearchGeocoder != null && coordinates == null)
        // Coordinates are null here when there is no geocoder or geocoding failed, so the search
        // then relies on the query and country code.
        val merchantsResult = merchantsRepository.fetchMerchantsBySearchQueryAwait(
            searchQuery = searchQuery?.trim(),
            countryIsoCode = getCountryCode(),
            geoCoordinates = coordinates,
            merchantActivity = dealerRole?.toOutletActivity(),
            finOrVin = finOrVin
        )
        // Keeps only merchants whose activities list is neither null nor empty.
        return merchantsResult.mapSuccessResult {
            AsyncResult.Success(
                SearchMerchantInteractor.MerchantsResult(
                    merchants = it.merchants.filter { merchant ->
                        !merchant.activities.isNullOrEmpty()
                    },
                    showNavigation = shouldShowNavigation
                )
            )
        }
    }

    /**
     * A null input is geocoded as an empty string, and a geocoding failure is logged and turned
     * into null rather than failing the search.
     */
    private suspend fun getCoordinatesFromUserInput(
        geoCoder: DealerSearchGeocoder,
        input: String?
    ): GeoCoordinates? =
        geoCoder.coordinatesFromUserInputAwait(input.orEmpty())
            .onFailure { MBLoggerKit.e("Geocoding failed with error: $it.") }
            .getOrNull()

    private fun getCountryCode(): String = Locale.getDefault().country

    /**
     * Returns at once without waiting; callers never learn whether the update succeeded.
     */
    override fun updateMerchantId(merchantId: String) {
        with(scope) {
            launch {
                vehicleServiceInteractor
                    .updatePrerequisitesStateAwait(finOrVin, serviceDealerId = merchantId)
                    .onSuccess {
                        MBLoggerKit.d("Successfully sent merchant id: $merchantId as new service dealer.")
                    }
                    .onFailure {
                        MBLoggerKit.e("Failed to send merchant id: $merchantId as new service dealer: $errorCode.")
                    }
            }
        }
    }
}
