/*
 * Lists the product-side operations as suspend calls that each return an Either of the data or an
 * EcomClientFailure. The calls take no locale or vin, unlike the API endpoints they mirror, so an
 * implementation must get those values elsewhere.
 */
package com.ixtatia.sdk.ecommerce.network.services.product

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.price.CalculationType
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Call CPAS services
 */
internal interface CpasProductConnectService {
    suspend fun loadProductStatus(): Either<List<ProductStatus>, EcomClientFailure>

    suspend fun loadProductAvailability(): Either<List<ProductAvailability>, EcomClientFailure>

    suspend fun loadProduct(productCode: String): Either<Product, EcomClientFailure>

    /**
     * By default archived is false, so callers get non-archived products unless they ask
     * otherwise.
     */
    suspend fun loadProducts(archived: Boolean = false): Either<List<Product>, EcomClientFailure>

    /**
     * When no calculationType is given, prices are computed with CalculationType.BASE.
     */
    suspend fun loadPrices(
        productOrVariantCodes: List<String>,
        calculationType: CalculationType = CalculationType.BASE
    ): Either<List<PriceItem>, EcomClientFailure>

    suspend fun activateAvailabilityCache(): Either<Unit, EcomClientFailure>
}
