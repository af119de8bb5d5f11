/*
 * Stands in for the service layer and locale APIs with calls that never reach a network. Nearly
 * every method returns a Retrofit error Response with status 501 and a body holding one
 * JSON-serialized ErrorData, built when the instance is created. The two methods whose return
 * types are not Response give empty results instead: a null link and an empty translation map.
 * Callers therefore take their error paths, since isSuccessful is false and body() is null.
 */
package com.ixtatia.sdk.ecommerce.network.stage

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatusResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartEntryRequest
import com.ixtatia.sdk.ecommerce.models.cart.CartResponse
import com.ixtatia.sdk.ecommerce.models.cart.CartType
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionRequest
import com.ixtatia.sdk.ecommerce.models.cart.FinishTransactionResponse
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.models.egui.Egui
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.models.error.ErrorData
import com.ixtatia.sdk.ecommerce.models.error.Severity
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionRequest
import com.ixtatia.sdk.ecommerce.models.payment.InitiateTransactionResponse
import com.ixtatia.sdk.ecommerce.models.payment.PaymentModesResponse
import com.ixtatia.sdk.ecommerce.models.price.CalculationType
import com.ixtatia.sdk.ecommerce.models.price.PriceItem
import com.ixtatia.sdk.ecommerce.models.product.Product
import com.ixtatia.sdk.ecommerce.models.product.availability.ProductAvailability
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import com.ixtatia.sdk.ecommerce.network.services.ModularServiceLayerApi
import com.ixtatia.sdk.ecommerce.network.services.locale.CpasLocaleApi
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder

import java.time.LocalDateTime

import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

internal class NoOpServiceLayerApi : ModularServiceLayerApi, CpasLocaleApi {

    /**
     * Serialized once per instance, so the timestamp in every error body is the construction time,
     * not the call time. If Moshi throws while building the adapter or writing the JSON, the body
     * falls back to an empty string.
     */
    private val noopError =
        try {
            MoshiBuilder.moshi
                .adapter(ErrorData::class.java)
                .toJson(
                    ErrorData(
                        "",
                        null,
                        "123",
                        123L,
                        LocalDateTime.now(),
                        Severity.MAJOR,
                        null,
                        null)
                )
        } catch (e: Exception) {
            ""
        }

    /**
     * Shares its name with the property above. Inside this body the bare name resolves to the
     * string property, while a call written as noopError() resolves to this function. The type
     * parameter is inferred from each override's return type. The code 501 meets Response.error's
     * requirement of a non-success code, since it rejects codes below 400.
     */
    fun <T> noopError(): Response<T> =
        Response.error(501, noopError.toResponseBody())

    /**
     * Every cart call fails without using cartId or the entries, so no cart state builds up, and a
     * later getCart also gets 501.
     */
    override suspend fun addEntriesToCart(
        cartId: String,
        locale: String,
        cartEntryRequests: List<CartEntryRequest>
    ): Response<CartResponse> =
        noopError()

    override suspend fun getCart(
        cartId: String,
        locale: String
    ): Response<CartResponse> =
        noopError()

    override suspend fun initiateTransaction(
        locale: String,
        initiateTransactionRequest: InitiateTransactionRequest
    ): Response<InitiateTransactionResponse> =
        noopError()

    override suspend fun finishTransaction(
        locale: String,
        finishTransactionRequest: FinishTransactionRequest
    ): Response<FinishTransactionResponse> =
        noopError()

    override suspend fun createCart(
        locale: String,
        type: CartType,
        cartEntryRequests: List<CartEntryRequest>
    ): Response<CartResponse> =
        noopError()

    /**
     * Returns the same 501 for every locale string, with no check of the argument.
     */
    override suspend fun checkLocale(locale: String): Response<String> =
        noopError()

    override suspend fun getFeatures(locale: String): Response<SupportedFeatures> =
        noopError()

    override suspend fun getCampaignTeaser(locale: String): Response<CampaignTeaser> =
        noopError()

    override suspend fun getTeaser(locale: String): Response<Teaser> =
        noopError()

    override suspend fun getEgui(assortment: String, locale: String): Response<EguiResponse> =
        noopError()

    override suspend fun putEgui(eGui: Egui, cartId: String, locale: String): Response<Unit> =
        noopError()

    /**
     * The return type is a nullable String rather than a Response, so there is no error body to
     * carry, and null is the empty answer.
     */
    override suspend fun getAsctLink(locale: String): String? =
        null

    override suspend fun getUserAgreements(cartId: String, locale: String): Response<List<UserAgreement>> =
        noopError()

    override suspend fun getCheckoutAddress(assortment: String, userId: String, locale: String): Response<CheckoutAddressResponse> =
        noopError()

    override suspend fun putAddress(
        address: Address,
        cartId: String,
        locale: String
    ): Response<Unit> =
        noopError()

    override suspend fun putCheckoutAddress(
        address: Address,
        assortment: String,
        userId: String,
        locale: String
    ): Response<Unit> =
        noopError()

    override suspend fun getPaymentModes(locale: String): Response<PaymentModesResponse> = noopError()

    override suspend fun getLegalTemplate(
        documentName: String,
        assortment: String,
        locale: String
    ): Response<String> =
        noopError()

    override suspend fun getVehicleRegistrationCountries(
        assortment: String,
        locale: String
    ): Response<List<VehicleRegistrationCountriesResponseItem>> =
        noopError()

    /**
     * Returns an empty map rather than an error, because the signature returns the map directly.
     * Any lookup in it finds no key.
     */
    override suspend fun getTranslations(locale: String): Map<String, Any> = mapOf()

    override suspend fun getCpasVehicleInformation(
        vin: String,
        locale: String
    ): Response<CpasVehicleInformation> =
        noopError()

    override suspend fun activateAvailabilityCache(locale: String, vin: String): Response<Unit> = noopError()

    override suspend fun getProductAvailability(
        locale: String,
        vin: String
    ): Response<List<ProductAvailability>> =
        noopError()

    /**
     * The 501 comes back whatever codes, vin or calculationType are passed, including an empty
     * list or a null vin.
     */
    override suspend fun getPrices(
        productOrVariantCodes: List<String>,
        locale: String,
        vin: String?,
        calculationType: CalculationType
    ): Response<List<PriceItem>> =
        noopError()

    /**
     * Subscription changes report failure without side effects, so nothing is cancelled or
     * updated.
     */
    override suspend fun cancelSubscription(subscriptionId: String, locale: String): Response<Unit> = noopError()

    override suspend fun getSubscriptionForVehicle(vin: String, locale: String, extend: Boolean): Response<List<SubscriptionsResponseItem>> = noopError()

    override suspend fun updatePaymentAssetForSubscriptionOrder(
        orderId: String,
        paymentAssetId: String,
        locale: String
    ): Response<Unit> = noopError()

    override suspend fun setVehicleRegistrationCountry(
        country: VehicleRegistrationCountriesResponseItem,
        vin: String,
        locale: String
    ): Response<Unit> = noopError()

    /**
     * Vehicle-bound queries ignore the vin and respond the same way for any vehicle.
     */
    override suspend fun getProductStatus(locale: String, vin: String): Response<List<ProductStatus>> = noopError()

    override suspend fun getAvailabilityStatus(
        assortment: String,
        locale: String
    ): Response<AvailabilityStatusResponse> = noopError()

    override suspend fun getProduct(productCode: String, locale: String, vin: String?): Response<Product> = noopError()

    /**
     * Product lookups also fail, whatever the archived flag or vin.
     */
    override suspend fun getProducts(locale: String, vin: String?, archived: Boolean): Response<List<Product>> = noopError()
}
