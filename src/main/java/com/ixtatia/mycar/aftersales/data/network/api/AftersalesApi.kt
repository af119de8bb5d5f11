/*
 * Declares the Retrofit endpoints the aftersales data layer calls for vehicle data, maintenance
 * dates, tyre season, warranties and the mobilo contract. Each GET names the vehicle only through
 * the x-vehicle-id header and picks the response version through the accept header, which defaults
 * to an AftersalesApiVersion entry, so callers usually pass just the vehicle id. As suspend
 * functions returning Response, they hand HTTP error statuses back for the caller to check rather
 * than throwing them.
 */
package com.ixtatia.mycar.aftersales.data.network.api

import com.ixtatia.mycar.aftersales.data.network.AftersalesApiVersion
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.VehicleDataEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.NextGeneralInspectionEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.NextServiceEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.TyreChangeEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.MobiloEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.WarrantiesEntity
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.WarrantyBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Aftersales REST API definition. These APIs are get and post requests.
 */
interface AftersalesApi {
    /**
     * Vehicle data and tyre season default to the VERSION_1 accept value while the other versioned
     * calls default to VERSION_2; passing another version changes the media type requested and
     * therefore what must parse into the entity.
     */
    @GET("domains/vehicles")
    suspend fun getVehicleData(
        @Header("accept") version: String = AftersalesApiVersion.VERSION_1.versionName,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<VehicleDataEntity>

    @GET("domains/vehicles/maintenances/next-service")
    suspend fun getNextService(
        @Header("accept") version: String = AftersalesApiVersion.VERSION_2.versionName,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<NextServiceEntity>

    @GET("domains/vehicles/maintenances/next-general-inspection")
    suspend fun getNextGeneralInspection(
        @Header("accept") version: String = AftersalesApiVersion.VERSION_2.versionName,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<NextGeneralInspectionEntity>

    /**
     * Unlike every other call here it sets no accept or x-vehicle-id header, so whatever selects
     * the warranties has to be carried in the serialized WarrantyBody.
     */
    @POST("aftersales/proxies/vwp/gpme/warranty/api/v1/open/internal/markets/warranties/search")
    suspend fun getWarranty(@Body warrantyBody: WarrantyBody): Response<WarrantiesEntity>

    @GET("domains/vehicles/contracts/mobilo")
    suspend fun getMobilo(
        @Header("accept") version: String = AftersalesApiVersion.VERSION_2.versionName,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<MobiloEntity>

    @GET("domains/vehicles/maintenances/tire-season")
    suspend fun getTyreChangeSeason(
        @Header("accept") version: String = AftersalesApiVersion.VERSION_1.versionName,
        @Header("x-vehicle-id") vehicleId: String
    ): Response<TyreChangeEntity>
}
