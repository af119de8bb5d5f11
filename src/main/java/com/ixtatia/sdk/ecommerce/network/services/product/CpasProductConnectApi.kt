/*
 * Declares the Retrofit endpoints for product status, availability, product listings, single
 * products and prices, plus a POST that activates an availability cache. Every path is prefixed
 * with VERSION, and every call needs a locale. Each call returns the raw Retrofit Response, so
 * checking the HTTP status and reading the body is left to the caller.
 */
package com.ixtatia.sdk.ecommerce.network.services.product

import com.ixtatia.sdk.ecommerce.models.price.CalculationType
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Define CPAS Product APIs
 */
internal interface CpasProductConnectApi {

    companion object {
        /**
         * The value must be a compile-time constant because it is interpolated into the annotation
         * paths below.
         */
        const val VERSION = "v4"
    }

    @GET("$VERSION/productstatus")
    suspend fun getProductStatus(
        @Query("locale") locale: String,
        @Query("vin") vin: String
    ): Response<List<ProductStatus>>

    @GET("$VERSION/availability/products")
    suspend fun getProductAvailability(
        @Query("locale") locale: String,
        @Query("vin") vin: String
    ): Response<List<ProductAvailability>>

    /**
     * A null vin is left out of the query string, so the listing is not tied to a vehicle. The
     * archived flag is always sent.
     */
    @GET("$VERSION/products")
    suspend fun getProducts(
        @Query("locale") locale: String,
        @Query("vin") vin: String? = null,
        @Query("archived") archived: Boolean
    ): Response<List<Product>>

    /**
     * Retrofit repeats productOrVariantCodes once per list element, so two codes produce two
     * parameters with that name.
     */
    @GET("$VERSION/prices")
    suspend fun getPrices(
        @Query("productOrVariantCodes") productOrVariantCodes: List<String>,
        @Query("locale") locale: String,
        @Query("vin") vin: String? = null,
        @Query("calculationType") calculationType: CalculationType,
    ): Response<List<PriceItem>>

    /**
     * The productCode is placed in the URL path rather than the query, so it becomes part of the
     * resource address.
     */
    @GET("$VERSION/products/{productCode}")
    suspend fun getProduct(
        @Path("productCode") productCode: String,
        @Query("locale") locale: String,
        @Query("vin") vin: String? = null,
    ): Response<Product>

    /**
     * The result is Response<Unit> because only the outcome of the request matters here, not a
     * response body.
     */
    @POST("$VERSION/activate/cache")
    suspend fun activateAvailabilityCache(
        @Query("locale") locale: String,
        @Query("vin") vin: String,
    ): Response<Unit>
}
