/*
 * Fetches wash station products from the products API, maps each one to the domain model and
 * caches the mapped list in preference storage. The fetch path runs the API call, then mapping,
 * then saving, and returns the same list. An error result passes through unchanged and leaves
 * storage untouched. Redeeming sends a request flagged true for the product id through a wrapper
 * that expects no response body.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductMapper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductsPreferenceStorage
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.ProductsApi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiMarkRedeemedRequest
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import kotlinx.coroutines.flow.StateFlow

class WashingProductRepositoryImpl internal constructor(
    private val productsApi: ProductsApi,
    private val storage: WashStationProductsPreferenceStorage,
    private val mapper: WashStationProductMapper = WashStationProductMapper()
) : WashingProductRepository {

    override suspend fun fetchProducts(): MBResult<List<WashStationProduct>> {
        return when (val result = safeApiCall { productsApi.getProducts() }) {
            is MBResult.Success -> {
                val products = result.data.map { mapper.mapToDomain(it) }
                // Saving comes before the success return, so anyone collecting getProductsFlow
                // receives the fresh list.
                storage.saveProducts(products)

                return MBResult.Success(products)
            }
            is MBResult.Error -> {
                result
            }
        }
    }

    override suspend fun redeemProduct(productId: String): MBResult<Unit> {
        // The API's first parameter keeps its default value
        return safeApiCallWithNoBody {
            productsApi.markProductRedeemed(
                productId = productId,
                apiMarkRedeemedRequest = ApiMarkRedeemedRequest(true)
            )
        }
    }

    override suspend fun getProductsFlow(): StateFlow<List<WashStationProduct>> {
        // Emits whatever list storage last saved, which can be empty or stale until a fetch
        // succeeds.
        return storage.getProductsFlow()
    }
}
