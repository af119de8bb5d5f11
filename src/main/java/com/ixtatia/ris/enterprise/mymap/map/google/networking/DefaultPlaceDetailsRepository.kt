/*
 * Fetches a postal address for a point of interest by posting the POI and the current map center
 * to a place-detail web service through Retrofit. The Retrofit service is built lazily, using a
 * base URL chosen by the selected stage and an HTTP client that adds a JWT. getAddressOfPoi turns
 * the POI into a request body, runs the call synchronously and maps the returned address to the
 * shared Address model. Any failure ends in an exception rather than a null result.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.networking

import android.accounts.NetworkErrorException
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PlaceDetailsRepository
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.PlaceDetailService
import com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models.transformToApiModel
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import mercedesbenz.data.common.configuration.Stage
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements getting the address of a POI using the retrofit service(API).
 */

internal class DefaultPlaceDetailsRepository : PlaceDetailsRepository {

    /**
     * Built on first access, so the stage is read only once, and later stage changes do not alter
     * this instance's base URL.
     */
    private val service by lazy {
        Retrofit.Builder()
            .baseUrl(getApiBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(HeaderInterceptor.getJWTHttpClient())
            .build()
            .create(PlaceDetailService::class.java)
    }

    override fun getAddressOfPoi(poiDetail: PoiDetail, currentMapCenter: GeoCoordinate): Address {
        val requestBody = poiDetail.transformToApiModel(currentMapCenter)
        val call = service.getPlaceDetail(requestBody)
        // execute() runs synchronously and blocks the calling thread until a response arrives or
        // an I/O error occurs.
        val response = call.execute()


        if (response.isSuccessful) {
            val address = response.body()?.address?.transformToTransferModel()
            address?.let {
                return it
            }
        }

        // Reached for a non-success status, an empty body, a missing address, or an address that
        // the factory turns into null.
        throw NetworkErrorException("request failed")
    }

    /**
     * @return the base url for the place detail service, depending on the selected stage.
     */

    private fun getApiBaseUrl(): String {
        return when (AppFamilyRepo.selectedStage()) {
            Stage.PROD -> {
                "https://backend-prod.example/"
            }
            Stage.NON_PROD -> {
                "https://backend-nonprod.example/"
            }

            else -> {
                "https://backend-mock.example/"
            }
        }
    }
}
