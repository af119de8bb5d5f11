/*
 * The contract that a map provider implements: setting up the map and its engine, checking
 * permissions, optional coordinate shifting and static map images. It also holds defaults that a
 * provider may override. init and initMapEngine suspend, and isInitialized and
 * isMapEngineInitialized report whether they have run.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import android.Manifest
import android.content.Context
import com.ixtatia.mycar.mapproviderapi.R
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState
import java.util.Locale

interface MapManager {

    companion object {
        const val SDK_MAP_MANAGER = "SDK_MAP_MANAGER"
    }

    suspend fun init(context: Context, longClickListener: MapLongClickListener): Boolean

    suspend fun initMapEngine(context: Context): MapInitError?
    var myMap: MyMap
    fun isInitialized(): Boolean
    fun isMapEngineInitialized(): Boolean
    fun walkingRouteMinimumDiffInMeters(): Int? =  null
    /**
     * Fine and coarse location are always appended to the provider's own list, so an empty
     * additional list yields exactly those two permissions.
     */
    fun getNeededPermissions(): Array<String> = getAdditionalPermissions().plus(Manifest.permission.ACCESS_FINE_LOCATION).plus(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun areNeededPermissionsGranted(permissionsState: Array<AppPermissionState>): Boolean
    fun getAdditionalPermissions(): Array<String>
    /**
     * By default the location is returned unchanged.
     */
    suspend fun shiftDeviceCoordinate(context: Context, androidLocation: android.location.Location) = androidLocation
    fun getMapImageUrl(h: Int, w: Int, coordinate: GeoCoordinate, isNightMode: Boolean): String = ""
    /**
     * By default this is the three-letter ISO country code of the device's default locale.
     */
    fun centerCountryCode(): String {
        return Locale.getDefault().isO3Country
    }
    fun clearMap(){}
    fun eqLineWidth() = R.integer.eq_optimized_route_line_width
    fun getQrCodeScannerIcon() = R.drawable.ic_qr_code_padding
    fun isBottomSheetCollapseReq() = true
    fun usePoiDetailApi() = false
    fun needUpdateWaypoints() = true

    interface MapLongClickListener {
        fun onLongClickEvent(coordinate: GeoCoordinate?)
    }
}
