package com.ixtatia.sdk.ecommerce.network.services.checkout

import com.ixtatia.sdk.ecommerce.models.address.Address
import com.ixtatia.sdk.ecommerce.models.address.CheckoutAddressResponse
import com.ixtatia.sdk.ecommerce.models.address.VehicleRegistrationCountriesResponseItem
import com.ixtatia.sdk.ecommerce.models.vehicle.CpasVehicleInformation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Client interface data for checkout in cpas related requests versions "v2"
 */
interface CpasCheckoutApi {

    /**
     * VERSION must stay a const val because Retrofit paths are annotation arguments, and Kotlin
     * only accepts compile-time constants there. Every path below starts with it and has no
     * leading slash, so Retrofit resolves it relative to the base URL and keeps any path segments
     * the base URL already has. Changing VERSION moves all five endpoints at once. In the methods,
     * locale follows defaulted parameters and has no default, so callers that omit assortment or
     * userId must pass locale by name. Omitted values fall back to assortment "CONNECT" and the
     * userId alias "current".
     */
    companion object {
        /** API version */
        const val VERSION = "v2"
    }

    /**
     * Get user list of allowed vehicle registration countries
     * @param assortment the underlaying assortment config
     * @param locale belonging to the the language of the app.
     * @return [List<VehicleRegistrationCountriesResponseItem>] containing the list of registration cuntries
     */
    @GET("$VERSION/checkout/registration-countries")
    suspend fun getVehicleRegistrationCountries(
        @Query("assortment") assortment: String = "CONNECT",
        @Query("locale") locale: String,
    ): Response<List<VehicleRegistrationCountriesResponseItem>>

    /**
     * Set registration country for the vehicle
     * @param country the registration country to set
     * @param vin of the vehicle
     * @param locale belonging to the the language of the app.
     * @return [Unit] will be returned if the country is changed without any errors
     */
    @PUT("$VERSION/checkout/registration-countries/{vin}")
    suspend fun setVehicleRegistrationCountry(
        @Body country: VehicleRegistrationCountriesResponseItem,
        @Path("vin") vin: String,
        @Query("locale") locale: String,
    ): Response<Unit>

    /**
     * Get the checkout payment address
     * @param assortment the underlaying assortment config
     * @param userId id of the user (use alias: 'current' for current user)
     * @param locale belonging to the the language of the app.
     * @return [CheckoutAddressResponse] containing the checkout address
     */
    @GET("$VERSION/checkout/address/payment")
    suspend fun getCheckoutAddress(
        @Query("assortment") assortment: String = "CONNECT",
        @Query("userId") userId: String = "current",
        @Query("locale") locale: String,
    ): Response<CheckoutAddressResponse>

    /**
     * Set the checkout payment address
     * @param address details
     * @param assortment the underlaying assortment config
     * @param userId id of the user (use alias: 'current' for current user)
     * @param locale belonging to the the language of the app.
     * @return [Unit] will be returned if the address is selected without any errors
     */
    @PUT("$VERSION/checkout/address/payment")
    suspend fun putCheckoutAddress(
        @Body address: Address,
        @Query("assortment") assortment: String = "CONNECT",
        @Query("userId") userId: String = "current",
        @Query("locale") locale: String,
    ): Response<Unit>

    /**
     * Get the cpas vehicle info
     *
     * @param vin the vin of the vehicle
     * @param locale belonging to the the language of the app.
     * @return [CpasVehicleInformation] containing info for the given vehicle
     */
    @GET("$VERSION/checkout/vehicleInformation/{vin}")
    suspend fun getCpasVehicleInformation(
        @Path("vin") vin: String,
        @Query("locale") locale: String
    ): Response<CpasVehicleInformation>
}
