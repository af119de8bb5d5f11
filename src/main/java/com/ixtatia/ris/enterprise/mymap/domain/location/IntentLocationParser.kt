package com.ixtatia.ris.enterprise.mymap.domain.location

import android.content.Context
import android.content.Intent
import com.ixtatia.mbnetworkkit.task.TaskState
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.CoordinateGeocoderIntentLocationParser
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.LocationNameGeocoderIntentLocationParser
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.LocationParser
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SharedLocation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the location another app shared with the send-to-car screen: a link to a map (read from the
 * link itself), then coordinates in the intent, then a place name, each turned into an address by the
 * platform geocoder. The first parser that finds a location wins; a point that the platform geocoder
 * names no address for takes the map's geocoder's address, if it has one. When none does, the failure is
 * a network failure if any parser had one (the screen offers a retry then), else the last parser's.
 */
class IntentLocationParser(
    context: Context,
    private val geocoder: Geocoder
) {

    private val parsers: List<LocationParser> = listOf(
        UrlIntentLocationParser(context),
        CoordinateGeocoderIntentLocationParser(context),
        LocationNameGeocoderIntentLocationParser(context)
    )

    suspend fun getFromIntent(intent: Intent): MBResult<SharedLocation> {
        val errors = mutableListOf<LocationParser.LocationExtractorError>()
        for (parser in parsers) {
            when (val result = parse(parser, intent)) {
                is SharedLocation -> return MBResult.Success(named(result))
                is LocationParser.LocationExtractorError -> errors += result
            }
        }
        val error = errors.firstOrNull { it is LocationParser.LocationExtractorError.NetworkError } ?: errors.lastOrNull()
        return MBResult.Error(error?.e ?: IllegalArgumentException("No location in intent \"$intent\""))
    }

    // The location with the map geocoder's address where it has none (null without the map's license key).
    private suspend fun named(location: SharedLocation): SharedLocation = if (location.street != null || location.city != null) location
        else suspendCancellableCoroutine { continuation ->
            geocoder.reverseGeocode(GeoCoordinate(location.latitude, location.longitude)) { address ->
                (address as? Address)?.let {
                    location.country = it.countryName; location.city = it.city; location.postalCode = it.postalCode
                    location.street = it.street; location.houseNumber = it.houseNumber
                }
                continuation.resume(location)
            }
        }

    // The shared location, or the parser's error.
    private suspend fun parse(parser: LocationParser, intent: Intent): Any? =
        suspendCancellableCoroutine { continuation ->
            parser.fromIntent(intent).onAlways { state, location, error ->
                continuation.resume(if (state == TaskState.COMPLETED) location else error)
            }
        }
}
