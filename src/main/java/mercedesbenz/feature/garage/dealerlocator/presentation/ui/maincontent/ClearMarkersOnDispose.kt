/*
 * Used as a DisposableEffect result: on dispose it clears all map markers, or does nothing if no
 * map provider is set.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.runtime.DisposableEffectResult
import mercedesbenz.feature.garage.configuration.MBGarage

class ClearMarkersOnDispose : DisposableEffectResult {
    override fun dispose() {
        MBGarage.sdkMapProvider?.clearAllMarkers()
    }
}
