/*
 * Retrofit interface with two suspend GET calls to the aftersales offers service: one fetches a
 * single offer by id and one fetches every offer for a vehicle. Both send the vehicle id in a
 * header. The accept header defaults to a value from AftersalesOffersHeaders, so callers normally
 * pass only the ids. Results stay wrapped in Response so callers can check the status before
 * reading the body.
 */
package com.ixtatia.mycar.aftersales.data.network.api

import com.ixtatia.mycar.aftersales.data.network.AftersalesOffersHeaders
import com.ixtatia.mycar.aftersales.data.network.models.booking.offers.OfferEntity
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface AftersalesOffersApi {

    /**
     * The offerId argument fills the {offerId} path segment, and passing a different accept string
     * overrides the default version header.
     */
    @GET("/aftersales/proxies/xentry/sm/offer/api/v3/ors-basic-information/offers/{offerId}")
    suspend fun getOfferById(
        @Header("accept") version: String = AftersalesOffersHeaders.OFFER_BY_ID.acceptHeader,
        @Header("x-vehicle-id") vehicleId: String,
        @Path("offerId") offerId: String,
    ): Response<OfferEntity>

    @GET("/aftersales/proxies/xentry/sm/offer/api/v3/ors-basic-information/offers")
    suspend fun getOffers(
        @Header("accept") version: String = AftersalesOffersHeaders.ALL_OFFERS.acceptHeader,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<List<OfferEntity>>
}
