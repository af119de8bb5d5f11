package mercedesbenz.feature.garage.dealer.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole

/**
 * The merchant search of the search merchant screen: finds merchants by the user's search text and sends the picked one
 * as the vehicle's service dealer.
 */
interface SearchMerchantInteractor {

    suspend fun searchMerchantsBySearchQuery(
        searchQuery: String?,
        dealerRole: DealerRole?
    ): AsyncResult<MerchantsResult, ResponseError<RequestError>>

    fun updateMerchantId(merchantId: String)

    /** The merchants found, and whether a route to them can be offered (the search text was located). */
    data class MerchantsResult(val merchants: List<Merchant>, val showNavigation: Boolean)
}
