/*
 * Turns system location-provider change broadcasts into callbacks for a composable. A receiver is
 * registered when the composable enters composition and unregistered when it leaves. It passes on
 * the enable and disable callbacks.
 */
package mercedesbenz.feature.common.utils.provider

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun GpsStatusProvider(
    onLocationEnabled: () -> Unit,
    onLocationDisabled: () -> Unit
) {
    val context = LocalContext.current
    // The manager is looked up once per composition instance, so recompositions reuse it.
    val locationService = remember {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    // Keyed on Unit, so one receiver is created and it keeps the callbacks it was first given.
    DisposableEffect(Unit) {
        val broadcastReceiver = LocationBroadcastReceiver(
            locationService = locationService,
            onLocationEnabled = onLocationEnabled,
            onLocationDisabled = onLocationDisabled
        )

        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Unregistering here balances the registration above, so the receiver does not outlive the
        // composable.
        onDispose {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
