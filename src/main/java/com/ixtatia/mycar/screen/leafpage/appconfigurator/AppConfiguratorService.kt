/*
 * Retrofit interface of the app configurator endpoints: a GET for a vehicle's product list, two
 * POSTs that install or delete products with the same body, and a PUT for the push client id.
 * Every call suspends and wraps its answer in ApiResponse.
 */
package com.ixtatia.mycar.screen.leafpage.appconfigurator

import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductInstallation
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductList
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.ProductParam
import com.ixtatia.ris.enterprise.shared.utils.networking.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app configurator backend (the head unit apps a vehicle can install, their installation and the push
 * registration), built by RetrofitClientService on the default client.
 */
interface AppConfiguratorService {

    /**
     * The vehicle id goes into the path, and each entry of the head unit map becomes one query
     * parameter.
     */
    @GET("v1/app-configurator/vehicles/{finOrVin}/products")
    suspend fun getAppProductList(
        @Path("finOrVin") finOrVin: String,
        @QueryMap headUnitParams: Map<String, String>
    ): ApiResponse<AppProductList>

    /**
     * Install and delete take the same ProductParam and answer with the same
     * AppProductInstallation; only the path tells them apart.
     */
    @POST("v1/app-configurator/vehicles/{finOrVin}/products/install")
    suspend fun installProducts(
        @Path("finOrVin") finOrVin: String,
        @Body param: ProductParam
    ): ApiResponse<AppProductInstallation>

    @POST("v1/app-configurator/vehicles/{finOrVin}/products/delete")
    suspend fun deleteProducts(
        @Path("finOrVin") finOrVin: String,
        @Body param: ProductParam
    ): ApiResponse<AppProductInstallation>

    /**
     * The client id is sent as a query parameter with no body, and the answer's content is typed
     * Any.
     */
    @PUT("v1/app-configurator/push/client-id")
    suspend fun registerClientId(@Query("clientId") clientId: String): ApiResponse<Any>
}
