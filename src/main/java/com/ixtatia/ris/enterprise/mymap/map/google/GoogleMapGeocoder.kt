/*
 * Turns coordinates into addresses and search text into locations through the Google Maps web
 * geocoding API, implementing the app's Geocoder. Each call builds a context from the license key
 * and sends an asynchronous request in the device's language. The answer is converted through
 * getBestGeocodingResult and convertToAddress, or through convertTo. Every outcome, including a
 * missing key or a failed request, reaches the caller's result lambda through mainThreadHandler,
 * so the caller is called back on the main thread with an Address, a GeocodeResult or null.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.os.Handler
import android.os.Looper
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.GeocodeResult
import com.ixtatia.mycar.mapproviderapi.abstraction.Location
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.maps.GeoApiContext
import com.google.maps.GeocodingApi
import com.google.maps.PendingResult
import com.google.maps.model.AddressComponentType
import com.google.maps.model.AddressType
import com.google.maps.model.GeocodingResult
import com.google.maps.model.LatLng
import java.util.Locale
import java.util.TimeZone
import kotlin.math.cos

class GoogleMapGeocoder : Geocoder {

    companion object {
        private const val TAG = "GoogleMapGeocoder"
        private const val DEFAULT_VALUE = ""
        private const val DEFAULT_RELEVANCE = 0.0f
    }

    /**
     * Created on first use and bound to the main looper, so posting here moves each answer off
     * whatever thread the library calls back on.
     */
    private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The run block posts the null answer and also returns from reverseGeocode, so no request is
     * sent without a context. When there are several results, getBestGeocodingResult picks one,
     * and that choice is logged before it is converted.
     */
    override fun reverseGeocode(coordinate: GeoCoordinate, result: (Any?) -> Unit) {
        (apiContext() ?: run { mainThreadHandler.post { result.invoke(null) }; return }).apply {
                GeocodingApi.reverseGeocode(
                    this,
                    LatLng(coordinate.latitude, coordinate.longitude)
                ).language(Locale.getDefault().language)
                    .setCallback(object : PendingResult.Callback<Array<GeocodingResult>?> {
                        override fun onResult(results: Array<GeocodingResult>?) {
                            val bestResult = getBestGeocodingResult(results)
                            MyStarLogger.d("GeocodingResult: $bestResult", TAG)
                            mainThreadHandler.post {
                                result.invoke(bestResult?.convertToAddress())
                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            MyStarLogger.d("reverseGeocode Error:", TAG, e)
                            mainThreadHandler.post { result.invoke(null) }
                        }
                    })
            }
    }

    override fun geocode(
        location: String,
        position: GeoCoordinate?,
        searchRadiusKm: Int?,
        result: (Any?) -> Unit
    ) {
        (apiContext() ?: run { mainThreadHandler.post { result.invoke(null) }; return }).apply {
                // The bounding box is built from position and searchRadiusKm. When it comes back
                // null, the query is sent without bounds, so bounds only bias the search when both
                // inputs exist.
                ifNotNull(
                    position,
                    searchRadiusKm?.toInt()
                ) { position, radius ->
                    calculateBoundingBox(
                        position,
                        radius
                    )
                }.let {
                    GeocodingApi.geocode(this, location)
                        .language(Locale.getDefault().language)
                        .apply {
                            if (it != null) {
                                bounds(
                                    LatLng(it.first.latitude, it.first.longitude),
                                    LatLng(it.second.latitude, it.second.longitude)
                                )
                            }
                        }
                        .setCallback(object : PendingResult.Callback<Array<GeocodingResult>?> {
                            override fun onResult(results: Array<GeocodingResult>?) {
                                mainThreadHandler.post {
                                    // Only the first result is converted here; none of the ranking
                                    // done in reverseGeocode applies.
                                    result.invoke(results?.firstOrNull()?.let { it.convertTo() })
                                }
                            }

                            override fun onFailure(e: Throwable?) {
                                MyStarLogger.d("geocode Error:", throwable = e)
                                mainThreadHandler.post { result.invoke(null) }
                            }
                        })
                }
            }
    }

    /**
     * The web API's context, or null without a license key: the secret is empty where the build holds none, and the
     * API refuses an empty key before any request is made. The callers then get the failure's answer, null.
     */
    private fun apiContext(): GeoApiContext? = MyStarSecrets.Map.googleMapsLicenseKey.takeIf { it.isNotEmpty() }
        ?.let { GeoApiContext.Builder().apiKey(it).build() }

    /**
     * Prefers the first result that has a street-level or neighbourhood type. Otherwise it takes
     * the first result that is not a plus code, and otherwise it returns null. For example,
     * [PLUS_CODE, LOCALITY] gives the LOCALITY result, while [PLUS_CODE] alone gives null. A
     * result with null types never wins the first pass but does pass the fallback, because
     * contains on null gives null, which is not true.
     */
    private fun getBestGeocodingResult(results: Array<GeocodingResult>?): GeocodingResult? {
        if (results.isNullOrEmpty()) return null

        val addressResult =
            results.firstOrNull { it.types?.any {
                it in listOf(
                    AddressType.STREET_ADDRESS,
                    AddressType.PREMISE,
                    AddressType.SUBPREMISE,
                    AddressType.ROUTE,
                    AddressType.INTERSECTION,
                    AddressType.NEIGHBORHOOD
                )
            } == true }

        return addressResult ?: results.firstOrNull { it.types?.contains(AddressType.PLUS_CODE) != true }
    }

    /**
     * Each field takes the first component carrying the given type, or null when none does. state
     * is read from SUBLOCALITY and district from ADMINISTRATIVE_AREA_LEVEL_1.
     */
    private fun GeocodingResult.convertToAddress(): Address = Address.Factory.create(
        city = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.LOCALITY) }?.longName,
        countryCode = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.COUNTRY) }?.shortName,
        country = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.COUNTRY) }?.longName,
        state = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.SUBLOCALITY) }?.longName,
        houseNumber = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.STREET_NUMBER) }?.longName,
        postalCode = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.POSTAL_CODE) }?.longName,
        street = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.ROUTE) }?.longName,
        addressFormatted = this.formattedAddress,
        district = this.addressComponents.firstOrNull { it.types.contains(AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1) }?.longName,
        addressText = this.formattedAddress
    )

    /**
     * timeZone is the device's default, not the zone of the found place. placeId,
     * addressComponents and relevance are fixed defaults rather than values read from the result.
     */
    private fun GeocodingResult.convertTo(): GeocodeResult = GeocodeResult(
        location = Location(
            timeZone = TimeZone.getDefault(),
            address = this.convertToAddress(),
            coordinate = GeoCoordinate(
                latitude = this.geometry.location.lat,
                longitude = this.geometry.location.lng
            )
        ),
        placeId = DEFAULT_VALUE,
        addressComponents = mutableMapOf(),
        relevance = DEFAULT_RELEVANCE
    )

    /**
     * Spans the radius north and south in latitude. In longitude the radius is divided by
     * cos(latitude), because meridians converge toward the poles. For example, 10 km at latitude
     * 60 gives 10 / 6371 = 0.00157 rad, or about 0.090°, in latitude. In longitude it gives 10 /
     * (0.5 × 6371) = 0.00314 rad, or about 0.180°. The box is therefore 59.91 to 60.09 in latitude
     * and the longitude ±0.18. A radius of 0 collapses the box to the point itself.
     */
    private fun calculateBoundingBox(
        position: GeoCoordinate,
        searchRadius: Int
    ): Pair<GeoCoordinate, GeoCoordinate> {
        val radiusInRadians = searchRadius / 6371.0 // Radius of the Earth in km

        val deltaLat = radiusInRadians
        val deltaLng =
            searchRadius / (cos(Math.toRadians(position.latitude)) * 6371.0) // Convert latitude to radians

        // Compute bounding box coordinates
        val minLat = position.latitude - Math.toDegrees(deltaLat)
        val minLng = position.longitude - Math.toDegrees(deltaLng)
        val maxLat = position.latitude + Math.toDegrees(deltaLat)
        val maxLng = position.longitude + Math.toDegrees(deltaLng)

        // Return the bounding box as a Pair
        return Pair(GeoCoordinate(minLat, minLng), GeoCoordinate(maxLat, maxLng))
    }
}
