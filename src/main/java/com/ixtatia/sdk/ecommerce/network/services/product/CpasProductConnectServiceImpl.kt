/*
 * Exposes product, price, availability and status requests as Either results by routing each
 * through the delegated loadData helper, which hands a locale and a vin to the request lambda.
 * Availability-cache activation, availability and status pass vinRequired = true and use that vin
 * directly. Prices pass vinRequired = false, and the product calls omit it; these three ignore the
 * lambda's vin and read FIN or VIN from the vehicle info provider instead.
 */
package com.ixtatia.sdk.ecommerce.network.services.product

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.price.CalculationType
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

/**
 * loadData, api and getVehicleInfoProvider are not defined here; they come from the injected
 * baseService through Kotlin interface delegation.
 */
internal class CpasProductConnectServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasProductConnectService, BaseService by baseService {

    /**
     * Success carries only Unit, so callers learn nothing beyond whether the call failed.
     */
    override suspend fun activateAvailabilityCache(): Either<Unit, EcomClientFailure> =
        loadData(vinRequired = true) { locale, vin ->
            api.activateAvailabilityCache(locale, vin)
        }

    override suspend fun loadPrices(
        productOrVariantCodes: List<String>,
        calculationType: CalculationType
    ): Either<List<PriceItem>, EcomClientFailure> =
        loadData(vinRequired = false) { locale, _ ->
            api.getPrices(productOrVariantCodes, locale, getVehicleInfoProvider().getFinOrVin(), calculationType)
        }

    override suspend fun loadProduct(productCode: String): Either<Product, EcomClientFailure> =
        loadData { locale, _ ->
            api.getProduct(productCode, locale, getVehicleInfoProvider().getFinOrVin())
        }

    override suspend fun loadProductAvailability(): Either<List<ProductAvailability>, EcomClientFailure> =
        loadData(vinRequired = true) { locale, vin ->
            api.getProductAvailability(locale, vin)
        }

    override suspend fun loadProductStatus(): Either<List<ProductStatus>, EcomClientFailure> =
        loadData(vinRequired = true) { locale, vin ->
            api.getProductStatus(locale, vin)
        }

    override suspend fun loadProducts(archived: Boolean): Either<List<Product>, EcomClientFailure> =
        loadData { locale, _ ->
            api.getProducts(locale, getVehicleInfoProvider().getFinOrVin(), archived)
        }
}
