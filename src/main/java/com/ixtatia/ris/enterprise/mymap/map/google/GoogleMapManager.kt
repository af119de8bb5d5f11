/*
 * Supplies the Google map backend: `init` builds one `GoogleMapFunctionality` as `myMap` on the
 * first call, and the engine calls report success without doing any work. The permission check
 * only needs a granted location permission. `getMapImageUrl` turns a size and a coordinate into a
 * Static Maps URL. It scales the height to a fixed width of 640, loads a light or dark style array
 * from a raw resource, and encodes each style entry as its own parameter. It then adds the license
 * key and tries to sign the URL. `clearMap` does nothing until `myMap` exists.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import android.content.Context
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapInitError
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.mapproviderapi.abstraction.VehicleSearchAnimationHandler
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementation for the Google Map abstraction
 */
class GoogleMapManager(
    private val localeHelper: LocaleHelper,
    private val autoSuggest: GoogleMapSearchAutoSuggest,
    private val context: Context,
    private val vehicleSearchAnimationHandler: VehicleSearchAnimationHandler,
    private val settingsPreferences: SettingsPreferences,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager
) : MapManager {

    override suspend fun init(
        context: Context,
        longClickListener: MapManager.MapLongClickListener
    ): Boolean {
        // `myMap` is built before the engine step, the result of `initMapEngine` is discarded, and
        // `true` is always returned.
        setup(context, longClickListener)
        initMapEngine(context)
        return true
    }

    override lateinit var myMap: MyMap

    override fun isInitialized(): Boolean {
        // Lets callers test the lateinit `myMap` first, because reading it before `setup` throws
        // `UninitializedPropertyAccessException`.
        return ::myMap.isInitialized
    }

    private fun setup(context: Context, longClickListener: MapManager.MapLongClickListener) {
        // Only the first call creates `myMap`, so a later `init` keeps the first context and
        // long-click listener.
        if (!isInitialized()) {
            myMap = GoogleMapFunctionality(
                context,
                localeHelper,
                longClickListener,
                autoSuggest,
                vehicleSearchAnimationHandler as GoogleMapsVehicleSearchAnimationHandler,
                settingsPreferences,
                activeFeatureFlagsManager
            )
        }
    }

    override fun areNeededPermissionsGranted(permissionsState: Array<AppPermissionState>): Boolean {
        val locationPermission =
            permissionsState?.find { permissionState -> permissionState.permission == AppPermission.LOCATION }
        // A missing `LOCATION` entry counts the same as a denied one.
        return locationPermission != null && locationPermission.isGranted
    }

    override fun getAdditionalPermissions(): Array<String> {
        return emptyArray()
    }

    override fun getMapImageUrl(
        h: Int,
        w: Int,
        coordinate: GeoCoordinate,
        isNightMode: Boolean
    ): String {
        // Keeps the requested aspect ratio at the fixed width, so h=300 and w=600 give 640 * 0.5 =
        // 320.
        val adjustedHeight = (MAX_MAP_IMAGE_WIDTH * (h / w.toFloat())).toInt()
        val styledMapJSON: JSONArray = if (isNightMode) {
            loadJSONFromRaw(context, R.raw.google_maps_dark)
        } else {
            loadJSONFromRaw(context, R.raw.google_maps_light)
        }
        return generateStyledMapUrl(coordinate, adjustedHeight, styledMapJSON)
    }

    override fun clearMap() {
        if (!isInitialized()) {
            return
        }
        // Clearing means resetting `onMapClicked` to false.
        myMap.onMapClicked.value = false
    }

    private fun generateStyledMapUrl(
        coordinate: GeoCoordinate,
        scaledHeight: Int,
        stylesJson: JSONArray
    ): String {
        // The URL has a center, a fixed zoom of 14, a size of "640x" plus the scaled height, and
        // roadmap type.
        val urlBuilder = StringBuilder("https://maps.googleapis.com/maps/api/staticmap?")
        urlBuilder.append("center=" + coordinate.latitude + "," + coordinate.longitude)
        urlBuilder.append("&zoom=14&size=")
        urlBuilder.append("640x$scaledHeight")
        urlBuilder.append("&maptype=roadmap")


        // Each element of the style array becomes one separate `&style=` parameter.
        for (i in 0 until stylesJson.length()) {
            val feature = stylesJson.getJSONObject(i)
            val featureType = feature.optString("featureType", "")
            val elementType = feature.optString("elementType", "")
            // A missing `stylers` array throws `JSONException`, while a missing `featureType` or
            // `elementType` defaults to empty and is left out.
            val stylers = feature.getJSONArray("stylers")
            val styleBuilder = StringBuilder()

            // Parts are joined with "|", so a road/geometry entry with color "#ffffff" becomes
            // "feature:road|element:geometry|color:0xffffff" before URL encoding.
            if (featureType.isNotEmpty()) {
                styleBuilder.append("feature:").append(featureType)
            }
            if (elementType.isNotEmpty()) {
                if (styleBuilder.isNotEmpty()) {
                    styleBuilder.append("|")
                }
                styleBuilder.append("element:").append(elementType)
            }

            for (j in 0 until stylers.length()) {
                val styler = stylers.getJSONObject(j)
                val keys = styler.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (styleBuilder.isNotEmpty()) {
                        styleBuilder.append("|")
                    }
                    // Every key of every styler object is appended, and any "#" in its value is
                    // rewritten as "0x".
                    styleBuilder.append(key).append(":").append(styler.getString(key).replace("#", "0x"))
                }
            }


            urlBuilder.append("&style=")
            urlBuilder.append(URLEncoder.encode(styleBuilder.toString(), "UTF-8"))
        }

        urlBuilder.append("&key=" + MyStarSecrets.Map.googleMapsLicenseKey)
        val urlWithKey = urlBuilder.toString()
        var signedUrl = urlWithKey
        // If signing throws, the keyed but unsigned URL is returned.
        try {
            signedUrl = urlSigner.signRequest(urlWithKey)
        } catch (e: Exception) {
            //Use an unsigned url
        }
        return signedUrl
    }

    /**
     * Lines are joined without newlines, and a read error is printed, after which the text read so
     * far is parsed. The `JSONArray` constructor throws when that text is not a valid array.
     */
    private fun loadJSONFromRaw(context: Context, resourceId: Int): JSONArray {
        val resources = context.resources
        val inputStream = resources.openRawResource(resourceId)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

        val stringBuilder = StringBuilder()
        try {
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            bufferedReader.close()
        }
        return JSONArray(stringBuilder.toString())
    }

    override suspend fun initMapEngine(context: Context): MapInitError? {
        // A null result means no init error.
        return null
    }

    override fun isMapEngineInitialized(): Boolean {
        return true
    }

    /**
     * The signer is created once, when the manager is constructed, and is shared by every URL
     * request.
     */
    private val urlSigner = UrlSigner()

    companion object {
        //Maximum width as a constant for image generation
        private const val MAX_MAP_IMAGE_WIDTH = 640
    }
}
