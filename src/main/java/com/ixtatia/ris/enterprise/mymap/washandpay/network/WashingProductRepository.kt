package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Products can be observed through a StateFlow that always holds a current list, or fetched once.
 * Redeeming a product needs its ID.
 */
internal interface WashingProductRepository {
    /**
     * Get the flow of the list of [WashStationProduct]
     */
    suspend fun getProductsFlow(): StateFlow<List<WashStationProduct>>

    /**
     * Fetch the list of [WashStationProduct]
     * @return Result of the operation
     */
    suspend fun fetchProducts(): MBResult<List<WashStationProduct>>

    /**
     * Redeem a product by its ID
     * @param productId ID of the product to be redeemed
     * @return [MBResult] of the operation, or an error if failed
     */
    suspend fun redeemProduct(productId: String): MBResult<Unit>
}
