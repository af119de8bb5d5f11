package mercedesbenz.feature.common.utils.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

/**
 * Told when the location providers change: calls [onLocationEnabled] while GPS or the network
 * provider is on, else [onLocationDisabled].
 */
class LocationBroadcastReceiver(
    private val locationService: LocationManager,
    private val onLocationEnabled: () -> Unit,
    private val onLocationDisabled: () -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != LocationManager.PROVIDERS_CHANGED_ACTION) return
        val enabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (enabled) onLocationEnabled() else onLocationDisabled()
    }
}
