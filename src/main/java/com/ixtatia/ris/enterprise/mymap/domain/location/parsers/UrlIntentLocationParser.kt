package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import androidx.core.util.PatternsCompat
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.GenericUrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.GoogleMapsUrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.UrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.WazeUrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors.YandexUrlLocationExtractor
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SharedLocation
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.toSharedLocation
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads the location of a link that another app shares (a map app's or site's link in the shared text or the
 * intent's data): the extractors read the place from the link itself (it is not loaded: a short link that names no
 * place gives none), and the geocoder turns it into an address. A place given by coordinates keeps them and the
 * name the link carries.
 */
class UrlIntentLocationParser(
    context: Context,
    private val extractors: List<UrlLocationExtractor> = listOf(
        GoogleMapsUrlLocationExtractor,
        WazeUrlLocationExtractor,
        YandexUrlLocationExtractor,
        GenericUrlLocationExtractor
    )
) : LocationParser {

    private val geocoder = Geocoder(context)

    /** What a link points at: a coordinate (with the place's name if the link has one) or only a name. */
    sealed class Place {
        data class Coordinate(val latitude: Double, val longitude: Double, val name: String? = null) : Place()
        data class Name(val name: String) : Place()
    }

    override fun fromIntent(intent: Intent): FutureTask<SharedLocation, LocationParser.LocationExtractorError> {
        val task = TaskObject<SharedLocation, LocationParser.LocationExtractorError>()
        val url = findUrl(intent)
        if (url == null) {
            task.fail(LocationParser.LocationExtractorError.IntentParseError(IllegalArgumentException("No link in intent \"$intent\"")))
            return task.futureTask()
        }
        val place = extractors.firstNotNullOfOrNull { it.fromUrlOrData(url, null) }
        try {
            val sharedLocation = place?.let { toSharedLocation(it) }
            if (sharedLocation != null) {
                task.complete(sharedLocation)
            } else {
                task.fail(LocationParser.LocationExtractorError.IntentParseError(RuntimeException("No location in link \"$url\"")))
            }
        } catch (e: Exception) {
            task.fail(LocationParser.LocationExtractorError.GeocoderError(e))
        }
        return task.futureTask()
    }

    private fun findUrl(intent: Intent) =
        (intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
            PatternsCompat.WEB_URL.matcher(text).takeIf { it.find() }?.group(0)
        } ?: intent.dataString)?.toHttpUrlOrNull()

    private fun toSharedLocation(place: Place): SharedLocation? = when (place) {
        is Place.Coordinate -> {
            val address: Address? = geocoder.getFromLocation(place.latitude, place.longitude, 1)?.firstOrNull()
            (address?.toSharedLocation() ?: SharedLocation("")).apply {
                latitude = place.latitude
                longitude = place.longitude
                place.name?.let { poiName = it }
            }
        }
        is Place.Name -> geocoder.getFromLocationName(place.name, 1)?.firstOrNull()?.toSharedLocation()
    }
}
