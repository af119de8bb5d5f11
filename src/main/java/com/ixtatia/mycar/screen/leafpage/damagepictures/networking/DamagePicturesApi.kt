/*
 * Declares the Retrofit endpoint that fetches picture transmission metadata for one vehicle, along
 * with the constants for its path, header names and fixed header values.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiPictureTransmissionMetadata
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The header values above are public, but the header names are private, so callers pass the values
 * in and Retrofit binds them to these names.
 */
internal interface DamagePicturesApi {
    companion object {
        const val RIS_SDK_VERSION = "2.36.2"
        const val RIS_OS_NAME = "android"
        const val X_LOCALE = "de-DE"

        private const val HEADER_RIS_OS_NAME = "ris-os-name"
        private const val HEADER_RIS_SDK_VERSION = "ris-sdk-version"
        private const val HEADER_X_LOCALE = "X-Locale"

        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_SESSION_ID = "X-SessionId"
        const val HEADER_TRACKING_ID = "X-TrackingId"

        const val PATH_VERSION = "/v1"
        private const val PATH_PICTURE_TRANSMISSION = "/picturetransmission"
        private const val PATH_VEHICLES = "/vehicles"
        const val PATH_PARAM_VEHICLE = "vehicle"

        /**
         * Resolves to "/v1/picturetransmission/vehicles/{vehicle}". The placeholder must equal
         * PATH_PARAM_VEHICLE so that Retrofit can bind vin to it.
         */
        const val REQUEST_PICTURE_TRANSMISSION_METADATA =
            "$PATH_VERSION$PATH_PICTURE_TRANSMISSION$PATH_VEHICLES/{${PATH_PARAM_VEHICLE}}"
    }

    /**
     * All six headers are parameters rather than fixed annotations, so every call must supply each
     * one. The vin is URL-encoded into the path because encoded is false.
     */
    @GET(REQUEST_PICTURE_TRANSMISSION_METADATA)
    fun fetchPictureTransmissionMetadata(
        @Header(HEADER_X_LOCALE) xLocale: String,
        @Header(HEADER_RIS_OS_NAME) risOsName: String,
        @Header(HEADER_RIS_SDK_VERSION) risSdkVersion: String,
        @Header(HEADER_AUTHORIZATION) token: String,
        @Header(HEADER_SESSION_ID) sessionId: String,
        @Header(HEADER_TRACKING_ID) trackingId: String,
        @Path(value = PATH_PARAM_VEHICLE, encoded = false) vin: String
    ): Call<ApiPictureTransmissionMetadata>
}
