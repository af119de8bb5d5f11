/*
 * Builds a map of user properties (market, language, vehicle line and model id, app version, fuel
 * type, dark mode, connectivity) and publishes it through a state flow. At construction, the
 * vehicle-info and capability flows are combined and collected in the injected scope, so each new
 * pair of values rebuilds the map. Logout clears the cached locale and rebuilds the map without
 * vehicle or capability data. Every rebuild goes through one suspend method that reads the locale
 * cache, the current night-mode setting and its inputs, and emits only when the result differs
 * from the current value.
 */
package com.ixtatia.mycar.tracking

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.Capabilities
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleConnectivity
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import com.ixtatia.ris.enterprise.shared.utils.FuelType
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

/**
 * The mutable flow and scope are constructor defaults so tests can inject them; the default scope
 * runs on the IO dispatcher and nothing in this class cancels it.
 */
class UserPropertyTrackingImpl(
    private val application: Application,
    private val localeHelper: LocaleHelper,
    private val mutableUserPropertyFlow: MutableStateFlow<UserProperty> = MutableStateFlow(UserProperty()),
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    vehicleInfoManager: VehicleInfoManager,
    capabilityManager: CapabilityManager,
) : UserPropertyTracking {

    /**
     * Read-only view of the same flow this class writes to; it holds an empty UserProperty until
     * the first rebuild.
     */
    override val userPropertyFlow: StateFlow<UserProperty> = mutableUserPropertyFlow
    /**
     * Holds the country, then the language; null means the next rebuild must look the locale up.
     */
    private var userLocalePair: Pair<String, String>? = null

    init {
        // combine emits only after both source flows have produced a value, so until then the
        // empty initial map stays published; after that, a change in either flow triggers a
        // rebuild with the latest value of both.
        combine(vehicleInfoManager.vehicleInfoFlow, capabilityManager.capabilitiesFlow) { vehicleInfo, capabilities ->
            emitUserProperty(
                vehicleInfo = vehicleInfo,
                capabilities = capabilities
            )
        }
            .launchIn(coroutineScope)
    }

    /**
     * Equality compares map contents, which lets emitUserProperty skip results that have not
     * changed.
     */
    data class UserProperty(val properties: MutableMap<String, String?> = mutableMapOf())

    override fun onUserLogout() {
        /**
         * Clearing the cache first makes the launched rebuild look up the locale again, so the map
         * after logout still has market, language, app version and dark mode, while the vehicle
         * and fuel keys map to null.
         */
        userLocalePair = null
        coroutineScope.launch {
            emitUserProperty(
                vehicleInfo = null,
                capabilities = null
            )
        }
    }

    private suspend fun emitUserProperty(
        vehicleInfo: VehicleInfo?,
        capabilities: Capabilities?,
    ) {
        // The user locale is resolved once and cached until logout
        if (userLocalePair == null) {
            val locale = localeHelper.getUserLocale()
            userLocalePair = Pair(locale.country, locale.language)
        }
        val newUserProperty =
            UserProperty(
                hashMapOf<String, String?>().apply {
                    put("market", userLocalePair?.first)
                    put("language", userLocalePair?.second)
                    put("carline", vehicleInfo?.carline)
                    put("vehicle_baumuster_id", vehicleInfo?.baumuster)
                    put("app_version", APP_VERSION_NAME)
                    put("fuel_type", getFuelType(capabilities))
                    // Night mode is read at build time, so a theme change only appears on the next
                    // rebuild.
                    put("dark_mode", getDarkModeState())
                    vehicleInfo?.vehicleConnectivity?.let {
                        it.toConnectivityStatus()?.let { connectivityStatus ->
                            put("connectivity_status", connectivityStatus)
                        }
                    }
                }
            )
        // An input change that produces an identical map leaves the flow untouched.
        if (newUserProperty != mutableUserPropertyFlow.value) {
            mutableUserPropertyFlow.emit(newUserProperty)
        }
    }

    private fun getFuelType(capabilities: Capabilities?): String? {
        // Null capabilities or an unlisted fuel type map to null; for example, ELECTRIC becomes
        // "EV" and GAS becomes "NATURAL_GAS".
        return when (capabilities?.fuelType) {
            FuelType.GAS -> FUEL_TYPE_GAS
            FuelType.ELECTRIC -> FUEL_TYPE_ELECTRIC
            FuelType.FUEL_CELL -> FUEL_TYPE_FUEL_CELL
            FuelType.PLUGIN -> FUEL_TYPE_PLUGIN
            FuelType.HYBRID -> FUEL_TYPE_HYBRID
            FuelType.COMBUSTION -> FUEL_TYPE_COMBUSTION
            else -> null
        }
    }

    @Suppress("DEPRECATION")
    private fun getDarkModeState(): String {
        return if (application.resources.isUsingNightModeResources()) {
            ON
        } else {
            OFF
        }
    }

    @VisibleForTesting
    fun VehicleConnectivity.toConnectivityStatus(): String? {
        // This when expression has no else branch, so it must cover every VehicleConnectivity
        // value, and each one yields a label; for example, BUILT_IN gives "connected".
        return when (this) {
            VehicleConnectivity.NONE -> VEHICLE_CONNECTIVITY_NONE
            VehicleConnectivity.UNKNOWN -> VEHICLE_CONNECTIVITY_UNKNOWN
            VehicleConnectivity.BUILT_IN -> VEHICLE_CONNECTIVITY_BUILT_IN
        }
    }

    companion object {

        @VisibleForTesting
        const val ON = "on"

        @VisibleForTesting
        const val OFF = "off"

        const val FUEL_TYPE_COMBUSTION = "COMBUSTION"
        const val FUEL_TYPE_HYBRID = "HYBRID"
        const val FUEL_TYPE_GAS = "NATURAL_GAS"

        const val FUEL_TYPE_PLUGIN = "PLUGIN"
        const val FUEL_TYPE_ELECTRIC = "EV"
        const val FUEL_TYPE_FUEL_CELL = "FUEL_CELL"

        const val VEHICLE_CONNECTIVITY_NONE = "not_connected"
        const val VEHICLE_CONNECTIVITY_UNKNOWN = "unknown"
        const val VEHICLE_CONNECTIVITY_BUILT_IN = "connected"

        /**
         * Fixed string reported as app_version rather than read from the installed package at
         * runtime.
         */
        const val APP_VERSION_NAME = "1.62.0, SDK 3.24.3"
    }
}
