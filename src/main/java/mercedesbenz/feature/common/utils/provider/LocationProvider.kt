package mercedesbenz.feature.common.utils.provider

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import java.util.concurrent.Executor

/**
 * The device's position from the [LocationManager]: the current location of the first enabled provider (GPS, then
 * network), or the failure callback when none is enabled or none finds a position. Callers ask for the location
 * permission first.
 */
class LocationProvider(private val locationManager: LocationManager) {

    private val mainExecutor = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun isLocationProviderEnabled(): Boolean = enabledProvider() != null

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        onLocationFound: (Location) -> Unit,
        onLocationUnavailable: () -> Unit = {},
    ) {
        val provider = enabledProvider() ?: return onLocationUnavailable()
        LocationManagerCompat.getCurrentLocation(locationManager, provider, null as android.os.CancellationSignal?, mainExecutor) { location: Location? ->
            (location ?: locationManager.getLastKnownLocation(provider))
                ?.let(onLocationFound)
                ?: onLocationUnavailable()
        }
    }

    private fun enabledProvider(): String? =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { it in locationManager.allProviders && locationManager.isProviderEnabled(it) }
}
