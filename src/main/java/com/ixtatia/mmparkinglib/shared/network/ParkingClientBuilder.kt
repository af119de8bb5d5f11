/*
 * Builds a Retrofit instance whose base URL and HTTP client depend on the parking type, region and
 * stage given at construction. getRetrofitClient combines getBaseUrlForParking, which picks a
 * per-type URL getter, with checkFlavorAndGetOkHttpClient, which supplies the client from
 * ParkingKitManager. Each URL getter prefers an override URL held on ParkingKitManager and
 * otherwise falls back to getParkingKitBaseUrl. No state is kept besides the three constructor
 * values, so each getRetrofitClient call builds a new Retrofit.
 */
package com.ixtatia.mmparkinglib.shared.network

import android.text.TextUtils
import com.ixtatia.mmparkinglib.shared.utils.ParkingKitManager
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.getParkingKitBaseUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * This is a Retrofit client for all parking sdk feature services.
 *
 * */
class ParkingClientBuilder(val parkingType: ParkingType,
                           val region: Region, val stage: Stage) {

    companion object {
        const val  TIME_OUT_SECONDS: Long = 30 * 1000
    }

    fun getRetrofitClient() : Retrofit {

        // Retrofit rejects a base URL that does not end in a slash, so both override and computed
        // URLs need one; Gson parses responses into the SerializedName models.
        val retrofit = retrofit2.Retrofit.Builder().baseUrl(getBaseUrlForParking())
                .addConverterFactory(GsonConverterFactory.create())
                .client(checkFlavorAndGetOkHttpClient()).build()

        return retrofit
    }

    fun checkFlavorAndGetOkHttpClient() : OkHttpClient {

        // Every stage, including any not listed, returns the same ParkingKitManager.httpClient.
        when {
            stage==Stage.INT -> {
                return ParkingKitManager.httpClient
            }
            stage==Stage.PROD -> {
                return ParkingKitManager.httpClient
            }
            else->{
                return ParkingKitManager.httpClient
            }
        }
    }

    fun getBaseUrlForParking() : String {

        // Any parking type not listed here uses the real-time URL getter.
        when(parkingType){
            ParkingType.ON_STREET -> return getOnStreetParkingBaseUrl()
            ParkingType.ON_STREET_PAYMENT -> return getOnStreetParkingPaymentBaseUrl()
            ParkingType.OFF_STREET -> return getOffStreetParkingBaseUrl()
            ParkingType.ON_BOARDING -> return getOnBoardingBaseUrl()
            else -> return getRealTimeParkingBaseUrl()
        }
    }

    private fun getOnStreetParkingBaseUrl() : String {
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank override falls back to
        // the URL derived from region, stage and parkingType.
        return  if (TextUtils.isEmpty(ParkingKitManager.onStreetServiceUrl)) getParkingKitBaseUrl(
                region,  stage, parkingType)
        else ParkingKitManager.onStreetServiceUrl
    }

    private fun getOnStreetParkingPaymentBaseUrl() : String {
        return  if (TextUtils.isEmpty(ParkingKitManager.onStreetPaymentServiceUrl)) getParkingKitBaseUrl(
                region,  stage, parkingType)
        else ParkingKitManager.onStreetPaymentServiceUrl
    }

    private fun getOffStreetParkingBaseUrl() : String {
        return  if (TextUtils.isEmpty(ParkingKitManager.offStreetServiceUrl)) getParkingKitBaseUrl(
                region,  stage, parkingType)
        else ParkingKitManager.offStreetServiceUrl
    }

    private fun getRealTimeParkingBaseUrl() : String {
        return  if (TextUtils.isEmpty(ParkingKitManager.realTimeServiceUrl)) getParkingKitBaseUrl(
                region,  stage, parkingType)
        else ParkingKitManager.realTimeServiceUrl
    }

    private fun getOnBoardingBaseUrl() : String {
        return  if (TextUtils.isEmpty( ParkingKitManager.onBoardingServiceUrl)) getParkingKitBaseUrl(
                region,  stage, parkingType)
        else ParkingKitManager.onBoardingServiceUrl
    }
}
