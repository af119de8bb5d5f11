/*
 * Looks up places for a map search. getSearchSuggestion turns typed text near a coordinate into
 * autocomplete suggestions delivered on the main thread, and fetchDetails resolves a chosen
 * suggestion's place id into coordinates and an address. Both requests share one session token
 * held for the object's lifetime, so suggestion calls and the later details lookup go out under
 * the same session. Suggestions carry zero coordinates, so the real position comes only from
 * fetchDetails, which blocks the calling thread until the reply arrives.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.os.Handler
import android.os.Looper
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiCategory
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionQuery
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.google.maps.GeoApiContext
import com.google.maps.PendingResult
import com.google.maps.PlaceAutocompleteRequest
import com.google.maps.PlaceDetailsRequest
import com.google.maps.PlacesApi
import com.google.maps.errors.ApiException
import com.google.maps.model.AddressComponentType
import com.google.maps.model.AddressType
import com.google.maps.model.AutocompletePrediction
import com.google.maps.model.LatLng
import java.io.IOException
import java.util.Locale

class GoogleMapSearchAutoSuggest : SearchAutoSuggestApi {

    companion object {
        private const val DEFAULT_COORDINATES = 0.0
        private const val DEFAULT_VALUE = ""
        private const val DEFAULT_RADIUS = 3000
    }

    /**
     * Results are posted to the main looper, so the callback runs on the main thread whichever
     * thread the Places client answers on.
     */
    private val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Created once per instance and reused by every autocomplete and details request of this
     * object.
     */
    private val token = PlaceAutocompleteRequest.SessionToken()

    /**
     * Built on first use by fetchDetails.
     */
    private val context: GeoApiContext by lazy {
        GeoApiContext.Builder()
            .apiKey(MyStarSecrets.Map.googleMapsLicenseKey)
            .build()
    }

    override fun getSearchSuggestion(
        autoSuggestion: AutoSuggestionQuery,
        result: (List<AutoSuggestionResult>) -> Unit
    ) {
        // Without a license key (the secret is empty where the build holds none) the web API refuses the request before
        // sending it: as on a failure, no suggestions.
        if (MyStarSecrets.Map.googleMapsLicenseKey.isEmpty()) {
            // Posted rather than called directly, so the caller always gets its answer later on
            // the main thread, as on the network path.
            mainThreadHandler.post { result(emptyList()) }
            return
        }
        val context =
            GeoApiContext
                .Builder()
                .apiKey(MyStarSecrets.Map.googleMapsLicenseKey)
                .build()
        // Asynchronous request biased toward the given position within DEFAULT_RADIUS (3000
        // metres) and answered in the device language, for example "de" for a German locale.
        PlacesApi.placeAutocomplete(
            context,
            autoSuggestion.text,
            token
        )
            .language(Locale.getDefault().language)
            .location(LatLng(autoSuggestion.latitude, autoSuggestion.longitude))
            .radius(DEFAULT_RADIUS)
            .setCallback(object : PendingResult.Callback<Array<AutocompletePrediction>> {
                override fun onResult(response: Array<AutocompletePrediction>) {
                    // Predictions are mapped in the order received, and an empty array gives an
                    // empty list.
                    val suggestions = response.map {
                        createAutoSuggestionResult(it)
                    }
                    mainThreadHandler.post { result(suggestions) }
                }

                // Every failure turns into an empty list, so the caller cannot tell an error from
                // a search without matches.
                override fun onFailure(e: Throwable) {
                    mainThreadHandler.post {
                        result(emptyList())
                    }
                }
            })
    }

    private fun createAutoSuggestionResult(prediction: AutocompletePrediction): AutoSuggestionResult {
        val placeId = prediction.placeId
        val name = prediction.structuredFormatting.mainText
        // Missing secondary text becomes an empty string rather than null.
        val address = prediction.structuredFormatting.secondaryText ?: DEFAULT_VALUE
        var category = DEFAULT_VALUE

        val types = prediction.types
        // The first matching branch wins, so a prediction typed both premise and route is a
        // BUILDING, and one with none of these types keeps an empty category.
        when {
            types.contains(AddressType.PREMISE.toString()) ||
                types.contains(AddressType.STREET_NUMBER.toString()) -> category =
                PoiCategory.BUILDING.category
            types.contains(AddressType.ROUTE.toString()) ||
                types.contains(AddressType.STREET_ADDRESS.toString()) -> category =
                PoiCategory.STREET.category
            types.contains(AddressType.LOCALITY.toString()) -> category = PoiCategory.CITY.category
        }
        // Coordinates stay 0.0 here, and the place id is passed both third and last.
        return AutoSuggestionResult(
            DEFAULT_COORDINATES,
            DEFAULT_COORDINATES,
            placeId,
            name,
            DEFAULT_VALUE,
            address,
            category,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            prediction.placeId
        )
    }

    @Throws(ApiException::class, IOException::class, InterruptedException::class)
    override fun fetchDetails(placeId: String): Pair<GeoCoordinate, Address> {
        // Synchronous call that asks only for location, name and address components.
        val details = PlacesApi.placeDetails(context, placeId, token)
            .language(Locale.getDefault().language)
            .fields(
                PlaceDetailsRequest.FieldMask.GEOMETRY_LOCATION,
                PlaceDetailsRequest.FieldMask.NAME,
                PlaceDetailsRequest.FieldMask.ADDRESS_COMPONENT
            )
            .await()

        // Each part comes from the first component whose first type matches, so a component
        // listing that type second is skipped, and a missing part is null.
        val address = Address.create(
            city = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.LOCALITY }?.longName,
            state = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.COUNTRY }?.shortName,
            country = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.COUNTRY }?.longName,
            houseNumber = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.STREET_NUMBER }?.shortName,
            postalCode = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.POSTAL_CODE }?.shortName,
            street = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.ROUTE }?.longName,
            district = details.addressComponents
                .firstOrNull { it.types.firstOrNull() == AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1 }?.longName
        )

        // Without geometry the position falls back to 0.0, 0.0.
        return Pair(
            GeoCoordinate(
                details.geometry?.location?.lat ?: DEFAULT_COORDINATES,
                details.geometry?.location?.lng ?: DEFAULT_COORDINATES
            ), address
        )
    }
}
